/*
 * Drives the bots wallet tab by keeping a UI model of the bot wallet's assets, chart type,
 * visibility and asset base, and by turning user actions into model edits or navigation states.
 * The init block collects two flows in viewModelScope: bot wallet data from the asset manager
 * rewrites the asset fields, and each logged-in user value dispatches GetTotalAssets, whose
 * handler calls assetServiceManager.initialize(). New wallet data comes back only through that
 * first collector, not from the action handler. Chart, visibility and base choices only edit the
 * model, while button actions emit one-off LooseState navigation states.
 */
package com.cytario.multi_wallet.presentation.tabs.bots

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.util.common.ext.ConversionUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts as a StickyState.Success with empty wallet data, pie chart, assets shown and IRT base, so
 * the tab has a model before any wallet data arrives.
 */
@HiltViewModel
class BotsWalletTabViewModel @Inject constructor(
    private val assetServiceManager: AssetServiceManager,
    userUtil: UserUtil,
) : BaseViewModel<BotsWalletUiModel, UiState<BotsWalletUiModel>, BotsWalletUiAction>(
    initialState = StickyState.Success(
        BotsWalletUiModel(
            showAssets = true,
            walletDataHolder = WalletDataHolder.empty,
            chartType = ChartType.PieChart,
            assetScattering = emptyList(),
            allOtherAssets = null,
            otherAssetsData = null,
            selectedAssetBase = AssetBase.IRT
        )
    )
) {

    init {
        // Runs for every emission of stateFlow, even when only other fields changed, because map
        // does not drop repeats.
        assetServiceManager.stateFlow.map { it.botWalletData }.onEach { holder ->
            val assets = holder.assetScattering
            // With more than five assets, the first five are shown and the rest are grouped
            val (topAssets, allOtherAssets, assetScattering) =
                if (assets.isNullOrEmpty() || assets.size <= 5) {
                    // With five or fewer assets, all are kept and there is no grouping. For
                    // example, three assets give three in topAssets and null for both other
                    // fields. A null list passes through here as null, and the copy below turns it
                    // into an empty list.
                    Triple(assets, null, null)
                } else {
                    // For example, eight assets give five in topAssets and three in
                    // allOtherAssets, which the "others" entry stands for.
                    Triple(
                        assets.take(5), assets.drop(5),
                        AssetScattering.OTHERS
                    )
                }

            // copy keeps showAssets, chartType and selectedAssetBase, so wallet updates never
            // reset the user's display choices.
            setUiModel {
                copy(
                    walletDataHolder = holder,
                    assetScattering = topAssets ?: assets.orEmpty(),
                    allOtherAssets = allOtherAssets,
                    otherAssetsData = assetScattering,
                )
            }
        }.launchIn(viewModelScope)

        // False values do nothing, so logging out leaves the last wallet data in the model.
        userUtil.userInfoStateFlow.map { it.isLoggedIn }.onEach {
            if (it)
                dispatch(BotsWalletUiAction.GetTotalAssets)
        }.launchIn(viewModelScope)
    }

    override fun onAction(action: BotsWalletUiAction) {
        when (action) {
            BotsWalletUiAction.GetTotalAssets -> {
                // Launched in viewModelScope, so the call is cancelled if the view model is
                // cleared.
                viewModelScope.launch {
                    assetServiceManager.initialize()
                }
            }

            is BotsWalletUiAction.OnChangeChartTypeClicked -> {
                setUiModel { copy(chartType = action.type) }
            }

            BotsWalletUiAction.OnConvertSmartBalancesClicked -> {
                emitState(LooseState.Navigation(
                    NavRoutes.Wallet.ConvertAssetsNavigationRoute
                ))
            }

            BotsWalletUiAction.OnHistoryClicked -> {
                emitState(LooseState.Navigation(NavRoutes.WalletHistory.BotWalletHistory))
            }

            BotsWalletUiAction.OnNavigateToPortfo -> {
                emitState(LooseState.Navigation(NavRoutes.PortfolioNavigationRoute))
            }

            BotsWalletUiAction.OnToggleShowAssets -> {
                // This reads currentState rather than the copy receiver. If showAssets is true,
                // the result is false; if it is false, the result is true; if there is no model,
                // null == true gives false.
                setUiModel { copy(showAssets = currentState.uiModel?.showAssets?.not() == true) }
            }

            is BotsWalletUiAction.OnSelectedAssetBase -> {
                setUiModel { copy(selectedAssetBase = action.base) }
            }

            is BotsWalletUiAction.OnCreateBotClicked -> {
                val botType = action.type
                // The bot type's code is parsed to an int before lookup, so the route page is
                // always an id from BotType and never the raw value.
                emitState(LooseState.Navigation(
                    NavRoutes.Bots.BotsMainNav(
                        BotType.fromId(
                            ConversionUtil.parseIntSafe(botType.code)
                        ).id
                    )
                ))
            }

            // A null argument opens the bots screen without a preselected bot type.
            BotsWalletUiAction.OnMyBotsClicked ->{
                emitState(LooseState.Navigation(
                    NavRoutes.Bots.BotsMainNav(
                        null
                    )
                ))
            }

            // Refresh reuses the GetTotalAssets action rather than calling the asset manager
            // directly.
            BotsWalletUiAction.OnRefresh -> {
                dispatch(BotsWalletUiAction.GetTotalAssets)
            }

            BotsWalletUiAction.OnBackInvoked -> {
                // Back goes to the Home top-level destination instead of popping one screen.
                emitState(LooseState.NavigateToTopLevel(TopLevelDestination.Home))
            }
        }
    }
}
