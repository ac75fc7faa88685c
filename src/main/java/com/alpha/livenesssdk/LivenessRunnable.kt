package com.alpha.livenesssdk

import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.ImageProxy
import androidx.core.view.get
import com.cytario.authorization.presentation.smart_authorization.scan_face.QuavoRioListener
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationQuavoRioScreenUiActions
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import ir.myter.bit24.R
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The meaning of target, extra and payload depends on kind: for 0 they are the bar layout, the
 * fragment and the frame; otherwise they are the uploader, the transport context and a completion
 * callback.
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
            0 -> {
                val barLayout = target as LinearLayoutCompat?
                val fragment = extra as LivenessFragment
                val imageProxy = payload as ImageProxy
                if (barLayout != null) {
                    val checks = fragment.getFaceChecks()
                    val imageAnalysis = fragment.getImageAnalysis()
                    // Each bar is filled once; repeated hits on the same index are ignored.
                    if (!checks[index]) {
                        fragment.getFrameBitmaps()[index] = fragment.convertFrameToBitmap(imageProxy)
                        fragment.getFaceChecks()[index] = true
                        barLayout[index].setBackgroundColor(Color.parseColor("#26BFB8"))
                        barLayout[index].animate().setDuration(200)
                            .setInterpolator(PathInterpolator(0.0f, 0.585f, 0.275f, 1.0f))
                            .scaleY(2.0f)

// Full blue liveness bar
                        if (!fragment.getFaceChecks().contains(false)) {
                            // The detector is closed when the last bar fills and must not be used
                            // afterwards.
                            val model = fragment.getFaceDetector()
                            // Closes model to release resources.
                            model.close()


                            (fragment.getResultListener() as QuavoRioListener).onAction(
                                SmartAuthorizationQuavoRioScreenUiActions.OnLivenessFinished
                            )

                            fragment.view?.findViewById<TextView>(R.id.recordText)?.visibility =
                                View.VISIBLE

                            fragment.view?.findViewById<TextView>(R.id.countdown)?.visibility =
                                View.VISIBLE


                            // The executor is created per completion and is never shut down here.
                            val executor: ExecutorService = Executors.newSingleThreadExecutor()
                            val runnable = FinishRunnable(fragment, 0)
                            executor.execute(runnable)

                            fragment.getInstructionView()?.visibility = View.GONE
                            fragment.titleView = fragment.view?.findViewById(R.id.consentHint)
                            fragment.titleView?.text = fragment.getReadingText()
                            fragment.hintView = fragment.view?.findViewById(R.id.consentMessage)
                            fragment.hintView?.text = fragment.getConsentText()

                            // The camera is rebound without analysis and with video capture for
                            // the recording step.
                            fragment.getCameraProvider().unbindAll()

                            fragment.getCameraProvider().bindToLifecycle(
                                fragment,
                                fragment.getCameraSelector(),
                                fragment.getPreview(),
                                fragment.getVideoCapture(),
                            )
                            fragment.view?.findViewById<LinearLayoutCompat>(R.id.barsContainer)?.visibility =
                                View.GONE
                            fragment.titleView?.visibility = View.VISIBLE
                            fragment.hintView?.visibility = View.VISIBLE
                            fragment.view?.findViewById<ImageView>(R.id.recordButton)?.visibility =
                                View.VISIBLE

                            fragment.view?.findViewById<ImageView>(R.id.recordButton)
                                ?.setOnClickListener(
                                    LivenessClickListener(
                                        fragment,
                                        0,
                                    )
                                )


                            // The analyzer is cleared so that no further frames reach the closed
                            // model.
                            imageAnalysis.clearAnalyzer()

                            fragment.getCameraProvider().unbind(imageAnalysis)
                        }
                    }
                }

            }
            else -> {
                val uploader = target as Uploader
                val transportContext = extra as TransportContext
                val runnable = payload as Runnable
                val guard = uploader.guard
                try {
                    val store = uploader.eventStore

                    Objects.requireNonNull(store)

                    // Runs the store work inside the guard; a SynchronizationException skips to
                    // rescheduling.
                    guard.runCriticalSection(androidx.activity.compose.b_2(store, 13))

                    val connectivityManager = uploader.context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        // With a network, the upload proceeds now; otherwise the state update runs
                        // inside the guard.
                        uploader.logAndUpdateState(transportContext, index)
                    } else {
                        guard.runCriticalSection(
                            com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(uploader, transportContext, index)
                        )
                    }

                } catch (e: SynchronizationException) {
                    val workScheduler = uploader.workScheduler
                    // Retries with the attempt number incremented by one.
                    workScheduler.schedule(transportContext, index + 1)
                } finally {
                    // The completion callback runs on every path, including failures.
                    runnable.run()
                }
            }
        }
    }
}
