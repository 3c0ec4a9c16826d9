/*
 * Runs a CameraX preview and frame analysis on the back camera and feeds each frame to an ML Kit
 * scanner limited to QR codes. The composable owns one analysis thread and a list of analyzers,
 * and releases both when it leaves composition. Camera setup waits for the provider future and
 * then binds on the main thread. A failure during setup, or before it starts, switches the screen
 * from the preview to an error message. A detected code passes through an AtomicBoolean, so only
 * the first one unbinds the camera and returns its text.
 */
package com.norlelio.mall.sunway.screen.common

import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows the back camera and navigates back with the text of the first QR code it reads. The back
 * arrow returns without a result. On a device without a usable camera it shows a message instead
 * of the preview. The caller must hold the CAMERA permission before opening this screen.
 */
@Composable
fun CameraScannerScreen(navigator: ResultBackNavigator<String>) {
    // Captured for bindToLifecycle, so CameraX starts and stops the camera with this screen's
    // lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null shows the preview; any text replaces it with that message. It is written from the
    // main-thread listener below.
    var cameraError by remember { mutableStateOf<String?>(null) }
    // Frames keep arriving after the first hit, so only the first code is sent back.
    val isScanned = remember { AtomicBoolean(false) }
    // A single thread runs analyze calls one at a time, off the main thread; remember keeps the
    // same executor across recompositions.
    val analysisExecutor = remember { Executors.newSingleThreadExecutor() }
    // Each analyzer holds an ML Kit scanner, so every one created is kept here to be closed on
    // dispose.
    val analyzers = remember { mutableListOf<QrCodeAnalyzer>() }

    // Keyed on Unit, so this is set up once, and onDispose runs only when the screen leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            // shutdown stops the executor from taking new frames but lets a task already queued
            // finish.
            analysisExecutor.shutdown()
            analyzers.forEach { it.close() }
            analyzers.clear()
        }
    }

    // The top bar's back arrow calls navigateBack() with no value, so the caller gets no result.
    Scaffold(
        topBar = {
            TopNavigationBar("Scan QR Code", { navigator.navigateBack() })
        },
        containerColor = barley
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
            contentAlignment = Alignment.Center
        ) {
            // Copied to a local val because a delegated var cannot be smart-cast to non-null.
            val error = cameraError
            if (error != null) {
                CustomText(
                    text = error,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(defaultDimensions.medium)
                )
            } else {
                // The factory runs when the view is created and returns the PreviewView at once;
                // the camera is wired to it later, in the provider listener.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        val previewView = PreviewView(context)
                        try {
                            // getInstance returns a future; the listener below runs on the main
                            // executor once the future completes.
                            val providerFuture = ProcessCameraProvider.getInstance(context)
                            providerFuture.addListener({
                                try {
                                    // get() does not block here because the future is already
                                    // done; if the future failed, get() rethrows and lands in the
                                    // catch below.
                                    val provider = providerFuture.get()
                                    val preview = Preview.Builder().build().also {
                                        it.setSurfaceProvider(previewView.surfaceProvider)
                                    }
                                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer
                                    // is busy, so scanning never falls behind the camera.
                                    val analysis = ImageAnalysis.Builder()
                                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                        .build()
                                    // compareAndSet lets only the first successful read through,
                                    // even if later frames also hold a code. The camera is unbound
                                    // before navigating so no more frames are analysed.
                                    val analyzer = QrCodeAnalyzer { text ->
                                        if (isScanned.compareAndSet(false, true)) {
                                            provider.unbindAll()
                                            navigator.navigateBack(text)
                                        }
                                    }
                                    // Registered for closing in onDispose.
                                    analyzers += analyzer
                                    analysis.setAnalyzer(analysisExecutor, analyzer)
                                    // Clears any use cases bound earlier, so only this preview and
                                    // this analysis stay on the camera.
                                    provider.unbindAll()
                                    provider.bindToLifecycle(
                                        lifecycleOwner,
                                        CameraSelector.DEFAULT_BACK_CAMERA,
                                        preview,
                                        analysis
                                    )
                                } catch (e: Exception) {
                                    // No back camera, or the camera could not be opened.
                                    cameraError = "The camera is not available on this device."
                                }
                            }, ContextCompat.getMainExecutor(context))
                        } catch (e: Exception) {
                            // Covers exceptions thrown while asking for the provider, before any
                            // listener is registered.
                            cameraError = "The camera is not available on this device."
                        }
                        previewView
                    }
                )
            }
        }
    }
}

/**
 * Reads QR codes only. Each frame is closed once ML Kit is done with it, so the next one can
 * arrive; the text of the first code with a value is passed on, on the main thread.
 */
private class QrCodeAnalyzer(private val onQrCode: (String) -> Unit) : ImageAnalysis.Analyzer {
    /**
     * Restricting detection to QR_CODE makes the scanner skip every other barcode format.
     */
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )

    /**
     * Releases the ML Kit detector; called from the screen's onDispose.
     */
    fun close() = scanner.close()

    /**
     * The opt-in is required to read imageProxy.image.
     */
    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        // A proxy with no image is still closed. CameraX delivers no further frames until the
        // current proxy is closed.
        if (image == null) {
            imageProxy.close()
            return
        }
        // rotationDegrees tells ML Kit how the frame is turned, so codes are read upright. Codes
        // with a null rawValue are skipped, and an empty list calls nothing. The complete listener
        // closes the proxy after both success and failure.
        scanner.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { codes ->
                codes.firstNotNullOfOrNull { it.rawValue }?.let(onQrCode)
            }
            .addOnCompleteListener { imageProxy.close() }
    }
}
