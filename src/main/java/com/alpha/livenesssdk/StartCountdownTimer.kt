/*
 * Counts down in textView over 4500 ms in 1500 ms steps, then shows the instruction view, hides
 * the countdown and starts frame analysis on the main thread through LivenessDispatcher with code
 * 2.
 */
package com.alpha.livenesssdk

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class StartCountdownTimer(
    private val textView: TextView?,
    private val context: LivenessFragment
) :
    CountDownTimer(4500, 1500) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        textView?.text = "${(millisUntilFinished / 1500) + 1}"
    }

    override fun onFinish() {
        context.instructionView?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
        context.imageAnalysis.setAnalyzer(
            ContextCompat.getMainExecutor(context.requireContext()),
            LivenessDispatcher(context, 2)
        )
    }
}
