/*
 * Composable text wrappers over Material3 Text and foundation ClickableText, with default styles
 * and colors taken from currentTypography and Bit24Theme. Several wrappers take alias parameters
 * in a chain, where each alias defaults to the one before it, so the last alias the caller gives
 * is the one passed on. themedText shrinks its font step by step through repeated layout passes
 * and hides drawing until the text fits. loadingText uses subcomposition to measure the text with
 * trailing dots before deciding whether to show them. The resource overload of Bit24ProText
 * resolves its string and delegates to the String overload.
 */
@file:JvmName("Bit24ProTextKt")

package com.cytario.core.ui.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.annotation.StringRes
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

/**
 * Three '.' characters joined with no separator. loadingText appends this after a space.
 */
val ellipsis = List(3) { '.' }.joinToString(separator = "")

/**
 * Passes every argument straight to ClickableText, so onClick receives the character offset that
 * was tapped. Overflow defaults to Ellipsis here.
 */
@Composable
fun clickableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (Int) -> Unit
) {

    ClickableText(
        text = text,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onClick = onClick
    )
}

/**
 * Text of a string resource. Callers name the resource also text, textRes, id, resId, stringRes, textId,
 * titleRes, stringResourceId or textResourceId, the style style or typography, the color textColor
 * and the alignment textAlignment or align; the later names win when given.
 */
@Composable
fun stringResourceText(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int = 0,
    textStyle: TextStyle = currentTypography.body,
    color: Color = Bit24Theme.currentColorSystem.textColor,
    softWrap: Boolean = true,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    @StringRes text: Int = textResId,
    @StringRes textRes: Int = text,
    @StringRes id: Int = textRes,
    @StringRes resId: Int = id,
    @StringRes stringRes: Int = resId,
    @StringRes textId: Int = stringRes,
    @StringRes titleRes: Int = textId,
    @StringRes stringResourceId: Int = titleRes,
    @StringRes textResourceId: Int = stringResourceId,
    style: TextStyle = textStyle,
    typography: TextStyle = style,
    textColor: Color = color,
    textAlignment: TextAlign? = textAlign,
    align: TextAlign? = textAlignment,
) {
    // textResourceId is the end of the alias chain. With textResId = A and titleRes = B, the
    // values flow down until titleRes becomes B, so B is the resource shown.
    Text(
        text = stringResource(id = textResourceId),
        modifier = modifier,
        color = textColor,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = typography
    )
}

/**
 * Passes its arguments straight through to Text. onTextLayout defaults to a no-op, so callers that
 * do not need layout results can omit it.
 */
@Composable
fun annotatedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = currentTypography.defaultStyle,
    color: Color = Bit24Theme.currentColorSystem.textColor,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )

}

/**
 * Plain text. Callers name the text also textValue, the style textStyle or typography, the color
 * textColor, the alignment textAlignment or align and the line limit maxLine; the later names win
 * when given.
 */
@Composable
fun plainText(
    modifier: Modifier = Modifier,
    text: String = "",
    style: TextStyle = currentTypography.defaultStyle,
    color: Color = Bit24Theme.currentColorSystem.textColor,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textValue: String = text,
    textStyle: TextStyle = style,
    typography: TextStyle = textStyle,
    textColor: Color = color,
    textAlignment: TextAlign? = textAlign,
    align: TextAlign? = textAlignment,
    maxLine: Int = maxLines,
) {

    // Only the last alias of each chain reaches Text. For example, style = S1 with textStyle = S2
    // gives typography = S2.
    Text(
        text = textValue,
        modifier = modifier,
        color = textColor,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLine,
        onTextLayout = onTextLayout,
        style = typography
    )
}

/**
 * Fits single-line text to its width by shrinking the font. softWrap is forced off so that
 * overflowing text is reported as didOverflowWidth instead of wrapping.
 */
