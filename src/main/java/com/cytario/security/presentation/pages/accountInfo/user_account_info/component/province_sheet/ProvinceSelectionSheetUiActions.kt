/*
 * Lists the actions that the province sheet's view model handles: loading the list and filtering
 * it by a query.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ProvinceSelectionSheetUiActions : UiAction {
  data object GetProvinceList : ProvinceSelectionSheetUiActions
  data class OnEnterQuery(val query: String) : ProvinceSelectionSheetUiActions
}
