/*
 * Renders one tab label as clickable text whose color switches between the selected and unselected
 * theme colors according to highlighted. Taps are only reported through onTabClicked.
 */
package com.cytario.club.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun ClubCustomTab(
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    @StringRes titleRes: Int,
    onTabClicked: () -> Unit,
) {
    val textColor = if (highlighted) {
        Bit24Theme.currentColorSystem.selectedText
    } else {
        Bit24Theme.currentColorSystem.unselectedText
    }

    val dimensions = currentProDimensions()

    // zIndex 2 draws the label above siblings in the same layout that have a lower z-index.
    // Because clickable follows padding, only the area inside the padding takes taps. With no
    // indication a press shows no ripple, and the remembered interaction source keeps one instance
    // across recompositions.
    Bit24ProText(
        modifier = modifier
            .zIndex(2f)
            .clip(RoundedCornerShape(dimensions.largeSize))
            .padding(horizontal = dimensions.defaultPadding, vertical = dimensions.tabPadding)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
            ) { onTabClicked() },
        text = titleRes,
        color = textColor,
        style = currentTypography().tabLabel,
    )
}
