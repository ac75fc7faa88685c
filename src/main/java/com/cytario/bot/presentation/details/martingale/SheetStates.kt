/*
 * Groups the BottomSheetValue of the four bottom sheets kept in MartingaleDetailsUiModel, which
 * sets all four to Collapsed by default.
 */
package com.cytario.bot.presentation.details.martingale

import com.dokar.sheets.BottomSheetValue

data class SheetStates(
    val editSheetState: BottomSheetValue,
    val spotOrderDetailSheetState: BottomSheetValue,
    val filterSheetState: BottomSheetValue,
    val dateSelectorSheetState: BottomSheetValue,
)
