package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.cytario.analytics.sentry.reportException
import com.google.common.util.concurrent.ListenableFuture

/**
 * Binds preview and image capture to the back camera for lifecycleOwner. It is meant to run once
 * the camera provider future completes.
 */
class CameraBinder(
    private val cameraProviderFuture         : ListenableFuture<ProcessCameraProvider>,
    private val imageCapture                 : ImageCapture,
    private val lifecycleOwner               : LifecycleOwner,
    private val previewView                  : PreviewView
): Runnable {
    override fun run() {
        try {
            // تنظیمات اصلی دوربین
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
                // D is called on the preview right after its surface provider is set.
                it.D()
            }

            // استفاده از CameraSelector برای انتخاب دوربین عقب
            // (Use CameraSelector to select the back camera)
            val cameraSelectorBuilder = CameraSelector.Builder()
            cameraSelectorBuilder.requireLensFacing(CameraSelector.LENS_FACING_BACK)
            val cameraSelector = cameraSelectorBuilder.build()

            // ترکیب یوزکیس های دوربین
            // (Combine CameraX use cases)
            val useCaseGroupBuilder = UseCaseGroup.Builder()
            useCaseGroupBuilder.addUseCase(preview)
            useCaseGroupBuilder.addUseCase(imageCapture)

            // تنظیمات نمایشگر
            // (ViewPort to match the freeze image with the preview)
            previewView.viewPort?.let {
                useCaseGroupBuilder.setViewPort(it)
            }

            // ساخت یک ایجنت ترکیبی از یوزکیس های مختلف
            // (build all use cases)
            val useCaseGroup = useCaseGroupBuilder.build()

            // در کد زیر از برنامه خواسته شده است تا
            // یوزکیس های بالا را در چرخه سیکل مربوط به دوربین صدا بزند.
            // (bind use cases to the camera)
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                useCaseGroup
            )

        } catch (e: Exception) {
            // Binding errors, such as no back camera or a failed provider, are reported and
            // swallowed. The preview then stays empty with no signal to the UI.
            reportException(e)
        }
    }
}
