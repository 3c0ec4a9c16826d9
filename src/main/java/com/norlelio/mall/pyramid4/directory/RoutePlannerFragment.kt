/*
 * Shows the smart route planner: a list of shops that the user builds by searching, adding from
 * promotions and swiping away, with map directions between a shop and its current node. Adapter
 * callbacks pass location nodes into RoutePlannerViewModel. The view model's routes and loading
 * LiveData flow back into the adapter. Data loads once per fragment instance, and each promotions
 * update triggers a node update. State is saved in onDestroy before any registered destroy
 * listener runs.
 */
package com.norlelio.mall.pyramid4.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsDirectory
import com.norlelio.mall.pyramid4.databinding.FragmentRoutePlannerBinding
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.map.MapSearchFragment
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import java.util.concurrent.atomic.AtomicBoolean

class RoutePlannerFragment : Fragment() {

    private lateinit var binding: FragmentRoutePlannerBinding

    private val adapter = RoutePlannerRecyclerAdapter()
    private val viewModel: RoutePlannerViewModel by viewModels()

    /**
     * Lets loadData run only on the first onCreateView of this instance, so a view recreated from
     * the back stack keeps the view model's data instead of reloading it.
     */
    private val isCreated = AtomicBoolean(false)

    private var onDestroyListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoutePlannerBinding.inflate(inflater, container, false)
        binding.rvPlanner.adapter = adapter

        // Swiping a shop to the left removes it from the route
        val callback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT) {
            // The callback gets the swiped adapter position; the row there is read as a ShopItem
            // and its node is handed to the view model.
            val item = adapter.currentList[it] as DataRoutePlannerItem.ShopItem
            viewModel.removeShop(item.node)
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvPlanner)

        binding.iToolbar.tvTitle.text = getString(R.string.smart_route_planner)
        binding.iToolbar.toolbar.inflateMenu(R.menu.reset_menu)

        if (isCreated.compareAndSet(false, true)) {
            viewModel.loadData()
        }

        // LiveData also delivers the current value when observation starts, so nodes are updated
        // with promotions on every view creation as well as on each later change.
        viewModel.promotions.observe(viewLifecycleOwner) {
            viewModel.updateNodesWithPromo()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsDirectory.logRoutePlannerViewed()

        binding.run {
            iToolbar.toolbar.setNavigationOnClickListener {
                getFindController()?.popFragment()
            }

            iToolbar.toolbar.setOnMenuItemClickListener {
                // Returning true marks the reset item as handled; any other item returns false and
                // is left unhandled here.
                if (it.itemId == R.id.m_reset) {
                    viewModel.resetData()
                    return@setOnMenuItemClickListener true
                } else {
                    return@setOnMenuItemClickListener false
                }
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The view's observer gets the latest loading state once the view is started, so the
            // progress bar and add button always reflect it.
            binding.pbProgress.isIndeterminate = it
            adapter.isAddEnabled = !it
        }

        viewModel.routes.observe(viewLifecycleOwner) {
            // routes may hold null, so current, nodes and deals may each reach the adapter as
            // null.
            adapter.addList(it?.current, it?.nodes, it?.deals)
        }

        // The anchor is disabled while the search dialog is open, so repeated taps cannot stack
        // dialogs. It is re-enabled when the dialog is destroyed, whether or not a place was
        // picked.
        adapter.onSearchShop = { anchor ->
            anchor.isEnabled = false
            val mapSearch = MapSearchFragment()
            mapSearch.setOnItemClickListener { path ->
                mapSearch.dismiss()
                // The picked path is resolved to a node through a callback. A null result is
                // dropped, and a node already in the route only shows a toast, so nothing is added
                // twice.
                getLocationNode(path) {
                    if (it == null) return@getLocationNode
                    if (!viewModel.isShopAdded(it)) {
                        viewModel.addCurrent(it)
                    } else {
                        showSimpleToast("Location added")
                    }
                }
            }
            mapSearch.setOnDestroyListener {
                anchor.isEnabled = true
            }
            launchDialog(mapSearch)
        }

        // Same flow as onSearchShop, except that the resolved node goes to addShop rather than
        // addCurrent.
        adapter.onAddShop = { anchor ->
            anchor.isEnabled = false
            val mapSearch = MapSearchFragment()
            mapSearch.setOnItemClickListener { path ->
                mapSearch.dismiss()
                getLocationNode(path) {
                    if (it == null) return@getLocationNode
                    if (!viewModel.isShopAdded(it)) {
                        viewModel.addShop(it)
                    } else {
                        showSimpleToast("Location added")
                    }
                }
            }
            mapSearch.setOnDestroyListener {
                anchor.isEnabled = true
            }
            launchDialog(mapSearch)
        }

        // If the view model has no current node for this shop, nothing happens and the anchor
        // stays enabled. Otherwise MapArgs gets the shop id first and the current id second.
        adapter.onShowMap = showMap@{ anchor, node ->
            val current = viewModel.getCurrent(node) ?: return@showMap

            anchor.isEnabled = false

            AnalyticsDirectory.logRoutePlannerDirectionViewed(current, node)

            val mapFragment = MapFragment()
            mapFragment.arguments = MapArgs(node.id, current.id).toBundle()
            mapFragment.setOnDestroyListener {
                anchor.isEnabled = true
            }
            launchDialog(mapFragment.getDialog(true))
        }

        adapter.onPromoClick = {
            val promo = PromotionDetailsFragment()
            promo.arguments = PromotionDetailsArgs(it.id).toBundle()
            getFindController()?.pushFragment(promo)
        }

        adapter.onAddPromoShop = { anchor, path ->
            anchor.isEnabled = false
            getLocationNode(path) {
                // The anchor is re-enabled as soon as the lookup answers, before the null check,
                // because no dialog's destroy callback exists here to do it.
                anchor.isEnabled = true
                if (it == null) return@getLocationNode
                if (!viewModel.isShopAdded(it)) {
                    viewModel.addShop(it)
                } else {
                    showSimpleToast("Location added")
                }
            }
        }
    }

    override fun onDestroy() {
        // Runs on instance destruction, not view destruction, so route changes persist across
        // back-stack view teardown. The external listener is notified after saving.
        viewModel.saveData()
        onDestroyListener?.invoke()
        super.onDestroy()
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and calling with no
     * argument clears it.
     */
    fun setOnDestroyListener(destroy: (() -> Unit)? = null) {
        onDestroyListener = destroy
    }
}
