/*
 * Renders one of ten composable screens chosen by the integer kind. The screens are a bot-orders
 * header, invite friends, the main wallet sheets and dialogs, crypto asset details, deposit, and
 * five history screens that each host four bottom sheets. The object stores six untyped values in
 * the slots first to sixth. On invoke it casts them to the types the chosen branch needs and
 * passes the invoke model through as that screen's state. Whatever creates the object must put
 * each value in the slot that branch casts, because a mismatch surfaces as a ClassCastException
 * during composition rather than at construction.
 */
package com.cytario.bot.presentation.details.component

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.captureUtil.CaptureController
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ComponentContentLambda
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.orders.CancelSpotOrderConfirmationDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetLambda
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetUiModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetViewModel
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.multi_wallet.presentation.tabs.component.UnAuthorizedUserWarningDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationInProcessDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationRejectedWarningDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserWithdrawLimitWarningDialog
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletActionLambda
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletActionSheetLambda
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletSheetLambda
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletTabViewModel
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetsLambda
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.AssetActionButton
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.AssetDetailActionLambda
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.AssetDetailButtonLambda
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.AssetDetailItem
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.AssetDetailRowLambda
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetViewModel
import com.cytario.orders.core.BotTabsSection
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.util.common.ext.orDefault
import com.cytario.wallet.presentation.deposit.DepositScreen
import com.cytario.wallet.presentation.deposit.DepositScreenUiModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistorySheetLambda
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryUiModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesDetailSheetLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesSheetLambda
import com.dokar.sheets.BottomSheetState
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.BotOrdersHistoryDetailSheetLambda
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.BotOrdersHistorySheetLambda
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.BotOrdersHistoryTabUiModel
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.BotOrdersHistoryTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistoryActionLambda
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistorySheetLambda
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistoryTabUiModel
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistoryViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryDetailSheetLambda
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistorySheetLambda
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabUiModel
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabViewModel
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by several screens; [kind] selects which content is drawn and
 * how the captured values are read.
 */
class SheetContentLambda : @Composable (Any?, Any?) -> Unit {

    /**
     * Chooses the branch in invoke: values 0 to 8 each map to one content, and any other value,
     * for example 9 or -1, falls through to the trades history content.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on kind: with kind 3, first holds the coin and third the
     * deposit callback, while with kind 2 first is a sheet state and third is the second action
     * sheet state.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val third: Any?

    constructor(
        coin: AssetCoin?,
        asset: Asset?,
        coinState: MutableState<*>,
        onNavigate: () -> Unit,
        viewModel: CryptoAssetDetailsSheetViewModel,
        onDeposit: Function1<*, *>
    ) {
        // Kind 3 fills the slots so that invoke's branch 3 reads them back in the same places:
        // onDeposit goes to third and coinState to fourth, not in parameter order.
        this.kind = 3
        this.first = coin
        this.second = asset
        this.fourth = coinState
        this.fifth = onNavigate
        this.sixth = viewModel
        this.third = onDeposit
    }

    /**
     * The general constructor stores its arguments in matching slots with kind last, and it is the
     * only way to get kinds other than 1 and 3; the caller must pick values whose runtime types
     * match the casts in the branch for that kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Builds the invite-friends variant.
     */
    constructor(
        onDismiss: () -> Unit,
        referralItem: ReferralItem?,
        captureController: CaptureController,
        scope: CoroutineScope,
        context: Context,
        viewModel: InviteFriendsSheetViewModel
    ) {
        // Kind 1 puts onDismiss in fifth and the referral item in first, which matches the order
        // in which branch 1 of invoke casts and forwards them.
        this.kind = 1
        this.fifth = onDismiss
        this.first = referralItem
        this.second = captureController
        this.third = scope
        this.fourth = context
        this.sixth = viewModel
    }

