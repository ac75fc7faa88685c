/*
 * Groups five independent BottomSheetValue fields into one immutable snapshot; changing one sheet
 * means copying with that field replaced.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import com.dokar.sheets.BottomSheetValue

data class SheetStates(
    val editSheetState: BottomSheetValue,
    val spotOrderDetailSheetState: BottomSheetValue,
    val assetsDetailsBottomSheetState: BottomSheetValue,
    val filterSheetState: BottomSheetValue,
    val dateSelectorSheetState: BottomSheetValue
)
