package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import dagger.hilt.android.lifecycle.HiltViewModel
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The wallet screen's overview tab: the total of all wallets, each wallet's share of it and the
 * coins across them, from the asset service's stored snapshot of the overview, fetched again on each
 * login and on refresh. (The class is lost: written from the tab's calls and the reducer's
 * [userUtil].)
 */
@HiltViewModel
class WalletOverviewTabViewModel @Inject constructor(
    private val assetServiceManager: AssetServiceManager,
    val userUtil: UserUtil,
) : BaseViewModel<WalletOverviewTabUiModel, UiState<WalletOverviewTabUiModel>, WalletOverviewUiAction>(
    initialState = StickyState.Success(
        WalletOverviewTabUiModel(
            showAssets = true,
            showOnlyMyAssets = false,
            searchQuery = "",
            walletDataHolder = WalletDataHolder.empty,
            pnl = null,
            totalBalanceChartData = ChartEntryModelProducer(),
            pnlViewState = ViewState.Loading,
            totalBalanceChartDates = persistentListOf(),
            selectedAssetToShowDetails = null,
            authorizationRejectMessage = null,
            selectedAssetBase = AssetBase.IRT,
            selectedAssetType = AssetType.Wallets,
            withdrawButtonViewState = ViewState.Content,
            showShowcase = false,
            pagingState = PagingState(),
            chartType = ChartType.PieChart,
            assetScattering = emptyList(),
            otherAssetsData = null,
            allOtherAssets = null,
            userScoreAssetsData = null,
            userScoreAssetsViewState = ViewState.Loading,
            transactionSide = TransactionSide.Deposit,
        )
    )
) {

    init {
        // Each snapshot of the overview replaces the holder and its coins' shares: past five coins,
        // the first five and the others entry, which stands for the rest (as the other tabs split).
        assetServiceManager.stateFlow.map { it.overallWalletData }.onEach { holder ->
            val coins = holder.assetScattering.orEmpty()
            setUiModel {
                copy(
                    walletDataHolder = holder,
                    assetScattering = coins.take(5),
                    otherAssetsData = if (coins.size > 5) AssetScattering.OTHERS else null,
                )
            }
        }.launchIn(viewModelScope)

        // The overview is fetched on every logged-in emission; a logged-out one leaves it.
        userUtil.userInfoStateFlow.map { it.isLoggedIn }.onEach {
            if (it) dispatch(WalletOverviewUiAction.GetWalletOverview)
        }.launchIn(viewModelScope)
    }

    override fun handleAction(action: WalletOverviewUiAction) {
        when (action) {
            // The asset service stores the overview's snapshot, which the collection above shows.
            WalletOverviewUiAction.GetWalletOverview -> {
                viewModelScope.launch { assetServiceManager.startService() }
            }

            WalletOverviewUiAction.OnRefresh -> dispatch(WalletOverviewUiAction.GetWalletOverview)
            is WalletOverviewUiAction.OnChangeAssetType -> setUiModel { copy(selectedAssetType = action.type) }
            WalletOverviewUiAction.OnNavigateToPortfo -> emitState(LooseState.Navigation(NavRoutes.PortfolioNavigationRoute))
            WalletOverviewUiAction.OnBackInvoked -> emitState(LooseState.NavigateToTopLevel(TopLevelDestination.Home))
            // The overview's deposit, withdraw, asset list, chart and club score sections are out
            // of the build, and with them the actions they send.
            else -> Unit
        }
    }
}
