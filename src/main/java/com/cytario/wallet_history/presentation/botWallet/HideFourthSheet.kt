/*
 * Hides the receiving sheet by calling hide(); no action is sent.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.dokar.sheets.BottomSheetState

internal suspend fun BottomSheetState.hideFourthSheet() = hide()
