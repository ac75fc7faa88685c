/*
 * Draws one bank row in the direct-debit bank list. It shows the bank's maximum daily amount,
 * status badges, name and logo. One derived flag, isEnable, sets the highlight background and the
 * name colour. Tapping is governed separately by isSelectable and reported through onItemClicked.
 * The badges come straight from the bank status and its contract status, so a single row can carry
 * more than one badge.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBankStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import com.cytario.util.common.ext.formatWithGrouping

import ir.myter.bit24.R

@Composable
fun ContractBankListItem(
    bank: DirectDebitBank,
    onItemClicked: () -> Unit,
) {
    // The row is highlighted only for a bank that is Active and has no Active contract yet. For
    // example, an active bank whose contract is WaitForResult is highlighted, while an active bank
    // with an active contract, or any Disable bank, is drawn dimmed.
    val isEnable =
        remember(bank.status, bank.contractStatus) {
            bank.status is DirectDebitBankStatus.Active &&
                    bank.contractStatus !is DirectDebitContractStatus.Active
        }
    // Clickability follows bank.isSelectable (only when it is exactly true), not isEnable, so
    // whether the row looks highlighted and whether it responds to taps are decided independently.
    Row(
        modifier =
        Modifier
            .fillMaxWidth(1f)
            .background(
                color = if (isEnable) Bit24Theme.currentColorSystem().surfaceHighlight else Bit24Theme.currentColorSystem().surface,
                shape = RectangleShape
            )
            .clickable(enabled = bank.isSelectable == true, onClick = { onItemClicked() })
            .padding(
                horizontal = currentProDimensions().spaceLarge,
                vertical = currentProDimensions().spaceSmall,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null maximum amount is passed to formatWithGrouping as empty text rather than being
        // skipped.
        StyledText(
            text = bank.maxDailyTransactionsAmount.orEmpty().formatWithGrouping(),
            color = Bit24Theme.currentColorSystem().textSecondary,
            style = currentTypography().bodyLarge,
        )

        // The weighted spacer takes all free width, pushing the badges, name and logo to the far
        // end of the row, away from the amount.
        Spacer(modifier = Modifier.weight(1f))

        // Each badge is followed by its own small spacer, so whichever badges appear keep the same
        // gap before the next element.
        if (bank.contractStatus is DirectDebitContractStatus.Active) {
            NewBadge(
                badgeType = BadgeType.Text(
                    text = stringResource(R.string.hasContract),
                    textColor = Bit24Theme.currentColorSystem().successText,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().spaceSmall),
                ),
                backgroundColor = Bit24Theme.currentColorSystem().successBackground,
            )

            Spacer(modifier = Modifier.width(currentProDimensions().spaceSmall))
        }

        // Checked independently of the Active branch above, so the badges are not exclusive by
        // construction; which ones show depends only on the status values.
        if (bank.contractStatus is DirectDebitContractStatus.WaitForResult) {
            NewBadge(
                badgeType = BadgeType.Text(
                    text = stringResource(R.string.inReview),
                    textColor = Bit24Theme.currentColorSystem().pendingText,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().spaceSmall),
                ),
                backgroundColor = Bit24Theme.currentColorSystem().pendingBackground,
            )

            Spacer(modifier = Modifier.width(currentProDimensions().spaceSmall))
        }

        // This badge reads the bank's own status, not its contract status, so it can appear next
        // to either contract badge.
        if (bank.status is DirectDebitBankStatus.Disable) {
            NewBadge(
                badgeType = BadgeType.Text(
                    text = stringResource(R.string.inactive),
                    textColor = Bit24Theme.currentColorSystem().textTertiary,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().spaceSmall),
                ),
                backgroundColor = Bit24Theme.currentColorSystem().inactiveBackground,
            )

            Spacer(modifier = Modifier.width(currentProDimensions().spaceSmall))
        }

        // A null name is shown as empty text; the colour matches the row's highlight state.
        StyledText(
            text = bank.name.orEmpty(),
            color = if (isEnable) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textDisabled,
            style = currentTypography().bodyMedium,
        )

        Spacer(modifier = Modifier.width(currentProDimensions().spaceMedium))

        // The logo is fixed to the theme icon size, so rows stay aligned whatever image the model
        // resolves to.
        Bit24ProAsyncImage(
            model = bank.logo,
            modifier = Modifier
                .size(currentProDimensions().iconSize)
        )
    }
}
