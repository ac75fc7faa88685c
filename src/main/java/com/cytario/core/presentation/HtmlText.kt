/*
 * Turns an HTML string into styled Compose text whose links can be tapped. The first HtmlText
 * cleans up and parses the HTML, copies the plain text, and re-creates link, colour, bold or
 * italic, underline and strikethrough spans as SpanStyles; each link also gets a "url" string
 * annotation. The second HtmlText draws that string with Text and keeps the latest layout in a
 * shared state. Only when url annotations exist does it add tap handling and an accessibility
 * click. A tap is turned into a character index through the stored layout, and openLink then
 * either calls the callback or starts a view intent.
 */
package com.cytario.core.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.cytario.core.ui.theme.Bit24Theme

/**
 * linkStyles maps a parsed font colour to the colour actually drawn, and colours not in the map
 * are kept as parsed; spanStyle is applied over every link range.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    spanStyle: SpanStyle = SpanStyle(color = Bit24Theme.currentColorSystem.onSurface, textDecoration = TextDecoration.Underline),
    linkStyles: Map<Color, Color> = emptyMap(),
    color: Color,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)? = null
) {
    // Paragraph tags are stripped and closing tags become single <br> breaks before parsing, so
    // FROM_HTML_MODE_LEGACY does not add its own blank lines; doubled newlines collapse to one and
    // a trailing break is dropped.
    val spanned = Html.fromHtml(
        text
            .trim()
            .replace("<p>", "")
            .replace("</p>", "<br>")
            .replace("\n\n", "\n").trim().removeSuffix("<br>"),
        Html.FROM_HTML_MODE_LEGACY
    )

    val annotatedString = with(AnnotatedString.Builder()) {
        // Only the plain characters are appended, so the start and end offsets read from spanned
        // index the same characters here and can be used as they are.
        append(spanned.toString())

        val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        val styleSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
        val colorSpans = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
        val underlineSpans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
        val strikethroughSpans = spanned.getSpans(0, spanned.length, StrikethroughSpan::class.java)

        for (urlSpan in urlSpans) {
            val start = spanned.getSpanStart(urlSpan)
            val end = spanned.getSpanEnd(urlSpan)
            // The link style is added before the colour, weight and decoration spans, so where
            // those overlap a link and set the same attribute, theirs is the one that shows.
            addStyle(spanStyle, start, end)
            // This annotation carries the href, and both tap detection and the semantics click
            // look it up by the "url" tag.
            addStringAnnotation(tag = "url", annotation = urlSpan.url, start = start, end = end)
        }

        colorSpans.forEach {
            val colorSpan = it.foregroundColor
            val newColor = Color(colorSpan)
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)
            // For example, if linkStyles maps a parsed red to the theme's primary colour, a red
            // font run is drawn in primary; any colour that is not a key is drawn unchanged.
            val linkColor = linkStyles[newColor] ?: newColor
            addStyle(SpanStyle(color = linkColor), start, end)
        }

        styleSpans.forEach {
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)
            // Any other style value, such as NORMAL, adds no style.
            when (it.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
        }

        underlineSpans.forEach {
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        }

        strikethroughSpans.forEach {
            val start = spanned.getSpanStart(it)
            val end = spanned.getSpanEnd(it)
            addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
        }
        toAnnotatedString()
    }

    HtmlText(
        modifier = modifier,
        annotatedString = annotatedString,
        color = color,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
        onLinkClick = onLinkClick,
    )
}

@Composable
fun HtmlText(
    modifier: Modifier,
    annotatedString: AnnotatedString,
    color: Color,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)?
) {
    // Keyed on annotatedString, so it is worked out again only when the text changes.
    val hasLinks by remember(annotatedString) {
        derivedStateOf { annotatedString.hasStringAnnotations("url", 0, annotatedString.length) }
    }
    val context = LocalContext.current
    // Holds the last layout that onTextLayout reported; it is null until the first layout, and
    // taps made before then do nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val urlAnnotations = remember(annotatedString) {
        // The range ends at length, so a url annotation covering only the final character is
        // collected here, as in hasLinks.
        annotatedString.getStringAnnotations("url", 0, annotatedString.length)
    }

    // Link handling is only attached when the text carries url annotations
    val linkModifier = if (hasLinks) {
        // The handler is rebuilt whenever the text, callback or context changes, and pointerInput
        // is keyed on it, so gesture detection restarts and never uses stale values.
        val tapHandler = remember(annotatedString, onLinkClick, context) {
            HtmlTextClickHandler(layoutResult, annotatedString, onLinkClick, context)
        }
        Modifier
            .pointerInput(tapHandler) { with(tapHandler) { invoke() } }
            .semantics {
                onClick {
                    // An accessibility click has no position, so it opens the first url annotation
                    // in the text; returning true reports the action as handled.
                    urlAnnotations.firstOrNull()?.let { openLink(it.item, onLinkClick, context) }
                    true
                }
            }
    } else {
        Modifier
    }

    // Remembered so that the same lambda is passed on every recomposition; it only writes into
    // layoutResult.
    val onTextLayout = remember { { result: TextLayoutResult -> layoutResult.value = result } }

    Text(
        text = annotatedString,
        modifier = modifier.then(linkModifier),
        color = color,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Maps a tap's pixel offset to a character index through the stored layout, then opens only the
 * first url annotation found at that index.
 */
internal fun checkClickOnStringEvent(
    offset: Offset,
    layoutResult: MutableState<TextLayoutResult?>,
    annotatedString: AnnotatedString,
    onLinkClick: ((String) -> Unit)?,
    context: Context
) {
    val layout = layoutResult.value ?: return
    val position = layout.getOffsetForPosition(offset)
    annotatedString.getStringAnnotations("url", position, position).firstOrNull()?.let { annotation ->
        openLink(annotation.item, onLinkClick, context)
    }
}

/**
 * When a callback is given, it receives every link and no intent is started; otherwise the url is
 * sent to the system as ACTION_VIEW.
 */
private fun openLink(url: String, onLinkClick: ((String) -> Unit)?, context: Context) {
    if (onLinkClick != null) {
        onLinkClick(url)
    } else {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link.
        }
    }
}
