/*
 * Two CoroutineScope helpers that hand a picked coin or network to its callback and then collapse
 * the matching bottom sheet.
 */
package com.cytario.security.presentation.pages.add_address

import com.cytario.core.domain.model.Coin
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.selectCoin(
    coin: Coin,
    onSelectCoin: (Coin) -> Unit,
    coinSheetState: BottomSheetState
) {
    // Selection and sheet collapse both run in a coroutine on the given scope
    launch {
        onSelectCoin(coin)
        // collapse is a suspend call, so it runs only after onSelectCoin has returned.
        coinSheetState.collapse()
    }
}
internal fun CoroutineScope.selectNetwork(
    network: AddressBookNetwork,
    onSelectNetwork: (AddressBookNetwork) -> Unit,
    networkSheetState: BottomSheetState
) {
    launch {
        // Same order as selectCoin: the callback first, then the sheet collapse.
        onSelectNetwork(network)
        networkSheetState.collapse()
    }
}
