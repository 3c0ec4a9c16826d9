/*
 * Runs a multi-step form for a pickup request or, when the view model's isRequest is false, a new
 * drop-off. The user scans a shop or counter QR, photographs a receipt, adds bags and accepts
 * terms before submitting. Four boolean flags hold the state of each step, and updateUI turns them
 * into card visibility and whether the submit button is enabled. LiveData observers, the camera
 * result callback and the remove dialogs change those flags and then call updateUI. Both result
 * launchers are registered in onCreate, and submitting goes through viewModel.submitOrder.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsHandsFree
import com.norlelio.mall.pyramid4.databinding.FragmentRequestPickupBinding
import com.norlelio.mall.pyramid4.general.ScanQRFragment
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.checkPermission
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.showCancellableAlert
import com.norlelio.mall.pyramid4.utils.showImagePopUp
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class RequestPickupFragment : Fragment() {

    // region TYPE PROPERTIES

    lateinit var binding: FragmentRequestPickupBinding
    lateinit var viewModel: RequestPickupViewModel
    private lateinit var factory: RequestPickupViewModelFactory
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Set only by the receipt card just before a permission request, so it stays uninitialized
     * until then; the permission callback checks isInitialized before calling it.
     */
    private lateinit var permissionListener: (isOk: Boolean) -> Unit
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    /**
     * Both contracts are built when the fragment is constructed, so registerForActivityResult can
     * use them in onCreate.
     */
    private val activityForPermission = ActivityResultContracts.RequestPermission()
    private val activityForResult = ActivityResultContracts.StartActivityForResult()
    /**
     * Created once per fragment instance, so it outlives a destroyed view and is attached to each
     * newly inflated RecyclerView in onCreateView.
     */
    private val adapter = BagRecyclerAdapter()

    // endregion

    // region MIXED PROPERTIES

    var isOrdersEmpty = true
    /**
     * Only isReceiptEmpty is written to saved state; the others start at their defaults and are
     * set again by the observers or the checkbox.
     */
    var isTermsChecked = false
    var isLocationEmpty = true
    var isReceiptEmpty = true

    // endregion

    // region TRIGGERS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()

        val args = RequestPickupArgs(requireArguments())
        factory = RequestPickupViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory)[RequestPickupViewModel::class.java]
        // The receipt counts as empty when no saved value exists, when the saved value is true, or
        // when the view model has no uri. For example, a saved false with a null uri still gives
        // true.
        isReceiptEmpty = (savedInstanceState?.getBoolean("isReceiptEmpty", true) ?: true) || viewModel.uri == null

        // Launchers must be registered here, before the fragment starts. The permission result is
        // handed to whatever listener the receipt card set just before launching, or, when none is
        // set on a recreated fragment, a granted result opens the camera with a fresh intent.
        permissionLauncher = registerForActivityResult(activityForPermission) {
            if (::permissionListener.isInitialized) permissionListener.invoke(it)
            else if (!it) showSimpleToast("Permission not granted by the user.")
            else viewModel.prepareCameraIntent()?.let { i -> cameraLauncher.launch(i) }
        }
        cameraLauncher = registerForActivityResult(activityForResult) {
            // Only RESULT_OK marks the receipt as present; a cancelled capture leaves the flag
            // unchanged, and the returned data is not read.
            if (it.resultCode == RESULT_OK) {
                isReceiptEmpty = false
                updateUI()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, where it is combined with the view model's uri.
        outState.putBoolean("isReceiptEmpty", isReceiptEmpty)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRequestPickupBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Tying data binding to the view lifecycle makes LiveData-bound expressions stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvBags.adapter = adapter

        binding.run {
            // The label is needed because inside binding.run a bare viewModel would resolve to the
            // binding's own viewModel property, not the fragment's field.
            if (this@RequestPickupFragment.viewModel.isRequest) {
                iToolbar.tvTitle.setText(R.string.request_pick_up)
                tvStep1.setText(R.string._1_scan_shop_qr)
                tvStep1Text.setText(R.string.step_1_pick_up_text)
                iScanShop.setString(getString(R.string.tap_to_scan_shop_qr))
            } else {
                iToolbar.tvTitle.setText(R.string.new_dropoff)
                tvStep1.setText(R.string._1_scan_hub_qr)
                tvStep1Text.setText(R.string.step_1_drop_off_text)
                iScanShop.setString(getString(R.string.tap_to_scan_counter_qr))
            }
        }

        // Without a movement method, links in the terms text would not respond to taps.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // Sets the initial card state from the flags before any observer has delivered a value.
        this.updateUI()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.isRequest) AnalyticsHandsFree.logHandsFreeRequestPickupViewed()
        else AnalyticsHandsFree.logHandsFreeNewDropViewed()

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            // When getFindController returns null, the tap does nothing.
            getFindController()?.popFragment()
        }

        viewModel.shop.observe(viewLifecycleOwner) {
            // A null shop marks the location step as empty, which shows the scan card again.
            isLocationEmpty = it == null
            this.updateUI()
        }
        binding.iShop.btnRemove.setOnClickListener {
            showCancellableAlert(
                R.string.remove_shop,
                R.string.confirm_remove_shop,
                R.string.remove
            ) { d ->
                viewModel.removeLocation()
                d.dismiss()
            }
        }
        binding.iScanShop.cvParent.setOnClickListener {
            val f = ScanQRFragment()
            f.setOnQRCodeListener {
                val isAdded = viewModel.addLocation(it)
                // addLocation returns false for a code it rejects; the user then gets a toast, and
                // the flags do not change.
                if (!isAdded) showSimpleToast("Invalid QR Code!")
            }
            getFindController()?.pushFragment(f)
        }

        binding.iReceipt.btnRemove.setOnClickListener {
            showCancellableAlert(
                R.string.remove_receipt,
                R.string.confirm_remove_receipt,
                R.string.remove
            ) { d ->
                viewModel.uri = null
                // The uri and the flag are both cleared, so a recreated fragment also computes the
                // receipt as empty in onCreate.
                isReceiptEmpty = true
                updateUI()
                d.dismiss()
            }
        }
        binding.iReceipt.tvTitle.setOnClickListener {
            // Tapping the title opens a preview only when a uri exists.
            viewModel.uri?.let { showImagePopUp(it) }
        }
        binding.iScanReceipt.cvParent.setOnClickListener {
            // The intent is prepared before the permission check, so the listener below can launch
            // the same intent once access is granted.
            val intent = viewModel.prepareCameraIntent()
            if (intent != null) {
                if (checkPermission(Manifest.permission.CAMERA)) {
                    cameraLauncher.launch(intent)
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                    // Assigned right after launch; the permission result arrives later on the main
                    // thread, so this listener is in place by then. Each tap replaces the previous
                    // listener.
                    permissionListener = { isOk ->
                        if (isOk) cameraLauncher.launch(intent)
                        else showSimpleToast("Permission not granted by the user.")
                    }
                }
            } else {
                showSimpleToast("Unable to prep camera")
            }
        }

        binding.iScanBag.cvParent.setOnClickListener {
            val f = ScanQRFragment()
            f.setOnQRCodeListener {
                val isAdded = viewModel.addBag(it)
                if (!isAdded) showSimpleToast("Invalid QR Code!")
            }
            getFindController()?.pushFragment(f)
        }
        viewModel.consignmentIds.observe(viewLifecycleOwner) {
            // A null list counts as empty, the same as a list with no entries.
            isOrdersEmpty = it.isNullOrEmpty()
            adapter.submitList(it)
            this.updateUI()
        }
        adapter.setOnRemoveListener { id ->
            showCancellableAlert(
                R.string.remove_bag,
                R.string.confirm_remove_bag,
                R.string.remove
            ) { d ->
                viewModel.removeBag(id)
                d.dismiss()
            }
        }
        // A second observer on the same LiveData swaps the scan-bag card for the add button once
        // at least one bag exists. Both observers run on every change.
        viewModel.consignmentIds.observe(viewLifecycleOwner) {
            binding.iScanBag.cvParent.isVisible = it.isNullOrEmpty()
            binding.btnAdd.isVisible = it.isNullOrEmpty().not()
        }
        binding.btnAdd.setOnClickListener {
            val f = AddBagFragment()
            // The bag ids already held by the view model go to the add screen along with the mode.
            f.arguments = AddBagsArgs(isRequest = viewModel.isRequest, viewModel.bagIds).toBundle()
            f.setOnQRCodeListener {
                val isAdded = viewModel.addBag(it)
                if (!isAdded) showSimpleToast("Invalid QR Code!")
            }
            getFindController()?.pushFragment(f)
        }

        binding.cbTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            isTermsChecked = isChecked
            // The checkbox is the only thing that sets isTermsChecked.
            this.updateUI()
        }
        binding.btnCollect.setOnClickListener {
            // The loading state stays on until submitOrder calls back with an outcome.
            binding.btnCollect.isLoading = true
            viewModel.submitOrder { outcome ->
                binding.btnCollect.isLoading = false
                when (outcome) {
                    is Outcome.Success -> {
                        // The success screen is pushed only while the fragment is resumed. If the
                        // user has already left, a success causes no navigation.
                        if (lifecycle.isResumed()) {
                            val f = RequestPickupSuccessFragment()
                            f.arguments = RequestPickupSuccessArgs(isRequest = viewModel.isRequest).toBundle()
                            getFindController()?.pushFragment(f)
                        }
                    }
                    is Outcome.Failure -> showSimpleToast(outcome.message, 0)
                }
            }
        }
    }

    // endregion

    // region SETUP

    // Scan cards show while their step is empty; the submit button needs every step done
    fun updateUI() {
        binding.iScanShop.cvParent.isVisible = isLocationEmpty
        binding.iShop.cvParent.isVisible = !isLocationEmpty
        binding.iScanReceipt.cvParent.isVisible = isReceiptEmpty
        binding.iReceipt.cvParent.isVisible = !isReceiptEmpty
        // All four steps must be done. For example, with terms checked, a bag added and a shop set
        // but no receipt, the button stays disabled.
        binding.btnCollect.isEnabled = isTermsChecked && isOrdersEmpty.not()
            && isLocationEmpty.not() && isReceiptEmpty.not()
    }

    // endregion
}
