/*
 * Function-typed handler that passes every UI action straight to the view model's onUiAction,
 * adding no logic of its own.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

class UserAccountInfoScreenFourthActionRef(
    private val viewModel: UserAccountInfoScreenViewModel
) : (UserAccountInfoScreenUiActions) -> Unit {

    override fun invoke(p1: UserAccountInfoScreenUiActions) {
        viewModel.onUiAction(p1)
    }
}
