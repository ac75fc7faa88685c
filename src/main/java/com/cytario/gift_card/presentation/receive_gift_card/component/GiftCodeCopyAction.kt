package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Copies a string to the clipboard on the given scope and then notifies the caller.
 */
class GiftCodeCopyAction(
    private val scope: CoroutineScope,
    private val onCopied: () -> Unit,
    private val clipboard: ClipboardManager,

    ) : (String) -> Unit {

    override fun invoke(text: String) {
        // The write runs on the caller's scope, then the caller is told.
        scope.launch {
            clipboard.setText(AnnotatedString(text))
            onCopied()
        }
    }
}
