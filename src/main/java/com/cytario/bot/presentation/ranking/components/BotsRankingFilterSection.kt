/*
 * Draws a horizontally scrollable strip of three small text buttons for the bots ranking screen:
 * filters, sort order and market. The labels are derived from the given sortType and query. The
 * strip holds no state of its own. Each button only invokes one of the three lambdas, so the
 * caller decides what each tap opens or changes and passes the new values back in.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

import ir.myter.bit24.R

@Composable
fun BotsRankingFilterSection(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isSelected: Boolean = true,
    isCollapsed: Boolean = true,
    isVisible: Boolean,
    query: String?,
    sortType: RatingBotsSortType?,
    onReset: () -> Unit,
    onApply: () -> Unit,
    onDismiss: () -> Unit
) {
    // The scroll modifier comes after the padding, so the padding stays fixed around the viewport
    // and does not scroll away with the buttons.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.surface)
            .padding(horizontal = currentProDimensions.XL, vertical = currentProDimensions.cardPadding)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingXSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box layers the indicator dot over the filters button, so the dot marks that button
        // instead of taking its own slot in the row.
        Box(contentAlignment = Alignment.Center) {
            // A tap here calls onDismiss and nothing else.
            ProNewButton(
                textRes = R.string.filters,
                buttonSize = ButtonSize.Small,
                endIcon = R.drawable.ic_drop_down,
                endIconTint = Bit24Theme.currentColorSystem.iconPrimary,
                textStyle = currentTypography.buttonText,
                contentColor = Bit24Theme.currentColorSystem.textPrimary,
                type = ButtonType.TextButton(),
                onClick = { onDismiss() },
            )
            // Only isVisible decides whether the dot is drawn, so the caller must work out when
            // the indicator applies.
            if (isVisible)
                // The start padding widens this centered box to XXXL plus dotSize, so the visible
                // dot lands XXXL/2 toward the end side of the button's center.
                Box(
                    modifier = Modifier
                        .padding(start = currentProDimensions.XXXL)
                        .align(Alignment.Center)
                        .size(currentProDimensions.dotSize)
                        .clip(CircleShape)
                        .background(Bit24Theme.currentColorSystem.RedRegular)
                )
        }
        Spacer(modifier = Modifier.weight(1F))
        ProNewButton(
            text = stringResource(
                when (sortType) {
                    // A null sortType, or any value other than the two profit sorts, falls through
                    // to most_copies. For example, SORT_BY_ANNUAL_PROFIT shows
                    // highest_annual_profit, while null shows most_copies.
                    RatingBotsSortType.SORT_BY_TOTAL_PROFIT -> R.string.maximum_total_profit
                    RatingBotsSortType.SORT_BY_ANNUAL_PROFIT -> R.string.highest_annual_profit
                    else -> R.string.most_copies
                }
            ),
            buttonSize = ButtonSize.Small,
            endIcon = R.drawable.ic_drop_down,
            endIconTint = Bit24Theme.currentColorSystem.iconPrimary,
            textStyle = currentTypography.buttonText,
            contentColor = Bit24Theme.currentColorSystem.textPrimary,
            type = ButtonType.TextButton(),
            onClick = { onApply() },
        )
        // A non-null query is shown verbatim. Only null falls back to the market_ label, and a tap
        // calls onReset.
        ProNewButton(
            text = query ?: stringResource(id = R.string.market_),
            buttonSize = ButtonSize.Small,
            endIcon = R.drawable.ic_drop_down,
            endIconTint = Bit24Theme.currentColorSystem.iconPrimary,
            textStyle = currentTypography.buttonText,
            contentColor = Bit24Theme.currentColorSystem.textPrimary,
            type = ButtonType.TextButton(),
            onClick = { onReset() },
        )
    }
}
