/*
 * Describes one piece of consent-rule text as a string resource plus bottom padding, horizontal
 * padding and a text style, which the consent sheet reads item by item. Title and ParagraphContent
 * fill those four values from their own parameters, each with defaults for spacing and a
 * typography-based style.
 */
package com.cytario.margin.core.consentSheet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24NewTypography

abstract class RuleTextType(
    val textRes: Int,
    val bottomPadding: Dp,
    val horizontalPadding: Dp,
    val textStyle: TextStyle
) {

    data class Title(
        val title: Int,
        val bPadding: Dp = 8.dp,
        val hPadding: Dp = 0.dp,
        val titleAlign: TextAlign = TextAlign.Unspecified,
        val style: TextStyle = Bit24NewTypography().title4.copy(
            textAlign = titleAlign
        ),
        // The space above that the rules' list (Rules.kt) names; the sheet pads below only.
        val paddingTop: Float = 0f,
    ) : RuleTextType(
        textRes = title,
        bottomPadding = bPadding,
        horizontalPadding = 0.dp,
        textStyle = style
    )

    /**
     * Defaults are evaluated in parameter order. Passing only paddingStart = 16f gives 16.dp
     * horizontal padding, 4.dp bottom padding and a body3 style aligned by textAlign. An explicit
     * style overrides contentAlign.
     */
    data class ParagraphContent(
        val content: Int,
        // The indent, space above and alignment that the rules' list (Rules.kt) names.
        val paddingStart: Float = 0f,
        val paddingTop: Float = 0f,
        val textAlign: TextAlign = TextAlign.Unspecified,
        val bPadding: Dp = 4.dp,
        val hPadding: Dp = paddingStart.dp,
        val contentAlign: TextAlign = textAlign,
        val style: TextStyle = Bit24NewTypography().body3.copy(
            textAlign = contentAlign
        )
    ) : RuleTextType(
        textRes = content,
        bottomPadding = bPadding,
        horizontalPadding = hPadding,
        textStyle = style
    )
}
