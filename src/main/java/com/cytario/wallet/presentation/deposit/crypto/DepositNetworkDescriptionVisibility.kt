/*
 * Shows the selected network's deposit description inside an AnimatedVisibilityScope, padded
 * horizontally by the theme's dimension. Dismissing it sends DismissNetworkDescription, which the
 * ViewModel handles by setting networkHasDescription to false.
 */
package com.cytario.wallet.presentation.deposit.crypto

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.wallet.presentation.component.NetworkDescriptionItem

class DepositNetworkDescriptionVisibility(
    private val model: DepositCryptoModel,
    private val onAction: (DepositCryptoUiAction) -> Unit
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The dismiss lambda is remembered with onAction as its key, so the same instance is
        // reused across recompositions until onAction changes.
        NetworkDescriptionItem(
            description = model.selectedNetwork?.descriptionDeposit,
            modifier = with(Modifier) {
                padding(
                    horizontal = currentProDimensions().paddingHorizontal
                )
            },
            onDismissWarning = remember(onAction) {
                {
                    onAction(DepositCryptoUiAction.DismissNetworkDescription)
                }
            },
        )
    }
}
