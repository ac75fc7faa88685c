/*
 * Draws the bank logo inside a row, using the bank info held in the screen model, with end padding
 * and a fixed size from the current theme dimensions.
 */
package com.cytario.bankCard.presentation.add_bank_iban

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.currentProDimensions

/*&
 *  fa: زمینه لوگو بانک
 *  en: The bank logo icon content
 */
@Composable
fun RowScope.BankInfoLogoContent(
    uiModel: AddBankIbanScreenUiModel
) {
    // Nothing is drawn while bankInfo is null. If bankInfo is present but bankInformation is null,
    // the image gets a null URL.
    uiModel.bankInfo?.let { bankInfoMessage ->
        Bit24ProAsyncImage(
            model = bankInfoMessage.bankInformation?.bankLogoUrl,
            modifier = Modifier
                .padding(end = currentProDimensions().paddingEnd)
                .size(currentProDimensions().logoSize)
        )
    }
}
