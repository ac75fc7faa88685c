/*
 * Callback that reads an untyped value in one of two ways, chosen by switchId. With switchId 0 the
 * value is sent to the view model as an auth-warning action. With any other id the value is read
 * as a two-factor status. That status is stored through the view model's userUtil, and then either
 * internal transfer opens or a warning dialog is set on the current UI model.
 */
package com.cytario.wallet.core.networkChooser

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.presentation.AuthWarningAction

internal class NetworkChooserAuthCallback(
    private val viewModel: NetworkChooserSheetViewModel,
    private val switchId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> {
                // With switchId 0 the value is the warning's route; a null route only dismisses it.
                val navRoute = value as NavRoutes?
                val action = NetworkChooserSheetUiAction.OnAuthWarningAction(navRoute)
                viewModel.sendAction(action)
            }
            else -> {
                // A value of the wrong type throws ClassCastException here. A null value is
                // accepted and is passed on to updateTwoFaStatus unchanged.
                val status = value as TwoFaStatus?
                viewModel.userUtil.updateTwoFaStatus(status)
                // Only an explicit true opens internal transfer. A null status, null settings or
                // false all reach the else branch.
                if (status?.settings?.google2faStatus == true) {
                    viewModel.navigateToInternalTransfer()
                } else {
                    // Without Google authentication the withdraw is blocked and a warning dialog is shown
                    val model = viewModel.currentState().uiModel
                    // With no UI model yet, the status has still been stored but no warning is
                    // set.
                    if (model != null) {
                        viewModel.updateModel(
                            model.copy(
                                authWarning = AuthWarningAction.ShowDialog(AuthDialogType.WithdrawDisabledGoogle)
                            )
                        )
                    }
                }
            }
        }
    }
}
