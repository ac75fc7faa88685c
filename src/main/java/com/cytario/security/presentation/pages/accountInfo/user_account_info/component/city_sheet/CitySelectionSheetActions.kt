package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import com.cytario.services.sso.users.domain.entity.City

/**
 * Callbacks the caller supplies: one closes the sheet, one receives the picked city.
 */
data class CitySelectionSheetActions(
    val onDismiss: () -> Unit,
    val onCityClicked: (City) -> Unit
)
