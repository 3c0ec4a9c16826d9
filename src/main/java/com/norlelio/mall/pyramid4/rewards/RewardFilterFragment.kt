/*
 * Shows a list of reward category filters and passes the chosen one back through a callback. The
 * fragment's arguments become a RewardFilterArgs that configures the view model, and the view
 * model's filters LiveData feeds the adapter. A tap sends the item's id to setOnItemClickListener
 * and then pops this screen. The adapter observer added in onViewCreated is removed in
 * onDestroyView.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.FragmentShopFilterBinding
import com.norlelio.mall.pyramid4.shop.FilterRecyclerAdapter
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class RewardFilterFragment : Fragment() {
    private lateinit var binding: FragmentShopFilterBinding
    /**
     * Created once per fragment instance, so it outlives each view; that is why the observer is
     * removed in onDestroyView.
     */
    private val adapter = FilterRecyclerAdapter()
    private lateinit var factory: RewardFilterViewModelFactory
    private lateinit var viewModel: RewardFilterViewModel
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    var setOnItemClickListener: ((Int?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was started without arguments.
        val args = RewardFilterArgs(requireArguments())
        factory = RewardFilterViewModelFactory(args)
        // Scoped to this fragment, so the factory builds a view model only when none is held yet.
        viewModel = ViewModelProvider(this, factory).get(RewardFilterViewModel::class.java)
        binding = FragmentShopFilterBinding.inflate(inflater, container, false)
        binding.rvFilter.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.filters.observe(viewLifecycleOwner) { adapter.submitList(it) }
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Jumps back to the top whenever a newly submitted list inserts rows.
                binding.rvFilter.scrollToPosition(0)
            }
        }
        adapter.registerAdapterDataObserver(observer)
        dataObserver = observer
        adapter.setOnItemClickListener {
            // The id is null for the first, all-categories row.
            setOnItemClickListener?.invoke(it.id)
            getFindController()?.popFragment()
        }
    }

    override fun onDestroyView() {
        // Without this, each recreated view would add another observer to the same adapter.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    // Sets the callback that receives the id of the picked category
    fun setOnItemClickListener(listener: ((Int?) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
}
