package com.cytario.bot.presentation.ranking.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

/**
 * Two stacked texts: a caption label from a string resource, with the value below it. variantIndex
 * must be a string resource id, not an index.
 */
@Composable
fun RatingBotItemDescText(
    @StringRes variantIndex: Int,
    text: String,
    style: TextStyle,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    alignment: Alignment.Horizontal = Alignment.Start
) = Column(horizontalAlignment = alignment) {
    // The label always uses the caption style and secondary colour. The style and color parameters
    // apply only to the value text.
    plainText(
        text = stringResource(id = variantIndex),
        style = currentTypography.caption,
        color = Bit24Theme.currentColorSystem.textSecondary
    )
    plainText(
        text = text,
        style = style,
        color = color
    )
}
