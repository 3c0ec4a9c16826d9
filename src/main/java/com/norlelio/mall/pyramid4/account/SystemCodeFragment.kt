/*
 * Shows a pickable list of system codes, in single mode when no preselected list is passed, or
 * multi mode when one is. The Bundle arguments feed the view model through its factory, and each
 * emission of its systemCodes fills the adapter together with the current selection. In single
 * mode a tap reports one code plus the filter and closes the screen. In multi mode taps toggle
 * checks and the done action reports the whole selection.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentSystemCodeBinding
import com.norlelio.mall.pyramid4.models.SystemCode
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class SystemCodeFragment : Fragment() {

    private lateinit var binding : FragmentSystemCodeBinding
    private lateinit var factory: SystemCodeViewModelFactory
    private lateinit var viewModel: SystemCodeViewModel
    private val adapter = SystemCodeRecyclerAdapter()

    override fun onCreate(savedInstanceState : Bundle?) { super.onCreate(savedInstanceState).apply { logScreenView() } }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        val args =  SystemCodeArgs(requireArguments())
        factory = SystemCodeViewModelFactory(args)
        // The view model is keyed to this fragment, so it and its selection survive view
        // recreation; the factory is used only on first creation.
        viewModel = ViewModelProvider(this, factory)[SystemCodeViewModel::class.java]
        binding = FragmentSystemCodeBinding.inflate(inflater, container, false)
        binding.rvSystemCodes.adapter = adapter
        binding.iToolbar.toolbar.inflateMenu(R.menu.done_menu)
        menuDone = binding.iToolbar.toolbar.menu.findItem(R.id.m_done)
        // The done action is only offered in multi-selection mode
        menuDone?.isVisible = viewModel.selectedItems != null
        // The callback is empty, so rows arrive only through the systemCodes observer below.
        viewModel.getSystemCodes {}
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        menuDone?.actionView?.setOnClickListener {
            // The !! depends on done being visible only when selectedItems was non-null at
            // creation, and on the adapter replacing it after each toggle.
            setOnItemsClickListener?.invoke(viewModel.selectedItems!!, viewModel.filter)
            getFindController()?.popFragment()
        }
        // Each emission copies the current selection into the adapter, so checks survive list
        // refreshes.
        viewModel.systemCodes.observe(viewLifecycleOwner) { adapter.submitList(it, viewModel.selectedItems) }
        adapter.setOnItemClickListener {
            setOnItemClickListener?.invoke(it, viewModel.filter)
            getFindController()?.popFragment()
        }
        adapter.setOnItemsClickListener { viewModel.selectedItems = it }
    }

    /**
     * If no caller registered a listener, a tap still closes the screen without reporting
     * anything.
     */
    private var setOnItemClickListener : ((SystemCode, Int) -> Unit)? = null
    fun onItemClick(listener : (SystemCode, Int) -> Unit) { setOnItemClickListener = listener }

    private var setOnItemsClickListener : ((List<SystemCode>, Int) -> Unit)? = null
    fun onMultiItemClick(listener : (List<SystemCode>, Int) -> Unit) { setOnItemsClickListener = listener }

    private var menuDone : MenuItem? = null

}
