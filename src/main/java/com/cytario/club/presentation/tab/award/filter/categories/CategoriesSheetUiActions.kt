/*
 * Lists every event the categories sheet can send to its view model: loading, a search query, a
 * row tap, apply, decline, and replacing the selected list as a whole.
 */
package com.cytario.club.presentation.tab.award.filter.categories

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.CategoryService
import kotlinx.collections.immutable.PersistentList

sealed interface CategoriesSheetUiActions : UiAction {
    data object OnLoadCategories : CategoriesSheetUiActions
    data class OnEnteredQuery(val query: String) : CategoriesSheetUiActions
    data class OnCategoryClicked(val category: CategoryService) : CategoriesSheetUiActions

    data object OnApplyFilters : CategoriesSheetUiActions
    data object OnDeclineFilters : CategoriesSheetUiActions

    data class OnSetFilteredCategories(val filteredCategories: PersistentList<CategoryService>) : CategoriesSheetUiActions
}
