/*
 * Shows a category screen: a horizontal strip of popular categories above a full category list,
 * plus buttons for search, map and route planning. The ViewModel exposes two LiveData lists; the
 * fragment observes them and pushes each into its own list adapter. A tap on an item in either
 * list logs the category and pushes a shop listing filtered to that category's id. The binding and
 * ViewModel are set in onCreateView, so onViewCreated relies on that having run first.
 */
package com.norlelio.mall.pyramid4.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsDirectory
import com.norlelio.mall.pyramid4.databinding.FragmentCategoriesBinding
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.search.UniversalSearchFragment
import com.norlelio.mall.pyramid4.shop.ShopListingArgs
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.mall.pyramid4.utils.getDrawable
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class CategoriesFragment : Fragment() {

    /**
     * Both adapters belong to the fragment, not to the view, so they survive a view rebuild and
     * are refilled by the observers in onViewCreated.
     */
    private val adapter = CategoryRecyclerAdapter()
    private val popularAdapter = PopularCategoryRecyclerAdapter()

    private lateinit var binding: FragmentCategoriesBinding
    private lateinit var viewModel: CategoriesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate, so it runs once per fragment instance rather than on each view
        // rebuild.
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so a rebuilt view gets the same ViewModel and its lists while
        // the fragment lives.
        viewModel = ViewModelProvider(this).get(CategoriesViewModel::class.java)
        binding = FragmentCategoriesBinding.inflate(inflater, container, false)

        binding.rvTopCategories.also {
            it.adapter = popularAdapter
            val manager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            // With a horizontal orientation the divider is drawn between side-by-side items; the
            // custom drawable replaces the default only when the lookup returns one.
            val decoration = DividerItemDecoration(requireContext(), manager.orientation)
            getDrawable(R.drawable.ic_divider)?.let { drawable -> decoration.setDrawable(drawable) }
            it.addItemDecoration(decoration)
        }
        binding.rvCategories.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button stays disabled until the screen it opened is destroyed
        binding.iSearch.cvSearch.setOnClickListener {
            // Disabling at once stops a quick second tap from opening a second copy.
            it.isEnabled = false
            UniversalSearchFragment().apply {
                setOnDestroyListener { it.isEnabled = true }
                this@CategoriesFragment.launchDialog(getDialog())
            }
        }

        binding.cvMap.setOnClickListener {
            it.isEnabled = false
            MapFragment().apply {
                setOnDestroyListener { it.isEnabled = true }
                this@CategoriesFragment.launchDialog(getDialog(true))
            }
        }

        binding.cvRoutePlanner.setOnClickListener {
            it.isEnabled = false
            RoutePlannerFragment().apply {
                setOnDestroyListener { it.isEnabled = true }
                this@CategoriesFragment.getFindController()?.pushFragment(this)
            }
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // rebuilt view does not stack duplicate observers.
        viewModel.categories.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.topCategories.observe(viewLifecycleOwner) {
            popularAdapter.submitList(it)
        }

        adapter.setOnItemClickListener {
            AnalyticsDirectory.logCategoryViewed(it)

            // Opens a listing titled after the category and limited to its single id; the popular
            // strip below does the same.
            ShopListingFragment().apply {
                arguments = ShopListingArgs(
                    title = it.title,
                    includeCategory = listOf(it.id)
                ).toBundle()
                this@CategoriesFragment.getFindController()?.pushFragment(this)
            }
        }

        popularAdapter.setOnItemClickListener {
            AnalyticsDirectory.logCategoryViewed(it)

            ShopListingFragment().apply {
                arguments = ShopListingArgs(
                    title = it.title,
                    includeCategory = listOf(it.id)
                ).toBundle()
                this@CategoriesFragment.getFindController()?.pushFragment(this)
            }
        }
    }
}
