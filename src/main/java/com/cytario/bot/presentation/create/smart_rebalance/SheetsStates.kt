/*
 * Pairs the BottomSheetValue of the coin chooser sheet with that of the coin change sheet.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.dokar.sheets.BottomSheetValue

data class SheetsStates(
    val coinChooserSheetState: BottomSheetValue,
    val coinChangeSheetState: BottomSheetValue
)
