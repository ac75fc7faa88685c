/*
 * Records the chosen city, asks to collapse the city sheet, then confirms the city edit.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.cytario.services.sso.users.domain.entity.City
import kotlinx.coroutines.delay

suspend fun citySelectionEffect(
    viewModel: UserAccountInfoScreenViewModel,
    city: City
) {
    viewModel.onEnteredCity(city)
    viewModel.collapseCitySheet()
    // Confirmation runs only after this 500 ms pause following the collapse request.
    delay(500)
    viewModel.onEditCityConfirm()
}
