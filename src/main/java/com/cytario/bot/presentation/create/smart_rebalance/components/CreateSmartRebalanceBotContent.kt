/*
 * Renders the summary card for a smart rebalance bot being created. A header row holds an edit
 * button and a title. Below it, an inner card shows a collapsible coin tile when the bot detail
 * carries coins, then the total-profit row and the shared profitable-details block. The expand
 * flag is local remembered state that the tile reads and sets, and editing is left to the caller
 * through onEditClick.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.bot.presentation.component.renderProfitableDetails
import com.cytario.bot.presentation.component.smart_rebalance.BotsCoinListTile
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import ir.myter.bit24.R

/**
 * Apart from the expand flag, the card holds no state: details is read on each recomposition, so
 * callers update the card by passing a new details value.
 */
@Composable
fun CreateSmartRebalanceBotContent(
    details: ProfitableBotDetails,
    onEditClick: () -> Unit
) {
    // Modifier order matters here: padding comes first, so it sits outside the clip, background
    // and border and leaves a margin around the rounded, bordered card.
    Column(
        modifier = Modifier
            .padding(currentProDimensions.outerPadding)
            .clip(RoundedCornerShape(currentProDimensions.radius))
            .background(Bit24Theme.currentColorSystem.backgroundColor)
            .border(
                currentProDimensions.borderWidth,
                Bit24Theme.currentColorSystem.borderColor,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween pushes the edit button and the title to opposite ends of the full-width
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions.radius,
                    vertical = currentProDimensions.verticalSpacing
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProNewButton(
                type = ButtonType.TextButton(color = Bit24Theme.currentColorSystem.backgroundColor),
                size = ButtonSize.XSmall,
                text = stringResource(R.string.edit_values),
                textColor = Bit24Theme.currentColorSystem.buttonContentColor,
                onClick = onEditClick
            )
            StyledText(
                text = stringResource(R.string.bots_detail_top_bar_title, ""),
                textStyle = currentTypography.bodyStyle,
            )
        }

        // Unlike the outer card, padding comes after clip, background and border here, so it
        // insets the content inside the card colour, with its own bottom inset.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(currentProDimensions.radius))
                .background(Bit24Theme.currentColorSystem.cardColor)
                .border(
                    currentProDimensions.borderWidth,
                    Bit24Theme.currentColorSystem.borderColor,
                )
                .padding(
                    start = currentProDimensions.radius,
                    top = currentProDimensions.radius,
                    end = currentProDimensions.radius,
                    bottom = currentProDimensions.bottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Declared inside this Column and held with plain remember, so the tile starts
            // collapsed and is not kept across configuration changes.
            var expanded by remember { mutableStateOf(false) }
            // The cast is to a nullable type: a null botDetail gives null coins and skips the coin
            // section, while a non-null botDetail of any other type throws ClassCastException.
            val smartRebalance =
                (details.botDetail as SmartRebalanceProfitableDetails?)?.coins
            if (smartRebalance != null) {
                BotsCoinListTile(
                    expanded = expanded,
                    setExpanded = { expanded = it },
                    coins = smartRebalance
                )
                // Plain overload, not the ColumnScope one
                androidx.compose.animation.AnimatedVisibility(visible = expanded) {
                    // Composed only while the tile is expanded, and animates in and out as the
                    // flag toggles.
                    SmartRebalanceSections(items = smartRebalance)
                }

                // This spacer belongs to the coin section, so it is left out along with it when
                // there are no coins.
                Spacer(Modifier.height(currentProDimensions.radius))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Forcing left-to-right text keeps the value and percent sign in order, e.g. roi
                // 12.5 shows as 12.5%, even inside a right-to-left layout.
                StyledText(
                    text = "${details.roi}%",
                    textStyle = currentTypography.bodyStyle.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.valueColor,
                )
                Row(
                    Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Bit24ProInfoTooltip(content = {})
                    ResourceText(
                        res = R.string.bots_total_profit,
                        textStyle = currentTypography.titleStyle,
                        color = Bit24Theme.currentColorSystem.labelColor
                    )
                }
            }

            Spacer(Modifier.height(currentProDimensions.radius))

            // The divider is drawn in the outer background colour, so it reads as a gap between
            // the profit row and the details below.
            HorizontalDivider(
                color = Bit24Theme.currentColorSystem.backgroundColor
            )

            Spacer(Modifier.height(currentProDimensions.radius))

            // With showTitle false, the header row above stays the only title; nested corners use
            // cardRadius rather than radius.
            renderProfitableDetails(
                botType = BotType.SMART_REBALANCE,
                showTitle = false,
                innerCornerRadius = currentProDimensions.cardRadius,
                details = details
            )
        }
    }
}
