package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import com.cytario.services.lite.otc.domain.entity.CoinDetails

/**
 * Maps the collected withdraw, deposit and OTC statuses to the button states of the ui model.
 */
class CoinAssetDetailsStatusMapper(
    val withdrawTask: CollectTask<*>,
    val depositTask: CollectTask<*>,
    val coinDetailsTask: CollectTask<*>,
    val viewModel: CoinAssetDetailsViewModel
) : (Any?) -> Any {

    /**
     * Reads the latest models from the three tasks instead of the states list, which is only
     * type-checked.
     */
    override fun invoke(
        states: Any?
    ): Any {
        states as List<*>

        // A status that is null or not yet loaded disables its button, because only an explicit
        // false isLocked enables deposit or withdraw.
        val withdrawStatus: WithdrawStatus? = withdrawTask.model as WithdrawStatus?
        val depositStatus: DepositStatus? = depositTask.model as DepositStatus?
        val coinDetailsDto: CoinDetails? = coinDetailsTask.model as CoinDetails?
        val model = viewModel.uiState.uiModel?.copy(
            depositButtonViewState = if (depositStatus?.isLocked == false) ViewState.Content else ViewState.Disabled,
            withdrawButtonViewState = if (withdrawStatus?.isLocked == false) ViewState.Content else ViewState.Disabled,
            otcTradeButtonViewState = if (coinDetailsDto?.isBuyEnabled == true || coinDetailsDto?.isSellEnabled == true) ViewState.Content else ViewState.Disabled,
            hasPasswordChangeLimit = withdrawStatus?.isLimited == true || depositStatus?.isLocked == true
        )
        return StickyState.Success(model)
    }

}
