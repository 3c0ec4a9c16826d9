/*
 * Feeds camera analysis frames to an ML Kit scanner for QR codes and passes any codes found to the
 * listener. While one frame is being scanned, frames that arrive are skipped. Both the success and
 * failure callbacks clear the pending frame and close the image and proxy, which readies the next
 * frame.
 */
package com.norlelio.mall.pyramid4.tools

import android.media.Image
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(
    private val listener: (qrCodes: List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {

    /**
     * Non-null while a scan is running; it is set before process is called and reset only in its
     * callbacks.
     */
    private var processingImage: Image? = null

    /**
     * One scanner client restricted to QR codes, made at the first frame and shared by every frame.
     */
    private val scanner by lazy {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
        )
    }

    override fun analyze(imageProxy: ImageProxy) {
        if (processingImage == null) {
            imageProxy.image?.let { image ->
                processingImage = image
                val inputImage = InputImage.fromMediaImage(
                    image,
                    imageProxy.imageInfo.rotationDegrees
                )

                // The shared scanner client restricted to QR codes handles every frame.
                scanner
                    .process(inputImage)
                    .addOnSuccessListener { qrCodes ->
                        if (qrCodes.isNotEmpty()) listener(qrCodes)
                        // Cleared even when no codes were found, so the next frame can start a
                        // scan.
                        processingImage = null
                        image.close()
                        imageProxy.close()
                    }
                    .addOnFailureListener {
                        Log.e("QrCodeAnalyzer", it.localizedMessage ?: image.toString())
                        processingImage = null
                        image.close()
                        imageProxy.close()
                    }
            }
        }
    }
}
