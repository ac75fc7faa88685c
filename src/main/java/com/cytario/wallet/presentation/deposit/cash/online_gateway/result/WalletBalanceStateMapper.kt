package com.cytario.wallet.presentation.deposit.cash.online_gateway.result

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState

/**
 *  Re-emits the current UI model once the wallet overview has been refreshed;
 *  the response itself is not shown.
 */
class WalletBalanceStateMapper(
    private val viewModel: OnlineGatewayDepositResultScreenViewModel,
) : (DataResult.Success<*>) -> StickyState<OnlineGatewayDepositResultScreenUiModel?>? {
    /**
     * Ignores the payload and returns the view model's current model, which may be null.
     */
    override fun invoke(result: DataResult.Success<*>): StickyState<OnlineGatewayDepositResultScreenUiModel?> =
        StickyState.Success(viewModel.getUiModel())
}
