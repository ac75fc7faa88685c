/*
 * Lets a single class stand in for many different no-argument callbacks. A caller builds it with a
 * case number and two captured values, and invoking it casts those values to the types that case
 * expects, then performs one call or dispatch. Most cases pass the argument to a typed callback, a
 * mapper or a view model's dispatch. Case 19 returns the use case's result, and case 23 and the
 * fallback build and return a new sticky success state. The class holds no state beyond its three
 * constructor values, so an instance repeats the same action on every call, and a case number
 * paired with values of the wrong types fails only at invoke time, with a ClassCastException.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets

import androidx.compose.ui.focus.FocusManager

import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType
import com.cytario.multi_wallet.presentation.tabs.margin.MarginWalletActionMapper
import com.cytario.multi_wallet.presentation.tabs.margin.PositionAssetActionLambda
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginWalletTab
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheetUiAction
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheetViewModel
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabStateReducer
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetUiAction
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetViewModel
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.news.presentation.news.NewsUiAction
import com.cytario.news.presentation.news.NewsUiModel
import com.cytario.news.presentation.news.NewsViewModel
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTabUiActions
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTabViewModel
import com.cytario.pages.presentation.help.tab.wallet.WalletHelpTabUiActions
import com.cytario.pages.presentation.help.tab.wallet.WalletHelpTabViewModel
import com.cytario.pages.presentation.notification.NotificationScreenUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.price.presentation.coin.CoinScreenUiModel
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetUiActions
import com.cytario.price.presentation.market_chooser.MarketChooserUiAction
import com.cytario.price.presentation.market_chooser.MarketChooserViewModel
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.price.presentation.prices.PricesScreenViewModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.lite.content.domain.entity.help.Help
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import com.cytario.services.lite.core.domain.entity.home.request.GetHomeDataRequest
import com.cytario.services.lite.core.domain.usecase.GetHomeDataUseCase
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType
import com.cytario.services.news.domain.entity.NewsCategory
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.util.common.ext.unboxOrZero

/**
 * Zero-argument callback that forwards a captured [argument] to a captured
 * [receiver]; the action performed is selected by [caseIndex].
 */
