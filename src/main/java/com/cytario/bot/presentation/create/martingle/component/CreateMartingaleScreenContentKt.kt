/*
 * Renders a card that summarises a profitable Martingale bot from one ProfitableBotDetails value
 * and offers a button to edit its values. Everything shown is read from that value and from the
 * current theme, so the composable keeps no state of its own and redraws whatever it is given. The
 * only interaction is the edit button, which hands control back to the caller through btnClick.
 * The card stacks a header row, a pair-and-icon row, a total-profit row with a tooltip, a divider,
 * and then the shared Martingale detail list.
 */
package com.cytario.bot.presentation.create.martingle.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.bot.presentation.component.renderMartingaleDetails
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.Tooltip
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import ir.myter.bit24.R

@Composable
fun martingaleScreenContent(details: ProfitableBotDetails, btnClick: () -> Unit) {
    // Modifier order matters here: the outer padding comes before the clip, so the margin sits
    // outside the rounded shape. The background and border are drawn after the clip, so their
    // rectangular shapes are trimmed to the rounded corners.
    Column(
        modifier = Modifier
            .padding(com.cytario.core.ui.theme.currentProDimensions.outerPadding)
            .clip(RoundedCornerShape(com.cytario.core.ui.theme.currentProDimensions.spacing))
            .background(com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.surface, RectangleShape)
            .border(com.cytario.core.ui.theme.currentProDimensions.borderWidth, com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.border, RectangleShape),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.Companion.n
    ) {

        Row(
            Modifier.fillMaxWidth(1.0f)
                .padding(
                    horizontal = com.cytario.core.ui.theme.currentProDimensions.spacing,
                    vertical = com.cytario.core.ui.theme.currentProDimensions.verticalSpacing
                ), horizontalArrangement = Arrangement.f,
            verticalAlignment = Alignment.Companion.l
        ) {
            // The click is forwarded unchanged on every tap. What "edit values" does is decided
            // entirely by the caller.
            ProNewButton(

                onClick = { btnClick() },
                type = ButtonType.TextButton(color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.surface),
                text = stringResource(R.string.edit_values),
                buttonSize = ButtonSize.XSmall,
                textColor = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.buttonText
            )
            StyledText(
                text = stringResource(R.string.bots_detail_top_bar_title, ""),
                style = com.cytario.core.ui.theme.currentTypography.titleStyle
            )
        }
        // The inner card clips, fills and borders first and applies its horizontal padding last.
        // That padding therefore insets the content inside the border rather than around it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(com.cytario.core.ui.theme.currentProDimensions.spacing))
                .background(com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.cardBackground, RectangleShape)
                .border(com.cytario.core.ui.theme.currentProDimensions.borderWidth, com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.border, RectangleShape)
                .padding(
                    horizontal = com.cytario.core.ui.theme.currentProDimensions.spacing
                ),
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.Companion.p
        ) {
            Row(
                Modifier.padding(vertical = com.cytario.core.ui.theme.currentProDimensions.itemSpacing),
                verticalAlignment = Alignment.Companion.l,
                horizontalArrangement = Arrangement.a
            ) {
                // The quote symbol, with a leading space, is emitted before the base symbol and
                // its trailing slash. For example, a base of BTC and a quote of USDT produce the
                // texts " USDT" and then "BTC/" in that emission order, with only the base part in
                // the secondary text colour.
                StyledText(text = " ${details.quoteSymbol}", style = com.cytario.core.ui.theme.currentTypography.bodyStyle)
                StyledText(
                    text = "${details.baseSymbol}/",
                    color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.secondaryText,
                    style = com.cytario.core.ui.theme.currentTypography.bodyStyle
                )
                Spacer(Modifier.width(com.cytario.core.ui.theme.currentProDimensions.itemSpacing))
                // The pair icon is loaded from details.iconUrl and drawn circular at the theme
                // icon size, after a small spacer that separates it from the symbols.
                Bit24ProAsyncImage(
                    url = details.iconUrl,
                    modifier = Modifier.size(
                        com.cytario.core.ui.theme.currentProDimensions.iconSize
                    ),
                    isCircle = true
                )
            }


            Row(
                modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                horizontalArrangement = Arrangement.f,
                verticalAlignment = Alignment.Companion.l
            ) {
                // The percent sign is appended directly to the raw value, so 12.5 shows as
                // "12.5%". Forcing left-to-right direction keeps a minus sign and the percent sign
                // in the same order whatever the surrounding layout direction is.
                StyledText(
                    text = "${details.totalProfitPercent}%",
                    color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.profitText,
                    style = com.cytario.core.ui.theme.currentTypography.titleStyle.copy(
                        textDirection = TextDirection.Ltr
                    )
                )

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Companion.l,
                    horizontalArrangement = Arrangement.a
                ) {
                    // The tooltip explains the total profit figure and is capped at four lines of
                    // text.
                    Bit24ProInfoTooltip(toolTip = { Tooltip(stringResource(R.string.total_profit_toot_tip), maxLines = 4) })
                    StyledText(
                        textRes = R.string.bots_total_profit,
                        color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.labelText,
                        style = com.cytario.core.ui.theme.currentTypography.captionStyle
                    )
                }
            }
            // Equal spacing above and below the divider separates the summary from the detail
            // list.
            Spacer(Modifier.height(com.cytario.core.ui.theme.currentProDimensions.spacing))
            Divider(

                color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.surface
            )
            Spacer(Modifier.height(com.cytario.core.ui.theme.currentProDimensions.spacing))

            // The detail list receives the same details object, with the type fixed to MARTINGALE
            // and its own title turned off, because the header row of this card already shows one.
            renderMartingaleDetails(
                typeBot = BotType.MARTINGALE,
                showTitle = false,
                marginWith = com.cytario.core.ui.theme.currentProDimensions.sectionMargin,
                botDetails = details
            )

            // Bottom spacing keeps the last detail row clear of the inner card's bottom edge,
            // since the inner padding is only horizontal.
            Spacer(Modifier.height(com.cytario.core.ui.theme.currentProDimensions.bottomSpacing))
        }


    }
}