    /**
     * The unchecked-cast warning is suppressed because casts to function types and generic types
     * only check the erased interface at runtime. A lambda with the wrong parameter types passes
     * the cast and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(model: Any?, argument: Any?) {
        // Each branch casts the stored slots to that content's parameter types; only the model
        // argument of invoke reaches the content as its state.
        when (kind) {
            // Kind 0 ignores model completely, so the header is drawn even when no state has
            // arrived; second may be null because it is cast to Int?.
            0 -> BotOrdersStickyHeader(
                first as BotTabType,
                second as Int?,
                third as (String) -> Unit,
                fourth as SelectedRange,
                fifth as () -> Unit,
                sixth as () -> Unit
            )

            // Note the reordering: fifth (onDismiss) is forwarded second, and first (the referral
            // item) third.
            1 -> InviteFriendsContent(
                model as InviteFriendsSheetUiModel?,
                fifth as () -> Unit,
                first as ReferralItem?,
                second as CaptureController,
                third as CoroutineScope,
                fourth as Context,
                sixth as InviteFriendsSheetViewModel
            )

            // Kind 2 expects three distinct BottomSheetState objects in first to third; sixth must
            // be a State so that the auth dialog choice can be read from it during composition.
            2 -> MainWalletContent(
                model as MainWalletUiModel?,
                first as BottomSheetState,
                second as BottomSheetState,
                third as BottomSheetState,
                fourth as MainWalletTabViewModel,
                fifth as CoroutineScope,
                sixth as State<AuthWarningType?>
            )

            // Matches the kind 3 constructor: third is read last as the deposit callback and
            // fourth as the coin state.
            3 -> CryptoAssetDetailsContent(
                model as CryptoAssetDetailsSheetUiModel?,
                first as AssetCoin?,
                second as Asset?,
                fourth as MutableState<*>,
                fifth as () -> Unit,
                sixth as CryptoAssetDetailsSheetViewModel,
                third as Function1<*, *>
            )

            // Kind 4 forwards five result recipients in slot order; DepositScreen receives them
            // positionally, so swapping slots swaps recipients.
            4 -> DepositContent(
                model as DepositScreenUiModel?,
                first as CashDepositType,
                second as ResultRecipient<*, *>,
                third as ResultRecipient<*, *>,
                fourth as ResultRecipient<*, *>,
                fifth as ResultRecipient<*, *>,
                sixth as ResultRecipient<*, *>
            )

            // Kinds 5, 6 and 9 share a layout of four sheet states followed by scope and view
            // model, whereas kind 7 stores the view model before the scope.
            5 -> BotWalletHistoryContent(
                model as BotWalletHistoryUiModel?,
                first as BottomSheetState,
                second as BottomSheetState,
                third as BottomSheetState,
                fourth as BottomSheetState,
                fifth as CoroutineScope,
                sixth as BotWalletHistoryViewModel
            )

            6 -> MarginFeesHistoryContent(
                model as MarginFeesHistoryUiModel?,
                first as BottomSheetState,
                second as BottomSheetState,
                third as BottomSheetState,
                fourth as BottomSheetState,
                fifth as CoroutineScope,
                sixth as MarginFeesHistoryViewModel
            )

            // Kind 7 stores the view model in fifth and the scope in sixth, the opposite of kinds
            // 5, 6 and 9.
            7 -> BotOrdersHistoryContent(
                model as BotOrdersHistoryTabUiModel?,
                first as BottomSheetState,
                second as BottomSheetState,
                third as BottomSheetState,
                fourth as BottomSheetState,
                fifth as BotOrdersHistoryTabViewModel,
                sixth as CoroutineScope
            )

            // Kind 8 is the only branch that stores the view model first and the four sheet states
            // in second to fifth.
            8 -> SpotOrdersHistoryContent(
                model as OrdersHistoryTabUiModel?,
                first as OrdersHistoryViewModel,
                second as BottomSheetState,
                third as BottomSheetState,
                fourth as BottomSheetState,
                fifth as BottomSheetState,
                sixth as CoroutineScope
            )

            else -> TradesHistoryContent(
                model as TradesHistoryTabUiModel?,
                first as BottomSheetState,
                second as BottomSheetState,
                third as BottomSheetState,
                fourth as BottomSheetState,
                fifth as CoroutineScope,
                sixth as TradesHistoryTabViewModel
            )
        }
    }

    /**
     * Emits the tab section and the filter row directly into the caller's layout, with no
     * container of its own, so the caller's parent decides how the two are stacked.
     */
    @Composable
    private fun BotOrdersStickyHeader(
        tabType: BotTabType,
        activeTab: Int?,
        onActiveTabChanged: (String) -> Unit,
        selectedRange: SelectedRange,
        onDateRangeListener: () -> Unit,
        onFilterClickListener: () -> Unit
    ) {
        // The header background is painted across the full width with a rectangle shape, so the
        // sticky area does not show rounded corners.
        BotTabsSection(
            Modifier
                .fillMaxWidth()
                .background(Bit24Theme.colors.headerBackground, RectangleShape),
            tabType,
            true,
            activeTab,
            onActiveTabChanged
        )

        // The filter button appears only when tabType is BotTabType.OrdersHistory; for every other
        // tab type only the date-range control is offered. The picker works in range mode and has
        // no left bottom-sheet handler.
        OrdersHistoryFilterRow(
            singleDayPicker = false,
            showFilter = tabType is BotTabType.OrdersHistory,
            showFillBtn = false,
            onLeftBottomSheetItemSelected = null,
            selectedTime = selectedRange,
            onDateRangeListener = onDateRangeListener,
            onFilterClickListener = onFilterClickListener
        )
    }

