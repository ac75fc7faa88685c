/*
 * Handles taps on the record button. Each tap flips the fragment's recording flag and switches the
 * label, icon, recording indicator and frame background between their idle and recording looks.
 * Starting a recording also stamps the sensor time, starts the timeout timer and calls
 * startRecording. Stopping schedules a FinishRunnable on the main thread one second later.
 */
package com.alpha.livenesssdk

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.sentry.android.core.SentryLogcatAdapter
import ir.myter.bit24.R

/**
 * Toggles recording on the liveness fragment.
 */
class LivenessClickListener(
    val owner: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            else -> {
                // owner must be a LivenessFragment or this throws ClassCastException; kind is
                // never consulted because every value takes this branch.
                val fragment = owner as LivenessFragment
                if (fragment.recording) {

                    fragment.view?.findViewById<TextView>(R.id.recordText)?.text = "شروع"

                    fragment.view?.findViewById<ImageView>(R.id.recordButton)
                        ?.setImageResource(R.drawable.record_icon)

                    fragment.view?.findViewById<TextView>(R.id.recording)?.visibility = View.GONE
                    val immobile = fragment.view?.findViewById<View>(R.id.framePlaceholder)
                    immobile?.background = ContextCompat.getDrawable(
                        fragment.requireContext(), R.drawable.rectframe
                    )

                    val mainHandler = Handler(Looper.getMainLooper())
                    val finishRunnable = FinishRunnable(fragment, 1)
                    // The finish step runs 1000 ms after the stop tap, on the main looper, after
                    // the UI has already returned to its idle look.
                    mainHandler.postDelayed(finishRunnable, 1000)


                } else {
                    // Stamped just before the timeout timer starts, so both reflect the moment
                    // this recording began.
                    fragment.lastSensorTime = System.currentTimeMillis()
                    fragment.timeoutTimer.start()

                    fragment.view?.findViewById<TextView>(R.id.recordText)?.text = "پایان"

                    fragment.view?.findViewById<ImageView>(R.id.recordButton)
                        ?.setImageResource(R.drawable.stop_icon)

                    fragment.view?.findViewById<TextView>(R.id.recording)?.visibility = View.VISIBLE

                    val immobile = fragment.view?.findViewById<View>(R.id.framePlaceholder)
                    immobile?.background = ContextCompat.getDrawable(
                        fragment.requireContext(), R.drawable.rectframe_recording
                    )
                    // A failure to start recording is only logged: the UI has already switched to
                    // the recording look, and the flag still flips below.
                    try {
                        fragment.startRecording()
                    } catch (e: Exception) {
                        SentryLogcatAdapter.d("AlphaLivenessSDK","Use case binding Failed", e)
                    }
                }
                // Flipped last, after either branch, so the test above always sees the state from
                // before this tap.
                fragment.recording = !fragment.recording
            }
        }
    }
}
