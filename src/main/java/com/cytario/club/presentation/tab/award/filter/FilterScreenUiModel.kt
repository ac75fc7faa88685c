/*
 * Holds the filter screen state: whether the categories sheet is open, and the pending list of
 * categories.
 */
package com.cytario.club.presentation.tab.award.filter

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.club.presentation.tab.award.core.PrizeCategory
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

data class FilterScreenUiModel(
    val categoriesSheetState: BottomSheetValue,
    val tempFilteredCategories: List<PrizeCategory>
): UiModel {
    companion object {
        /**
         * Builds a new model that replaces only the sheet value and carries the category list over
         * unchanged, the same as copy(categoriesSheetState = newSheetState).
         */
        fun withCategoriesSheetState(
            currentModel: FilterScreenUiModel,
            newSheetState: BottomSheetValue
        ): FilterScreenUiModel {
            return FilterScreenUiModel(
                categoriesSheetState = newSheetState,
                tempFilteredCategories = currentModel.tempFilteredCategories,
            )
        }
    }
}