    /**
     * Shows the invite-friends sheet body once its model exists.
     */
    @Composable
    private fun InviteFriendsContent(
        model: InviteFriendsSheetUiModel?,
        onDismiss: () -> Unit,
        referralItem: ReferralItem?,
        captureController: CaptureController,
        scope: CoroutineScope,
        context: Context,
        viewModel: InviteFriendsSheetViewModel
    ) {
        // Until the model arrives nothing is drawn, so the caller's sheet stays empty.
        if (model != null) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Crossfade is keyed on whether referralData is present, so the content animates
                // once as the referral data goes from missing to loaded, or back. The lambda
                // receives that boolean as its target state.
                Crossfade(
                    targetState = model.referralData != null,
                    label = "InviteFriendsSheet:animatedViewState",
                    content = InviteFriendsSheetLambda(
                        onDismiss, model, referralItem, captureController, scope, context, viewModel, 0
                    )
                )
            }
        }
    }

    /**
     * Hosts the three main-wallet bottom sheets and at most one authorization warning dialog.
     */
    @Composable
    private fun MainWalletContent(
        model: MainWalletUiModel?,
        sheetState: BottomSheetState,
        firstActionSheetState: BottomSheetState,
        secondActionSheetState: BottomSheetState,
        viewModel: MainWalletTabViewModel,
        scope: CoroutineScope,
        authWarningType: State<AuthWarningType?>
    ) {
        // While the model is null, none of the sheets or dialogs are composed.
        if (model != null) {
            Bit24ProBottomSheet(
                sheetState = sheetState,
                contentLambda = MainWalletSheetLambda(sheetState, scope)
            )

            // Both action sheets use the same view model and scope and differ only in their own
            // sheet state and the trailing 0 or 1.
            Bit24ProBottomSheet(
                sheetState = firstActionSheetState,
                contentLambda = MainWalletActionSheetLambda(scope, firstActionSheetState, viewModel, 0)
            )

            Bit24ProBottomSheet(
                sheetState = secondActionSheetState,
                contentLambda = MainWalletActionSheetLambda(scope, secondActionSheetState, viewModel, 1)
            )

            // Reading authWarningType.value here subscribes this content to that state, so a
            // change recomposes it and swaps the dialog; null shows no dialog.
            when (authWarningType.value) {
                AuthWarningType.InProcess -> {
                    // The remember calls keyed on viewModel keep the same callback instance across
                    // recompositions, so the dialog is not handed a new lambda on every frame; a
                    // new view model yields new callbacks.
                    UserAuthorizationInProcessDialog(
                        onDismissRequest = remember(viewModel) { MainWalletActionLambda(viewModel, 21) }
                    )
                }

                AuthWarningType.Rejected -> {
                    // The rejection dialog is the only one that takes data from the model, its
                    // rejectReason, as well as a second callback for starting authorization.
                    UserAuthorizationRejectedWarningDialog(
                        rejectedReason = model.rejectReason,
                        onDismissRequest = remember(viewModel) { MainWalletActionLambda(viewModel, 22) },
                        onAuthEvent = remember(viewModel) { MainWalletActionLambda(viewModel, 5) }
                    )
                }

                // Like the rejection dialog, this one has both a dismiss and an auth callback,
                // each remembered separately on viewModel.
                AuthWarningType.UnAuthorized -> {
                    UnAuthorizedUserWarningDialog(
                        onDismissRequest = remember(viewModel) { MainWalletActionLambda(viewModel, 6) },
                        onAuthEvent = remember(viewModel) { MainWalletActionLambda(viewModel, 7) }
                    )
                }

                AuthWarningType.WithdrawLimited -> {
                    UserWithdrawLimitWarningDialog(
                        onDismissRequest = remember(viewModel) { MainWalletActionLambda(viewModel, 8) }
                    )
                }

                null -> {}
            }
        }
    }

    /**
     * Draws the coin icon, the total balance, an approximate value, the available and locked rows
     * and an optional current price. Below that comes either two wide buttons for a USDT coin or
     * four icon action buttons for any other coin. The outer Column is always composed, but stays
     * empty while state is null.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun CryptoAssetDetailsContent(
        state: CryptoAssetDetailsSheetUiModel?,
        coinData: AssetCoin?,
        assetData: Asset?,
        coinState: MutableState<*>,
        onNavigate: () -> Unit,
        viewModel: CryptoAssetDetailsSheetViewModel,
        onDeposit: Function1<*, *>
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (state != null) {
                Bit24ProAsyncImage(
                    model = coinData?.iconUrl,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(dimens().iconSizeLarge)
                )

                Spacer(modifier = Modifier.height(dimens().spaceSmall))

                // A Kotlin string template prints a null as the text null, so a missing asset or
                // coin appears literally; for example, totalBalance 12.5 with symbol BTC gives
                // 12.5 BTC.
                Bit24ProText(
                    text = "${assetData?.totalBalance} ${coinData?.symbol}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens().horizontalPadding),
                    style = typography().title.copy(textDirection = TextDirection.Ltr),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                // USDT-based coins show their USDT value, the rest their IRT value
                val value: String?
                val currency: String
                // When coinData is null, the IRT branch is taken. Each suffix already starts with
                // a space, so usdtValue 100 is shown as the approximate 100 USDT.
                if (coinData != null && coinData.isUsdt) {
                    value = assetData?.usdtValue
                    currency = " USDT"
                } else {
                    value = assetData?.irtValue
                    currency = " IRT"
                }

                Bit24ProText(
                    text = "\u2248 $value$currency",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens().horizontalPadding),
                    style = typography().caption.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                // The available and locked rows are always shown and receive the same asset and
                // coin, differing only in the trailing 0 or 1.
                Spacer(modifier = Modifier.height(dimens().detailTopSpacing))
                AssetDetailItem(
                    null,
                    stringResource(R.string.available_asset),
                    AssetDetailRowLambda(assetData, coinData, 0)
                )

                Spacer(modifier = Modifier.height(dimens().detailSpacing))
                AssetDetailItem(
                    null,
                    stringResource(R.string.locked_asset),
                    AssetDetailRowLambda(assetData, coinData, 1)
                )

                // The current-price row appears only when coinData is present and not USDT. A null
                // coinData hides it, yet it still leads to the four-button layout below.
                if (coinData != null && !coinData.isUsdt) {
                    Spacer(modifier = Modifier.height(dimens().detailSpacing))
                    AssetDetailItem(
                        null,
                        stringResource(R.string.current_price),
                        ComponentContentLambda(15, assetData, coinState)
                    )
                }

                Spacer(modifier = Modifier.height(dimens().spaceLarge))

                // This test mirrors the value choice above, so a USDT coin gets both its USDT
                // value and the two-button row.
                if (coinData != null && coinData.isUsdt) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimens().horizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(dimens().spaceSmall),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both buttons use weight(1f), so they split the row width equally after
                        // the spacing between them.
                        Bit24ProNewButton(
                            modifier = Modifier.weight(1f),
                            size = ButtonSize.Medium,
                            buttonType = ButtonType.Outline(
                                outlineColor = Bit24Theme.colors.outlineBorder,
                                textColor = Bit24Theme.colors.outlineText
                            ),
                            startIcon = R.drawable.withdraw,
                            iconColor = Bit24Theme.colors.iconPrimary,
                            text = R.string.withdraw,
                            indicatorColor = Bit24Theme.colors.iconPrimary,
                            enabled = state.withdrawState,
                            textStyle = typography().button,
                            textColor = Bit24Theme.colors.textPrimary,
                            onClick = remember(onNavigate, viewModel) {
                                // The remembered click handler is rebuilt only when onNavigate or
                                // viewModel changes; the deposit button differs only in its
                                // trailing 1.
                                AssetDetailButtonLambda(onNavigate, viewModel, 0)
                            },
                        )

                        Bit24ProNewButton(
                            modifier = Modifier.weight(1f),
                            size = ButtonSize.Medium,
                            buttonType = ButtonType.Fill(
                                backgroundColor = Bit24Theme.colors.primaryFill
                            ),
                            startIcon = R.drawable.multi_wallet_deposit,
                            iconColor = Bit24Theme.colors.iconOnFill,
                            text = R.string.deposit,
                            enabled = state.depositState,
                            textStyle = typography().button,
                            textColor = Bit24Theme.colors.textOnFill,
                            onClick = remember(onNavigate, viewModel) {
                                AssetDetailButtonLambda(onNavigate, viewModel, 1)
                            }
                        )
                    }
                } else {
                    // The four action buttons are centred without weights, so each keeps its own
                    // width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimens().horizontalPadding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The fast-trade handler is also keyed on coinData, so it is rebuilt when
                        // a different coin is shown.
                        AssetActionButton(
                            buttonType = IconButtonType.Outline(
                                Bit24Theme.colors.outlineBorder,
                                Bit24Theme.colors.outlineText
                            ),
                            icon = R.drawable.trade,
                            iconColor = Bit24Theme.colors.iconPrimary,
                            indicatorColor = Bit24Theme.colors.iconPrimary,
                            viewState = state.fastTradeState,
                            text = R.string.fastTrade,
                            onClick = remember(coinData, viewModel) { FilterSheetsLambda(10, coinData, viewModel) }
                        )

                        // The trade and withdraw handlers depend only on viewModel and differ by
                        // the trailing 4 or 5.
                        AssetActionButton(
                            buttonType = IconButtonType.Outline(
                                Bit24Theme.colors.outlineBorder,
                                Bit24Theme.colors.outlineText
                            ),
                            icon = R.drawable.pro_trade,
                            iconColor = Bit24Theme.colors.iconPrimary,
                            indicatorColor = Bit24Theme.colors.iconPrimary,
                            viewState = state.tradeState,
                            text = R.string.trade,
                            onClick = remember(viewModel) { AssetDetailActionLambda(viewModel, 4) }
                        )

                        AssetActionButton(
                            buttonType = IconButtonType.Outline(
                                Bit24Theme.colors.outlineBorder,
                                Bit24Theme.colors.outlineText
                            ),
                            icon = R.drawable.withdraw,
                            iconColor = Bit24Theme.colors.iconPrimary,
                            indicatorColor = Bit24Theme.colors.iconPrimary,
                            viewState = state.withdrawState,
                            text = R.string.withdraw,
                            onClick = remember(viewModel) { AssetDetailActionLambda(viewModel, 5) }
                        )

                        // Unlike the other three, this button is filled, and its handler is
                        // re-created when viewModel, coinData or onDeposit changes.
                        AssetActionButton(
                            buttonType = IconButtonType.Fill(Bit24Theme.colors.primaryFill),
                            icon = R.drawable.multi_wallet_deposit,
                            iconColor = Bit24Theme.colors.iconPrimary,
                            viewState = state.depositState,
                            text = R.string.deposit,
                            onClick = remember(viewModel, coinData, onDeposit) {
                                androidx.compose.foundation.gestures.e(viewModel, coinData, onDeposit, 15)
                            } as () -> Unit
                        )
                    }
                }

                // A bottom spacer closes the content, so the buttons do not sit against the sheet
                // edge.
                Spacer(
                    modifier = Modifier.height(dimens().spaceBottom)
                )
            }
        }
    }

    /**
     * Shows the deposit screen once its model is present, forwarding the type and the five
     * recipients in their given order.
     */
    @Composable
    private fun DepositContent(
        model: DepositScreenUiModel?,
        type: CashDepositType,
        firstRecipient: ResultRecipient<*, *>,
        secondRecipient: ResultRecipient<*, *>,
        thirdRecipient: ResultRecipient<*, *>,
        fourthRecipient: ResultRecipient<*, *>,
        fifthRecipient: ResultRecipient<*, *>
    ) {
        if (model != null) {
            DepositScreen(
                model,
                type,
                firstRecipient,
                secondRecipient,
                thirdRecipient,
                fourthRecipient,
                fifthRecipient
            )
        }
    }

    /**
     * Each of the four sheets is bound to its own state but shares the history model, the scope
     * and the view model; the trailing 0 to 3 is the only other difference between them.
     */
    @Composable
    private fun BotWalletHistoryContent(
        historyItems: BotWalletHistoryUiModel?,
        sheetState: BottomSheetState,
        sheetState1: BottomSheetState,
        sheetState2: BottomSheetState,
        sheetState3: BottomSheetState,
        scope: CoroutineScope,
        viewModel: BotWalletHistoryViewModel
    ) {
        if (historyItems != null) {
            Bit24ProBottomSheet(
                sheetState = sheetState,
                contentLambda = BotWalletHistorySheetLambda(historyItems, scope, sheetState, viewModel, 0)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState1,
                contentLambda = BotWalletHistorySheetLambda(historyItems, scope, sheetState1, viewModel, 1)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState2,
                contentLambda = BotWalletHistorySheetLambda(historyItems, scope, sheetState2, viewModel, 2)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState3,
                contentLambda = BotWalletHistorySheetLambda(historyItems, scope, sheetState3, viewModel, 3)
            )
        }
    }

    /**
     * Hosts the margin-fee sheets; while historyItems is null, none of them is composed.
     */
    @Composable
    private fun MarginFeesHistoryContent(
        historyItems: MarginFeesHistoryUiModel?,
        sheetState: BottomSheetState,
        sheetState1: BottomSheetState,
        sheetState2: BottomSheetState,
        sheetState3: BottomSheetState,
        scope: CoroutineScope,
        viewModel: MarginFeesHistoryViewModel
    ) {
        if (historyItems != null) {
            Bit24ProBottomSheet(
                sheetState = sheetState,
                contentLambda = MarginFeesSheetLambda(historyItems, scope, sheetState, viewModel, 0)
            )

            // The second sheet uses a different constructor overload, with the view model before
            // the sheet state and no trailing number.
            Bit24ProBottomSheet(
                sheetState = sheetState1,
                contentLambda = MarginFeesSheetLambda(historyItems, scope, viewModel, sheetState1)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState2,
                contentLambda = MarginFeesSheetLambda(historyItems, scope, sheetState2, viewModel, 2)
            )

            // The detail sheet is the only one here given skipPeeked = true, and it receives no
            // view model.
            Bit24ProBottomSheet(
                sheetState = sheetState3,
                skipPeeked = true,
                contentLambda = MarginFeesDetailSheetLambda(historyItems, scope, sheetState3)
            )
        }
    }

    /**
     * Hosts the bot-order history sheets; the argument order differs between the overloads used.
     */
    @Composable
    private fun BotOrdersHistoryContent(
        historyItems: BotOrdersHistoryTabUiModel?,
        sheetState: BottomSheetState,
        sheetState1: BottomSheetState,
        sheetState2: BottomSheetState,
        sheetState3: BottomSheetState,
        viewModel: BotOrdersHistoryTabViewModel,
        scope: CoroutineScope
    ) {
        if (historyItems != null) {
            // The first sheet uses the four-argument overload, with the view model ahead of the
            // scope. The next two pass 2 and then 0, in that order, to their own sheet states.
            Bit24ProBottomSheet(
                sheetState = sheetState,
                contentLambda = BotOrdersHistorySheetLambda(historyItems, viewModel, scope, sheetState)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState1,
                contentLambda = BotOrdersHistorySheetLambda(historyItems, scope, sheetState1, viewModel, 2)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState2,
                contentLambda = BotOrdersHistorySheetLambda(historyItems, scope, sheetState2, viewModel, 0)
            )

            // The last state drives the detail sheet, which takes only the model, the scope and
            // its own state.
            Bit24ProBottomSheet(
                sheetState = sheetState3,
                contentLambda = BotOrdersHistoryDetailSheetLambda(historyItems, scope, sheetState3)
            )
        }
    }

    /**
     * Shows a delete confirmation for a pending order, then the four order-history sheets.
     */
    @Composable
    private fun SpotOrdersHistoryContent(
        historyItems: OrdersHistoryTabUiModel?,
        viewModel: OrdersHistoryViewModel,
        sheetState: BottomSheetState,
        sheetState1: BottomSheetState,
        sheetState2: BottomSheetState,
        sheetState3: BottomSheetState,
        scope: CoroutineScope
    ) {
        if (historyItems != null) {
            // The dialog appears only while the model holds an order to delete, so clearing
            // orderToDelete in the model closes it.
            val order = historyItems.orderToDelete
            if (order != null) {
                val title = stringResource(R.string.deletingOrder, order.orderId)
                // Each coin symbol is passed through orDefault with a dash, which covers a missing
                // coin as well as a missing symbol.
                val baseSymbol = order.baseCoin?.symbol.orDefault("-")
                val subTitle = stringResource(
                    R.string.areYouSureToDeleteOrder,
                    baseSymbol,
                    order.quoteCoin?.symbol.orDefault("-")
                )
                // The dismiss and accept handlers are remembered on viewModel, and deleteState is
                // passed as isActive.
                CancelSpotOrderConfirmationDialog(
                    title = title,
                    subTitle = subTitle,
                    onDismissRequest = remember(viewModel) { OrdersHistoryActionLambda(viewModel, 3) },
                    isActive = historyItems.deleteState,
                    onAcceptRequest = remember(viewModel) { OrdersHistoryActionLambda(viewModel, 4) }
                )
            }

            // The dialog is composed before the sheets; the four sheets always exist while the
            // model is present.
            Bit24ProBottomSheet(
                sheetState = sheetState,
                contentLambda = OrdersHistorySheetLambda(historyItems, scope, sheetState, viewModel, 0)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState1,
                contentLambda = OrdersHistorySheetLambda(historyItems, scope, sheetState1, viewModel, 1)
            )

            // The third sheet uses the overload that takes the view model before the scope and has
            // no trailing number.
            Bit24ProBottomSheet(
                sheetState = sheetState2,
                contentLambda = OrdersHistorySheetLambda(historyItems, viewModel, scope, sheetState2)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState3,
                contentLambda = OrdersHistorySheetLambda(historyItems, scope, sheetState3, viewModel, 3)
            )
        }
    }

    /**
     * Hosts one trade-detail sheet and three trade-history sheets.
     */
    @Composable
    private fun TradesHistoryContent(
        historyItems: TradesHistoryTabUiModel?,
        sheetState: BottomSheetState,
        sheetState1: BottomSheetState,
        sheetState2: BottomSheetState,
        sheetState3: BottomSheetState,
        scope: CoroutineScope,
        viewModel: TradesHistoryTabViewModel
    ) {
        if (historyItems != null) {
            // Unlike the other history contents, the first state here drives the detail sheet, and
            // the list sheets use the remaining three.
            Bit24ProBottomSheet(
                sheetState = sheetState,
                contentLambda = TradesHistoryDetailSheetLambda(historyItems, scope, sheetState)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState1,
                contentLambda = TradesHistorySheetLambda(historyItems, scope, sheetState1, viewModel, 0)
            )

            // The middle list sheet uses the overload without a trailing number, while its
            // neighbours pass 0 and 2.
            Bit24ProBottomSheet(
                sheetState = sheetState2,
                contentLambda = TradesHistorySheetLambda(historyItems, viewModel, scope, sheetState2)
            )

            Bit24ProBottomSheet(
                sheetState = sheetState3,
                contentLambda = TradesHistorySheetLambda(historyItems, scope, sheetState3, viewModel, 2)
            )
        }
    }
}
