/*
 * Suspends while show() runs on the receiving sheet state, returning its result.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.showFirstSheet() = show()
