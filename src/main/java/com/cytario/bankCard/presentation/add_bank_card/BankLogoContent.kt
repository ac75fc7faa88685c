/*
 * Fills a row slot with the bank's logo, but only while the UI model holds bank info.
 */
package com.cytario.bankCard.presentation.add_bank_card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.currentProDimensions

class BankLogoContent(private val uiModel: AddBankCardScreenUiModel) {
    @Composable
    operator fun RowScope.invoke() {
        uiModel.bankInfo?.let {
            Bit24ProAsyncImage(
                modifier = Modifier
                    .padding(end = currentProDimensions().endContentPadding)
                    .size(currentProDimensions().iconSize),
                model = it.bankInformation?.bankLogoUrl

            )
        }
    }
}
