/*
 * Drives the cash deposit screen from dispatched actions, each handled in reduceState by copying
 * the current model into a new one. Load fetches the deposit status and asset details together and
 * subscribes to card-added events. A card-added event only sets showCardListTemp; a later
 * CheckForShowCardList turns that into showCardList, and ShowCardDone clears both. SetDepositTab
 * applies only while the default tab is still in place, whereas DepositTypeSelected applies every
 * time.
 */
package com.cytario.wallet.presentation.deposit.cash

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.utils.BankCardEvent
import com.cytario.core.domain.utils.BankCardUtil
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.GetIRTDepositStatusUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
internal class DepositCashScreenViewModel @Inject constructor(
    private val depositStatusUseCase: GetIRTDepositStatusUseCase,
    private val assetDetailsUseCase: GetAssetDetailsUseCase,
    private val bankCardUtil: BankCardUtil
) : BaseViewModel<
        DepositCashScreenUiModel,
        UiState<DepositCashScreenUiModel>,
        DepositCashScreenUiActions>
    (
    initialState = StickyState.Success(
        DepositCashScreenUiModel(
            tabs = persistentListOf(
                CashDepositType.OnlineGateway,
                CashDepositType.PayId,
                CashDepositType.CardToCard,
                CashDepositType.DirectDebit
            ),
            cashDepositType = CashDepositType.OnlineGateway,
            selectedTabIndex = 0,
            selectedDefaultTab = true,
            showCardList = false,
            depositStatus = null,
            irtAssetDetail = null,
            showCardListTemp = false
        )
    )
) {

    /**
     * Wraps the status request; in Load's result handler its model is cast to CashDepositStatus?
     * and copied into depositStatus.
     */
    private val depositStatusTask = CollectTask(
        flow = { depositStatusUseCase() }
    )

    /**
     * Requests details for the asset keyed "IRT"; in Load's result handler its model is cast to
     * AssetDetails? and copied into irtAssetDetail.
     */
    private val assetDetailsTask = CollectTask(
        flow = { assetDetailsUseCase("IRT") }
    )

    /**
     * Lets bankCardReducer tell whether its collector is still running; it is null until the first
     * Load.
     */
    private var bankCardJob: Job? = null

    init {
        // Loading begins at construction, before the screen sends any action.
        dispatch(DepositCashScreenUiActions.Load)
    }

    override fun reduceState(action: DepositCashScreenUiActions) {
        when (action) {
            is DepositCashScreenUiActions.Load -> {
                // Load stops here when the state holds no model.
                val currentUiModel = currentState().uiModel ?: return
                // The first Load starts one collector on the card events in viewModelScope;
                // later Loads keep that collector and start no other.
                bankCardUtil.bankCardReducer()
                collectAll(
                    depositStatusTask, assetDetailsTask,
                    action = action,
                    // A failed request shows its message (collectAll), with this action to retry.
                    onResultType = {
                        // Onto the model as it is now: a tab chosen meanwhile stays.
                        setUiModel { copy(depositStatus = depositStatusTask.model as CashDepositStatus?, irtAssetDetail = assetDetailsTask.model as AssetDetails?) }
                    }
                )
            }

            is DepositCashScreenUiActions.DepositTypeSelected -> {
                val currentUiModel = currentState().uiModel
                // The tab index is looked up in the model's own tab list. For PayId in the default
                // tabs, indexOf gives 1. The ?: 0 applies only when tabs is null, and a type
                // absent from tabs yields -1.
                setUiModel(
                    uiModel = currentUiModel?.copy(
                        cashDepositType = action.cashDepositType,
                        selectedTabIndex = currentUiModel?.tabs?.indexOf(action.cashDepositType) ?: 0
                    )
                )
            }

            is DepositCashScreenUiActions.SetDepositTab -> {
                val currentUiModel = currentState().uiModel
                // Only the first SetDepositTab takes effect, because it clears selectedDefaultTab
                // and later ones fall through. DepositTypeSelected leaves that flag set, so a
                // SetDepositTab sent after it still replaces the chosen type.
                if (currentUiModel?.selectedDefaultTab == true)
                    setUiModel(
                        uiModel = currentUiModel.copy(
                            cashDepositType = action.cashDepositType,
                            selectedTabIndex = currentUiModel.tabs?.indexOf(action.cashDepositType)
                                ?: 0,
                            selectedDefaultTab = false
                        )
                    )
            }

            is DepositCashScreenUiActions.ShowCardDone -> {
                val currentUiModel = currentState().uiModel
                // Clears both flags, so the list shows again only after a new card-added event
                // sets the staged flag and a CheckForShowCardList follows.
                setUiModel(
                    uiModel = currentUiModel?.copy(
                        showCardList = false,
                        showCardListTemp = false
                    )
                )
            }

            is DepositCashScreenUiActions.CheckForShowCardList -> {
                val currentUiModel = currentState().uiModel
                // Promotes the staged flag. With no card added since the last ShowCardDone, this
                // does nothing.
                if (currentUiModel?.showCardListTemp == true)
                    setUiModel(
                        uiModel = currentUiModel.copy(
                            showCardList = true
                        )
                    )
            }
        }
    }

    // Marks that a card was added so the card list can be shown on the next check
    private fun BankCardUtil.bankCardReducer() {
        // A finished or cancelled job lets the next Load start a fresh collector.
        if (bankCardJob?.isActive == true) return
        bankCardJob = this.events
            .filterIsInstance<BankCardEvent.CardAdded>()
            .onEach {
                // The state is read when each event arrives, not at subscription. The copy
                // therefore keeps whatever tab and load results exist at that moment.
                val currentUiModel = currentState().uiModel
                setUiModel(uiModel = currentUiModel?.copy(showCardListTemp = true))
            }
            .launchIn(viewModelScope)
    }

}
