/*
 * Effect result that decrements the shared guard count and clears FLAG_SECURE from the activity
 * window once the count reaches zero.
 */
package com.cytario.core.ui.util

import android.app.Activity
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.compose.runtime.DisposableEffectResult

class ScreenCaptureDisposable(private val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        activeCaptureGuards -= 1
        if (activeCaptureGuards == 0) activity?.window?.clearFlags(FLAG_SECURE)
    }
}
