/*
 * Draws a labelled, tappable value for the invite screen: a label, the value text inside a
 * clickable item, and a dotted rule underneath, with theme spacing between them. Tapping the value
 * passes that same string back through onCopyClicked, so the caller decides what copying does.
 */
package com.cytario.invite_friends.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.DottedShape
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.surfaceFog
import com.cytario.core.ui.theme.textPalette5
import com.cytario.core.ui.theme.textPalette6
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun InviteCopyView(
    modifier: Modifier = Modifier,
    @StringRes labelResId: Int,
    data: String,
    dataStyle: TextStyle,
    color: Color = Bit24Theme.currentColorSystem.textInvertedPrimary,
    onCopyClicked: (String) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The column fills the width and the label is aligned to its end, so the label sits at the
        // trailing edge, which is the right side in left-to-right layouts.
        plainText(
            modifier = Modifier.align(Alignment.End),
            text = stringResource(id = labelResId),
            style = currentTypography().labelStyle,
            color = Bit24Theme.currentColorSystem.textInvertedSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().contentSpacing))
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // The click lambda captures data, so the callback receives exactly the displayed text.
            // The Box's CenterEnd alignment keeps the item at the trailing edge instead of
            // stretching it.
            ClickableItem(onClick = { onCopyClicked(data) }) {
                plainText(
                    text = data,
                    style = dataStyle,
                    color = color
                )
            }
        }
        Spacer(modifier = Modifier.height(currentProDimensions().contentSpacing))
        // This Box is as tall as the theme line thickness and draws a DottedShape background with
        // dotSpacing in bgTealC, which makes the dotted divider.
        Box(
            modifier = Modifier
                .height(currentProDimensions().lineThickness)
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.bgTealC, DottedShape(currentProDimensions().dotSpacing))
        )
    }
}
