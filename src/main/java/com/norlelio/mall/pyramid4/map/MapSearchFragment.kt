/*
 * Shows a bottom-sheet dialog that lists mall locations, filters them by typed words and passes
 * the tapped location to a callback the caller supplies. onCreateView builds the view model from
 * the fragment arguments and binds the layout, and onCreateDialog sizes the sheet once it is
 * shown. onViewCreated wires the two text inputs and the list. Both inputs write the same keywords
 * field on the view model and then call updateAdapter, which rebuilds the displayed list from the
 * latest shops and keywords.
 */
package com.norlelio.mall.pyramid4.map

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentMapSearchBinding
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.shop.ShopRecyclerAdapter
import com.norlelio.mall.pyramid4.utils.hideKeyboard
import com.norlelio.mall.pyramid4.utils.logScreenView

class MapSearchFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentMapSearchBinding
    /**
     * Set only when the dialog is shown, and the focus listeners that use it are registered at
     * that same point, so they never run before it exists.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var factory: MapSearchViewModelFactory
    private lateinit var viewModel: MapSearchViewModel
    private val adapter = ShopRecyclerAdapter()
    /**
     * Plain fields of this instance, so a fragment the system recreates has no callbacks until the
     * caller sets them again.
     */
    private var onItemClickListener: ((Location) -> Unit)? = null
    private var onDestroyListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = MapSearchArgs(arguments)
        factory = MapSearchViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory)[MapSearchViewModel::class.java]
        binding = FragmentMapSearchBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Makes the spacer at least one full screen tall, measured in raw display pixels, so the
        // content is never shorter than the screen.
        binding.extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        binding.rvShop.adapter = adapter
        viewModel.targetShop.observe(viewLifecycleOwner) {
            // With no target shop title the search view is shown, and with a title the other
            // search block is shown instead, so only one input is visible at a time.
            binding.svSearch.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.clSourceSearch.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Any insertion, such as after a newly filtered list is submitted, scrolls back to the
        // first row so the top of the results is in view.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvShop.scrollToPosition(0)
            }
        })

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view only exists after the dialog is shown, so its sizing and callbacks are
        // set here.
        dialog.setOnShowListener { di ->
            // set content height
            val d = di as BottomSheetDialog
            val sheet = d.findViewById<View>(R.id.design_bottom_sheet)!!
            behavior = BottomSheetBehavior.from(sheet)
            // The half-expanded state covers 80% of the parent height, and peekHeight is set to
            // the full screen height.
            behavior.halfExpandedRatio = 0.8f
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging, collapsing or hiding the sheet hides the keyboard, while the three
                    // states listed leave it open.
                    if (newState != BottomSheetBehavior.STATE_HALF_EXPANDED &&
                        newState != BottomSheetBehavior.STATE_SETTLING &&
                        newState != BottomSheetBehavior.STATE_EXPANDED
                    ) {
                        closeKeyboard()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            // The listener ignores whether focus was gained or lost, so either change fully
            // expands the sheet.
            binding.svSearch.setOnQueryTextFocusChangeListener { _, _ ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            binding.etSearch.setOnFocusChangeListener { _, _ ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Clears any query text restored from saved state, so both fields start out empty.
        binding.svSearch.setQuery("", false)
        binding.etSearch.setText("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.shops.observe(viewLifecycleOwner) { updateAdapter() }
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // For example, "  Cafe Bar " becomes ["cafe", "bar"], while empty text splits to
                // [""], which dropLastWhile turns into an empty list that applies no filter.
                viewModel.keywords = newText.toString().trim().lowercase().split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                updateAdapter()
                return true
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.keywords = s.toString().trim().lowercase().split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                updateAdapter()
            }
        })
        // The keyboard is hidden before the caller handles the tapped location.
        adapter.setOnItemClickListener {
            closeKeyboard()
            onItemClickListener?.invoke(it)
        }
    }

    fun updateAdapter() {
        // A null shop list counts as empty. Each keyword narrows the previous result, so a shop
        // stays only if its keyword text contains every keyword as a substring. With ["cafe",
        // "bar"], only shops holding both remain, and with no keywords the full sorted list is
        // shown.
        val list: List<Location> = viewModel.shops.value ?: mutableListOf()
        adapter.submitList(viewModel.keywords.fold(list){ acc, s ->
            acc.filter { shop -> shop.keyword.contains(s) }
        })
    }

    fun setOnItemClickListener(listener: ((Location) -> Unit)? = null) {
        onItemClickListener = listener
    }

    fun setOnDestroyListener(listener: (() -> Unit)? = null) {
        onDestroyListener = listener
    }

    override fun onDestroy() {
        // The callback runs before the base class teardown.
        onDestroyListener?.invoke()
        super.onDestroy()
    }

    fun closeKeyboard() {
        // Checks the search view first, then the text field, and with neither focused nothing
        // happens.
        if (binding.svSearch.findFocus() != null) {
            binding.svSearch.findFocus().hideKeyboard()
        } else if (binding.etSearch.findFocus() != null) {
            binding.etSearch.findFocus().hideKeyboard()
        }
    }
}
