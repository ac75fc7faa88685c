/*
 * The two actions the city sheet's view model handles: loading a province's city list, and
 * filtering it by a typed query.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CitySelectionSheetUiActions : UiAction {

    data class GetCityList(val provinceId: Int) : CitySelectionSheetUiActions

    data class OnEnterQuery(val query: String) : CitySelectionSheetUiActions
}
