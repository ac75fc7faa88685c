/*
 * Renders a bordered card for one direct-debit contract with a header row and an action row. Every
 * interaction is forwarded through callbacks and no state is held here. What the switch shows, and
 * which buttons appear, therefore change only when the caller supplies a new contract.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import ir.myter.bit24.R

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract

@Composable
fun DirectDebitContractListItem(
    modifier: Modifier = Modifier,
    contract: DirectDebitContract,
    needToShowPlaceHolderLine: Boolean,
    onSwitchClick: () -> Unit,
    onCancelContractClick: () -> Unit,
    onRetryContractClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(currentProDimensions().spaceMedium),
        colors = CardDefaults.cardColors(
            containerColor = Bit24Theme.currentColorSystem().cardBackground,
        ),
        border = BorderStroke(
            width = currentProDimensions().borderWidth,
            color = Bit24Theme.currentColorSystem().borderPrimary,
        )
    ) {
        // The bank and the contract's status; a signed contract can be paused or resumed by its
        // switch, and the contract offers cancel or retry as the service allows.
        Column(modifier = Modifier.padding(currentProDimensions().spaceMedium)) {
            // SpaceBetween spreads the bank name, the status title and, when present, the switch
            // across the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A missing bank or name, and a missing status or title below it, render as empty
                // text rather than hiding the Text.
                Text(text = contract.bank?.name.orEmpty())
                Text(text = contract.status?.title.orEmpty())
                // The switch appears only for an Active status. Its checked value reflects
                // isActive being exactly true, so null shows unchecked. The new value from
                // onCheckedChange is ignored; the switch flips only after the caller passes an
                // updated contract.
                if (contract.status is DirectDebitContractStatus.Active) {
                    Switch(checked = contract.isActive == true, onCheckedChange = { onSwitchClick() })
                }
            }
            // Each button shows only when its flag is exactly true, so both can show together;
            // with neither flag set, the row is empty.
            Row {
                if (contract.isCancelable == true) {
                    TextButton(onClick = onCancelContractClick) { Text(text = stringResource(R.string.cancelContract)) }
                }
                if (contract.isRetryable == true) {
                    TextButton(onClick = onRetryContractClick) { Text(text = stringResource(R.string.tryAgain)) }
                }
            }
        }
    }
}
