package com.alpha.livenesssdk

import com.cytario.authorization.presentation.smart_authorization.scan_face.ScanFaceListener
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenUiActions
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Ends a step of the liveness fragment: kind 0 once every bar is filled (on a worker thread), the
 * face frames made into a gif and handed on with the front frame; any other kind once the user has
 * stopped the consent recording, the recording stopped and the consent step finished.
 */
class FinishRunnable(
    val fragment: LivenessFragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Encodes every non-null entry of frameBitmaps in order; with all 30 slots
                // null the result is a header and trailer with no frames.
                val peakEarData = fragment.createGif(fragment.frameBitmaps)
                val gif = File.createTempFile("Consent_Gif", ".gif", fragment.requireContext().cacheDir).apply {
                    // The stream is wrapped so Sentry can track the file write; close
                    // runs right after the single write, and an exception from write
                    // would skip it.
                    val fileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(this), this)
                    fileOutputStream.write(peakEarData)
                    fileOutputStream.close()
                }
                fragment.submitLiveness(gif)
            }
            else -> {
                fragment.timeoutTimer.cancel()
                fragment.activeRecording?.stop()
                (fragment.resultListener as ScanFaceListener).onAction(SmartAuthorizationScanFaceScreenUiActions.OnConsentFinished)
            }
        }
    }
}
