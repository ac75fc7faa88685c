/*
 * Merges three collected results into the button states of the uiModel. invoke() checks that its
 * argument is a List, reads the withdraw, deposit and coin details models from the three tasks,
 * and returns a StickyState.Success of the copied model.
 */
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
internal class CoinAssetDetailsStatusMapper(
    val withdrawTask: CollectTask<*>,
    val depositTask: CollectTask<*>,
    val coinDetailsTask: CollectTask<*>,
    val viewModel: CoinAssetDetailsViewModel
) : (Any?) -> Any {

    override fun invoke(
        states: Any?
    ): Any {
        states as List<*>

        // A null model disables its button. With a deposit status whose stopDeposit is null and
        // stopSiteWallet is false, the deposit is not locked and its button shows content. OTC
        // shows content when either buying or selling is enabled.
        val withdrawStatus: WithdrawStatus? = withdrawTask.model as WithdrawStatus?
        val depositStatus: DepositStatus? = depositTask.model as DepositStatus?
        val coinDetailsDto: CoinDetails? = coinDetailsTask.model as CoinDetails?
        val model = viewModel.uiState.value.uiModel?.copy(
            depositButtonViewState = if (depositStatus != null && !depositStatus.isLocked) ViewState.Content else ViewState.Disabled,
            withdrawButtonViewState = if (withdrawStatus != null && !withdrawStatus.isLocked) ViewState.Content else ViewState.Disabled,
            otcTradeButtonViewState = if (coinDetailsDto?.isBuyEnabled == true || coinDetailsDto?.isSellEnabled == true) ViewState.Content else ViewState.Disabled,
            hasPasswordChangeLimit = withdrawStatus?.stopWithdraw72Hour == true
        )
        return StickyState.Success(model)
    }

}

// A coin's deposit or withdraw is locked when the service stops it, or stops the site's wallet.
private val DepositStatus.isLocked: Boolean get() = stopDeposit == true || stopSiteWallet == true
/**
 * Null flags count as not stopped, since only a value equal to true locks the coin.
 */
private val WithdrawStatus.isLocked: Boolean get() = stopWithdraw == true || stopSiteWallet == true
