/*
 * Draws the selected bank card's logo as a composable row item built from the screen's UI model;
 * when no card is selected the row stays empty.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.currentProDimensions

internal class BankCardDropdownItem(
    private val uiModel: DepositCardToCardScreenUiModel
) : @Composable RowScope.() -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        // The row scope is put in receiver position so the modifier call can use it.
        uiModel.selectedCard?.let { bankCard ->
            Bit24ProAsyncImage(
                modifier = with(rowScope) { Modifier.o(currentProDimensions.iconSize) },
                model = bankCard.logoUrl
            )
        }
    }
}
