/*
 * Handles a successful deposit-info result in one of two ways, chosen by kind. Kind 0 sends a
 * navigation to the top-level Home destination with popup set and returns Unit. Any other kind
 * first records the route's requested amount in the view model's stored transaction result. It
 * then returns an OpenUrl state built from the result's url, leaving it to the caller to use.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayDepositInfo

internal class PaymentResultHandler(
    val viewModel: CalculateOnlineGatewayDetailBottomSheetViewModel,
    val kind: Int,
): Function1<DataResult.Success<OnlineGatewayDepositInfo>, Any> {
    override fun invoke(value: DataResult.Success<OnlineGatewayDepositInfo>): Any {
        // Only 0 takes the navigation branch, and every other value, negative ones included, falls
        // to the else branch.
        when (kind) {
            0 -> {
                viewModel.sendLooseState(
                    LooseState.NavigateToTopLevel(
                        navigate = TopLevelDestination.Home,
                        popup = true,
                    )
                )
                return Unit
            }
            else -> {
                val depositWithdrawUtil = viewModel.depositWithdrawUtil
                // Keep the stored transaction result in line with the amount being paid
                depositWithdrawUtil.transactionResult =
                    depositWithdrawUtil.transactionResult.copy(amount = viewModel.route.requestedAmount)
                // This branch returns the state instead of sending it, unlike branch 0. A null
                // data or url gives an empty URL string.
                return LooseState.OpenUrl(value.data?.url ?: "")
            }
        }
    }
}
