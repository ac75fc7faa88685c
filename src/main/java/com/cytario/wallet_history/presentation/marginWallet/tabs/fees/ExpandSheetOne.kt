/*
 * Wraps one BottomSheetState so a coroutine can call its f() through run.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.dokar.sheets.BottomSheetState

private class ExpandSheetOne(private val sheetState: BottomSheetState) {
    suspend fun run() {
        sheetState.f()
    }
}
