/*
 * Renders one of twenty-nine composable bodies from a single class, chosen by an integer kind
 * fixed when the instance is built. Each instance holds two captured values, first and second, and
 * each call passes two more, p1 and p2; invoke casts all four to the types the chosen kind expects
 * and hands them to one private render method. Most kinds draw a list item, sticky header, dialog
 * set or sheet body, and wire its clicks to remembered callback objects built from the captured
 * function or view model. Some render methods read first and second directly instead of taking
 * them as parameters. If a kind is paired with arguments of the wrong types, the call fails with a
 * cast exception when the content is invoked, not when the instance is built.
 */
package app.customerclub.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import callbacks.RetryCallback
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardItemActionCallback
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiModel
import com.cytario.bankCard.presentation.bank_account.component.list_item.BankCardListItem
import com.cytario.bankCard.presentation.bank_account.component.list_item.BankIbanListItem
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanActionLambda
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheet
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetUiModel
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheet
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetUiModel
import com.cytario.bot.presentation.create.smart_rebalance.components.ListScrollCheck
import com.cytario.bot.presentation.details.component.OrderDetailClickAction
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiModel
import com.cytario.bot.presentation.ranking.BotsRankingContentLambda
import com.cytario.bot.presentation.ranking.BotsRankingMainUiModel
import com.cytario.bot.presentation.ranking.BotsRankingMainViewModel
import com.cytario.bot.presentation.ranking.BotsRankingTabCallback
import com.cytario.club.presentation.component.StaticListContent
import com.cytario.club.presentation.tab.award.AwardTabActionCallback
import com.cytario.club.presentation.tab.award.AwardTabDialogCallback
import com.cytario.club.presentation.tab.award.AwardTabUiModel
import com.cytario.club.presentation.tab.award.AwardTabValueCallback
import com.cytario.club.presentation.tab.award.AwardTabViewModel
import com.cytario.club.presentation.tab.award.component.ActivePrizeWarningDialog
import com.cytario.club.presentation.tab.award.component.PrizeDetailsDialog
import com.cytario.club.presentation.tab.award.component.PrizeErrorDialog
import com.cytario.club.presentation.tab.award.component.PrizeReceivedDialog
import com.cytario.club.presentation.tab.award.core.PrizeDialogType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.presentation.coins_pair_chooser.MarketItemClickAction
import com.cytario.core.presentation.coins_pair_chooser.view.CoinsPairListItem
import com.cytario.core.presentation.newDatePicker.SwitchIconContent
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewCheckBox
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24TextSwitcher
import com.cytario.core.ui.component.Bit24TripleTextSwitcher
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ItemRowContent
import com.cytario.core.ui.component.PagerItemClickAction
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.component.TabRow
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmer
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.dual_investment.core.bottomSheet.BottomSheetUiAction
import com.cytario.dual_investment.presentation.components.AprItem
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.dual_investment.presentation.termsAndAprs.TermsModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component.MyInviteCodesListItem
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.InviteCodesCallback
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesTabUiModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel
import com.cytario.margin.core.consentSheet.ConsentSheetCallback
import com.cytario.margin.core.consentSheet.ConsentSheetUiModel
import com.cytario.margin.core.consentSheet.ConsentSheetViewModel
import com.cytario.margin.core.exam_sheet.MarginExamSheetUiModel
import com.cytario.margin.core.exam_sheet.MarginExamSheetViewModel
import com.cytario.margin.core.exam_sheet.QuestionItem
import com.cytario.margin.core.liquidityRiskDialog.LiquidityRiskDialog
import com.cytario.margin.core.profitLossSheet.LiquidityRiskCallback
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetCallback
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetUiModel
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetViewModel
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.orders.core.BotHistoryItem
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.portfolio.prsentation.PeriodChangeHandler
import com.cytario.portfolio.prsentation.PortfolioUiModel
import com.cytario.price.presentation.component.list_item.CoinListItem
import com.cytario.price.presentation.prices.PricesActionCallback
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketBottomSheetUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketSelectionHandler
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.BotRankingCallback
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserModel
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserSheet
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.security.presentation.pages.accountInfo.component.UserProInfoSection
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.spot_trade.components.MarketOrderLoadingList
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetUiModel
import com.cytario.ticket.presentation.main.component.OrderItem
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositGatewayLambda
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.CoinsListCallback
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenUiModel
import com.cytario.wallet.presentation.smallBalance.component.AssetsItem
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.ConvertAllAssetWarningScreenLambda
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryClickAction
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiModel
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType
import handlers.CapturedCallback
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * Implements a composable function type with two untyped parameters, so one instance can be passed
 * wherever such a two-argument content lambda is expected. All behaviour is decided by kind; the
 * same class serves list items, headers and sheets across many features.
 */
