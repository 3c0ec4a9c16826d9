/*
 * Hosts a MapControllerView added in code, with one floor button per level from the view model.
 * Target and source nodes live in the view model's LiveData, so they outlive view recreation;
 * onViewCreated redraws from them. showTarget and showRoute draw on the controller and then call
 * updateLayouts, which picks the visible cards from those two nodes alone. Both search dialogs are
 * MapSearchFragment, whose picked location is turned into a node by getLocationNode before any
 * state changes.
 */
package com.norlelio.mall.pyramid4.map

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsDirectory
import com.norlelio.mall.pyramid4.databinding.FragmentMapBinding
import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.services.PositionManager
import com.norlelio.mall.pyramid4.utils.getColor
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.getParentDialog
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.toPx

/**
 * The mall map, shown inside a modal dialog. Without arguments it is a plain map with a search
 * bar; with a target node it shows that shop and a "go" card; with a source node too it shows the
 * walking route, by escalator or by lift.
 */
class MapFragment : Fragment(), MapControllerListener {

    private lateinit var binding: FragmentMapBinding
    private lateinit var factory: MapViewModelFactory
    private lateinit var viewModel: MapViewModel
    private lateinit var mapControllerView: MapControllerView

    /**
     * Lets didSelectLevel restyle each floor button; Level is a data class, so keys match on every
     * field.
     */
    private val levelViews = mutableMapOf<Level, TextView>()
    /**
     * Called from onDestroy so whoever opened the map learns it is gone.
     */
    private var onDestroyListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads arguments, which may be null, so the map also opens with no arguments.
        val args = MapArgs(arguments)
        factory = MapViewModelFactory(args)
        // Scoped to the fragment, so the nodes survive the view being rebuilt.
        viewModel = ViewModelProvider(this, factory)[MapViewModel::class.java]

