package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import com.cytario.security.presentation.pages.accountInfo.user_account_info.LocationSelectionHandler
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserActionDispatcher

/**
 * Callbacks handed in by the parent screen, so dismissing and picking a city are handled outside
 * this sheet.
 */
data class CitySelectionSheetActions(
    val onDismiss: UserActionDispatcher,
    val onCityClicked: LocationSelectionHandler
)