class ScreenContentLambda : @Composable (Any?, Any?) -> Unit {
    // Selects which screen content this instance renders.
    val kind: Int
    /**
     * Holds whatever the chosen kind needs first: a ui model for most kinds, but a view model, a
     * Modifier, a NavHostController, a list of image urls or a no-argument lambda for others. Its
     * real type is only checked by the casts in invoke and in the render methods.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Stores the three values as given and checks nothing. A kind that does not match the
        // stored types only fails later, on the first invoke.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Puts the model in first and the function in second, the reverse of the parameter order. This
     * matches the casts in invoke, which read first as the ui model and second as the (Any?) ->
     * Unit callback for kinds such as 1 to 5 and 8.
     */
    constructor(function: Function1<*, *>, model: UiModel, kind: Int) {
        this.kind = kind
        this.first = model
        this.second = function
    }

    /**
     * The unchecked casts to function types are not verified at runtime when they run, so a wrong
     * function type only fails once the callback is called with an unexpected argument.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        // For list-item kinds, p1 is the item index and p2 the item. For state-driven kinds, p1 is
        // a nullable ui model or p2 is a ViewState. Any kind outside 0 to 27, negative values
        // included, falls through to the wallet pager branch.
        when (kind) {
            // Kind 0 ignores p1 and takes only the ViewState from p2. For example, Loading shows
            // the placeholder list instead of the order rows.
            0 -> renderMarginTradeContent(first as MarginTradeUiModel, second as (Any?) -> Unit, p2 as ViewState)
            1 -> renderBankCardItem(second as (Any?) -> Unit, first as BankCardListScreenUiModel, p2 as BankCard)
            2 -> renderBankIbanItem(second as (Any?) -> Unit, first as BankIbanListScreenUiModel, p2 as BankIban)
            // Kinds 3 and 4 need the index in p1 so the render method can skip the spacer after
            // the last card or IBAN.
            3 -> renderCardChooserItem(second as (Any?) -> Unit, first as BankCardChooserBottomSheetUiModel, p1 as Int, p2 as BankCard)
            4 -> renderIbanChooserItem(second as (Any?) -> Unit, first as BankIbanChooserBottomSheetUiModel, p1 as Int, p2 as BankIban)
            5 -> renderMartingaleHistoryItem(second as (Any?) -> Unit, first as MartingaleDetailsUiModel, p2 as BotTradeHistoryItem)
            // Kind 6 reads first as a view model rather than a ui model. The nullable ui model
            // comes from p1, so a null p1 renders nothing.
            6 -> renderBotsRanking(first as BotsRankingMainViewModel, second as ActiveBots, p1 as BotsRankingMainUiModel?)
            7 -> renderAwardDialogs(first as AwardTabViewModel, second as (Any?) -> Unit, p1 as AwardTabUiModel?)
            8 -> renderCoinsPairItem(second as (Any?) -> Unit, first as CoinsPairChooserUiModel, p2 as MarketListItem)
            // Kind 9 ignores both call arguments and draws only from the captured modifier and
            // shape.
            9 -> renderLoadingImage(first as Modifier, second as Shape)
            10 -> renderPagerImage(first as PersistentList<String>, second as (Any?) -> Unit, p2 as Int)
            // Kind 11 gets an icon State from second, which is passed on to the animated icon
            // content, and the ViewState from p2.
            11 -> renderSwitchState(first as SwitchState, second as State<*>, p2 as ViewState)
            12 -> renderContractHeader(first as ContractType, second as (Any?) -> Unit)
            13 -> renderAprItem(first as TermsModel, second as (Any?) -> Unit, p2 as Apr)
            // Kinds 14 to 27 pass only call arguments or nothing; those render methods cast first
            // and second themselves, so their types are checked only inside each method.
            14 -> renderInviteCodeItem(p1 as Int, p2 as ReferralItem)
            15 -> renderConsentSheetContent(p1 as ConsentSheetUiModel?)
            16 -> renderExamPage(first as MarginExamSheetUiModel, second as MarginExamSheetViewModel, p2 as Int)
            17 -> renderProfitLossSheetContent(p1 as ProfitLossSheetUiModel?)
            // Kinds 18, 25 and 27 take no call arguments at all; everything they draw comes from
            // first and second.
            18 -> renderPortfolioStickyHeader()
            19 -> renderPriceListItem(p1 as Int, p2 as CoinPricing)
            20 -> renderChooseMarketItem(p2 as CoinPricing)
            21 -> renderAddressBookChooser(p1 as AddressBookChooserModel?)
            22 -> renderProUserInfoContent(p2 as ViewState)
            23 -> renderTicketOrderItem(p1 as Int, p2 as TicketOrder)
            24 -> renderTitleBarContent(p2 as ViewState)
            25 -> renderCoinsListHeader()
            26 -> renderSmallBalanceItem(p1 as Int, p2 as SmallBalance)
            27 -> renderInvestmentHistoryHeader()
            else -> renderWalletPager(first as NavHostController, second as ResultRecipient<*, *>, p2 as Int)
        }
    }

    @Composable
    private fun renderMarginTradeContent(model: MarginTradeUiModel, function: (Any?) -> Unit, state: ViewState) {
        // Three-way split on the view state. Content draws the trade rows, Loading draws
        // placeholders, and every other state, including errors, draws a centred retry button.
        if (state == ViewState.Content) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimens.spaceSmall),
            ) {
                // Forces left-to-right layout for the trade rows only. Surrounding screens keep
                // their own direction, while the two-column content inside keeps a fixed side
                // order.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                    content = MarginTradeContentLambda(model, function),
                )
            }
        } else if (state == ViewState.Loading) {
            // The number of placeholder rows comes from the model, so the skeleton can match the
            // expected row count instead of a fixed one.
            MarketOrderLoadingList(count = model.loadingItemCount)
        } else {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(dimens.placeholderHeight),
                contentAlignment = Alignment.Center,
            ) {
                // The retry callback is remembered against the function, so the button keeps the
                // same onClick instance across recompositions until a different function arrives.
                Bit24ProNewButton(
                    size = ButtonSize.Medium,
                    type = ButtonType.TextButton(),
                    leadingIconResId = R.drawable.retry,
                    iconTint = Bit24Theme.colors.iconPrimary,
                    title = R.string.tryAgain,
                    textStyle = typography.button,
                    textColor = Bit24Theme.colors.textPrimary,
                    onClick = remember(function) { RetryCallback(10, function) },
                )
            }
        }
    }

    @Composable
    private fun renderBankCardItem(function: (Any?) -> Unit, ui: BankCardListScreenUiModel, item: BankCard) {
        // Compares by equality with the selected card. The item is marked selected only when it
        // equals the current selection.
        val isSelected = ui.selectedCard == item
        // Every item is enabled only while nothing is selected. Once any card is selected, all
        // cards, the selected one included, are passed isEnable = false.
        val isEnabled = ui.selectedCard == null
        // Clicking the row and clicking delete both go to the same function, told apart by the
        // callback's third argument, 0 or 1. Each is remembered per function and item, so a
        // recycled row showing a different card gets fresh callbacks.
        BankCardListItem(
            item = item,
            isEnable = isEnabled,
            isSelected = isSelected,
            onItemClicked = remember(function, item) { BankCardItemActionCallback(function, item, 0) },
            onDeleteClicked = remember(function, item) { BankCardItemActionCallback(function, item, 1) },
        )
    }

    @Composable
    private fun renderBankIbanItem(function: (Any?) -> Unit, ui: BankIbanListScreenUiModel, item: BankIban) {
        // Same rule as the card list: selected by equality with selectedIban, enabled only while
        // selectedIban is null.
        val isSelected = ui.selectedIban == item
        val isEnabled = ui.selectedIban == null
        BankIbanListItem(
            item = item,
            isEnable = isEnabled,
            isSelected = isSelected,
            onItemClicked = remember(function, item) { BankIbanActionLambda(function, item, 0) },
            onDeleteClicked = remember(function, item) { BankIbanActionLambda(function, item, 1) },
        )
    }

    @Composable
    private fun renderCardChooserItem(function: (Any?) -> Unit, ui: BankCardChooserBottomSheetUiModel, index: Int, item: BankCard) {
        // Uses the same callback class as the card list but with code 2. The chooser item
        // therefore reports through the same function with a different action code.
        BankCardChooserBottomSheet(
            item = item,
            onCardClicked = remember(function, item) { BankCardItemActionCallback(function, item, 2) },
        )
        // Adds a gap only between items. With 3 cards, lastIndex is 2, so indices 0 and 1 get a
        // spacer and index 2 does not. With an empty list, lastIndex is -1 and no item is ever
        // rendered.
        if (index != ui.cards.items.lastIndex) {
            Spacer(Modifier.height(dimens.spaceSmall))
        }
    }

    @Composable
    private fun renderIbanChooserItem(function: (Any?) -> Unit, ui: BankIbanChooserBottomSheetUiModel, index: Int, item: BankIban) {
        BankIbanChooserBottomSheet(
            item = item,
            onCardClicked = remember(function, item) { BankIbanActionLambda(function, item, 2) },
        )
        // Same spacing rule as the card chooser, measured against the IBAN list's last index.
        if (index != ui.ibans.items.lastIndex) {
            Spacer(Modifier.height(dimens.spaceSmall))
        }
    }

    @Composable
    private fun renderMartingaleHistoryItem(function: (Any?) -> Unit, ui: MartingaleDetailsUiModel, historyTrade: BotTradeHistoryItem) {
        // The history row is drawn with the tab selected in the ui model as its bot type, and with
        // the future-feature viewer always turned off.
        BotHistoryItem(
            item = historyTrade,
            botType = ui.selectedTab,
            showFutureFeatureViewer = false,
            onItemClicked = remember(function, historyTrade) { OrderDetailClickAction(function, historyTrade, 0) },
        )
    }

    @Composable
    private fun renderBotsRanking(viewModel: BotsRankingMainViewModel, activeBots: ActiveBots, ui: BotsRankingMainUiModel?) {
        // A null ui model draws nothing, not even the tab row.
        if (ui != null) {
            val selectedBotType = ui.selectedBotType
            val activeStrategies = ui.activeStrategies
            Column {
                // Keeps only the bot types whose active bot state points at a strategy listed in
                // activeStrategies. Each type's state is looked up by its ordinal.
                val botsListWithRecommendation = BotType.entries.filter { type ->
                    val botState = when (type.ordinal) {
                        0 -> activeBots.spotGrid
                        1 -> activeBots.martingale
                        2 -> activeBots.smartRebalance
                        3 -> activeBots.dca
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A missing bot state yields a null strategy id on the right-hand side, so the
                    // type is kept only if some listed strategy has an id equal to null.
                    activeStrategies.any { strategy -> strategy.id == botState?.strategyId }
                }.map { TabItem(stringResource(it.titleRes), it.tabId, true) }

                // With no selected type, the tab row still highlights SPOT_GRID's tab id. That tab
                // may be absent from the filtered list.
                TabRow(
                    tabs = botsListWithRecommendation,
                    selectedTabId = (selectedBotType ?: BotType.SPOT_GRID).tabId,
                    isScrollable = false,
                    onTabSelected = remember(viewModel) { BotsRankingTabCallback(viewModel) },
                )
                // The animated content appears only once a type is actually selected. Before that,
                // only the tabs are shown.
                if (selectedBotType != null) {
                    Crossfade(
                        targetState = ui.contentState,
                        label = "animatedOrderTypeSection",
                        content = BotsRankingContentLambda(viewModel, 0),
                    )
                }
            }
        }
    }

    @Composable
    private fun renderAwardDialogs(viewModel: AwardTabViewModel, function: (Any?) -> Unit, ui: AwardTabUiModel?) {
        // Chooses one dialog from the dialog type. A null ui model gives a null type and falls
        // into the empty branch, so inside the other branches ui is known to be non-null.
        when (val dialog = ui?.dialogType) {
            is PrizeDialogType.InsufficientScore -> {
                // Insufficient score and prize details use the same dialog, differing in the
                // boolean flag (false here, true below) and in which view-model action codes its
                // callbacks carry.
                PrizeDetailsDialog(
                    Modifier,
                    dialog.prize,
                    ui.prizeState,
                    false,
                    remember(viewModel, function) { AwardTabActionCallback(0, viewModel, function) },
                    remember(viewModel) { AwardTabValueCallback(viewModel, 2) },
                    remember(viewModel) { AwardTabDialogCallback(viewModel, 7) },
                    remember(viewModel) { AwardTabDialogCallback(viewModel, 1) },
                )
            }
            is PrizeDialogType.PrizeDetails -> {
                PrizeDetailsDialog(
                    Modifier,
                    dialog.prize,
                    ui.prizeState,
                    true,
                    remember(viewModel, dialog) { CapturedCallback(29, viewModel, dialog) },
                    remember(viewModel) { AwardTabValueCallback(viewModel, 0) },
                    remember(viewModel) { AwardTabDialogCallback(viewModel, 2) },
                    remember(viewModel) { AwardTabDialogCallback(viewModel, 3) },
                )
            }
            // Matched by equality rather than with is, so PrizeError is a single value rather than
            // a class with fields.
            PrizeDialogType.PrizeError -> {
                PrizeErrorDialog(
                    description = stringResource(R.string.prizeErrorText),
                    onConfirm = remember(viewModel) { AwardTabDialogCallback(viewModel, 4) },
                )
            }
            is PrizeDialogType.PrizeReceived -> {
                PrizeReceivedDialog(
                    Modifier,
                    dialog.response,
                    remember(viewModel) { AwardTabValueCallback(viewModel, 1) },
                    remember(viewModel) { AwardTabDialogCallback(viewModel, 5) },
                )
            }
            is PrizeDialogType.ActivePrizeWaring -> {
                // The confirm callback captures the current dialog, keyed on it, so confirming
                // acts on the prize this warning was raised for.
                ActivePrizeWarningDialog(
                    Modifier,
                    dialog.prize,
                    ui.prizeState,
                    remember(viewModel, dialog) { AwardTabActionCallback(1, viewModel, dialog) },
                    remember(viewModel) { AwardTabDialogCallback(viewModel, 6) },
                )
            }
            // No dialog type means no dialog is drawn.
            null -> Unit
        }
    }

    @Composable
    private fun renderCoinsPairItem(function: (Any?) -> Unit, ui: CoinsPairChooserUiModel, item: MarketListItem) {
        // A market with no quote coin gets an empty quote label instead of failing. The item
        // counts as selected when the model's selected market equals the item's symbol.
        CoinsPairListItem(
            Modifier,
            item.title,
            item.quoteCoin?.symbol ?: "",
            ui.selectedMarket == item.symbol,
            0.0f,
            remember(function, item) { MarketItemClickAction(function, item, 0) },
        )
    }

    @Composable
    private fun renderLoadingImage(modifier: Modifier, shape: Shape) {
        // Draws only a placeholder: the caller's modifier clipped to the given shape, then a
        // shimmer effect, with no content inside.
        Box(modifier.clip(shape).shimmer())
    }

    @Composable
    private fun renderPagerImage(items: List<String>, function: (Any?) -> Unit, page: Int) {
        // Indexing throws if page is outside the url list, so the pager's page count must equal
        // the list size.
        val imageUrl = items[page]
        Bit24ProAsyncImage(
            modifier = Modifier
                .aspectRatio(2.0f)
                .clip(RoundedCornerShape(dimens.spaceMedium))
                .clickable(onClick = remember(function, page) { PagerItemClickAction(page, 0, function) }),
            imageUrl = imageUrl,
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    private fun renderSwitchState(switchState: SwitchState, iconState: State<*>, viewState: ViewState) {
        // Shows a spinner while loading. Every other state animates between switch icons keyed on
        // the switch state.
        if (viewState == ViewState.Loading) {
            Bit24ProLoading(Modifier, dimens.buttonSpacing, Bit24Theme.colors.primary)
        } else {
            AnimatedContent(
                targetState = switchState,
                label = "switchButton:animatedIcon",
                content = SwitchIconContent(iconState, 6),
            )
        }
    }

    @Composable
    private fun renderContractHeader(type: ContractType, function: (Any?) -> Unit) {
        // Background is applied before the paddings, so the fill also covers the padded area
        // around the switcher.
        Bit24TextSwitcher(
            Modifier
                .fillMaxWidth()
                .background(Bit24Theme.colors.background)
                .padding(horizontal = dimens.horizontalPadding)
                .padding(top = dimens.spaceSmall, bottom = dimens.spaceSmall),
            type.side,
            R.string.put_contract_title,
            R.string.call_contract_title,
            height = dimens.switcherHeight,
            horizontalPadding = dimens.switcherPadding,
            onSideChanged = remember(function) { BottomSheetUiAction(5, function) },
        )
    }

    @Composable
    private fun renderAprItem(model: TermsModel, function: (Any?) -> Unit, apr: Apr) {
        // A missing contract gives an empty name, so the item still renders.
        val contractName = model.contract?.name ?: ""
        AprItem(
            Modifier
                .padding(horizontal = dimens.horizontalPadding)
                .padding(bottom = dimens.sectionSpacing),
            apr,
            contractName,
            remember(function, apr) { AwardTabActionCallback(18, apr, function) },
        )
    }

    @Composable
    private fun renderExamPage(model: MarginExamSheetUiModel, viewModel: MarginExamSheetViewModel, page: Int) {
        // Indexing throws for a page outside the question list, so the pager must use the list
        // size as its page count.
        val question = model.questions[page]
        // Reads the same question a second time, only to pass its selected option id separately.
        val selectedId = model.questions[page].selectedOptionId
        QuestionItem(
            question = question,
            selectedId = selectedId,
            onOptionClicked = remember(viewModel, page) {
                androidx.compose.foundation.text.input.internal.l(viewModel, page, 3)
            },
        )
    }

    @Composable
    private fun renderInviteCodeItem(index: Int, item: ReferralItem) {
        // This method reads its ui model and view model from the captured values rather than from
        // parameters, relying on kind 14 being built with those types.
        val ui = first as MyInviteCodesTabUiModel
        val viewModel = second as MyInviteCodesViewModel
        // Numbering shown to the user starts at 1; index 0 is shown as 1.
        val number = index + 1
        // Checked and selected are separate flags, each matched by invite code rather than by item
        // identity.
        val checked = ui.checkedCode == item.code
        val selected = ui.selectedCode == item.code
        MyInviteCodesListItem(
            code = item,
            number = number,
            onEditClicked = remember(viewModel) { InviteCodesCallback(viewModel, 0) },
            isChecked = checked,
            isSelected = selected,
            onItemClicked = remember(viewModel) { InviteCodesCallback(viewModel, 1) },
            onCheckBoxClicked = remember(viewModel, item) { AwardTabActionCallback(22, viewModel, item) },
            onTitleClicked = remember(viewModel) { InviteCodesCallback(viewModel, 2) },
        )
        // Spacing goes between items only. With 4 codes, lastIndex is 3, so indices 0 to 2 get a
        // spacer.
        if (index < ui.inviteCodes.items.lastIndex) {
            Spacer(Modifier.height(dimens.itemSpacing))
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderConsentSheetContent(model: ConsentSheetUiModel?) {
        // Casts the captured values on every composition. The decline action is a no-argument
        // lambda, unlike the callbacks of most other kinds.
        val viewModel = first as ConsentSheetViewModel
        val onDecline = second as () -> Unit
        // Nothing is drawn until the consent model exists.
        if (model != null) {
            val listState = rememberLazyListState()
            // Wrapped in derivedStateOf so the gradient decision recomputes only when the
            // list-scroll reads inside it change, not on every recomposition. remember has no
            // keys, so it is built once for this place in the composition.
            val showGradient = remember { derivedStateOf(ListScrollCheck(listState, 4)) }
            Column(Modifier.fillMaxWidth()) {
                // Weight 1 lets the list take all space left after the footer column. This keeps
                // the checkbox and buttons on screen however long the rules text is.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.horizontalPadding)
                        .weight(1.0f, fill = true),
                    state = listState,
                    content = remember { StaticListContent(24) },
                )
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(Bit24Theme.colors.surface),
                ) {
                    // The derived value is untyped here and cast to Boolean. When true, a fade
                    // strip is drawn above the footer.
                    val gradient = if (showGradient.value as Boolean) {
                        Modifier.background(
                            Brush.verticalGradient(listOf(Color.Transparent, Bit24Theme.colors.backgroundFade)),
                        )
                    } else {
                        Modifier
                    }
                    // A thin full-width strip that stays plain when the gradient is off, because
                    // then adds the bare Modifier.
                    Spacer(
                        Modifier
                            .height(dimens.spaceSmall)
                            .fillMaxWidth()
                            .then(gradient),
                    )
                    Spacer(Modifier.height(dimens.spaceMedium))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimens.horizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weight 1 gives the rules text all width left over after the checkbox.
                        Bit24ProText(
                            Modifier
                                .weight(1.0f)
                                .padding(vertical = dimens.spaceMedium),
                            stringResource(R.string.read_and_accept_margin_rules),
                            typography.body,
                        )
                        // Reflects the model's accepted flag and checkbox state; toggling reports
                        // to the view model with code 2.
                        Bit24ProNewCheckBox(
                            size = CheckBoxSize.Medium,
                            checked = model.isAccepted,
                            state = model.checkBoxState,
                            onCheckedChange = remember(viewModel) { ConsentSheetCallback(viewModel, 2) },
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimens.horizontalPadding, vertical = dimens.verticalPadding),
                        horizontalArrangement = Arrangement.spacedBy(dimens.buttonSpacing),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Decline is passed straight through, so it is never disabled by the
                        // acceptance state.
                        Bit24ProNewButton(
                            Modifier.weight(1.0f),
                            size = ButtonSize.Medium,
                            type = ButtonType.Outline(Bit24Theme.colors.surface, Bit24Theme.colors.border),
                            title = R.string.decline,
                            textStyle = typography.button,
                            textColor = Bit24Theme.colors.textPrimary,
                            onClick = onDecline,
                        )
                        // Confirm stays disabled until the rules are accepted. For example, with
                        // isAccepted false the button is Disabled even if confirmState is Content;
                        // after acceptance it follows confirmState.
                        val buttonState = if (model.isAccepted) model.confirmState else ViewState.Disabled
                        Bit24ProNewButton(
                            Modifier.weight(1.0f),
                            size = ButtonSize.Medium,
                            type = ButtonType.Fill(Bit24Theme.colors.primary),
                            title = R.string.confirm,
                            textStyle = typography.button,
                            textColor = Bit24Theme.colors.onPrimary,
                            state = buttonState,
                            onClick = remember(viewModel) { ConsentSheetCallback(viewModel, 3) },
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun renderProfitLossSheetContent(model: ProfitLossSheetUiModel?) {
        // Both captured values are read here. The sheet state is handed to the back-press callback
        // along with the view model.
        val viewModel = first as ProfitLossSheetViewModel
        val sheetState = second as State<*>
        // The liquidity-risk dialog is the only thing this kind draws, and only when the model
        // exists and asks for it. Otherwise the composable emits nothing.
        if (model != null && model.showLiquidityRisk) {
            LiquidityRiskDialog(
                title = model.liquidityRiskText,
                side = model.side,
                isProfit = false,
                onBackPress = remember(viewModel, sheetState) { LiquidityRiskCallback(viewModel, sheetState, 0) },
                onConfirm = remember(viewModel) { ProfitLossSheetCallback(viewModel, 0) },
                onCheckToggle = remember(viewModel) { ProfitLossSheetCallback(viewModel, 1) },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderPortfolioStickyHeader() {
        // Reads the portfolio model and the action function from the captured values.
        val ui = first as PortfolioUiModel
        val onAction = second as (Any?) -> Unit
        Column(
            Modifier
                .fillMaxWidth()
                .background(Bit24Theme.colors.background, RectangleShape)
                .padding(bottom = dimens.spaceSmall),
        ) {
            Bit24TripleTextSwitcher(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
                items = ui.switcherSide,
                height = dimens.switcherHeight,
                enabledColor = Bit24Theme.colors.textSecondary,
                disabledColor = Bit24Theme.colors.divider,
                onClick = remember(onAction) { PeriodChangeHandler(onAction) },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderPriceListItem(index: Int, pricing: CoinPricing) {
        val ui = first as PricesScreenUiModel
        val onAction = second as (Any?) -> Unit
        // Favourite state is found by a contains check on the favourites, so it depends on how
        // CoinPricing compares for equality.
        val isSelected = ui.favoriteCoins.contains(pricing)
        CoinListItem(
            Modifier.fillMaxWidth(),
            pricing,
            ui.quoteCoin.symbol.uppercase(),
            isSelected,
            remember(onAction) { PricesActionCallback(onAction, 0) },
            ui.timeInterval,
            remember(onAction) { PricesActionCallback(onAction, 1) },
        )
        // Divider between rows only. With 10 coins, rows 0 to 8 get one and row 9 does not.
        if (index < ui.coins.items.lastIndex) {
            HorizontalDivider(
                Modifier.padding(horizontal = dimens.horizontalPadding),
                color = Bit24Theme.colors.dividerLight,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderChooseMarketItem(pricing: CoinPricing) {
        val ui = first as ChooseMarketBottomSheetUiModel
        val onAction = second as (Any?) -> Unit
        // A row is highlighted only when its symbol is the selected symbol and the selected quote
        // equals the current quote tab's symbol. The same symbol under another quote stays
        // transparent.
        val backgroundColor = if (ui.selectedSymbol == pricing.symbol && ui.selectedQuote == ui.quote.symbol) {
            Bit24Theme.colors.highlight
        } else {
            Color.Transparent
        }
        Bit24ProClickableItem(
            Modifier.fillMaxWidth(),
            backgroundColor = backgroundColor,
            shape = RectangleShape,
            onClick = remember(onAction, pricing) { ChooseMarketSelectionHandler(onAction, pricing, 0) },
            content = ItemRowContent(24, ui, pricing),
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderAddressBookChooser(model: AddressBookChooserModel?) {
        // Here first is an add action and second the general action function, unlike most kinds
        // where first is a ui model.
        val onAdd = first as () -> Unit
        val onAction = second as (Any?) -> Unit
        // The chooser sheet is drawn only once a model is present.
        if (model != null) {
            AddressBookChooserSheet(model, onAdd, onAction)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderProUserInfoContent(viewState: ViewState) {
        // The state object is cast even when the view state is not Content, so first must always
        // be a ProUserInfoState for this kind.
        val uiState = first as ProUserInfoState
        val onRetry = second as () -> Unit
        // Content shows the info section, Loading a shimmering placeholder, and any other state an
        // error card with retry.
        if (viewState == ViewState.Content) {
            UserProInfoSection(uiState.userInfo)
        } else if (viewState == ViewState.Loading) {
            // Clipping comes before height and shimmer, so the shimmer is drawn inside the rounded
            // shape.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimens.spaceMedium))
                    .height(dimens.placeholderHeight)
                    .shimmer(),
            )
        } else {
            // Padding comes before the clip, so the rounded card is inset from the screen edges.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.horizontalPadding)
                    .clip(RoundedCornerShape(dimens.spaceMedium)),
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(Bit24Theme.colors.cardBackground, RectangleShape)
                        .padding(vertical = dimens.spaceSmall),
                    verticalArrangement = Arrangement.spacedBy(dimens.spaceMedium),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Bit24ProText(Modifier, R.string.errorFetchingData, typography.body)
                    Bit24ProNewButton(
                        size = ButtonSize.Small,
                        type = ButtonType.TextButton(),
                        title = R.string.tryAgain,
                        textStyle = typography.buttonSmall,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = onRetry,
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderTicketOrderItem(index: Int, ticket: TicketOrder) {
        // Reads the action function and the bottom-sheet model from the captured values.
        val onAction = second as (Any?) -> Unit
        val ui = first as TicketOrdersListBottomSheetUiModel
        // The click callback captures the ticket, keyed on function and ticket, with action code
        // 10.
        OrderItem(ticket, onItemClicked = remember(onAction, ticket) { BotRankingCallback(10, onAction, ticket) })
        // Divider only between orders; the last order has none.
        if (index < ui.orders.items.lastIndex) {
            HorizontalDivider(Modifier.fillMaxWidth(), color = Bit24Theme.colors.divider)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderTitleBarContent(viewState: ViewState) {
        // first is the back action and second the title text for this kind.
        val onBackPress = first as () -> Unit
        val title = second as String
        // While loading, only a centred spinner is shown and no back button. Every other state
        // shows the full title row.
        if (viewState == ViewState.Loading) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(dimens.verticalPadding),
                contentAlignment = Alignment.Center,
            ) {
                Bit24ProLoading()
            }
        } else {
            Row(Modifier.fillMaxWidth()) {
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    iconResId = R.drawable.close_icon_new,
                    size = IconButtonSize.Custom(dimens.iconButtonSize, dimens.iconSize, dimens.verticalPadding),
                    curveType = CurveType.Normal,
                    tint = Bit24Theme.colors.highlight,
                    onClick = onBackPress,
                )
                Spacer(Modifier.width(dimens.spaceSmall))
                // Weight 1 lets the title take the width left over by the close button, spacers
                // and info icon. Long titles shrink to fit instead of pushing the icon off screen.
                Bit24ProText(
                    Modifier
                        .weight(1.0f)
                        .padding(top = dimens.spaceSmall),
                    title,
                    typography.caption,
                    Bit24Theme.colors.textPrimary,
                )
                Spacer(Modifier.width(dimens.rowSpacing))
                // The box is sized to the icon-button size, then padded inward, so the info image
                // sits smaller inside a button-sized area.
                Box(
                    Modifier
                        .padding(top = dimens.smallPadding)
                        .size(dimens.iconButtonSize)
                        .padding(dimens.spaceMedium),
                    contentAlignment = Alignment.Center,
                ) {
                    Bit24ProImage(Modifier, R.drawable.info)
                }
            }
        }
    }

    @Composable
    private fun renderCoinsListHeader() {
        // Reads the coin list model and view model from the captured values.
        val ui = first as WithdrawDepositCryptoCoinsUiModel
        val viewModel = second as WithdrawDepositCryptoCoinsViewModel
        Column(
            Modifier
                .fillMaxWidth()
                .background(Bit24Theme.colors.background, RectangleShape),
        ) {
            // Shows the current query from the model. Each change goes to the view model with code
            // 2, remembered on the view model.
            Bit24ProNewTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.horizontalPadding)
                    .padding(top = dimens.sectionSpacing),
                value = ui.searchQuery,
                labelResId = R.string.searchCoinNameEnFa,
                properties = textFieldProperties(TextFieldSize.Medium),
                curveType = CurveType.Full,
                maxLines = 1,
                singleLine = true,
                startPadding = dimens.smallPadding,
                endPadding = dimens.spaceSmall,
                showClearIcon = true,
                onValueChanged = remember(viewModel) { CoinsListCallback(viewModel, 2) },
            )
            // The balance and symbol column labels appear only when the coin list is not empty, so
            // an empty search result shows the field alone.
            if (!ui.coinsState.isEmpty) {
                Spacer(Modifier.height(dimens.sectionSpacing))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.horizontalPadding)
                        .padding(vertical = dimens.spaceSmall),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Arranged with space between, the two labels sit at opposite ends of the row.
                    Bit24ProText(Modifier, R.string.balance, typography.caption, Bit24Theme.colors.textSecondary)
                    Bit24ProText(Modifier, R.string.symbol, typography.caption, Bit24Theme.colors.textSecondary)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderSmallBalanceItem(index: Int, balance: SmallBalance) {
        val onAction = second as (Any?) -> Unit
        val ui = first as SmallBalanceScreenUiModel
        // Selecting an asset captures that balance, keyed on function and balance, with action
        // code 3.
        AssetsItem(
            item = balance,
            onSelect = remember(onAction, balance) { DepositGatewayLambda(3, onAction, balance) },
        )
        // Divider between balances only. Its end padding uses its own dimension, so it can differ
        // from the start inset.
        if (index != ui.balances.items.lastIndex) {
            HorizontalDivider(
                Modifier.padding(start = dimens.horizontalPadding, end = dimens.dividerEndPadding),
                color = Bit24Theme.colors.dividerLight,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderInvestmentHistoryHeader() {
        // Reads the history model and action function from the captured values.
        val ui = first as InvestmentWalletHistoryUiModel
        val onAction = second as (Any?) -> Unit
        OrdersHistoryFilterRow(
            showTypeFilter = false,
            firstItem = stringResource(R.string.chooseCoin),
            isFirstItemSelected = ui.transactionType != InvestmentTransactionType.All,
            selectedCoin = ui.selectedCoin,
            selectedRange = ui.selectedRange,
            onFirstItemSelected = remember(onAction) { InvestmentWalletHistoryClickAction(4, onAction) },
            onSecondItemSelected = remember(onAction) { InvestmentWalletHistoryClickAction(5, onAction) },
            onDatePickerClicked = remember(onAction) { InvestmentWalletHistoryClickAction(6, onAction) },
        )
    }

    @Composable
    private fun renderWalletPager(controller: NavHostController, recipient: ResultRecipient<*, *>, page: Int) {
        // Forces left-to-right layout around the warning screen content, which gets the page,
        // controller and result recipient.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
            content = ConvertAllAssetWarningScreenLambda(page, controller, recipient, 6),
        )
    }
}