@Composable
fun themedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = Bit24Theme.currentColorSystem.textColor,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {

    // Holds the currently tried style. It is remembered with no key, so the shrunk size survives
    // recompositions, and a later change to the style argument does not replace it.
    var param by remember { mutableStateOf(style) }

    // Becomes true when shrinking stops. Nothing sets it back to false.
    var textLayoutResult by remember { mutableStateOf(false) }

    val minFontSize = currentTypography.minimumStyle.fontSize

    // Draws the text only once its size has been fitted
    val mod = modifier
        .drawWithContent {
            // Intermediate layouts at too-large sizes still take up space but are not drawn, so
            // only the final size is seen.
            if (textLayoutResult) drawContent()
        }

    plainText(
        modifier = mod,
        text = text,
        style = param,
        color = color,
        textAlign = textAlign,
        softWrap = false,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { result ->
            // Shrinks the font until the text fits, but not below the minimum size
            if (result.didOverflowWidth && param.fontSize.isSp && minFontSize.isSp && param.fontSize > minFontSize) {
                // Each overflowing layout scales the size by 0.9. The state change triggers
                // another composition and layout, so 20sp becomes 18sp and then 16.2sp, one pass
                // per step. Em or unspecified sizes fail the isSp checks and are drawn at once
                // without shrinking.
                param = param.copy(fontSize = param.fontSize * 0.9f)
            } else {
                // Reached when the text fits or the size is no longer above the minimum, which
                // reveals the drawing.
                textLayoutResult = true
            }
        }
    )
}

/**
 * Shows the text followed by " ..." on one line when that fits the available width. Otherwise it
 * shows the bare text, truncated with an ellipsis.
 */
@Composable
fun loadingText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    style: TextStyle
) {
    // Rebuilt only when text changes.
    val loadingText = remember(text) {
        "$text $ellipsis"
    }

    // Keyed on loadingText, so a new text starts from null. The value is written during
    // measurement, before the visible slot is composed.
    val dots = remember(loadingText) {
        mutableStateOf<String?>(null)
    }

    // Subcomposition lets one slot be measured before the content of the other slot is chosen.
    SubcomposeLayout(modifier = modifier) { constraints ->
        // Keeps the trailing dots only when the whole text fits
        val fullWidth = subcompose(loadingText) {
            Text(text = loadingText, color = color, style = style, maxLines = 1, softWrap = false)
        }.first().measure(Constraints()).width
        // If the dotted text is 120px wide and maxWidth is 100px, the bare text is shown instead.
        dots.value = if (fullWidth <= constraints.maxWidth) loadingText else text
        val placeable = subcompose(text) {
            // This slot is keyed by text and measured with the incoming constraints. Text that is
            // still too wide is cut with an ellipsis. The null fallback covers the case where dots
            // has not been set yet.
            Text(text = dots.value ?: text, color = color, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }.first().measure(constraints)
        // The layout takes the size of the visible text and places it at the top-left corner.
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

/**
 * The kit's text: the theme's body style and primary text color unless the caller gives others.
 * Callers name the style, color and alignment also textStyle, textColor and alignment; those win
 * when given. fontSize and fontWeight, when given, override the style's.
 */
@Composable
fun Bit24ProText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = currentTypography.body,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    textStyle: TextStyle = style,
    textColor: Color = color,
    alignment: TextAlign? = textAlign,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) {
    // A fontSize or fontWeight that is given overrides the style's value, while Unspecified or
    // null keeps the style's value. A null onTextLayout becomes a no-op.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = alignment,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout ?: {},
        style = textStyle
    )
}

/**
 * [Bit24ProText] for a string resource; the resource id may also be passed as textRes, textId,
 * textResId, titleRes, stringId or stringResourceId.
 */
@Composable
fun Bit24ProText(
    modifier: Modifier = Modifier,
    @StringRes text: Int = 0,
    style: TextStyle = currentTypography.body,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    softWrap: Boolean = true,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    @StringRes textRes: Int = text,
    @StringRes textId: Int = textRes,
    @StringRes textResId: Int = textId,
    @StringRes titleRes: Int = textResId,
    @StringRes stringId: Int = titleRes,
    @StringRes stringResourceId: Int = stringId,
    textStyle: TextStyle = style,
    textColor: Color = color,
    alignment: TextAlign? = textAlign,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) {
    // Resolves the last alias given: textRes = A with stringId = B shows B. onTextLayout is not
    // forwarded, so the String overload receives null and uses a no-op.
    Bit24ProText(
        modifier = modifier,
        text = stringResource(stringResourceId),
        style = textStyle,
        color = textColor,
        textAlign = alignment,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        fontSize = fontSize,
        fontWeight = fontWeight,
    )
}
