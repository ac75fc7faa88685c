/*
 * Drives the face-check stage in two roles. As a permission callback, it chains the camera grant
 * to an audio request and, once audio is granted, binds preview and frame analysis. As an
 * analyzer, it runs each frame through the face detector and takes the strongest detection above
 * 0.5. That detection yields an offset value and a width, which first gate the lighting and
 * distance warnings and then choose a bar index that LivenessRunnable fills on the UI thread.
 * Losing the face after any bar is filled resets the fragment's state.
 */
package com.alpha.livenesssdk

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.cytario.authorization.presentation.smart_authorization.scan_face.ScanFaceListener
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenUiActions
import com.google.common.util.concurrent.ListenableFuture
import ir.myter.bit24.R
import java.io.ByteArrayOutputStream
import kotlin.math.exp
import kotlin.math.roundToInt
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

class LivenessDispatcher(
    val fragment: LivenessFragment,
    val kind: Int,
) : ActivityResultCallback<Boolean>, ImageAnalysis.Analyzer {

    override fun onActivityResult(isGranted: Boolean) {
        when(kind) {
            // Kind 0 handles the camera permission result: a grant goes straight on to request
            // audio, so the camera is bound only after both permissions are granted.
            0 -> {
                if (isGranted) {
                    fragment.audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                } else {
                    (fragment.resultListener as ScanFaceListener).onWarning(LivenessFragment.Warning.CAMERA_PERMISSION_DENIED)
                }
            }
            else -> {
                if (isGranted) {
                    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                        ProcessCameraProvider.getInstance(fragment.requireContext())
                    // The provider future completes asynchronously, so binding runs later on the
                    // main executor, while UpdateHasInitialized below is sent straight away.
                    cameraProviderFuture.addListener({
                        // The preview and the frames' analysis go to the front camera; the
                        // analysis starts once the countdown has run.
                        val cameraProvider = cameraProviderFuture.get().also { fragment.cameraProvider = it }
                        fragment.preview = Preview.Builder().build()
                        // Clears any use cases bound earlier, so this bind starts from a known
                        // set.
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(fragment, fragment.cameraSelector, fragment.preview, fragment.imageAnalysis)
                        val countdownView = fragment.view?.findViewById<TextView>(R.id.livenessCountdown)
                        countdownView?.visibility = View.VISIBLE
                        fragment.countdownTimer = StartCountdownTimer(countdownView, fragment).also { it.start() }
                    }, ContextCompat.getMainExecutor(fragment.requireContext()))


                    (fragment.resultListener as ScanFaceListener).onAction(
                        SmartAuthorizationScanFaceScreenUiActions.UpdateHasInitialized()
                    )
                } else {
                    (fragment.resultListener as ScanFaceListener).onWarning(LivenessFragment.Warning.AUDIO_PERMISSION_DENIED)
                }
            }
        }
    }

    override fun analyze(imageProxy: ImageProxy) {

        // The model input is one 128×128×3 float image, so the processed image must match that
        // shape for loadBuffer below.
        val inputFeature0 = TensorBuffer.createFixedSize(intArrayOf(1, 128, 128, 3), DataType.FLOAT32)

        var tensorImage = TensorImage(DataType.UINT8)
        val bitmap = fragment.convertFrameToBitmap(imageProxy)

        tensorImage.load(bitmap)
        tensorImage = fragment.imageProcessor.process(tensorImage)

        inputFeature0.loadBuffer(tensorImage.buffer, inputFeature0.shape)

        val model = fragment.faceDetector
        val outputs = model.process(inputFeature0)

        val prob = outputs.outputFeature1AsTensorBuffer.floatArray

        // Sigmoid of each detection score, paired with its index
        val indexedProb = prob.withIndex().map { Pair((1.0 / (exp(-it.value.toDouble()) + 1.0)).toFloat(), it.index) }
        // A sigmoid above 0.5 holds exactly when the raw score is above 0. With no such score the
        // list becomes null and the frame counts as faceless.
        val detectionCandidates = indexedProb.filter { it.first > 0.5f }.takeIf { it.isNotEmpty() }

        val maxDet = detectionCandidates?.maxByOrNull { it.first }

        var linearParam: Float? = null
        var loc: Float? = null


        if (maxDet != null) {
            val ind = maxDet.second
            val key =
                outputs.outputFeature0AsTensorBuffer.floatArray.sliceArray(ind * 16..(ind + 1) * 16 - 1)
            val w = key[2]
            val rIRIS = key[4]
            val lIRIS = key[6]
            val mouth = key[8]
            // The midpoint of the two iris values minus mouth; for example, rIRIS 40, lIRIS 60 and
            // mouth 44 give 50 − 44 = 6.
            val R2 = ((rIRIS + (lIRIS - rIRIS) / 2) - mouth)

            // Divided by width, scaled by 10, clamped to ±thresholdLow, then negated; with w 60
            // the example above gives 1, then −1.
            linearParam = R2 / w * 10
            linearParam = linearParam.coerceIn(-fragment.thresholdLow, fragment.thresholdLow)
            linearParam = -linearParam

            loc = w
        }

        if (linearParam != null) {
            // Warnings are checked in order: light first, then width above 85, then width below
            // 51.2. A bar is filled only when none of them applies.
            if (fragment.lightLevel < fragment.thresholdHigh)
                (fragment.resultListener as ScanFaceListener).onWarning(LivenessFragment.Warning.LOW_LIGHT)
            else if (loc != null && loc > 85f){
                (fragment.resultListener as ScanFaceListener).onWarning(LivenessFragment.Warning.FACE_TOO_CLOSE)
            }
            else if (loc != null && loc < 51.2f){
                (fragment.resultListener as ScanFaceListener).onWarning(LivenessFragment.Warning.FACE_TOO_FAR)
            }
            else {
                val barLayout = fragment.view?.findViewById<LinearLayoutCompat>(R.id.barsContainer)
                // Maps −thresholdLow..thresholdLow onto 0..faceChecks.size−1. For example, with 31
                // checks a value of 0 gives 15 and −thresholdLow gives 0.
                val index =
                    ((linearParam + fragment.thresholdLow) * (fragment.faceChecks.size - 1) / fragment.thresholdLow / 2).roundToInt()

                // A single JPEG at quality 90 is kept from the first frame whose index falls in
                // 13..17; later frames leave frameData as it is.
                if (index in 13..17 && fragment.frameData == null) {
                    val frameBitmap = fragment.convertFrameToBitmap(imageProxy)
                    val baos = ByteArrayOutputStream()
                    frameBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                    val frameBytes = baos.toByteArray()
                    fragment.frameData = frameBytes
                }

                // requireActivity throws IllegalStateException when the fragment is detached; the
                // frame's bar update is then dropped, leaving only a stack trace.
                try {
                    fragment.requireActivity().runOnUiThread(
                        LivenessRunnable(
                            index,
                            0,
                            barLayout,
                            fragment,
                            imageProxy
                        )
                    )
                }catch (e: IllegalStateException){
                    e.printStackTrace()
                }

            }
        } else {
            // A face lost after at least one bar was filled resets progress; before any bar is
            // filled, it only warns.
            if (fragment.faceChecks.contains(true)){
                (fragment.resultListener as ScanFaceListener).onWarning(LivenessFragment.Warning.FACE_OUT)
                fragment.resetState()
            }else{
                (fragment.resultListener as ScanFaceListener).onWarning(LivenessFragment.Warning.NO_FACE)
            }

        }
        // Closing the proxy hands the frame back to CameraX so analysis can move on.
        imageProxy.close()
    }
}
