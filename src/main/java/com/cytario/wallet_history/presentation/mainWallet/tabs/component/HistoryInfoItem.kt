/*
 * Renders a labelled value as a horizontally centred column: a title row above the value text. The
 * title row can start with an info tooltip whose text comes from a string resource. The caller's
 * modifier sizes the column. Text direction, alignment and line limit apply only to the value,
 * never to the title.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.themedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * When descriptionResId is non-null, it must be a string resource id. The value is limited to one
 * line unless maxLines is raised.
 */
@Composable
fun HistoryInfoItem(
    modifier: Modifier,
    title: String,
    data: String,
    maxLines: Int = 1,
    descriptionResId: Int? = null,
    textDirection: TextDirection = TextDirection.Ltr,
    textAlign: TextAlign? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Optional info tooltip shown before the title
            descriptionResId?.let {
                // When descriptionResId is null, neither this spacer nor the tooltip is composed,
                // so the title alone fills the row.
                Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))
                Bit24ProInfoTooltip {
                    StyledText(text = stringResource(it))
                }
            }
            StyledText(
                text = title,
                style = currentTypography().bodyText,
                color = Bit24Theme.currentColorSystem().secondaryText,
            )
        }
        // copy keeps every other bodyText setting and only overrides textDirection. A caller can
        // therefore force, for example, Rtl on the value while the title keeps the theme's
        // direction.
        themedText(
            text = data,
            style = currentTypography().bodyText.copy(textDirection = textDirection),
            textAlign = textAlign,
            maxLines = maxLines
        )
    }
}
