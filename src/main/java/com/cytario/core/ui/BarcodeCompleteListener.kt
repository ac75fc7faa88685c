/*
 * Handles the result of one camera frame's barcode scan. It releases the frame, then passes the
 * raw text of each text-type barcode to the analyzer. A failed task only prints its stack trace.
 */
package com.cytario.core.ui

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode

class BarcodeCompleteListener(
    val imageProxy: ImageProxy,
    val analyzer: QrCodeAnalyzer
) : OnCompleteListener<List<Barcode>> {
    override fun onComplete(task: Task<List<Barcode>>) {
        // Closing comes first so the frame is released on both success and failure.
        imageProxy.close()
        if (task.isSuccessful) {
            val barcodes: List<Barcode> = task.result
            try {
                barcodes.forEach {
                    // Only text barcodes are passed on
                    if (it.valueType == Barcode.TYPE_TEXT) {
                        val qrdata = it.rawValue
                        if (qrdata != null) analyzer.onQrCodeScanned(qrdata)
                    }
                }
            } catch (e: Exception) {
                // A throw from any callback skips the remaining barcodes.
                analyzer.handleExceptionFun(e)
            }

        } else {
            val e = task.exception
            e?.printStackTrace()
        }
    }
}
