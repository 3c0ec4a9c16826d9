/*
 * Shows promotion category filters and reports the picked one to whoever opened the screen.
 * onCreateView builds the view model from the fragment arguments and attaches the adapter.
 * onViewCreated feeds the view model's filter list into the adapter and scrolls to the top when
 * items are inserted. On a tap it passes the item id to the stored callback and then pops the
 * screen. If no callback has been set, a tap only closes the screen.
 */
package com.norlelio.mall.pyramid4.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.FragmentPromotionFiltersBinding
import com.norlelio.mall.pyramid4.models.CategoryFilter
import com.norlelio.mall.pyramid4.shop.FilterRecyclerAdapter
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class PromotionFiltersFragment : Fragment() {

    private lateinit var binding: FragmentPromotionFiltersBinding
    private lateinit var viewModel: PromotionFiltersViewModel
    private lateinit var factory: PromotionFiltersViewModelFactory
    /**
     * Created once per fragment instance, so it outlives each view; any observer registered on it
     * must be removed in onDestroyView.
     */
    private val adapter = FilterRecyclerAdapter()
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    var setOnItemClickListener: ((id: Int?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = PromotionFilterArgs(requireArguments())
        factory = PromotionFiltersViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory)[PromotionFiltersViewModel::class.java]

        binding = FragmentPromotionFiltersBinding.inflate(inflater, container, false)
        binding.rvFilter.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.filters.observe(
            viewLifecycleOwner,
            { adapter.submitList(it) }
        )
        // The observer is stored in dataObserver so onDestroyView can unregister it; otherwise the
        // adapter would keep an observer that reaches a destroyed binding.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvFilter.scrollToPosition(0)
            }
        }.also { dataObserver = it })
        adapter.setOnItemClickListener {
            // The id is null for the leading All Categories entry.
            setOnItemClickListener?.invoke(it.id)
            getFindController()?.popFragment()
        }
    }

    override fun onDestroyView() {
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        super.onDestroyView()
    }

    fun setOnItemClickListener(listener: ((id: Int?) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
}
