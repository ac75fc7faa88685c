/*
 * Shows a warning dialog with an info image, a header text and two footer text buttons by handing
 * layout to ProFieldDialog, with its colors and spacing taken from the current theme color system
 * and dimensions.
 */
package com.cytario.core.ui.component

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun BuyMemoWarningDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onAcceptClicked: () -> Unit,
    onEnterMemoClicked: () -> Unit,
) {
    // Keeps no state of its own: the close button and both footer buttons only call the lambdas
    // the caller passed in.
    ProFieldDialog(
        modifier,
        onCloseClick = onDismissRequest,
        headerContent = {
            Text(text = "متن اخطار مموی")
        },
        topPadding = currentProDimensions.dialogVerticalPadding,
        contentTopPadding = currentProDimensions.dialogHorizontalPadding,
        imageResId = R.drawable.ic_info_,
        backgroundColor = Bit24Theme.currentColorSystem.dialogImageCornerColor,
        showCloseButton = true,
        imageHeight = currentProDimensions.dialogHeaderImageHeight,
        primaryColor = Bit24Theme.currentColorSystem.dialogImageCornerColor,
        imageSpacing = currentProDimensions.dialogCenterImageCornerSize,
        secondaryColor = Bit24Theme.currentColorSystem.dialogImageCornerBottomColor,
        footerContent = {
            TextButton(onClick = onAcceptClicked) {
                // The header and button labels are hardcoded literals, not string resources.
                Text(text = "متوجه شدم خرید کنید")
            }
            TextButton(onClick = onEnterMemoClicked) {
                // Runs onEnterMemoClicked, kept separate from the accept action above.
                Text(text = "واریز موفق ثبت MEMO")
            }
        },
    )
}
