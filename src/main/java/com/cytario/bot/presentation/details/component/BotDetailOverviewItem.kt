/*
 * Renders one labelled figure of a detail overview. It shows a centered header row, holding an
 * optional info tooltip beside a title caption in the secondary color, and below it either
 * caller-supplied content or a value text. The header is drawn the same way whichever value form
 * the caller passes.
 */
package com.cytario.bot.presentation.details.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.ThemedCaptionText
import com.cytario.core.ui.ThemedStyledText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * value and annotatedValue both go to the same ThemedStyledText call, with null value becoming an
 * empty string, so how the two combine is up to that component. Text direction defaults to
 * right-to-left.
 */
@Composable
fun BotDetailOverviewItem(
    modifier: Modifier,
    @StringRes titleRes: Int,
    value: String?,
    annotatedValue: AnnotatedString? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    valueColor: Color = Bit24Theme.currentColorSystem.textPrimary,
    tooltip: String? = null,
    valueTextDirection: TextDirection = TextDirection.Rtl,
) {
    // The Column receiver is handed to the content slot, so slot content can use ColumnScope
    // modifiers such as align.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingXSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tooltip icon appears only when tooltip text is given, and that same string is
            // shown as its caption.
            tooltip?.let {
                Bit24ProInfoTooltip {
                    ThemedCaptionText(
                        text = it,
                    )
                }
            }
            stringResourceText(
                id = titleRes,
                style = currentTypography.caption1,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }
        // A custom content slot replaces the default value text
        content?.invoke(this) ?: ThemedStyledText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = value ?: "",
            annotated = annotatedValue,
            color = valueColor,
            maxLines = 2,
            textDirection = valueTextDirection,
        )
    }
}
