/*
 * Shows a full-width row with a two-colour "last updated" text followed by an info icon, with both
 * pushed to the end edge. The text is built from a labelColor string resource, a plain space, and
 * lastUpdatedTime appended exactly as given in valueColor. The text direction is forced to
 * left-to-right. When enableInspector is true, only the text's modifier gets withInspector; the
 * row and icon never do.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle

import com.cytario.core.ui.AnnotatedText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun lastUpdatedTimeSection(enableInspector: Boolean, lastUpdatedTime: String) {
    val padding = currentProDimensions()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = padding.horizontalPadding,
                end = padding.horizontalPadding,
                top = padding.smallPadding,
                bottom = padding.bottomPadding
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The modifier starts empty and is extended only when enableInspector is true. Otherwise
        // the text gets a plain Modifier.
        var modifier: Modifier = Modifier
        if (enableInspector) {
            modifier = modifier.withInspector()
        }
        AnnotatedText(
            modifier = modifier,
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Bit24Theme.currentColorSystem().labelColor)) {
                    append(stringResource(R.string.last_updated_time_with_colon))
                }
                // The separator space sits outside both styled spans, so it keeps the colour of
                // the base infoText style.
                append(" ")
                withStyle(style = SpanStyle(color = Bit24Theme.currentColorSystem().valueColor)) {
                    append(lastUpdatedTime)
                }
            },
            style = currentTypography().infoText.copy(textDirection = TextDirection.Ltr)
        )
        Spacer(modifier = Modifier.width(currentProDimensions().smallPadding))

        // size comes before padding, so the padding sits inside the fixed size. For example, an
        // iconSize of 24dp with a smallPadding of 4dp leaves a 16dp area for the icon.
        Bit24ProIcon(
            modifier = Modifier
                .size(currentProDimensions().iconSize)
                .padding(currentProDimensions().smallPadding),
            iconId = R.drawable.info_white_bg,
            tintColor = Bit24Theme.currentColorSystem().iconTint
        )
    }
}
