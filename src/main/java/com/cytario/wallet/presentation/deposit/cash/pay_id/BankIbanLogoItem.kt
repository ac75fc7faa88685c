/*
 * Shows the selected IBAN's bank logo as an icon-sized async image inside a row; the screen model
 * is held by the class and read each time the composable extension is invoked.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.currentProDimensions

class BankIbanLogoItem(
    private val model: DepositPayIdScreenUiModel
) {
    @Composable
    operator fun RowScope.invoke() {
        // When no IBAN is selected, the image is given a null model.
        Bit24ProAsyncImage(
            modifier =
                Modifier.size(currentProDimensions.iconSize),
            model = model.selectedIban?.bankLogo,
        )
    }
}
