/*
 * Draws one bot's card for a list, plus a shimmering placeholder with a similar layout.
 * BotsListItem stacks a centred title, label/value rows, an optional badge row, a divider and a
 * button row. The caller passes in every value as text, and the composable only adds grouping to
 * subtitle, adds the amount unit and picks colours. The state chooses the uptime label and whether
 * a second button appears. The detail button always calls onDismiss, and the settling button calls
 * onClick. BotsListItemPlaceholder repeats the card's outline with OrderDataRow rows and buttons
 * that do nothing.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.cytario.bot.presentation.details.component.OrderDataRow
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Each data row adds its value first and its label second, and SpaceEvenly spreads the two across
 * the width. Values use valueColor, labels use labelColor, and the profit value gets its own
 * colour.
 */
@Composable
internal fun BotsListItem(
    modifier: Modifier = Modifier,
    state: BotActiveState,
    name: String,
    createdAt: String,
    subtitle: String,
    enabled: Boolean,
    selected: Boolean,
    primaryText: String,
    secondaryText: String,
    amountType: String,
    footerText: String,
    badgeText: String?,
    labelColor: Color,
    valueColor: Color,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The Column's End alignment places every child except the title, which overrides it with its
    // own align modifier. The card background is drawn before the horizontal padding, so the
    // colour also fills the padded edges.
    Column(
        modifier = modifier
            .background(Bit24Theme.currentColorSystem().cardBackground)
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        horizontalAlignment = Alignment.End
    ) {
        // The title fills the width and uses CenterHorizontally, which replaces the Column's End
        // alignment for this child only.
        Bit24ProText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = currentProDimensions().titleTopPadding,
                    bottom = currentProDimensions().smallSpacing
                )
                .align(Alignment.CenterHorizontally),
            text = name,
            style = currentTypography().title
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TextDirection.Ltr keeps the date's digits and separators in left-to-right order,
            // even when the surrounding text is right-to-left.
            Bit24ProText(
                text = createdAt,
                style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                color = valueColor
            )
            Bit24ProText(
                text = stringResource(R.string.bots_item_created_time_label),
                style = currentTypography().body,
                color = labelColor
            )
        }
        Spacer(
            modifier = Modifier.height(currentProDimensions().smallSpacing)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Only subtitle goes through formatWithGrouping here, and then a space and amountType
            // are appended. primaryText and secondaryText are shown as passed in, so any grouping
            // for them must be done by the caller.
            Bit24ProText(
                text = subtitle.formatWithGrouping() + " " + amountType,
                style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                color = valueColor
            )
            Bit24ProText(
                text = stringResource(R.string.bots_item_investment_amount_label),
                style = currentTypography().body,
                color = labelColor
            )
        }
        Spacer(
            modifier = Modifier.height(currentProDimensions().smallSpacing)
        )
        // When enabled is true, the profit gets the plus-sign resource as a prefix and the
        // positive colour, and selected is ignored. When enabled is false, the prefix is empty and
        // the colour is negative if selected, otherwise neutral. For example, with enabled = true,
        // primaryText "12.5" and amountType "X", the text is the plus sign followed by "12.5 X".
        val profitPrefix = if (enabled) stringResource(R.string.plus_sign) else ""
        val profitColor =
            if (enabled) Bit24Theme.currentColorSystem().positive
            else if (selected) Bit24Theme.currentColorSystem().negative
            else Bit24Theme.currentColorSystem().neutral
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Bit24ProText(
                text = profitPrefix + primaryText + " " + amountType,
                style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                color = profitColor
            )
            Bit24ProText(
                text = stringResource(R.string.bots_item_total_profit_label),
                style = currentTypography().body,
                color = labelColor
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().smallSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Bit24ProText(
                text = secondaryText,
                style = currentTypography().body,
                color = valueColor
            )
            // Only ACTIVE picks the uptime label, and every other state, including CLEARING, shows
            // the active-time label.
            Bit24ProText(
                text = stringResource(
                    if (state == BotActiveState.ACTIVE) R.string.bots_up_time_with_colon
                    else R.string.bots_active_time_with_colon
                ),
                style = currentTypography().body,
                color = labelColor
            )
        }
        // This spacer is added even when the badge row below is skipped, so the gap above the
        // divider stays the same.
        Spacer(modifier = Modifier.height(currentProDimensions().smallSpacing))
        // footerText appears only inside this row, so when badgeText is null the footer text is
        // not shown at all.
        if (badgeText != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Bit24ProText(
                    text = badgeText,
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                    color = valueColor
                )
                Bit24ProText(
                    text = footerText,
                    style = currentTypography().body,
                    color = labelColor
                )
            }
        }
        // The divider takes its top padding from dividerTopPadding and separates the data rows
        // from the button row.
        HorizontalDivider(
            color = Bit24Theme.currentColorSystem().divider,
            modifier = Modifier
                .padding(top = currentProDimensions().dividerTopPadding),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions().buttonRowPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the state is neither ACTIVE nor CLEARING, both the text and the view state
            // are null. The divider and the second button are then skipped, so the detail button's
            // weight gives it the whole row.
            val settlingButtonText = when (state) {
                BotActiveState.ACTIVE -> R.string.end
                BotActiveState.CLEARING -> R.string.bots_clearing
                else -> null
            }
            // CLEARING still shows the clearing button, but disabled, so onClick cannot fire
            // while in that state. Only ACTIVE gives a clickable end button.
            val settlingButtonViewState = when (state) {
                BotActiveState.ACTIVE -> ViewState.Content
                BotActiveState.CLEARING -> ViewState.Disabled
                else -> null
            }
            // The detail button appears in every state and is always in the Content state. Because
            // the second button may be missing, weight(1f) lets this one take the whole row when
            // it is alone.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                text = R.string.detail,
                viewState = ViewState.Content,
                textStyle = currentTypography().button,
                textColor = Bit24Theme.currentColorSystem().buttonText,
                onClick = onDismiss,
            )

            // Both when expressions return null for the same states, so testing the view state
            // also guarantees that settlingButtonText is non-null for the button below.
            if (settlingButtonViewState != null) {
                VerticalDivider(
                    color = Bit24Theme.currentColorSystem().divider,
                    modifier = Modifier
                        .size(width = 0.dp, height = 24.dp)
                )
            }

            // The text goes in through the textRes parameter, while the detail button uses text.
            // Inside this branch the value is always R.string.end or R.string.bots_clearing.
            if (settlingButtonViewState != null) {
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Small,
                    type = ButtonType.TextButton(),
                    textRes = settlingButtonText,
                    viewState = settlingButtonViewState,
                    textStyle = currentTypography().button,
                    textColor = Bit24Theme.currentColorSystem().buttonText,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * This composable takes only a modifier, so every button here is inert. Unlike the item, it sets
 * no card background and pads all sides with contentPadding.
 */
@Composable
internal fun BotsListItemPlaceholder(
    modifier: Modifier = Modifier,
) {
    // spacedBy also puts mediumSpacing around each explicit Spacer. Two neighbouring OrderDataRows
    // are therefore mediumSpacing + smallSpacing + mediumSpacing apart, which is wider than the
    // smallSpacing used in the real item.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(currentProDimensions().contentPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().mediumSpacing),
        horizontalAlignment = Alignment.End,
    ) {
        // This empty text acts as a bar shaped like the title. The clip comes before shimmerBrush
        // so that the shimmer is drawn inside the rounded corners. If the order were reversed, the
        // shimmer would paint the square bounds.
        Bit24ProText(
            modifier = Modifier
                .width(currentProDimensions().placeholderTitleWidth)
                .height(currentProDimensions().largeSpacing)
                .clip(RoundedCornerShape(currentProDimensions().mediumSpacing))
                .shimmerBrush(),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().placeholder,
        )
        Spacer(Modifier.height(currentProDimensions().smallSpacing))
        // Five rows match the item at its tallest: four fixed rows plus the optional badge row.
        repeat(5) {
            OrderDataRow(Modifier, true, Color.Transparent)
            Spacer(Modifier.height(currentProDimensions().smallSpacing))
        }
        HorizontalDivider(
            color = Bit24Theme.currentColorSystem().divider,
            modifier = Modifier
                .padding(top = currentProDimensions().dividerTopPadding),
        )
        // Only top padding is applied here, while the real item pads the button row vertically, so
        // the bottom edge can differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = currentProDimensions().buttonRowPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The button carries the shimmer through its modifier and gets an empty onClick, so
            // tapping it does nothing.
            Bit24ProNewButton(
                modifier = Modifier
                    .weight(1f)
                    .shimmerBrush(),
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                text = R.string.detail,
                viewState = ViewState.Content,
                textStyle = currentTypography().button,
                textColor = Bit24Theme.currentColorSystem().buttonText,
                onClick = {},
            )
            // This divider is always drawn, because the placeholder has no state that could drop
            // the second button. The same padding is applied both before and after the size
            // modifier.
            VerticalDivider(
                color = Bit24Theme.currentColorSystem().divider,
                modifier = Modifier
                    .padding(horizontal = currentProDimensions().largeSpacing)
                    .size(width = 0.dp, height = 24.dp)
                    .padding(horizontal = currentProDimensions().largeSpacing),
            )
            // This second button passes no text or textRes, so only its shimmer and its weighted
            // half of the row are shown.
            Bit24ProNewButton(
                modifier = Modifier
                    .weight(1f)
                    .shimmerBrush(),
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                textStyle = currentTypography().button,
                textColor = Bit24Theme.currentColorSystem().buttonText,
                onClick = {},
            )
        }
    }
}
