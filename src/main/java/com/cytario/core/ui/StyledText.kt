/*
 * Two composables wrap Material 3 Text with theme defaults: body typography and the primary text
 * color. The String overload chains its arguments: value defaults to title, and title defaults to
 * text. Only value reaches Text, so the most specific argument given wins. The same holds for
 * textStyle, textColor and align over style, color and textAlign. The AnnotatedString overload
 * passes its text through unchanged, so its own spans stay in effect.
 */
package com.cytario.core.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

/**
 * Text in a theme style and color. Callers also name the text title or value, the style
 * textStyle, the color textColor and the alignment align; those win when given.
 */
@Composable
fun StyledText(
    text: String = "",
    modifier: Modifier = Modifier,
    style: TextStyle = currentTypography.body,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    title: String = text,
    value: String = title,
    textStyle: TextStyle = style,
    textColor: Color = color,
    align: TextAlign? = textAlign,
) {
    // Example: text = "a" with title = "b" shows "b"; adding value = "c" shows "c". A null
    // fontWeight keeps the weight set in textStyle.
    Text(
        text = value,
        modifier = modifier,
        color = textColor,
        fontWeight = fontWeight,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = textStyle
    )
}

/**
 * [StyledText] for text with spans of its own.
 */
@Composable
fun StyledText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = currentTypography.body,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textStyle: TextStyle = style,
    textColor: Color = color,
    align: TextAlign? = textAlign,
) {
    // This overload has no minLines, lineHeight or fontWeight, so those come from textStyle or
    // Text's defaults. Spans inside text can still recolour or restyle single ranges.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyle
    )
}
