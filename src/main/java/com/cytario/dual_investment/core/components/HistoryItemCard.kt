/*
 * Renders one dual-investment history entry as a tappable card. The investment's status code picks
 * the chip label and its background and text colours. A header shows the pair, the type and the
 * base coin icon, followed by four label/value lines drawn by InfoRow. The whole card and the
 * full-width details button at the bottom both call the same onClick. Missing coins or amounts
 * fall back to empty text or "---".
 */
package com.cytario.dual_investment.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import ir.myter.bit24.R
import java.util.Locale

@Composable
fun HistoryItemCard(investment: DetailedInvestment, onClick: () -> Unit) {
    // The resolved status drives the chip text through status.label and both colour choices below,
    // so all three stay in step.
    val status = InvestmentStatus.fromCode(investment.status)
    // Awaiting settlement gets the info background, settled the neutral one, and terminated the
    // negative one. Every other status falls back to the neutral background.
    val bgColor = when (status) {
        InvestmentStatus.AwaitingSettlement -> Bit24Theme.currentColorSystem.infoBackground
        InvestmentStatus.Settled -> Bit24Theme.currentColorSystem.neutralBackground
        InvestmentStatus.Terminated -> Bit24Theme.currentColorSystem.negativeBackground
        else -> Bit24Theme.currentColorSystem.neutralBackground
    }
    // This pairs with bgColor case by case. Any other status shares the neutral background with
    // Settled but gets tertiary rather than secondary text, which keeps the two apart.
    val textColor = when (status) {
        InvestmentStatus.AwaitingSettlement -> Bit24Theme.currentColorSystem.infoText
        InvestmentStatus.Settled -> Bit24Theme.currentColorSystem.textSecondary
        InvestmentStatus.Terminated -> Bit24Theme.currentColorSystem.negativeText
        else -> Bit24Theme.currentColorSystem.textTertiary
    }
    // Symbols are uppercased with the device's default locale. A missing coin or symbol becomes an
    // empty string, so with no base and no quote coin the header reads "(/)".
    val baseAsset = investment.baseCoin?.symbol?.uppercase(Locale.getDefault()) ?: ""
    val quoteAsset = investment.quoteCoin?.symbol?.uppercase(Locale.getDefault()) ?: ""
    val investedAsset = investment.amountCoin?.symbol?.uppercase(Locale.getDefault()) ?: ""
    // resultAsset stays nullable here and becomes an empty string only where it is shown. A
    // missing paidAmount shows "---", so an unpaid investment's settlement line reads "--- ".
    val resultAsset = investment.paidCoin?.symbol?.uppercase(Locale.getDefault())
    val resultAmount = investment.paidAmount ?: "---"
    // This outer column is the clickable area. It holds the padded content column and the button,
    // and the button sits outside the inner column so it carries its own padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    // The inner column applies the card padding to the header and the info rows.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = currentProDimensions.cardPaddingHorizontal, vertical = currentProDimensions.cardPaddingVertical),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the status chip to one end and the pair, type and icon group to the
        // other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions.spacingSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(currentProDimensions.chipCornerRadius))
                    .background(bgColor)
                    .padding(
                        horizontal = currentProDimensions.spacingMedium,
                        vertical = currentProDimensions.spacingExtraSmall
                    ),
                contentAlignment = Alignment.Center
            ) {
                StyledText(
                    text = stringResource(status.label),
                    style = currentTypography.body,
                    color = textColor
                )
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // End alignment lines up the pair and the type text on the side next to the icon.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    StyledText(
                        text = "($baseAsset/$quoteAsset)",
                        style = currentTypography.title,
                        color = Bit24Theme.currentColorSystem.textPrimary
                    )

                    StyledText(
                        text = investment.stringType,
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        modifier = Modifier.padding(end = currentProDimensions.spacingSmall)
                    )
                }

                Spacer(modifier = Modifier.width(currentProDimensions.spacingMedium))

                Bit24ProAsyncImage(
                    model = investment.baseCoin?.icon,
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    shape = CircleShape
                )
            }
        }

        // The vertical card padding value is reused here to separate the header from the info
        // lines.
        Spacer(modifier = Modifier.height(currentProDimensions.cardPaddingVertical))

        // The info lines are shown in a fixed order: investment time, invested amount, settlement
        // time, settlement amount.
        InfoRow(
            stringResource(id = R.string.investment_time), investment.createdAt
        )

        // The amount is printed as it stands, followed by the uppercased coin. An amount of 100
        // with symbol "usdt" reads "100 USDT".
        InfoRow(stringResource(id = R.string.investment_amount_label_history), "${investment.amount} $investedAsset")
        InfoRow(stringResource(id = R.string.settlement_time_history), investment.dueDate)
        // With paidAmount "0.5" and paid symbol "btc" this reads "0.5 BTC". With no paid coin,
        // only the amount and a trailing space remain.
        InfoRow(stringResource(id = R.string.settlement_amount), "$resultAmount ${resultAsset ?: ""}")
    }

        // The button takes the same onClick as the card, so both lead to the same action.
        Bit24ProNewButton(
            text = stringResource(id = R.string.details),
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Outline(
                borderColor = Bit24Theme.currentColorSystem.borderColor,
                bgColor = Bit24Theme.currentColorSystem.hoverBackground
            ),
            contentColor = Bit24Theme.currentColorSystem.textPrimary,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.cardPaddingHorizontal, vertical = currentProDimensions.cardPaddingVertical)
        )
}
}

/**
 * Draws one label/value pair across the full width, with a small gap below it so stacked rows
 * don't touch.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(bottom = currentProDimensions.spacingSmall),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The value is the first child, so it takes the start side while the label takes the end.
        // Forcing left-to-right direction keeps mixed text such as "100 USDT" in order whatever
        // the layout direction.
        StyledText(
            text = value,
            style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
            color = Bit24Theme.currentColorSystem.textPrimary
        )
        StyledText(
            text = label,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
    }
}
