/*
 * Lists the events the filter view model handles. Each is a data object with no payload, so the
 * model and the filter manager supply all data.
 */
package com.cytario.club.presentation.tab.award.filter

import com.cytario.core.ui.viewmodel.UiAction

sealed interface FilterScreenUiActions : UiAction {
    data object OnPopUp : FilterScreenUiActions
    data object OnApplyFilters : FilterScreenUiActions
    data object OnDeclineFilters : FilterScreenUiActions
    data object OnUpdateTempFilters : FilterScreenUiActions
    data object OnDismissCategoriesSheet : FilterScreenUiActions
    data object OnShowCategoriesSheet : FilterScreenUiActions
}
