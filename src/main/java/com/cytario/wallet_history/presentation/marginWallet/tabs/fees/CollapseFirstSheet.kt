/*
 * Wraps one BottomSheetState so a coroutine can call its d() through run.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.dokar.sheets.BottomSheetState

private class CollapseFirstSheet(private val sheetState: BottomSheetState) {
    suspend fun run() {
        sheetState.d()
    }
}
