/*
 * Shows one amenity's details, building its view model from the fragment arguments through
 * AmenityDetailsViewModelFactory and binding it into the layout. onViewCreated relies on the
 * lateinit binding and viewModel assigned in onCreateView, so that order matters. The shop button
 * opens a map dialog at the concierge location, and the book button either pushes a booking page
 * or shows a login dialog, depending on the latest login state.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentAmenityDetailBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class AmenityDetailFragment : Fragment() {

    private lateinit var factory: AmenityDetailsViewModelFactory
    private lateinit var viewModel: AmenityDetailViewModel
    private lateinit var binding: FragmentAmenityDetailBinding

    /**
     * Built once when the fragment is constructed and reused for every login prompt.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without an arguments bundle.
        val args = AmenityDetailsArgs(requireArguments())
        factory = AmenityDetailsViewModelFactory(args)
        // The factory is used only when this fragment has no AmenityDetailViewModel yet, so a
        // retained view model keeps its original args.
        viewModel = ViewModelProvider(this, factory).get(AmenityDetailViewModel::class.java)

        binding = FragmentAmenityDetailBinding.inflate(inflater, container, false).apply {
            viewModel = this@AmenityDetailFragment.viewModel
            // The view lifecycle stops binding observers when the view is destroyed, even if the
            // fragment lives on.
            lifecycleOwner = this@AmenityDetailFragment.viewLifecycleOwner
        }
        binding.iToolbar.btnShare.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.btnNavigation.setOnClickListener {
            getFindController()?.popFragment()
        }

        // Fires on every emission, including null for an unknown code and again whenever the
        // repository map changes.
        viewModel.amenity.observe(viewLifecycleOwner) {
            AnalyticsMall.logAmenityViewed(it)
        }

        binding.btnShop.setOnClickListener {
            // Does nothing when no concierge location is loaded.
            viewModel.getConcierge()?.let { location ->
                getLocationNode(location) { node ->
                    val mapFragment = MapFragment()
                    // A null node returns from the lambda without opening the map and leaves the
                    // button enabled.
                    mapFragment.arguments = MapArgs(node?.id ?: return@getLocationNode).toBundle()
                    // Here it is the clicked shop button; it stays disabled until the map fragment
                    // is destroyed, so repeated taps can't stack map dialogs.
                    it.isEnabled = false
                    mapFragment.setOnDestroyListener { it.isEnabled = true }
                    launchDialog(mapFragment.getDialog(true))
                }
            }
        }

        // Each login-state emission replaces the click listener so it captures the latest value;
        // until the first emission the book button has no listener.
        viewModel.isLoggedIn().observe(viewLifecycleOwner) { isLoggedIn ->

            binding.btnBook.setOnClickListener {
                // Comparing with true treats a null state as logged out.
                if (isLoggedIn == true) {
                    val fragment = BookingPageFragment()
                    fragment.arguments = BookingPageArgs(viewModel.code).toBundle()
                    getFindController()?.pushFragment(fragment)
                } else {
                    launchDialog(loginDialog)
                }
            }

        }
    }
}
