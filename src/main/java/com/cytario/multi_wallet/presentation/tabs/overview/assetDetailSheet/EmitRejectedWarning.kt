/*
 * Sends the Rejected warning; emit suspends, so it is launched in viewModelScope to run from a
 * plain callback.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.multi_wallet.presentation.AuthWarningType
import kotlinx.coroutines.launch

internal fun CryptoAssetDetailsSheetViewModel.emitRejectedWarning() {
    viewModelScope.launch {
        authWarningEvents.emit(AuthWarningType.Rejected)
    }
}
