/*
 * Fills one liveness bar on the UI thread, and when the last bar is filled, switches the fragment
 * from face checking to consent recording. Each run stores the frame bitmap and a true flag at its
 * index, colours that bar and animates it to double height. Once no flag is false, it closes the
 * face detector, reports OnLivenessFinished and runs a FinishRunnable on a one-off thread. It then
 * swaps in the reading and consent texts, rebinds the camera to preview plus video capture, and
 * shows the record button wired to LivenessClickListener.
 */
package com.alpha.livenesssdk

import android.graphics.Color
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.ImageProxy
import androidx.core.view.get
import com.cytario.authorization.presentation.smart_authorization.scan_face.ScanFaceListener
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenUiActions
import ir.myter.bit24.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fills the face's bar at index on the UI thread: target, extra and payload are the bar layout, the
 * fragment and the frame.
 */
class LivenessRunnable(
    val index: Int,
    val kind: Int,
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
) : Runnable {

    override fun run() {
        when(kind) {
            else -> {
                // A null bar layout, as when the view is gone, makes the run do nothing; the other
                // two casts throw if given other types.
                val barLayout = target as LinearLayoutCompat?
                val fragment = extra as LivenessFragment
                val imageProxy = payload as ImageProxy
                if (barLayout != null) {
                    val checks = fragment.faceChecks
                    val imageAnalysis = fragment.imageAnalysis
                    // Guarding on the flag keeps later frames at the same index from replacing the
                    // first stored bitmap or replaying the animation.
                    if (!checks[index]) {
                        fragment.frameBitmaps[index] = fragment.convertFrameToBitmap(imageProxy)
                        fragment.faceChecks[index] = true
                        barLayout[index].setBackgroundColor(Color.parseColor("#26BFB8"))
                        barLayout[index].animate().setDuration(200)
                            .setInterpolator(PathInterpolator(0.0f, 0.585f, 0.275f, 1.0f))
                            .scaleY(2.0f)

// Full blue liveness bar
                        if (!fragment.faceChecks.contains(false)) {
                            // Reached only once every index has been filled, whatever order the
                            // frames arrived in.
                            val model = fragment.faceDetector
                            // Closes model to release resources.
                            model.close()


                            (fragment.resultListener as ScanFaceListener).onAction(
                                SmartAuthorizationScanFaceScreenUiActions.OnLivenessFinished
                            )

                            fragment.view?.findViewById<TextView>(R.id.recordText)?.visibility =
                                View.VISIBLE

                            fragment.view?.findViewById<TextView>(R.id.countdown)?.visibility =
                                View.VISIBLE


                            // The executor is created per completion and shut down after its task is submitted.
                            val executor: ExecutorService = Executors.newSingleThreadExecutor()
                            // Kind 0 here runs on a worker thread, unlike the kind 1 call from the
                            // stop tap, which is posted to the main looper.
                            val runnable = FinishRunnable(fragment, 0)
                            executor.execute(runnable)
                            executor.shutdown()

                            // The instruction view is hidden, and the title and hint views are
                            // looked up again, then filled with readingText and consentText.
                            fragment.instructionView?.visibility = View.GONE
                            fragment.titleView = fragment.view?.findViewById(R.id.consentHint)
                            fragment.titleView?.text = fragment.readingText
                            fragment.hintView = fragment.view?.findViewById(R.id.consentMessage)
                            fragment.hintView?.text = fragment.consentText

                            // The !! calls rely on the provider stored on the fragment when the
                            // camera was first bound.
                            fragment.cameraProvider!!.unbindAll()

                            // Preview is reused, with video capture taking the place of image
                            // analysis, so the analyzer no longer receives frames through this
                            // binding.
                            fragment.cameraProvider!!.bindToLifecycle(
                                fragment,
                                fragment.cameraSelector,
                                fragment.preview,
                                fragment.videoCapture,
                            )
                            fragment.view?.findViewById<LinearLayoutCompat>(R.id.barsContainer)?.visibility =
                                View.GONE
                            fragment.titleView?.visibility = View.VISIBLE
                            fragment.hintView?.visibility = View.VISIBLE
                            fragment.view?.findViewById<ImageView>(R.id.recordButton)?.visibility =
                                View.VISIBLE

                            // Kind 0 is passed, though the listener treats every kind the same
                            // way.
                            fragment.view?.findViewById<ImageView>(R.id.recordButton)
                                ?.setOnClickListener(
                                    LivenessClickListener(
                                        fragment,
                                        0,
                                    )
                                )


                            // Detaches LivenessDispatcher from the analysis use case, so no
                            // further frames are run against the closed detector through it.
                            imageAnalysis.clearAnalyzer()

                            fragment.cameraProvider!!.unbind(imageAnalysis)
                        }
                    }
                }

            }
        }
    }
}
