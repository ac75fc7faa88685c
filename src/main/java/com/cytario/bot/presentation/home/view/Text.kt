/*
 * Wraps StyledText in small composables that each fix a theme typography style, so callers pass
 * only text, colour and line limits. Body3 and Caption1 extend ConstraintLayoutScope and must be
 * called inside a ConstraintLayout. Each binds its text to the given reference through constrainAs
 * and runs the caller's constrainBlock there. ThemedText and AlignedText are plain composables
 * that work in any layout.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

@Composable
fun ConstraintLayoutScope.Body3(
    modifier: Modifier = Modifier,
    constraintLayoutReference: ConstrainedLayoutReference,
    text: String,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    constrainBlock: ConstrainScope.() -> Unit
) {
    StyledText(
        modifier = modifier
            .constrainAs(constraintLayoutReference) { constrainBlock() },
        text = text,
        style = Bit24Theme.currentTypography.body3.copy(textDirection = TextDirection.Unspecified),
        color = color,
        maxLines = maxLines
    )
}

@Composable
fun ConstraintLayoutScope.Caption1(
    modifier: Modifier = Modifier,
    constraintLayoutReference: ConstrainedLayoutReference,
    text: String,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    textDirection: TextDirection = TextDirection.Rtl,
    constrainBlock: ConstrainScope.() -> Unit
) {
    StyledText(
        modifier = modifier
            .constrainAs(constraintLayoutReference) { constrainBlock() },
        text = text,
        style = Bit24Theme.currentTypography.caption1.copy(textDirection = textDirection),
        color = color,
        maxLines = maxLines
    )
}

@Composable
fun ThemedText(maxLines: Int = Int.MAX_VALUE, color: Color = Bit24Theme.currentColorSystem.textPrimary, modifier: Modifier = Modifier, text: String) {
    StyledText(
        text = text,
        modifier = modifier,
        style = Bit24Theme.currentTypography.title1,
        color = color,
        maxLines = maxLines
    )
}

@Composable
fun AlignedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    maxLines: Int = Int.MAX_VALUE,
    align: TextAlign? = null
) {
    StyledText(
        modifier = modifier, text = text, style = Bit24Theme.currentTypography.title2, color = color, maxLines = maxLines, align = align
    )
}
