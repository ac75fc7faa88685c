package com.cytario.core.ui.component

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

/** A filled button of the kit with a title. */
@Composable
fun CommonFilledButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) = Bit24ProNewButton(modifier = modifier, text = title, onClick = onClick)

/** An outlined button of the kit with a title. */
@Composable
fun CommonOutlineButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) = Bit24ProNewButton(
    modifier = modifier,
    text = title,
    type = ButtonType.Outline(Bit24Theme.currentColorSystem.surface, Bit24Theme.currentColorSystem.textPrimary),
    textColor = Bit24Theme.currentColorSystem.textPrimary,
    onClick = onClick,
)

/** The text of a string resource. */
@Composable
fun StringResText(
    modifier: Modifier = Modifier,
    @StringRes id: Int,
    style: TextStyle = currentTypography.body,
    maxLines: Int = Int.MAX_VALUE,
) = Bit24ProText(modifier = modifier, text = id, style = style, maxLines = maxLines)
