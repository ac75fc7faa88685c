/*
 * Counts down whole seconds on Android's CountDownTimer. Each tick goes to currentSecond as
 * "mm:ss" text, and the seconds left go to remainingFlow. Nothing runs until start. Start and
 * cancel both stop any running timer first, and cancel and the finish callback put remainingFlow
 * back to the seconds given to the last start.
 */
package com.cytario.util.common

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow

class Bit24ProTimer(
    private val currentSecond: (String) -> Unit,
    private val onFinished: () -> Unit
) {

    private var countDownTimer: CountDownTimer? = null
    private var remainingSeconds: Long = 150

    val remainingFlow = MutableStateFlow(0L)

    fun start(seconds: Long) {
        cancel()
        remainingSeconds = seconds

        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left are rounded down: 90500 ms gives 90, shown as "01:30".
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60

                val mm = try {
                    (minutes.toString()).padStart(2, '0')
                } catch (e: Exception) {
                    ""
                }
                val ss = try {
                    (seconds % 60).toString().padStart(2, '0')
                } catch (e: Exception) {
                    ""
                }


                // Retries compareAndSet until it succeeds, so the flow ends up holding this tick's
                // seconds.
                while (true) {
                    val oldValue = remainingFlow.value
                    if (remainingFlow.compareAndSet(oldValue, seconds))
                        break

                }

                currentSecond("$mm:$ss")
            }

            override fun onFinish() {
                onFinished()
                while (true) {
                    val oldValue = remainingFlow.value
                    if (remainingFlow.compareAndSet(oldValue, remainingSeconds))
                        break

                }
            }
        }
        countDownTimer?.start()
    }

    fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
        while (true) {
            val oldValue = remainingFlow.value
            if (remainingFlow.compareAndSet(oldValue, remainingSeconds))
                break

        }
    }
}
