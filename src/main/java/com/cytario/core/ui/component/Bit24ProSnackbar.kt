/*
 * Renders one toast message as a rounded, shadowed box. Its colours, border and icon come from the
 * toast type, and its text style comes from the toast size. The corner radius is read from the
 * data's curve type, and the message text is passed in separately from the data. A test tag
 * records whether the toast is a success.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.theme.Bit24Theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun snackbar(
    modifier: Modifier = Modifier,
    data: SnackbarData,
    message: String,
) {
    // These three values are declared without a value, so the when below must assign each of them
    // in every branch before the Box modifier reads them.
    val backgroundColor: Color
    val borderWidth: Dp
    val borderColor: Color
    val shape = RoundedCornerShape(data.curveType.size)

    when (data.toastType) {
        // A normal toast gets the plain surface and a thin border with an unspecified colour.
        // Error, success and warning toasts all use a thick border in their own matching colour.
        ToastType.Normal -> {
            backgroundColor = currentColorSystem.surface
            borderWidth = currentProDimensions.borderThin
            borderColor = Color.Unspecified
        }

        is ToastType.Error -> {
            backgroundColor = currentColorSystem.errorBackground
            borderWidth = currentProDimensions.borderThick
            borderColor = currentColorSystem.errorBorder
        }

        is ToastType.Success -> {
            backgroundColor = currentColorSystem.successBackground
            borderWidth = currentProDimensions.borderThick
            borderColor = currentColorSystem.successBorder
        }

        is ToastType.Warning -> {
            backgroundColor = currentColorSystem.warningBackground
            borderWidth = currentProDimensions.borderThick
            borderColor = currentColorSystem.warningBorder
        }
    }
    // Modifier order matters here: the outer padding keeps a margin from the screen edges outside
    // the shadow, and the shadow comes before clip so it is not cut off. The second padding spaces
    // the content inside the border. Only a success toast gets the tag snackbar:isOk; normal,
    // error and warning toasts all get snackbar:notOk.
    Box( modifier = modifier
        .padding(horizontal = currentProDimensions.screenPadding)
        .shadow(
            elevation = currentProDimensions.spacingLarge,
            shape = shape
        )
        .clip(shape)
        .background(backgroundColor)
        .border(width = borderWidth, color = borderColor, shape = shape)
        .padding(horizontal = currentProDimensions.spacingLarge, vertical = currentProDimensions.spacingSmall)
        .testTag(if (data.toastType is ToastType.Success) "snackbar:isOk" else "snackbar:notOk"),
        contentAlignment = Alignment.Center){
        // Small maps to bodySmall and Large maps to bodyLarge. The message is always drawn in the
        // primary text colour, whatever the toast type.
        val textStyle =
            when (data.size) {
                ToastSize.Small -> currentTypography.bodySmall
                ToastSize.Large -> currentTypography.bodyLarge
            }

        // The start padding, the icon's width and a gap, only appears when the toast type has an icon.
        plainText(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .then(if (data.toastType.iconResId != null) Modifier.padding(start = currentProDimensions.iconSize + currentProDimensions.iconPadding) else Modifier),
            message, textStyle, currentColorSystem.textPrimary
        )

        // The icon is drawn after the text, so it paints on top. Both are aligned to CenterStart,
        // and the text's start padding leaves room for the icon.
        data.toastType.iconResId?.let { resId ->
            renderImage(
                modifier = Modifier
                    .size(currentProDimensions.iconSize)
                    .align(Alignment.CenterStart),
                resource = resId,
                contentDescription = stringResource(R.string.icon),
            )
        }

    }
}
