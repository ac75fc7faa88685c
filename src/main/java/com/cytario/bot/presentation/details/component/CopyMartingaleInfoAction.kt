/*
 * Wraps everything needed to copy a Martingale bot's info into a callable object, so it can be
 * passed wherever a plain () -> Unit click handler is expected.
 */
package com.cytario.bot.presentation.details.component

import android.content.Context
import androidx.compose.ui.platform.Clipboard
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiAction
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyMartingaleInfoAction(
    val scope: CoroutineScope,
    val onAction: (MartingaleDetailsUiAction) -> Unit,
    val context: Context,
    val clipboard: Clipboard,
    val bot: MartingaleBot,
) : () -> Unit {
    override fun invoke() {
        // The clipboard write runs in a launched coroutine, so onAction below fires at once with
        // the copied message and does not wait for the copy to finish.
        scope.launch {
            clipboard.CopyToClipboardBlock(bot)
        }
        onAction(
            MartingaleDetailsUiAction.OnCopyClicked(
                message = context.resources.getString(R.string.copied)
            )
        )
    }
}
