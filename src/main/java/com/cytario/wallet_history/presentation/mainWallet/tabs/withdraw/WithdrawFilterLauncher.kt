/*
 * Turns a chosen withdraw transaction type and status into a coroutine launched in the given
 * scope, where the bottom sheet applies that filter through the view model without the caller
 * waiting for it.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WithdrawFilterLauncher(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: WithdrawHistoryTabViewModel,
) : (WithdrawTransactionType, WithdrawStatus) -> Unit {

    override fun invoke(type: WithdrawTransactionType, status: WithdrawStatus) {
        scope.launch { sheetState.applyWithdrawFilter(viewModel, type, status) }
    }

}
