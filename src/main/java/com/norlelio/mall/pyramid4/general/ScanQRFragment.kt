/*
 * Shows a back-camera preview, decodes QR codes from it, hands the first decoded value to a
 * registered callback and then closes the screen. Camera permission is checked in onCreate. Once
 * it is granted, startCamera waits for the camera provider, builds a preview and an analysis use
 * case, and binds both to the fragment's lifecycle. Frame analysis runs on a single background
 * thread that the fragment owns and shuts down in onDestroy. The callback has to be set through
 * setOnQRCodeListener before a code is found, or the value is dropped.
 */
package com.norlelio.mall.pyramid4.general

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.norlelio.mall.pyramid4.databinding.FragmentScanQRBinding
import com.norlelio.mall.pyramid4.tools.QrCodeAnalyzer
import com.norlelio.mall.pyramid4.utils.checkPermission
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.fragment.app.Fragment

class ScanQRFragment : Fragment() {
  private lateinit var binding: FragmentScanQRBinding

  private lateinit var cameraExecutor: ExecutorService
  private var imageAnalyzer: ImageAnalysis? = null
  private var preview: Preview? = null
  private var camera: Camera? = null
  private var qrCodeListener: ((String) -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    logScreenView()
    // Without the permission, the system prompt is launched, and the camera starts only if the
    // user grants it; a refusal just shows a toast.
    if (checkPermission(Manifest.permission.CAMERA)) startCamera()
    else
      registerForActivityResult(
        ActivityResultContracts.RequestPermission()
      ) { isGranted: Boolean ->
        if (isGranted) startCamera()
        else showSimpleToast("Permission not granted by the user.")
      }.launch(Manifest.permission.CAMERA)
    // Runs QR frame analysis off the main thread; shut down in onDestroy.
    cameraExecutor = Executors.newSingleThreadExecutor()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentScanQRBinding.inflate(inflater, container, false)
    return binding.root
  }

  private fun startCamera() {
    val cameraProviderFuture =
      ProcessCameraProvider.getInstance(requireActivity())
    cameraProviderFuture.addListener({
      val cameraProvider = cameraProviderFuture.get()
      preview = Preview.Builder().build()
      imageAnalyzer = ImageAnalysis.Builder().setTargetResolution(Size(480, 360))
        .setImageQueueDepth(1)
        .build()
      // On a detection the camera is unbound first, which stops further frames. Then only the
      // first code's raw value is passed on, skipped when null, and the fragment is popped.
      imageAnalyzer?.setAnalyzer(
        cameraExecutor, QrCodeAnalyzer { qrCodes ->
          cameraProvider.unbindAll()
          qrCodes.first().rawValue?.also { qrCodeListener?.invoke(it) }
          getFindController()?.popFragment()
        }
      )
      val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build()
      try {
        // Must unbind the use-cases before rebinding them.
        cameraProvider.unbindAll()
        // Binding to this fragment's lifecycle lets CameraX start and stop the camera along with
        // it; a binding failure is only logged.
        camera = cameraProvider.bindToLifecycle(
          this, cameraSelector,
          preview, imageAnalyzer
        )
        // The preview is attached to the viewfinder view inflated in onCreateView.
        preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
      } catch (exc: Exception) {
        Log.e("ScanQRFragment", "Use case binding failed", exc)
      }
    }, ContextCompat.getMainExecutor(requireActivity()))
  }

  override fun onDestroy() {
    super.onDestroy()
    cameraExecutor.shutdown()
  }

  //region Custom Methods
  fun setOnQRCodeListener(listener: ((String) -> Unit)? = null) {
    // Passing null, the default, clears any earlier listener.
    qrCodeListener = listener
  }
  //endregion
}
