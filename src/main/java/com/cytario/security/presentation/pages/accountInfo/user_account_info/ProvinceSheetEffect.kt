/*
 * Records the chosen province, asks to collapse the province sheet, then opens the city sheet.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.cytario.services.sso.users.domain.entity.Province
import kotlinx.coroutines.delay

suspend fun provinceSheetEffect(
    viewModel: UserAccountInfoScreenViewModel,
    province: Province
) {
    viewModel.onEnteredProvince(province)
    viewModel.collapseProvinceSheet()
    // The city sheet opens 300 ms after the collapse request.
    delay(300)
    viewModel.expandCitySheet()
}
