/*
 * Row-tap handler: invoking it launches CopyDetailCoroutine with the clipboard and detail in the
 * given scope, then sends OnCopyClick with the copied string resource.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import android.content.Context
import androidx.compose.ui.platform.Clipboard
import com.cytario.services.pro.assets.domain.entity.transactionDetail.Detail
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CopyDetailOnClick(
    private val scope: CoroutineScope,
    private val onAction: (TransactionDetailUiAction) -> Unit,
    private val context: Context,
    private val clipboard: Clipboard,
    private val detail: Detail,
) : () -> Unit
{
    override fun invoke()
    {
        // launch returns at once, so OnCopyClick is sent without waiting for this coroutine to
        // finish.
        scope.launch(block = CopyDetailCoroutine(clipboard, detail))
        onAction(TransactionDetailUiAction.OnCopyClick(context.resources.getString(R.string.copied)))
    }
}
