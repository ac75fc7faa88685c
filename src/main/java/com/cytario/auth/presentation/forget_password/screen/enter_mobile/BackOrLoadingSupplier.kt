/*
 * Adapts the view model into a no-argument function that sends the back-click action each time it
 * runs.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile

internal class BackOrLoadingSupplier(
    private val viewModel: ForgetPasswordEnterMobileScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sendAction(action = ForgetPasswordEnterMobileScreenUiActions.OnBackClicked)
    }
}
