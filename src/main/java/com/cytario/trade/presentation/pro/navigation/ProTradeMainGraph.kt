/*
 * Builds the pro trading screen as a trade-type row above either the spot or the margin screen,
 * both driven by one shared view model. The decoded route first seeds that view model's market and
 * mode. routeMode then switches the mode, and the row's Spot and Margin choices send the same
 * SetMode action, while any other type pops the main back stack. The mode shown is read from the
 * view model's collected state and falls back to Spot while no model exists. Two menu anchors held
 * in composition state are set or cleared by callbacks handed to the row and the spot screen.
 */
package com.cytario.trade.presentation.pro.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.spot_trade.components.TradeTypesRow
import com.cytario.spot_trade.core.TradeType
import com.cytario.spot_trade.presentation.SpotTradeScreen
import com.cytario.margin.presentation.MarginTradeScreen
import com.cytario.trade.presentation.pro.ProTradeSharedUiAction
import com.cytario.trade.presentation.pro.ProTradeSharedUiModel
import com.cytario.trade.presentation.pro.ProTradeSharedViewModel
import kotlinx.serialization.builtins.serializer

@Composable
fun ProTradeMainGraph(
    mainNavHostController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    modifier: Modifier,
    onToggleDarkMode: () -> Unit,
    routeMode: ProTradeMode,
    backStackEntry: NavBackStackEntry?,
) {

    // hiltViewModel returns one instance per ViewModelStoreOwner, so the route seeding, the row
    // and both screens below all act on this same view model.
    val tradeVM = hiltViewModel<ProTradeSharedViewModel>()


    // Null when there is no back-stack entry, and then the route seeding below is skipped.
    val destination = backStackEntry?.toRoute<NavRoutes.ProTradeMainDestination>()

    // Keyed on the decoded route, so this runs again only when the route arguments change, not on
    // every recomposition; it runs in composition, so the first frame already draws the route's
    // mode and market (not the view model's USDT/IRT spot start).
    remember(destination) {
        if (destination != null) {
            // Only an existing model is replaced with the route's market and mode
            val model: ProTradeSharedUiModel? = tradeVM.currentState.uiModel?.let {
                ProTradeSharedUiModel(
                    destination.baseCoin,
                    destination.quoteCoin,
                    destination.side,
                    when (destination.mode) {
                        ProTradeMode.Spot -> ProTradeMode.Spot
                        ProTradeMode.Margin -> ProTradeMode.Margin
                    }
                )
            }
            tradeVM.setModel(model)
        }
    }

    // Whenever route mode changes, tell the VM to switch mode
    LaunchedEffect(routeMode) {
            // This also runs on first composition, after the route seeding above, so when
            // routeMode and the route's mode differ, routeMode is the mode that ends up set.
            tradeVM.onAction(ProTradeSharedUiAction.SetMode(routeMode))
        }

    // Both anchors survive recomposition through remember and are only ever assigned from callback
    // arguments or reset to null in this function.
    var menuAnchor by remember { mutableStateOf<Any?>(null) }
    var screenMenuAnchor by remember { mutableStateOf<Any?>(null) }


    Column(
        modifier = modifier
            .background(Bit24Theme.colors.screenBackground)
            .then(Modifier.fillMaxSize())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Collected only while the lifecycle is at least STARTED; each new state recomposes this
        // Column and can swap which trade screen is shown.
        val model by tradeVM.uiState.collectAsStateWithLifecycle()
        // A null uiModel, for example when setModel was given null, shows the spot screen.
        val currentMode = model.uiModel?.mode ?: ProTradeMode.Spot

        // This carries the Boolean answer of the coin risk warning dialog back to this entry.
        // Without a back-stack entry an EmptyResultRecipient is passed instead.
        val localRecipient: ResultRecipient<NavRoutes.CoreDestination.CoinRiskWarningDialogRoute, Boolean> = if (backStackEntry == null) {
            EmptyResultRecipient()
        } else {
            // The remember has no key, so the recipient stays tied to the first non-null entry
            // seen and decodes results with the Boolean JSON serializer.
            remember {
                ResultRecipientImpl<NavRoutes.CoreDestination.CoinRiskWarningDialogRoute, Boolean>(
                    backStackEntry,
                    NavRoutes.CoreDestination.CoinRiskWarningDialogRoute::class,
                    JsonSerializableNavType(Boolean.serializer())
                )
            }
        }
        
        // The row's highlight follows the view model's mode, not routeMode directly.
        val selectedType = when (currentMode) {
            ProTradeMode.Spot -> TradeType.Spot
            ProTradeMode.Margin -> TradeType.Margin
        }


        // Arguments are positional: the first callback clears both anchors, the next clears only
        // the row anchor, the next sets it, and the last handles a chosen trade type.
        TradeTypesRow(
            Modifier,
            selectedType,
            {
                menuAnchor = null
                screenMenuAnchor = null
            },
            { menuAnchor = null },
            { menuAnchor = it },
            { tradeType ->
                when (tradeType) {
                    // Picking any TradeType other than Spot or Margin leaves this screen by
                    // popping the main back stack instead of changing mode.
                    TradeType.Spot -> tradeVM.onAction(ProTradeSharedUiAction.SetMode(ProTradeMode.Spot))
                    TradeType.Margin -> tradeVM.onAction(ProTradeSharedUiAction.SetMode(ProTradeMode.Margin))
                    else -> mainNavHostController.popBackStack()
                }
            }
        )


        when (currentMode) {
            // Base and quote are read from currentState at composition time rather than from the
            // collected model, and the handler remembered on tradeVM stays the same instance
            // across recompositions.
            ProTradeMode.Spot -> SpotTradeScreen(
                mainNavHostController,
                localRecipient,
                resultRecipientNetworkChooser,
                onToggleDarkMode,
                tradeVM.currentState.uiModel?.baseCoin,
                tradeVM.currentState.uiModel?.quoteCoin,
                { menuAnchor = null },
                { screenMenuAnchor = null },
                { screenMenuAnchor = null },
                { screenMenuAnchor = it },
                remember(tradeVM) { MarketSelectHandler(tradeVM) },
            )

            // The margin screen gets no result recipients or menu callbacks; its market picks go
            // through its own remembered MarketSelectHandler on the same view model.
            ProTradeMode.Margin -> MarginTradeScreen(
                mainNavHostController,
                tradeVM.currentState.uiModel?.baseCoin,
                tradeVM.currentState.uiModel?.quoteCoin,
                remember(tradeVM) { MarketSelectHandler(tradeVM) },
                onToggleDarkMode,
            )
        }
    }
}