        binding = FragmentMapBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Observers stop when the view is destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        // A new controller is built for each view, so it does not remember the drawn route;
        // onViewCreated redraws it.
        mapControllerView = MapControllerView(requireContext())
        mapControllerView.setListener(this)
        binding.llMapContainer.addView(
            mapControllerView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // One button per floor, highest floor on top
        viewModel.levels?.reversed()?.forEach { level ->
            val textView = TextView(requireContext())
            textView.text = level.code
            textView.gravity = Gravity.CENTER
            // 12 converted to pixels by toPx and applied on every side.
            val padding = 12f.toPx()
            textView.setPadding(padding, padding, padding, padding)
            // Only changes the controller's floor; the button highlight is done in didSelectLevel.
            textView.setOnClickListener { mapControllerView.setLevel(level) }
            levelViews[level] = textView
            binding.llcLevelLayout.addView(textView)
        }
        // Must run after the loop, because didSelectLevel styles only buttons already in
        // levelViews.
        mapControllerView.selectedContainerView?.level?.let { didSelectLevel(it) }

        // The nodes come from the arguments only the first time; a recreated view keeps the view
        // model's nodes.
        if (viewModel.targetNode.value == null) {
            // An id missing from nodes gives null and leaves the target unset.
            args.targetNode?.let { viewModel.nodes?.get(it) }?.let { viewModel.targetNode.value = it }
            // A source without a resolved target is still stored, but updateLayouts then shows
            // only the search bar, because hasRoute needs a target.
            args.sourceNode?.let { viewModel.nodes?.get(it) }?.let { viewModel.sourceNode.value = it }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsDirectory.logMapViewed()

        binding.ibMapClose.setOnClickListener {
            getFindController()?.getParentDialog()?.dismiss()
        }

        binding.ibMapLocate.setOnClickListener {
            if (PositionManager.valid) {
                mapControllerView.locate(PositionManager.x, PositionManager.y)
            }
        }

        // Search picks the shop to show
        binding.iSearch.cvSearch.setOnClickListener {
            // Disabled so a second tap cannot open another dialog; the destroy listener re-enables
            // it whether a shop was picked or not.
            it.isEnabled = false
            val mapSearch = MapSearchFragment()
            mapSearch.setOnItemClickListener { location ->
                mapSearch.dismiss()
                getLocationNode(location) { node ->
                    if (node == null) return@getLocationNode
                    // The source is cleared first, so the new target is shown alone rather than as
                    // the end of the old route.
                    viewModel.sourceNode.value = null
                    viewModel.targetNode.value = node
                    showTarget(node)
                }
            }
            mapSearch.setOnDestroyListener { it.isEnabled = true }
            launchDialog(mapSearch)
        }

        // Go picks where the walk starts from
        binding.iGoLayout.btnGo.setOnClickListener {
            // With no target, Go does nothing and the button stays enabled.
            val target = viewModel.targetNode.value ?: return@setOnClickListener
            it.isEnabled = false
            val mapSearch = MapSearchFragment()
            // Passes the target's location to the search screen.
            mapSearch.arguments = MapSearchArgs(target.location).toBundle()
            mapSearch.setOnItemClickListener { location ->
                mapSearch.dismiss()
                getLocationNode(location, getString(R.string.where_are_you_now)) { node ->
                    if (node == null) return@getLocationNode
                    viewModel.sourceNode.value = node
                    // A new route always starts in escalator mode.
                    showRoute(true)
                }
            }
            mapSearch.setOnDestroyListener { it.isEnabled = true }
            launchDialog(mapSearch)
        }

        // Stop leaves the route and shows the target alone again
        binding.iStopLayout.btnStop.setOnClickListener {
            // The target is kept, so the go card comes back.
            viewModel.sourceNode.value = null
            viewModel.targetNode.value?.let { showTarget(it) }
        }

        binding.ibEscalator.setOnClickListener { showRoute(true) }
        binding.ibElevator.setOnClickListener { showRoute(false) }

        val target = viewModel.targetNode.value
        when {
            // On recreation a route is redrawn in escalator mode; the lift choice is not kept.
            target != null && viewModel.sourceNode.value != null -> showRoute(true)
            target != null -> showTarget(target)
            else -> updateLayouts()
        }
    }

    private fun showTarget(node: Node) {
        // Logged before drawing, each time a target is shown.
        AnalyticsDirectory.logMapLocationViewed(node.locationObj)
        mapControllerView.showNodeOnMap(node)
        updateLayouts()
    }

    private fun showRoute(isEscalator: Boolean) {
        // The view model computes routes here, which showRouteOnMap reads below, so this call must
        // come first.
        if (isEscalator) viewModel.setRouteForEscalator() else viewModel.setRouteForLift()
        binding.ibEscalator.isSelected = isEscalator
        binding.ibElevator.isSelected = !isEscalator
        AnalyticsDirectory.logMapDirectionViewed(
            viewModel.sourceNode.value?.locationObj,
            viewModel.targetNode.value?.locationObj
        )
        mapControllerView.showRouteOnMap(viewModel.routes)
        updateLayouts()
    }

    /**
     * Search bar without a target, go card with a target, stop card and travel modes with a route.
     */
    private fun updateLayouts() {
        val hasTarget = viewModel.targetNode.value != null
        // Example: a target with no source gives hasRoute false, so the search bar, stop card and
        // modes hide and only the go card shows.
        val hasRoute = hasTarget && viewModel.sourceNode.value != null
        binding.iSearch.root.isVisible = !hasTarget
        binding.iGoLayout.root.isVisible = hasTarget && !hasRoute
        binding.iStopLayout.root.isVisible = hasRoute
        binding.llNavigationMode.isVisible = hasRoute
    }

    override fun didSelectLevel(level: Level) {
        // Only the button whose level equals the selected one is selected and coloured primary;
        // all others turn grey.
        levelViews.forEach { (viewLevel, textView) ->
            textView.isSelected = viewLevel == level
            textView.setTextColor(getColor(if (viewLevel == level) R.color.colorPrimary else R.color.text_grey))
        }
    }

    override fun didSelectPromotion(promotion: Promotion) {
        val fragment = PromotionDetailsFragment()
        // Opens the promotion on the navigation stack, passing only its id.
        fragment.arguments = PromotionDetailsArgs(promotion.id).toBundle()
        getFindController()?.pushFragment(fragment)
    }

    /**
     * Calling with no argument clears the listener.
     */
    fun setOnDestroyListener(listener: (() -> Unit)? = null) {
        onDestroyListener = listener
    }

    override fun onDestroy() {
        // Runs before super.onDestroy.
        onDestroyListener?.invoke()
        super.onDestroy()
    }
}
