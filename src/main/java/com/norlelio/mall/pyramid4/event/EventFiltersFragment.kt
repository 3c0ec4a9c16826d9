/*
 * Shows a list of category filters and hands the chosen filter's id to a callback set by the
 * caller. A view model built from the fragment's arguments supplies the filters as LiveData, and
 * each emission is submitted to the adapter. An adapter data observer scrolls the list back to the
 * first row whenever items are inserted. The observer is registered in onViewCreated and removed
 * in onDestroyView. A click invokes the callback and then calls popFragment on getFindController's
 * result, if there is one.
 */
package com.norlelio.mall.pyramid4.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.FragmentEventFiltersBinding
import com.norlelio.mall.pyramid4.shop.FilterRecyclerAdapter
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class EventFiltersFragment : Fragment() {
    private lateinit var factory: EventFiltersViewModelFactory
    private lateinit var viewModel: EventFiltersViewModel
    private lateinit var binding: FragmentEventFiltersBinding
    /**
     * Receives the clicked filter's id, which is null for an entry without one, such as the
     * leading "All Categories" filter from the view model.
     */
    var setOnItemClickListener: ((id: Int?) -> Unit)? = null

    private val adapter = FilterRecyclerAdapter()

    /**
     * Reacts only to insertions, not to changes or moves, so a newly submitted list is shown from
     * its first row.
     */
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.rvFilter.scrollToPosition(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        factory = EventFiltersViewModelFactory(EventsFilterArgs(requireArguments()))
        // The provider is scoped to this fragment, so an existing view model and its filters are
        // reused across view recreation, and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(EventFiltersViewModel::class.java)
        binding = FragmentEventFiltersBinding.inflate(inflater, container, false)

        binding.rvFilter.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.filters.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })

        adapter.registerAdapterDataObserver(scrollToTopObserver)

        adapter.setOnItemClickListener {
            setOnItemClickListener?.invoke(it.id)
            getFindController()?.popFragment()
        }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so the observer must be removed here;
        // registering it again on the next onViewCreated would otherwise throw.
        adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onDestroyView()
    }

    /**
     * Calling this with no argument clears the callback.
     */
    fun setOnItemClickListener(listener: ((id: Int?) -> Unit)? = null) { setOnItemClickListener = listener }
}
