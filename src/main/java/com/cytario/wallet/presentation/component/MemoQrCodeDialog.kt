/*
 * Decodes a base64-encoded image once and shows it in a QR code sheet inside a dialog. The
 * dialog's dismiss request and the sheet's dismiss button both go to the same onDismiss.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.util.decodeBase64Bitmap

@Composable
fun MemoQrCodeDialog(
    memo: String,
    memoBase64: String,
    onCopyQrCodeClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no keys, so decoding runs only on first composition. A later memoBase64 value
    // passed to the same instance is not decoded again.
    val bitmap = remember {
        decodeBase64Bitmap(memoBase64) {}
    }
    Dialog(
        onDismissRequest = onDismiss
    ) {
        MemoQrCodeSheet(
            onDismissClicked = onDismiss,
            onCopyQrCodeClicked = onCopyQrCodeClicked,
            memo = memo,
            qrCodeBitmap = bitmap?.asImageBitmap(),
        )
    }
}
