package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract

/**
 * Bordered card for a contract in the list. It uses the card background and primary border, with
 * the same corner radius as the other contract cards.
 */
@Composable
fun DirectDebitContractListItem(
    modifier: Modifier = Modifier,
    contract: DirectDebitContract,
    needToShowPlaceHolderLine: Boolean,
    onSwitchClick: () -> Unit,
    onCancelContractClick: () -> Unit,
    onRetryContractClick: () -> Unit,
) {
    // Shape and border width come from the theme dimensions, so this card matches
    // ActiveContractItem.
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


    }
}
