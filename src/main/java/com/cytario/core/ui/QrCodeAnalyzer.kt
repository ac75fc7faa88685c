/*
 * Scans CameraX frames for barcodes with ML Kit. Each frame with a media image is wrapped with its
 * rotation and processed. The proxy and this analyzer then go to BarcodeCompleteListener.
 */
package com.cytario.core.ui

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(val onQrCodeScanned: (String) -> Unit, val handleExceptionFun: (e: Exception) -> Unit) :
    ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        try {
            // Without a media image the proxy is closed at once, because CameraX delivers no
            // further frames until it is closed.
            imageProxy.image?.let { it ->
                val inputImage =
                    InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
                val scanner = BarcodeScanning.getClient()
                scanner.process(inputImage)
                    .addOnCompleteListener(BarcodeCompleteListener(imageProxy, this))
            } ?: imageProxy.close()
        } catch (e: Exception) {
            // The frame is closed before the exception is reported.
            imageProxy.close()
            handleExceptionFun(e)
        }
    }
}
