/*
 * Renders a full-width, themed bar whose only visible element is a small text button with a
 * drop-down icon, pushed to the trailing edge. The button shows the given label, or a string
 * resource when the label is null, and passes taps straight to onClick.
 */
package com.cytario.bot.presentation.list.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The two padding calls stack: horizontal padding is applied first, then separate top and bottom
 * insets inside it, all within the background so the colour fills the padded area.
 */
@Composable
fun BotsListFilterRow(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    label: String?,
    onClick: () -> Unit
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .background(Bit24Theme.currentColorSystem().bgBackground, RectangleShape)
        .padding(horizontal = currentProDimensions().horizontalPadding)
        .padding(
            top = currentProDimensions().textSpacing,
            bottom = currentProDimensions().spaceSmall,
        ),
    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingXSmall),
    verticalAlignment = Alignment.CenterVertically
) {

    // A weight of 1f takes all width left over after the button, so the button always sits at the
    // end of the row.
    Spacer(modifier = Modifier.weight(1f))
    // With label null, the text comes from R.string.market_; any non-null label, including an
    // empty one, is shown as given.
    Bit24ProNewButton(
        type = ButtonType.TextButton(),
        buttonSize = ButtonSize.Small,
        content = label ?: stringResource(R.string.market_),
        textColor = Bit24Theme.currentColorSystem().textPrimary,
        textStyle = currentTypography().button3,
        iconTint = Bit24Theme.currentColorSystem().iconPrimary,
        icon = R.drawable.ic_drop_down,
        onClick = onClick
    )
}
