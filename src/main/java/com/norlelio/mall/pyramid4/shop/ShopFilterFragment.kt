/*
 * Shows a list of shop filters built from ShopFilterArgs and reports the chosen item's id to a
 * callback that the caller sets, then pops itself. requireArguments means the fragment must be
 * created with a bundle. The view model's filters feed the adapter, and an adapter observer
 * scrolls back to the top whenever items are inserted; it is registered for each view and removed
 * in onDestroyView.
 */
package com.norlelio.mall.pyramid4.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.FragmentShopFilterBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class ShopFilterFragment : Fragment() {

    private lateinit var binding: FragmentShopFilterBinding
    private lateinit var viewModel: ShopFilterViewModel
    private lateinit var factory: ShopFilterViewModelFactory
    private val adapter = FilterRecyclerAdapter()
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Invoked with the tapped filter's id; when no caller has set it, a tap only pops the screen.
     */
    var setOnItemClickListener: ((Int?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = ShopFilterArgs(requireArguments())
        factory = ShopFilterViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory)[ShopFilterViewModel::class.java]
        binding = FragmentShopFilterBinding.inflate(inflater, container, false)
        binding.rvFilter.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.filters.observe(viewLifecycleOwner) { adapter.submitList(it) }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvFilter.scrollToPosition(0)
            }
        }.also { dataObserver = it })
        adapter.setOnItemClickListener {
            setOnItemClickListener?.invoke(it.id)
            // The callback runs before popping, and a missing controller leaves the screen open.
            getFindController()?.popFragment()
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so without this each recreated view would add
        // another observer.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    fun setOnItemClickListener(listener: ((Int?) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
}
