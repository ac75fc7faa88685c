/*
 * Renders one of many screen pieces, or configures a socket request or a file-picker launch, using
 * a single function object whose integer id picks the branch. The two captured values, first and
 * second, are cast to whatever types that branch expects, and most branches pass them straight to
 * one UI function in the same order. Only branch 16 reads the invoke argument p1, and only branch
 * 18 reads both p1 and p2; every other branch ignores both. Branch 18 returns true and every other
 * branch returns Unit. The secondary constructors fix the id and the slot order for a few callers.
 */
package com.cytario.orders.core.spotOrderDetailSheet

import android.app.Activity
import android.content.Intent
import android.webkit.ValueCallback
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.details.component.ComponentLambda
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.SecurityActionsState
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.pages.presentation.calculator.CalculatorScreen
import com.cytario.pages.presentation.calculator.CalculatorUiModel
import com.cytario.pages.presentation.calculator.CalculatorViewModel
import com.cytario.pages.presentation.calculator.Content
import com.cytario.pages.presentation.faq.FaqScreen
import com.cytario.pages.presentation.faq.FaqViewModel
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTab
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTabViewModel
import com.cytario.pages.presentation.help.tab.wallet.WalletHelpTab
import com.cytario.pages.presentation.help.tab.wallet.WalletHelpTabViewModel
import com.cytario.pages.presentation.home.action_handlers.HomeActionDispatcher
import com.cytario.pages.presentation.terms.TermsScreen
import com.cytario.pages.presentation.terms.TermsScreenViewModel
import com.cytario.portfolio.prsentation.PortfolioUiModel
import com.cytario.portfolio.prsentation.ui.components.PortfolioDataSection
import com.cytario.price.presentation.allPrices.AllPricesScreen
import com.cytario.price.presentation.allPrices.AllPricesScreenViewModel
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheet
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetUiModel
import com.cytario.price.presentation.prices.PricesScreenViewModel
import com.cytario.price.presentation.prices.pricesScreen
import com.cytario.security.presentation.components.AddressListEmptyView
import com.cytario.security.presentation.components.SecurityMenuItemsView
import com.cytario.security.presentation.components.VerifyTwoFaTopBar
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.security.presentation.pages.accountInfo.component.UserProInfoSection
import com.cytario.security.presentation.pages.add_address.ActionDispatcher
import com.cytario.security.presentation.pages.address_list.AddressListModel
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaModel
import com.cytario.security.presentation.util.SecurityActionDialogType
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitQuestion
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrder
import com.cytario.socket.pro.ProSocketManager
import com.cytario.support.chat.core.SupportBottomSheet
import com.cytario.support.chat.presentation.SupportChatViewModel
import com.cytario.support.chat.presentation.supportChatScreen
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellHideOrSelectAssetAction
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreen
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenViewModel
import com.cytario.user.presentation.academy.AcademyScreenUiModel
import com.cytario.user.presentation.academy.Content
import com.cytario.user.presentation.profile.ProfileScreenNavigationLambda
import com.cytario.wallet.presentation.deposit.cash.card_to_card.TransferStatusCard
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DirectDebitQuestionItem
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.SuccessfulActivationDialog
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageContractsScreen
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenViewModel
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreen
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreenViewModel
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreen
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreenViewModel
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryScreen
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryViewModel
import com.garlania.bit24.presentation.botsTab.BotsMainTab
import com.garlania.bit24.presentation.botsTab.BotsMainTabViewModel
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import ir.myter.bit24.R

