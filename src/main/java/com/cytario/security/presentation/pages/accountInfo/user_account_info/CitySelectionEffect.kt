package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField
import com.cytario.services.sso.users.domain.entity.City
import kotlinx.coroutines.delay

suspend fun citySelectionEffect(
    viewModel: UserAccountInfoScreenViewModel,
    city: City
) {
    // The same field tags both the collapse and the update so they target one sheet.
    val updatingField = UpdatingField.City
    viewModel.onAction(UserAccountInfoScreenUiActions.OnEnteredCity(city))
    viewModel.onAction(UserAccountInfoScreenUiActions.CollapseSheet(updatingField))
    // The pause lets the collapse animation start before the profile update runs, so the sheet
    // closes before the update begins.
    delay(500)
    viewModel.onAction(UserAccountInfoScreenUiActions.UpdateProfile(updatingField))
}
