/*
 * Draws one direct-debit contract as a bordered, clickable card whose enabled state is worked out
 * here and then reused three ways: it picks the border colour, gates taps to onItemClicked, and is
 * passed down to DirectDebitContract so the inner labels grey out with the card.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.ConversionUtil

import java.math.BigDecimal

@Composable
fun ActiveContractItem(
    modifier: Modifier = Modifier,
    contract: DirectDebitContract,
    onItemClicked: () -> Unit,
) {
    // Keyed on just the two fields the rule reads, so the amount is re-parsed only when one of
    // them changes, not on every recomposition.
    val isEnable =
        remember(contract.isActive, contract.remainingTodayTransactionsAmount) {
            // A null isActive counts as off; the card is enabled only if the parsed remaining
            // amount is above zero, so "0" or a negative amount disables it.
            contract.isActive == true &&
                    (ConversionUtil.parseBigDecimal(contract.remainingTodayTransactionsAmount, 7, false)
                        isGreaterThan BigDecimal.ZERO)
        }

    val borderSize = currentProDimensions().borderWidth
    val borderColor =
        if (isEnable) Bit24Theme.currentColorSystem().borderPrimary else Bit24Theme.currentColorSystem().borderSecondary

    ClickableItem(
        modifier = modifier,
        border = BorderStroke(borderSize, borderColor),
        onClick = onItemClicked,
        shape = RoundedCornerShape(currentProDimensions().spaceMedium),
        enabled = isEnable,
        containerColor = Bit24Theme.currentColorSystem().surface,
        content = {
            DirectDebitContract(
                modifier = Modifier.fillMaxWidth(),
                contract = contract,
                isEnable = isEnable,
            )
        }
    )
}
