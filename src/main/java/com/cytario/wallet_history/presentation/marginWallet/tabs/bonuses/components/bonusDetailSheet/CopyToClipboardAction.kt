/*
 * Click handler that copies a detail row's value to the clipboard and reports the copy. The
 * clipboard write is launched on the given scope. The localized copied text is sent at once as
 * OnCopyClick without waiting for that coroutine, so the message is sent even when the detail is
 * null and nothing is copied.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet

import android.content.Context

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.cytario.services.pro.assets.domain.entity.transactionDetail.Detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ir.myter.bit24.R

internal class CopyToClipboardAction(
    private val scope: CoroutineScope,
    private val onAction: (BonusDetailsSheetUiAction) -> Unit,
    private val context: Context,
    private val clipboard: ClipboardManager,
    private val detail: Detail?
) : () -> Unit {
    override fun invoke() {
        scope.launch { clipboard.copyDetailToClipboard(detail) }
        context.resources.getString(R.string.copied).let {
            onAction(
                BonusDetailsSheetUiAction.OnCopyClick(it),
            )
        }
    }
}

/** Puts the detail row's value on the clipboard (nothing for no row). */
private fun ClipboardManager.copyDetailToClipboard(detail: Detail?) {
    detail?.let { setText(AnnotatedString(it.value)) }
}
