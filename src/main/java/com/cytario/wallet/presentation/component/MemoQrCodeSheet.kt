/*
 * Renders the memo QR sheet as one centered, rounded, dialog-colored column: the QR image when one
 * is given, the memo text, then copy and close buttons. It holds no state, and copying and
 * dismissing are left entirely to the two callbacks.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The memo's QR code with the memo under it; copy and close buttons. A memo whose QR could not be
 * decoded shows the memo text only.
 */
@Composable
fun MemoQrCodeSheet(
    onDismissClicked: () -> Unit,
    onCopyQrCodeClicked: () -> Unit,
    memo: String,
    qrCodeBitmap: ImageBitmap?,
) {
    Column(
        modifier = Modifier
            .background(Bit24Theme.currentColorSystem.dialogSurface, RoundedCornerShape(currentProDimensions.cornerRadius))
            .padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is drawn at the theme's iconSize with no content description. A null bitmap
        // skips it, and spacedBy leaves no gap where it would have been.
        qrCodeBitmap?.let { Image(bitmap = it, contentDescription = null, modifier = Modifier.size(currentProDimensions.iconSize)) }
        plainText(text = memo, style = currentTypography.body3, color = Bit24Theme.currentColorSystem.textPrimary)
        // Copy only calls onCopyQrCodeClicked; what gets copied is up to the caller.
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.copy, onClick = onCopyQrCodeClicked)
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.close, onClick = onDismissClicked)
    }
}
