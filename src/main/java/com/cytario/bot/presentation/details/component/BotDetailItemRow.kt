/*
 * Lays out a single label/value line for the bot detail sections. The value text is placed first,
 * at the row's start edge, and is limited to one line. The title comes from a string resource and
 * fills the remaining width, with itemSpacing between the two.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * textDirection applies only to the value. The default ContentOrLtr takes the direction from the
 * text's content and falls back to left-to-right, so numeric values keep their order inside
 * right-to-left layouts.
 */
@Composable
fun BotDetailItemRow(
    modifier: Modifier = Modifier,
    titleRes: Int,
    text: String,
    textDirection: TextDirection = TextDirection.ContentOrLtr,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
    ) {
        plainText(
            text = text,
            style = currentTypography().body.copy(textDirection = textDirection),
            maxLines = 1,
        )

        // weight(1f) makes the title take the width left after the value is measured. The title
        // sets no maxLines, so a long title can wrap.
        stringResourceText(
            modifier = Modifier.weight(1f),
            textRes = titleRes,
            style = currentTypography().body,
        )
    }
}
