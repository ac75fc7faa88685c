/*
 * Wraps the memo importance sheet in a dialog. The dialog's dismiss request is ignored, so closing
 * it is left to the caller, through the onConfirm callback forwarded to the sheet. It supplies two
 * fixed description strings in order and a remembered memo state flag.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import ir.myter.bit24.R

@Composable
fun MemoImportanceNoticeDialog(
    memo: String,
    onConfirm: () -> Unit,
) {


    var state by remember { mutableStateOf(false) }
    Dialog(
        onDismissRequest = {}
    ) {

        MemoImportanceNoticeSheet(
            memoLabelText = memo,
            importantNoticeDescriptions = listOf(
                R.string.memoImportanceSheetDescription1,
                R.string.memoImportanceSheetDescription2
            ),
            onConfirm = onConfirm,
            memoState = state
        )

    }

}