class FilterSheetActionDispatcher(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : () -> Any? {

    /**
     * Any caseIndex outside 0 to 28, negatives included, falls through to the else branch and is
     * handled as the prices-screen case. The value returned is whatever the chosen branch yields,
     * so a caller that wants nothing back can ignore it.
     */
    override fun invoke(): Any? = when (caseIndex) {

        // ── filterTabs.deposit.TransactionType ───────────────────────────────
        0 -> (receiver as (TransactionType) -> Unit)(argument as TransactionType)

        // ── filterTabs.spot.SpotHistoryStatus ────────────────────────────────
        1 -> (receiver as (SpotHistoryStatus) -> Unit)(argument as SpotHistoryStatus)

        // ── TransferTypeFilter ───────────────────────────────────────────────
        2 -> (receiver as (TransferTypeFilter) -> Unit)(argument as TransferTypeFilter)

        // ── filterTabs.withdraw.WithdrawStatus ───────────────────────────────
        3 -> (receiver as (WithdrawStatus) -> Unit)(argument as WithdrawStatus)

        // ── filterTabs.withdraw.WithdrawTransactionType ──────────────────────
        4 -> (receiver as (WithdrawTransactionType) -> Unit)(argument as WithdrawTransactionType)

        // ── MarginWalletActionMapper.invoke(MarginWalletTab) ─────────────────
        5 -> {
            (receiver as MarginWalletActionMapper).invoke(argument as MarginWalletTab)
            // The trailing Unit makes this branch yield Unit whatever the mapper's invoke returns,
            // so the result does not depend on that overload.
            Unit
        }

        // ── PositionAssetActionLambda.invoke(MarginPosition) ─────────────────
        6 -> {
            (receiver as PositionAssetActionLambda).invoke(argument as MarginPosition)
            // As in case 5, the branch result is fixed to Unit, whatever the lambda returns.
            Unit
        }

        // ── MarginWalletActionMapper.invoke(MarginPosition) ──────────────────
        7 -> {
            (receiver as MarginWalletActionMapper).invoke(argument as MarginPosition)
            // Cases 7 and 8 make the identical call, so either index has the same effect.
            Unit
        }

        // ── MarginWalletActionMapper.invoke(MarginPosition) ──────────────────
        8 -> {
            (receiver as MarginWalletActionMapper).invoke(argument as MarginPosition)
            // The branch result is again fixed to Unit.
            Unit
        }

        // ── MyAssetsSheetUiAction.GetAssets ──────────────────────────────────
        9 -> (receiver as MyAssetsSheetViewModel).dispatch(
            MyAssetsSheetUiAction.GetAssets(argument as WalletType)
        )

        // ── CryptoAssetDetailsSheetUiAction.GetCoinDetail ────────────────────
        10 -> {
            // The roles are reversed here: the receiver slot holds the coin, which may be null,
            // and the argument slot holds the view model.
            val assetCoin = receiver as AssetCoin?
            val vm = argument as CryptoAssetDetailsSheetViewModel
            // If the coin or its symbol is null, nothing is dispatched, so no detail request is
            // made for that coin.
            assetCoin?.symbol?.let { symbol ->
                vm.dispatch(CryptoAssetDetailsSheetUiAction.GetCoinDetail(symbol))
            }
            // The let expression is null when it is skipped, so this Unit keeps the branch result
            // the same whether or not a dispatch happened.
            Unit
        }

        // ── WalletOverviewTabStateReducer.invoke(AssetType) ──────────────────
        11 -> {
            (receiver as WalletOverviewTabStateReducer).invoke(argument as AssetType)
            // The branch yields Unit rather than the reducer's own return value.
            Unit
        }

        // ── NewsUiAction.SetCategoryId ────────────────────────────────────────
        12 -> {
            val vm = receiver as NewsViewModel
            val category = argument as NewsCategory
            // Only the category's id reaches the view model, after passing through unboxOrZero;
            // the rest of the category object is not forwarded.
            vm.dispatch(NewsUiAction.SetCategoryId(category.id.unboxOrZero()))
        }

        // ── NewsUiAction.LoadNewsByCategory ──────────────────────────────────
        13 -> {
            val vm = receiver as NewsViewModel
            val uiModel = argument as NewsUiModel
            // The id to load is read from the given ui model's selectedCategoryId, not from a
            // separately captured value.
            vm.dispatch(NewsUiAction.LoadNewsByCategory(uiModel.selectedCategoryId))
        }

        // ── BotOrderStatusType callback ───────────────────────────────────────
        14 -> (receiver as (BotOrderStatusType) -> Unit)(argument as BotOrderStatusType)

        // ── BotOrderType callback ─────────────────────────────────────────────
        15 -> (receiver as (BotOrderType) -> Unit)(argument as BotOrderType)

        // ── OrdersHistoryTab callback ─────────────────────────────────────────
        16 -> (receiver as (OrdersHistoryTab) -> Unit)(argument as OrdersHistoryTab)

        // ── TradeHelpTabUiActions.OnHelpItemClicked ───────────────────────────
        17 -> {
            // Cases 17 and 18 differ only in which help tab's view model and action type receive
            // the clicked item.
            val vm = receiver as TradeHelpTabViewModel
            vm.dispatch(TradeHelpTabUiActions.OnHelpItemClicked(argument as Help))
        }

        // ── WalletHelpTabUiActions.OnHelpItemClicked ──────────────────────────
        18 -> {
            val vm = receiver as WalletHelpTabViewModel
            // The whole Help item is forwarded unchanged, as in case 17.
            vm.dispatch(WalletHelpTabUiActions.OnHelpItemClicked(argument as Help))
        }

        // ── GetHomeDataUseCase.invoke ─────────────────────────────────────────
        19 -> (receiver as GetHomeDataUseCase)(
            GetHomeDataRequest(isLoggedIn = (argument as UserUtil).isLoggedIn())
        )

        // ── NotificationScreenUiActions.OnTabSelected ─────────────────────────
        20 -> (receiver as (NotificationScreenUiActions) -> Unit)(
            NotificationScreenUiActions.OnTabSelected(argument as NotificationType)
        )

        // ── NotificationsTabUiActions.OnEntityDetailsClicked ──────────────────
        21 -> {
            val vm = receiver as NotificationsTabViewModel
            // The full notification is forwarded, so the view model decides which entity details
            // to open.
            vm.dispatch(NotificationsTabUiActions.OnEntityDetailsClicked(argument as Notification))
        }

        // ── NotificationScreenUiActions.OnNotificationSeen ────────────────────
        22 -> (receiver as (NotificationScreenUiActions.OnNotificationSeen) -> Unit)(
            NotificationScreenUiActions.OnNotificationSeen(argument as Notification)
        )

        // ── CoinScreenUiModel → StickyState.Success ──────────────────────────
        23 -> {
            val vm = receiver as CoinScreenViewModel
            val uiModel = argument as CoinScreenUiModel
            // The state keeps the view model's current ui model but replaces its paging state with
            // a copy of the argument's one that has isLoading set to true and hasMore set to
            // false. For example, an argument paging state with isLoading false and hasMore true
            // ends up with isLoading true and hasMore false, and its other fields are unchanged.
            // If uiModelOrNull yields null, the success state carries a null model. Nothing is
            // dispatched here; the returned state is left to the caller.
            StickyState.Success(
                uiModel = vm.uiState.uiModelOrNull()?.copy(
                    pagingState = uiModel.pagingState.copy(isLoading = true, hasMore = false)
                )
            )
        }

        // ── LitePriceFilterBottomSheetUiActions.OnSortingOptionSelected ───────
        24 -> (receiver as (LitePriceFilterBottomSheetUiActions) -> Unit)(
            LitePriceFilterBottomSheetUiActions.OnSortingOptionSelected(argument as SortingOptions)
        )

        // ── LitePriceFilterBottomSheetUiActions.OnTimeSortTempSelected ────────
        25 -> (receiver as (LitePriceFilterBottomSheetUiActions) -> Unit)(
            LitePriceFilterBottomSheetUiActions.OnTimeSortTempSelected(argument as TimeIntervalOptions)
        )

        // ── FocusManager (clearFocus) + MarketChooserUiAction.SetSearchingState
        26 -> {
            // In this case the receiver is the focus manager, and the view model arrives in the
            // argument slot.
            val focusManager = receiver as FocusManager
            val vm = argument as MarketChooserViewModel
            // With force = false, Compose may leave focus in place if the focused element has
            // captured it. Focus is cleared before searching is switched off.
            focusManager.clearFocus(force = false)
            vm.dispatch(MarketChooserUiAction.SetSearchingState(false))
        }

        // ── MarketListItem.isFavorite toggle ──────────────────────────────────
        27 -> {
            val item = receiver as MarketListItem
            // The item is in the receiver slot and the view model in the argument slot, the
            // reverse of case 28.
            val vm = argument as MarketChooserViewModel
            // The comparison with true means a null isFavorite counts as not favourite: null or
            // false dispatches OnAddFavorite, and only true dispatches OnRemoveFavorite.
            if (item.isFavorite == true) {
                vm.dispatch(MarketChooserUiAction.OnRemoveFavorite(item))
            } else {
                vm.dispatch(MarketChooserUiAction.OnAddFavorite(item))
            }
        }

        // ── MarketChooserUiAction.OnChangeMarketType ──────────────────────────
        28 -> {
            val vm = receiver as MarketChooserViewModel
            // The market type is wrapped as captured; no check against the current type is made
            // here.
            vm.dispatch(MarketChooserUiAction.OnChangeMarketType(argument as MarketType))
        }

        // ── PricesScreenUiModel → StickyState.Success ────────────────────────
        else -> {
            // This branch handles every index not matched above, so a wrong index with matching
            // types silently builds a prices state.
            val vm = receiver as PricesScreenViewModel
            val uiModel = argument as PricesScreenUiModel
            // Works like case 23, but for the prices screen: the current model is kept, and the
            // argument's paging state is copied with isLoading true and hasMore false. The result
            // is null inside the success state when the view model has no ui model.
            StickyState.Success(
                uiModel = vm.uiState.uiModelOrNull()?.copy(
                    pagingState = uiModel.pagingState.copy(isLoading = true, hasMore = false)
                )
            )
        }
    }
}
