/*
 * Lays out a contract's details as three label/value rows: start date, remaining amount for today,
 * and contract number with a QR icon, separated by dividers. The caller's isEnable flag colours
 * the labels and the amount. The date and id always stay in the tertiary colour.
 * ActiveContractItem computes that flag and wraps this content in a clickable card.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.sp

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.util.common.ext.formatWithGrouping

import ir.myter.bit24.R

/**
 * The composable shares its name with the entity; in this signature the parameter type resolves to
 * the imported entity class, and a call with arguments like the one in ActiveContractItem resolves
 * to this function.
 */
@Composable
fun DirectDebitContract(
    modifier: Modifier = Modifier,
    contract: DirectDebitContract,
    isEnable: Boolean,
) {
    Column(modifier = modifier) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StyledText(
                    modifier = Modifier,
                    text = stringResource(id = R.string.contractDate),
                    style = currentTypography().bodyLarge,
                    color = if (isEnable) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textDisabled,
                    lineHeight = 24.sp
                )
                // The weighted spacer pushes each value to the far end of its row, opposite the
                // label; the same pattern repeats in every row.
                Spacer(modifier = Modifier.weight(1f))
                StyledText(
                    modifier = Modifier,
                    text = contract.startAt.orEmpty(),
                    style = currentTypography().bodyMedium,
                    color = Bit24Theme.currentColorSystem().textTertiary,
                )
            }
            // A small spacer above and below each divider gives the rows equal breathing room.
            Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StyledText(
                    modifier = Modifier,
                    text = stringResource(id = R.string.contractAmount),
                    style = currentTypography().bodyLarge,
                    color = if (isEnable) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textDisabled,
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // The currency prefix appears only when an amount exists, so a missing amount does
                // not show a unit next to the fallback text.
                StyledText(
                    modifier = Modifier,
                    text = if(contract.remainingTodayTransactionsAmount == null) "" else stringResource(id = R.string.tomanPrefix),
                    style = currentTypography().bodyMedium,
                    color = if (isEnable) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textDisabled,
                )
                // A null amount falls back to the radioName string resource. A non-null one is
                // formatted with grouping. The tiny end padding keeps the number off the row's
                // edge.
                StyledText(
                    modifier = Modifier.padding(end = currentProDimensions().spaceTiny),
                    text = contract.remainingTodayTransactionsAmount?.formatWithGrouping() ?: stringResource(R.string.radioName),
                    style = currentTypography().bodyMedium,
                    color = if (isEnable) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textDisabled,
                )

            }
            Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StyledText(
                    modifier = Modifier,
                    text = stringResource(id = R.string.contractNumber),
                    style = currentTypography().bodyLarge,
                    color = if (isEnable) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textDisabled,
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // The Box stacks the QR icon and the contract id in one area, pinning the icon
                // top-start and the id top-end; its size comes from the larger child.
                Box {
                    Bit24ProImage(
                        modifier = Modifier.align(Alignment.TopStart),
                        resId = R.drawable.ic_qr_code,
                    )
                    // A null id is shown as empty text, in the same tertiary colour as the date
                    // regardless of isEnable.
                    StyledText(
                        modifier = Modifier
                            .align(Alignment.TopEnd),
                        text = contract.id.orEmpty(),
                        style = currentTypography().bodyMedium,
                        color = Bit24Theme.currentColorSystem().textTertiary,
                    )
                }
            }
            // The last row gets only a spacer and divider below it, closing the block for the item
            // that follows.
            Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))
            HorizontalDivider()
        }
    }
}
