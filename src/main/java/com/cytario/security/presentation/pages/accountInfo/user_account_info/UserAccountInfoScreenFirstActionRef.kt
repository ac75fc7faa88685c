/*
 * Wraps the view model as a function value that forwards each UI action to its onUiAction handler.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

class UserAccountInfoScreenFirstActionRef(
    private val viewModel: UserAccountInfoScreenViewModel
) : (UserAccountInfoScreenUiActions) -> Unit {

    override fun invoke(p1: UserAccountInfoScreenUiActions) {
        viewModel.onUiAction(p1)
    }
}
