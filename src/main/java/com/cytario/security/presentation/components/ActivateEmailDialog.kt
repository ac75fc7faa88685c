/*
 * Shows a dialog that hosts the scan-face sheet, and builds a header row with a title and a small
 * round indicator. The dialog passes one dismiss callback both to the platform dialog and to the
 * sheet's close action. Spacing, colours and type in the header all come from the theme accessors.
 */
package com.cytario.security.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import com.cytario.authorization.presentation.smart_authorization.scan_face.component.ScanFaceSheetContent
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun ActivateEmailDialog(
    onDismissRequest: () -> Unit
) {
    // Back press, outside tap and the sheet's close action all call onDismissRequest. Dialog does
    // not hide itself, so the caller must stop composing ActivateEmailDialog.
    Dialog(onDismissRequest = onDismissRequest) {
        ScanFaceSheetContent(onClose = onDismissRequest)
    }
}
@Composable
fun ActivateEmailHeader(
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier
) {
    // The Row starts from a fresh Modifier, so the caller's modifier reaches only the indicator
    // Box and not the whole header.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding)
            .padding(bottom = currentProDimensions().verticalSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) measures the title after the unweighted indicator, so the title gets the
        // leftover width and the indicator keeps its size at the row's end. In the Box below,
        // padding comes before clip and background, so the padding stays transparent. Clipping to
        // CircleShape then turns the rectangular fill into a circle.
        plainText(
            modifier = Modifier.weight(1F),
            text = stringResource(titleRes),
            style = currentTypography().title,
            color = currentColorSystem().primary,
        )
        // Round indicator next to the title
        Box(
            modifier = modifier
                .padding(top = currentProDimensions().verticalSpacing)
                .padding(horizontal = currentProDimensions().indicatorPadding)
                .clip(CircleShape)
                .background(
                    color = currentColorSystem().primary,
                    shape = RectangleShape
                )
                .size(currentProDimensions().indicatorSize)
        )
    }
}