/**
 * Shared body for several screen lambdas; [id] selects which one runs,
 * [first] and [second] are the values it captured.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ScreenLambda(val id: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes id 14 and stores the click callback in first and the info state in second, the reverse
     * of the argument order. Branch 14 swaps them back when calling UserProInfoSection. flags is
     * not stored.
     */
    constructor(info: ProUserInfoState, onClick: () -> Unit, flags: Int) : this(14, onClick, info)

    /**
     * Fixes id 11 with the dismiss callback in first and the warning in second, the slots branch
     * 11 reads.
     */
    constructor(warning: SecurityActionDialogType.LimitWarning, onDismiss: () -> Unit) : this(11, onDismiss, warning)

    /**
     * Takes the captured values around the id, reorders them into the primary constructor's (id,
     * first, second) form and drops flags.
     */
    constructor(first: Any?, flags: Int, id: Int, second: Any?) : this(id, first, second)

    /**
     * The id is never checked against the stored values. If first or second does not match the
     * types the branch casts to, the cast throws ClassCastException when invoke runs. Any id
     * outside 0 to 28, for example 29 or -1, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // Branch 0 draws the order sheet header from a close callback and the order, passed in
            // that order.
            0 -> {
                SheetHeader(first as () -> Unit, second as SpotOrder)
                Unit
            }
            // Branches 1 to 10 each call one screen or component with first as the first argument
            // and second as the second, with no other logic.
            1 -> {
                CalculatorScreen(first as ResultRecipient, second as CalculatorViewModel)
                Unit
            }
            2 -> {
                // This Content overload is chosen by the CalculatorUiModel cast. Branch 20 calls a
                // different Content that takes an AcademyScreenUiModel.
                Content(first as CalculatorUiModel, second as (Any?) -> Unit)
                Unit
            }
            3 -> {
                FaqScreen(first as NavHostController, second as FaqViewModel)
                Unit
            }
            4 -> {
                TradeHelpTab(first as NavHostController, second as TradeHelpTabViewModel)
                Unit
            }
            5 -> {
                WalletHelpTab(first as NavHostController, second as WalletHelpTabViewModel)
                Unit
            }
            6 -> {
                TermsScreen(first as NavHostController, second as TermsScreenViewModel)
                Unit
            }
            7 -> {
                PortfolioDataSection(first as Modifier, second as PortfolioUiModel)
                Unit
            }
            8 -> {
                AllPricesScreen(first as ResultRecipient, second as AllPricesScreenViewModel)
                Unit
            }
            9 -> {
                LitePriceFilterBottomSheet(first as (Any?) -> Unit, second as LitePriceFilterBottomSheetUiModel)
                Unit
            }
            10 -> {
                pricesScreen(first as ResultRecipient, second as PricesScreenViewModel)
                Unit
            }
            11 -> {
                // Content of the limit warning dialog
                val warning = second as SecurityActionDialogType.LimitWarning
                val onDismiss = first as () -> Unit
                // The column is clipped to rounded corners before the background is drawn, so the
                // rectangular background is cut to the rounded outline. If the two modifiers were
                // swapped, the corners would stay square.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimens.dialogCornerRadius))
                        .background(Bit24Theme.colors.dialogBackground, RectangleShape),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(dimens.dialogVerticalPadding))
                    Bit24ProImageWithBackground(
                        image = R.drawable.warning,
                        tint = Bit24Theme.colors.warning,
                        backgroundColor = Bit24Theme.colors.warningBackground,
                        borderColor = Bit24Theme.colors.warningBorder,
                    )
                    // The gap below the icon reuses the corner-radius dimension as its height.
                    Spacer(Modifier.height(dimens.dialogCornerRadius))
                    val messageRes = warning.messageRes
                    val descriptionRes = warning.descriptionRes
                    Bit24ProText(
                        Modifier.padding(horizontal = dimens.horizontalPadding),
                        stringResource(messageRes),
                        typography.title,
                        textAlign = TextAlign.Center,
                    )
                    // When the warning has no description, its spacer is skipped together with the
                    // text, so the title sits directly above the button gap.
                    if (descriptionRes != null) {
                        Spacer(Modifier.height(dimens.textSpacing))
                        Bit24ProText(
                            Modifier.padding(horizontal = dimens.horizontalPadding),
                            stringResource(descriptionRes),
                            typography.body,
                            Bit24Theme.colors.textSecondary,
                            TextAlign.Center,
                        )
                    }
                    Spacer(Modifier.height(dimens.buttonSpacing))
                    // The only button calls onDismiss. Closing the dialog is therefore left to
                    // whoever built the lambda.
                    Bit24ProNewButton(
                        Modifier.fillMaxWidth(),
                        size = ButtonSize.Medium,
                        type = ButtonType.Fill(Bit24Theme.colors.buttonBackground),
                        text = R.string.understood,
                        horizontalPadding = dimens.horizontalPadding,
                        textStyle = typography.button,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = onDismiss,
                    )
                    Spacer(Modifier.height(dimens.dialogVerticalPadding))
                }
                Unit
            }
            12 -> {
                // Branch 12 passes the security state and a two-argument action callback
                // unchanged.
                SecurityMenuItemsView(first as SecurityActionsState, second as (Any?, Any?) -> Unit)
                Unit
            }
            13 -> {
                // Branch 13 passes the 2FA model and a one-argument action callback unchanged.
                VerifyTwoFaTopBar(first as VerifyGoogleTwoFaModel, second as (Any?) -> Unit)
                Unit
            }
            14 -> {
                // Arguments are swapped back because the first constructor stored the callback in
                // first and the info state in second.
                UserProInfoSection(second as ProUserInfoState, first as () -> Unit)
                Unit
            }
            15 -> {
                val model = first as AddressListModel
                val onAction = second as (Any?) -> Unit
                val searchQuery = model.searchQuery
                // The empty view is shown only when no search is running and the query is blank or
                // whitespace. A query of "   " counts as blank, but "abc" does not. A running
                // search with a blank query also goes to the else branch.
                if (!model.isSearching && searchQuery.isBlank()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // In this branch the condition above always makes both the searching flag
                        // and the non-blank flag false.
                        AddressListEmptyView(
                            null,
                            model.isSearching,
                            !searchQuery.isBlank(),
                            remember(onAction) { ActionDispatcher(10, onAction) },
                            remember(onAction) { ActionDispatcher(11, onAction) },
                        )
                    }
                } else {
                    // Nothing matches the current search
                    Bit24ProEmptyView(
                        Modifier.padding(dimens.horizontalPadding),
                        R.drawable.ic_empty_paper_with_magnifier,
                        dimens.emptyImageSize,
                        text = R.string.noItemFound,
                        textStyle = typography.subtitle,
                        textColor = Bit24Theme.colors.textPrimary,
                        content = rememberComposableLambda(-1625537054, true, ComponentLambda(22, onAction)),
                    )
                }
                Unit
            }
            16 -> {
                // URL of the pro socket handshake
                val socketManager = first as ProSocketManager
                val request = second as HttpRequestBuilder
                // This branch configures a Ktor URL builder passed in as p1, and the request
                // builder captured as second.
                val builder = p1 as URLBuilder
                builder.host = "socket-host.example"
                // The hash is read from local storage each time the URL is built. It can therefore
                // change between connection attempts.
                val hash = socketManager.userRepository.localDataSource.getSocketHash()
                // The hash, when present, is sent as the "hash" query parameter. The last path
                // segment is plain "socket/".
                builder.pathSegments = listOf("api", "v1", "socket/")
                // A null hash adds no query parameter at all, rather than an empty one.
                hash?.let { builder.parameters.append("hash", it) }
                // The port is fixed at 443 together with the secure WebSocket scheme, whatever the
                // builder held before.
                builder.port = 443
                builder.protocol = URLProtocol.WSS
                request.method = HttpMethod.Get
                Unit
            }
            17 -> {
                // Branch 17 forwards the navigation controller and chat view model unchanged.
                supportChatScreen(first as NavHostController, second as SupportChatViewModel)
                Unit
            }
            18 -> {
                // first holds the pending file callback and second the activity-result launcher.
                // p1 is the new callback and p2 the intent to launch.
                val callbackState = first as MutableState<ValueCallback<*>?>
                val launcher = second as ManagedActivityResultLauncher<Intent, *>
                val callback = p1 as ValueCallback<*>?
                val intent = p2 as Intent
                // The callback is stored before launching, so it is already in the state when
                // launch is called. Any callback that was stored earlier is overwritten.
                callbackState.value = callback
                launcher.launch(intent)
                // true is returned instead of Unit. This is the only branch that returns a
                // Boolean.
                true
            }
            19 -> {
                val model = first as BuyAndSellScreenUiModel
                val viewModel = second as BuyAndSellScreenViewModel
                val marketDetails = model.marketDetails
                val coin = model.coin
                val baseCoin = model.baseCoin
                // Nothing is drawn until both coin and baseCoin are non-null. A model with either
                // one missing renders an empty slot.
                if (coin != null && baseCoin != null) {
                    // The confirm view model is obtained through Hilt in the current composition
                    // scope. It is separate from the buy-and-sell view model in second.
                    val confirmViewModel = hiltViewModel<ConfirmOrderScreenViewModel>()
                    // initialize runs on every execution of this branch, before the screen is
                    // drawn. It receives the same values that are passed to ConfirmOrderScreen
                    // below. For example, a buy model with marketDetails null produces
                    // OTCOrderType.Buy and an empty symbol "".
                    confirmViewModel.initialize(
                        NavRoutes.Trade.ConfirmOrderScreenRoute(
                            if (model.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell,
                            coin,
                            baseCoin,
                            model.coinAmount,
                            model.baseCoinAmount,
                            model.unitPrice,
                            marketDetails?.symbol ?: "",
                        ),
                    )
                    // The order type and symbol are worked out again here in the same way as
                    // above, so the route and the screen always agree.
                    ConfirmOrderScreen(
                        if (model.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell,
                        coin,
                        baseCoin,
                        model.coinAmount,
                        model.baseCoinAmount,
                        model.unitPrice,
                        marketDetails?.symbol ?: "",
                        remember(viewModel) { BuyAndSellHideOrSelectAssetAction(viewModel, 2) },
                        confirmViewModel,
                    )
                }
                Unit
            }
            20 -> {
                // Branch 20 uses the academy Content overload, chosen by the AcademyScreenUiModel
                // cast.
                Content(first as AcademyScreenUiModel, second as (Any?) -> Unit)
                Unit
            }
            21 -> {
                // first is a navigation callback and second the host activity. Both feed the
                // handlers passed to the support sheet.
                val onNavigate = first as (Any?) -> Unit
                val activity = second as Activity
                SupportBottomSheet(
                    null,
                    remember(onNavigate) { ProfileScreenNavigationLambda(21, onNavigate) },
                    remember(onNavigate, activity) { HomeActionDispatcher(22, onNavigate, activity) },
                    remember(onNavigate) { ProfileScreenNavigationLambda(22, onNavigate) },
                    null,
                )
                Unit
            }
            22 -> {
                // Branches 22 and 23 take a modifier first and the data item second.
                TransferStatusCard(first as Modifier, second as CardTransferStatus)
                Unit
            }
            23 -> {
                DirectDebitQuestionItem(first as Modifier, second as DirectDebitQuestion)
                Unit
            }
            24 -> {
                // Branch 24 shows the activation dialog for the chosen bank and contract period.
                SuccessfulActivationDialog(first as DirectDebitBank, second as ContractPeriod)
                Unit
            }
            25 -> {
                // Branches 25 to 28 each forward a result recipient or navigation controller, plus
                // the matching view model, unchanged.
                ManageContractsScreen(first as ResultRecipient, second as ManageDirectDebitContractsScreenViewModel)
                Unit
            }
            26 -> {
                DepositCryptoResultScreen(first as NavHostController, second as DepositCryptoResultScreenViewModel)
                Unit
            }
            27 -> {
                WithdrawCryptoResultScreen(first as NavHostController, second as WithdrawCryptoResultScreenViewModel)
                Unit
            }
            28 -> {
                InvestmentWalletHistoryScreen(first as NavHostController, second as InvestmentWalletHistoryViewModel)
                Unit
            }
            else -> {
                // Every id not listed above ends up here. A wrong id therefore fails on the
                // NavHostController or BotsMainTabViewModel cast, or it renders the bots tab.
                BotsMainTab(first as NavHostController, second as BotsMainTabViewModel)
                Unit
            }
        }
    }
}
