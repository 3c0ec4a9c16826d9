/*
 * Lets the user photograph a receipt and submit it. Tapping the scan card gets a camera intent
 * from ScanReceiptViewModel, asks for CAMERA permission when needed, and then opens the camera. A
 * confirmed capture stores the image file in the view model and locks the card while submitReceipt
 * runs. Success opens ReceiptSubmittedFragment and failure shows a toast.
 */
package com.norlelio.mall.pyramid4.rewards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentScanReceiptBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.checkPermission
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import com.norlelio.mall.pyramid4.utils.toFile

class ScanReceiptFragment : Fragment() {
    private val activityForPermission = ActivityResultContracts.RequestPermission()
    private val activityForResult = ActivityResultContracts.StartActivityForResult()
    /**
     * Called by the permission launcher's callback; it is reassigned on each tap that has to ask
     * for permission, so it uses that tap's intent.
     */
    private lateinit var permissionListener: (Boolean) -> Unit
    private lateinit var cameraListener: (Boolean) -> Unit

    lateinit var binding: FragmentScanReceiptBinding
    lateinit var viewModel: ScanReceiptViewModel
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()

        // The launchers are registered in onCreate, before the fragment starts. They forward
        // results to the listener fields, which are assigned later.
        permissionLauncher = registerForActivityResult(activityForPermission) { permissionListener(it) }
        // Only RESULT_OK counts as a capture; a cancelled camera gives false and nothing is
        // submitted.
        cameraLauncher = registerForActivityResult(activityForResult) { cameraListener(it.resultCode == Activity.RESULT_OK) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[ScanReceiptViewModel::class.java]
        binding = FragmentScanReceiptBinding.inflate(inflater, container, false)

        binding.iToolbar.tvTitle.text = getString(R.string.scan_receipt)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        binding.cvScan.setOnClickListener {
            // A null intent stops the tap here with a toast, before any permission request.
            val intent = viewModel.prepareCameraIntent()

            if (intent == null) {
                showSimpleToast("Unable to prep camera")
                return@setOnClickListener
            }

            if (checkPermission(Manifest.permission.CAMERA)) {
                cameraLauncher.launch(intent)

            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
                // Assigned right after launch, which is safe because the permission result arrives
                // later on the main thread.
                permissionListener = {
                    if (it) {
                        cameraLauncher.launch(intent)
                    } else {
                        showSimpleToast("Permission not granted by the user.")
                    }
                }
            }
        }

        cameraListener = {
            if (it) {
                // A null receiptImageUri leaves file null, and submission still proceeds.
                viewModel.file.value = viewModel.receiptImageUri?.toFile()

                // Disabling the card blocks a second capture while submission is running.
                binding.cvScan.isEnabled = false
                binding.pbProgress.isIndeterminate = true

                viewModel.submitReceipt {
                    // The file is cleared and the controls are restored before the outcome is
                    // handled, so both branches leave the screen ready to scan again.
                    viewModel.file.value = null

                    binding.cvScan.isEnabled = true
                    binding.pbProgress.isIndeterminate = false

                    // Navigation happens only while resumed, so a success that arrives in the
                    // background does not push a fragment; failures are toasted either way.
                    when (it) {
                        is Outcome.Success -> if (lifecycle.isResumed()) getFindController()?.pushFragment(ReceiptSubmittedFragment())
                        is Outcome.Failure -> showSimpleToast(it.message, Toast.LENGTH_LONG)
                    }
                }
            }
        }
    }
}
