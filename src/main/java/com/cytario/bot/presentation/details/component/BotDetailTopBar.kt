/*
 * Draws the header bar of a bot detail screen. A title and subtitle are stacked in a column that
 * takes all spare width, followed by a small, fully rounded back button. The title resource is
 * wrapped by a shared format string, while the subtitle is shown as it is. Both fall back to an
 * empty string when their resource id is null.
 */
package com.cytario.bot.presentation.details.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BotDetailTopBar(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int?,
    @StringRes subtitleRes: Int?,
    onBackClick: () -> Unit,
    content: (() -> Unit)? = {},
) {
    // The vertical padding and the gap between children both reuse the corner-radius dimension
    // rather than a spacing value.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = currentProDimensions.cornerRadius
            ),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.cornerRadius),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the text column all the width the button leaves, so long titles narrow
        // the column instead of pushing the button out of the row.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.weight(1f)
        ) {
            // The resolved title is the only argument to bots_detail_top_bar_title, so that format
            // string decides the surrounding wording. A null titleRes still renders that wording,
            // with an empty argument.
            plainText(
                text = stringResource(
                    R.string.bots_detail_top_bar_title,
                    titleRes?.let { stringResource(it) } ?: ""
                ),
                style = currentTypography.title4,
            )
            // The subtitle is styled smaller and in the tertiary color so it reads below the
            // title.
            plainText(
                text = subtitleRes?.let { stringResource(it) } ?: "",
                color = Bit24Theme.currentColorSystem.textTertiary,
                style = currentTypography.caption1
            )

        }

        // onBackClick is passed straight to the button, so the caller handles the navigation.
        IconButton(
            buttonType = IconButtonType.Icon(),
            iconRes = R.drawable.back,
            buttonSize = IconButtonSize.Small,
            curveType = CurveType.Full,
            onClick = onBackClick
        )

    }
}
