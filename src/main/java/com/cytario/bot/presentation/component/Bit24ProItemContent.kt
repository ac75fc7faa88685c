/*
 * Private composables that build the pieces of a pro-level item: a formatted message line, a title
 * drawn in a colour held in State, and a star cell that is filled or empty by comparing its index
 * to the chosen level. Each one reads its sizes, spacing and colours from the shared theme
 * helpers.
 */
package com.cytario.bot.presentation.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.Text
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.fontSizes
import com.cytario.core.ui.theme.spacing
import ir.myter.bit24.R

/**
 * Spreads formatArgs in order into the placeholders of the string resource, so their count and
 * types must suit that resource.
 */
@Composable
private fun AnimatedVisibilityScope.Bit24ProItemMessage(messageRes: Int, formatArgs: Array<out Any>) {
    Text(
        text = stringResource(messageRes, *formatArgs),
        style = fontSizes().body,
        color = Bit24Theme.colors.textPrimary,
    )
}

/**
 * Reads color.value during composition, so the title recomposes whenever the State's colour
 * changes.
 */
@Composable
private fun BoxScope.Bit24ProItemContent(title: Int, color: State<Color>) {
    Bit24ProText(
        text = title,
        textStyle = fontSizes().body.copy(
            fontWeight = FontWeight.h,
        ),
        color = color.value,
        modifier = Modifier.padding(bottom = spacing().textBottomPadding),
    )
}

/**
 * Draws a star icon above the index as a number, centred in a column with themed spacing between
 * them.
 */
@Composable
private fun BoxScope.Bit24ProItemContent(index : Int , selectedLevel: Int?) {
    Column (
        horizontalAlignment = Alignment.CenterHorizontally ,
        verticalArrangement = Arrangement.spacedBy(spacing().itemSpacing),
    ) {
        // A null level becomes -1, so no cell with index 0 or more is selected; with selectedLevel
        // = 2, indexes 0, 1 and 2 show a filled warning-tinted star and index 3 shows an empty
        // disabled one.
        val selected = index <= (selectedLevel ?: -1)
        Bit24ProIcon(
            iconRes = if (selected) R.drawable.selected_star else R.drawable.empty_star,
            tint = if (selected) Bit24Theme.colors.warning else Bit24Theme.colors.disabled
        )
        Bit24ProText(
            text = index.toString(),
            color = Bit24Theme.colors.surface ,
            textStyle = fontSizes().body
        )
    }
}
