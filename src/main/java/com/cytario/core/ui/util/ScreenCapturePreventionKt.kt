package com.cytario.core.ui.util

import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

// Number of active screens that need FLAG_SECURE; the flag is cleared when the last one is disposed.
var activeCaptureGuards = 0


@Composable
fun PreventScreenCapture() {
    val activity = LocalContext.current as? Activity
    // The Unit key makes the guard count once for the lifetime of this call site and not again on
    // recomposition.
    DisposableEffect(
        key1 = Unit,
        effect = {
                activeCaptureGuards += 1
                if (activeCaptureGuards == 1) activity?.window?.setFlags(FLAG_SECURE, FLAG_SECURE)
                ScreenCaptureDisposable(activity)
            }
        )
}
