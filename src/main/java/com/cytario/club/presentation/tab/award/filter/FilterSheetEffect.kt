/*
 * Moves the bottom sheet to whatever position the UI model requests; a null model or any other
 * value leaves the sheet unchanged.
 */
package com.cytario.club.presentation.tab.award.filter

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun FilterSheetEffect(
    model: FilterScreenUiModel?,
    sheetState: BottomSheetState
) {

    when (model?.categoriesSheetState) {
        BottomSheetValue.Expanded -> sheetState.expand()
        BottomSheetValue.Collapsed -> sheetState.collapse()
        else -> {}

    }


    }
