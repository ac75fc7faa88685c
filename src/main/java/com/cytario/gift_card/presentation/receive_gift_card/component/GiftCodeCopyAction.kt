package com.cytario.gift_card.presentation.receive_gift_card.component

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Copies a string to the clipboard on the given scope and then notifies the caller.
 */
class GiftCodeCopyAction(
    private val scope: CoroutineScope,
    private val onCopied: () -> Unit,
    private val clipboard: Clipboard,

    ) : (String) -> Unit {

    override fun invoke(text: String) {
        // setClipEntry suspends, so it runs in a coroutine on the caller's scope.
        scope.launch {

            clipboard.setClipEntry(ClipData.newPlainText(null, text).toClipEntry())
        }

        // Called right after launching, not after the clipboard write finishes. Feedback shows
        // even while the write is still pending.
        onCopied()
    }
}
