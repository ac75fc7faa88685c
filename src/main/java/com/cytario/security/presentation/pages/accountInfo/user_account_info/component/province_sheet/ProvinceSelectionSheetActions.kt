package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import com.cytario.security.presentation.pages.accountInfo.user_account_info.LocationSelectionHandler
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserActionDispatcher

/**
 * Callbacks the province sheet hands back to its host: one for dismissal, one for a chosen
 * province.
 */
data class ProvinceSelectionSheetActions(
  val onDismiss: UserActionDispatcher,
  val onProvinceClicked: LocationSelectionHandler
)
