/*
 * Draws one of many small pieces of wallet, trade and history UI from a single three-argument
 * callable, chosen by the integer kind fixed at construction and fed by the receiver object.
 * invoke is the only entry point. Kind 26, and any kind outside 0..28, treats the arguments as a
 * LazyListScope and a nullable ui model and appends a paged list. Every other kind is forwarded to
 * the Content composable, with the Composer and change flags passed along. Inside Content each
 * kind casts receiver, and where needed p1, to the exact type it expects, so a mismatched pairing
 * fails at the cast with a ClassCastException. Callbacks handed to child components are wrapped in
 * remember keyed on the view model, so they keep their identity across recompositions.
 */
package com.cytario.security.presentation.pages.filter_address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.bot.presentation.guidance.GuidanceLambda
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.presentation.CorePresentationLambda
import com.cytario.core.ui.Text
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewBadge
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProSheetToolbar
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProTextRes
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.Bit24TextSwitcher
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ScrollableTabRowCustomIndicator
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.bit24ProPagingList
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.core.ui.view.Bit24ProLoadingView
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.pro.assets.domain.entity.margin.CommissionLoanStatus
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.socket.pro.SocketProLambda
import com.cytario.spot_trade.core.ProCoinInfoTab
import com.cytario.ticket.presentation.main.models.TicketsTab
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetLambda
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetViewModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetViewModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetViewModel
import com.cytario.util.common.ext.orDash
import com.cytario.wallet.core.networkChooser.NetworkChooserLambda
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetHeader
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetLambda
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetModel
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetViewModel
import com.cytario.wallet.presentation.deposit.DepositScreenUiModel
import com.cytario.wallet.presentation.deposit.DepositScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.DirectDebitPaymentResultScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.PaymentDetailLambda
import com.cytario.wallet.presentation.withdraw.WithdrawScreenUiModel
import com.cytario.wallet.presentation.withdraw.WithdrawScreenViewModel
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultLambda
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultScreenViewModel
import com.cytario.wallet_history.presentation.component.MainScreenTopBar
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.MainScreenLambda
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.MainScreenUiModel
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.MainScreenViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabLambda
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabLambda
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OTCHistoryTabLambda
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OTCHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabLambda
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabLambda
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabLambda
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabViewModel
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.components.MarginWalletHistoryTopBar
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryItemLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.CommissionDetailSheetUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryKeyLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryViewModel

import ir.myter.bit24.R

/**
 * Shared three-argument lambda; [kind] selects which piece of UI is produced for [receiver].
 * Kinds 26 and above fill a lazy list, all others are composable content.
 */
class WalletHistoryTabLambda(val receiver: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    // Composable kinds run through this lambda so the caller's composer and change flags drive it.
    private val content: @Composable (Any?) -> Unit = { p1 -> Content(p1) }

    /**
     * Returns Unit whatever the kind, because the result only satisfies the function type. The
     * meaning of p1, p2 and p3 depends on the branch. For the list kinds they are the list scope,
     * the nullable ui model and an ignored third argument. For the composable kinds they are
     * Content's argument, the Composer and the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branch order matters: 26 is tested before the 0..28 range, so kind 26 never reaches
        // Content, which has no branch for it. Negative kinds and kinds above 28 fall to the else
        // branch. For example, kind 13 runs Content, kind 26 builds the bonus list, and kind 29 or
        // -1 builds the transfers list.
        when (kind) {
            // Bonus history list: receiver must be the bonus view model, p1 the list scope and p2
            // the current ui model, while p3 is not used.
            26 -> {
                val viewModel = receiver as MarginBonusHistoryViewModel
                val scope = p1 as LazyListScope
                // A null ui model, such as before any state exists, adds no items to the list at
                // all.
                val uiModel = p2 as MarginBonusHistoryUiModel?
                if (uiModel != null) {
                    // Paging state comes from the ui model, load-more and item rendering are bound
                    // to the view model, and item keys are derived from the ui model. No divider
                    // is drawn between rows. The item content is wrapped as a restartable
                    // composable lambda under a fixed key, so it keeps its identity across
                    // recompositions.
                    scope.bit24ProPagingList(
                        pagingState = uiModel.pagingState,
                        onLoadMore = MarginBonusHistoryLambda(viewModel, 1),
                        itemContent = composableLambdaInstance(-1232618776, true, MarginBonusHistoryItemLambda(viewModel, 0)),
                        itemKey = SocketProLambda(uiModel, 25),
                        showDivider = false,
                    )
                }
            }
            in 0..28 -> {
                // A composable lambda takes the Composer and the change flags as extra trailing
                // arguments at runtime, so this cast lets the plain three-argument invoke hand p2
                // and p3 straight through. p2 must be a Composer and p3 an Int, or the casts
                // throw.
                @Suppress("UNCHECKED_CAST")
                (content as (Any?, Composer, Int) -> Unit).invoke(p1, p2 as Composer, p3 as Int)
            }
            else -> {
                // Margin transfers history list, reached by every kind outside 0..28; it has the
                // same shape as the bonus branch but uses the transfers view model and ui model.
                val viewModel = receiver as MarginTransfersHistoryViewModel
                val scope = p1 as LazyListScope
                val uiModel = p2 as MarginTransfersHistoryUiModel?
                if (uiModel != null) {
                    // Built like the bonus list: load-more and item rows are bound to the view
                    // model, keys come from the ui model, and no dividers are drawn. Nothing is
                    // appended while the ui model is null.
                    scope.bit24ProPagingList(
                        pagingState = uiModel.pagingState,
                        onLoadMore = MarginTransfersHistoryLambda(viewModel, 4),
                        itemContent = composableLambdaInstance(-1477591496, true, GuidanceLambda(viewModel, 19)),
                        itemKey = MarginTransfersHistoryKeyLambda(uiModel, 0),
                        showDivider = false,
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Draws the composable kinds, with p1 as the single lambda argument. p1 is a tab position list
     * for the indicator kinds, a BoxScope for kind 11, a nullable ui model for the screen top
     * bars, and unused elsewhere. receiver supplies the model, view model or content that each
     * branch casts to.
     */
    @Composable
    private fun Content(p1: Any?) {
        // There is no branch for 26 because invoke handles it before calling here, and this when
        // has no else branch, so a kind without a branch draws nothing.
        when (kind) {
            // Coin icon for the filtered address; a null coin or a null icon URL passes null as
            // the image model.
            0 -> Bit24ProAsyncImage(
                modifier = Modifier.size(dimensions.iconSize),
                model = (receiver as FilterAddressModel).coin?.iconUrl,
            )
            // Indicator under the coin info tabs. receiver is the selected tab, and its index
            // picks the matching entry in tabPositions. That index must be below the list size or
            // the lookup throws IndexOutOfBoundsException.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val tabPositions = p1 as List<TabPosition>
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[(receiver as ProCoinInfoTab).index]) },
                    height = dimensions.indicatorHeight,
                    color = Bit24Theme.currentColorSystem.tabIndicator,
                )
            }
            // Optional trailing content passed in as receiver. When it is null, neither the spacer
            // nor any content is drawn.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val extraContent = receiver as (@Composable () -> Unit)?
                if (extraContent != null) {
                    // The spacer is emitted only together with the content, so the gap appears
                    // only when there is something to separate.
                    Spacer(modifier = Modifier.height(dimensions.verticalSpacing))
                    extraContent()
                }
            }
            // Label row for a spot trade order category, chosen by the category's ordinal
            // position.
            3 -> {
                // Mapping is by ordinal position: 0 shows the limit label, 2 the stop-limit label
                // and 5 the trailing-stop label. Ordinal 6 returns early, so that category gets no
                // label row at all. Any ordinal above 6 throws NoWhenBranchMatchedException, so a
                // new enum constant needs its own branch here.
                val textRes = when ((receiver as SpotTradeCategoryType).ordinal) {
                    0 -> R.string.limit_order_type
                    1 -> R.string.market_order_type
                    2 -> R.string.stop_limit_order_type
                    3 -> R.string.oco_order_type
                    4 -> R.string.stop_market_order_type
                    5 -> R.string.trailling_stop_order_type
                    6 -> return
                    else -> throw NoWhenBranchMatchedException()
                }
                // Full-width row with horizontal padding and small vertical padding around the
                // chosen label, in body style.
                Bit24ProTextRes(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.horizontalPadding, vertical = dimensions.smallPadding),
                    textRes = textRes,
                    style = typography.body,
                )
            }
            // Department name in the secondary color, passed through orDash with "-" before
            // display.
            4 -> Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensions.itemVerticalPadding),
                text = (receiver as Department).name.orDash("-"),
                style = typography.body,
                color = Bit24Theme.currentColorSystem.secondary,
            )
            // Same indicator as kind 1 but driven by the selected tickets tab index, and the same
            // bounds rule on tabPositions applies.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val tabPositions = p1 as List<TabPosition>
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[(receiver as TicketsTab).index]) },
                    height = dimensions.indicatorHeight,
                    color = Bit24Theme.currentColorSystem.tabIndicator,
                )
            }
            // Toolbar for the help sheet with an empty title resource; its close action is bound
            // to the help view model.
            6 -> {
                val viewModel = receiver as HelpBottomSheetViewModel
                // remember keyed on the view model keeps one close callback across recompositions
                // and builds a new one only when a different view model arrives.
                Bit24ProSheetToolbar(
                    titleRes = R.string.empty,
                    backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
                    onClose = remember(viewModel) { HelpBottomSheetLambda(viewModel, 0) },
                )
            }
            // OTC tutorial entry: a round, tinted video icon centered above a caption.
            7 -> {
                val type = receiver as OTCOrderType
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        modifier = Modifier
                            .size(dimensions.iconContainerSize)
                            .background(Bit24Theme.currentColorSystem.badgeBackground, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Bit24ProAsyncImage(
                            modifier = Modifier.size(dimensions.iconSize),
                            model = R.drawable.video,
                            colorFilter = ColorFilter.tint(Bit24Theme.currentColorSystem.iconTint),
                        )
                    }
                    // Buy selects the buy tutorial text; every other order type, Sell included,
                    // falls to the sell tutorial text.
                    Bit24ProText(
                        text = stringResource(
                            if (type == OTCOrderType.Buy) R.string.otcBuyTutorial else R.string.otcSellTutorial
                        ),
                        style = typography.caption,
                        color = Bit24Theme.currentColorSystem.secondary,
                    )
                }
            }
            // Header for the base coin picker sheet, with the toolbar wrapped in a Column.
            8 -> {
                val viewModel = receiver as SelectBaseCoinBottomSheetViewModel
                Column {
                    Bit24ProSheetToolbar(
                        titleRes = R.string.chooseCryptoCoin,
                        backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
                        onClose = remember(viewModel) { CorePresentationLambda(viewModel, 27) },
                    )
                }
            }
            // Header for the coin picker sheet; same toolbar as kind 8 but without the Column, and
            // with its own close callback.
            9 -> {
                val viewModel = receiver as SelectCoinBottomSheetViewModel
                Bit24ProSheetToolbar(
                    titleRes = R.string.chooseCoin,
                    backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
                    onClose = remember(viewModel) { CorePresentationLambda(viewModel, 28) },
                )
            }
            // Header for the network chooser sheet, built from the view model's current state at
            // composition time.
            10 -> {
                val viewModel = receiver as NetworkChooserSheetViewModel
                // uiState.value is read directly, so a null state yields a null title, which then
                // goes through orDash with "-".
                val title = viewModel.uiState.value?.title.orDash("-")
                // Deposit maps to "deposit", Withdraw to "withdraw", and a missing state or side
                // to null, which then goes through orDash. The when covers the side's subtypes and
                // null without an else branch, so a new side subtype must be added here.
                val side = when (viewModel.uiState.value?.transactionSide) {
                    is TransactionSide.Deposit -> "deposit"
                    is TransactionSide.Withdraw -> "withdraw"
                    null -> null
                }.orDash("")
                // The title, the side text and a remembered close callback bound to the view model
                // are passed to the shared sheet header.
                NetworkChooserSheetHeader(title, side, remember(viewModel) { NetworkChooserSheetLambda(viewModel, 0) })
            }
            // Internal transfer option card drawn inside a Box. p1 is that BoxScope and is
            // required for the align modifiers used below.
            11 -> {
                val model = receiver as NetworkChooserSheetModel
                with(p1 as BoxScope) {
                    // A "new" badge placed at one aligned position in the box, with small padding
                    // and the new-badge colors.
                    Bit24ProNewBadge(
                        modifier = Modifier
                            .padding(dimensions.smallPadding)
                            .align(Alignment.Companion.b),
                        type = BadgeType.Text(
                            stringResource(R.string.new_),
                            textColor = Bit24Theme.currentColorSystem.newBadgeText,
                            padding = PaddingValues(horizontal = dimensions.smallPadding),
                            style = typography.badge,
                        ),
                        backgroundColor = Bit24Theme.currentColorSystem.newBadgeBackground,
                    )
                    // Title and description centered in the full-width box; maxLines 1 keeps the
                    // description to a single line.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensions.smallPadding)
                            .align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Bit24ProTextRes(textRes = R.string.internal_transfer, style = typography.title)
                        Bit24ProTextRes(textRes = R.string.internal_transfer_desc, style = typography.caption, maxLines = 1)
                    }
                    // The small spinner is drawn only while the internal transfer state equals
                    // ViewState.Loading; any other state hides it.
                    if (model.internalTransferState == ViewState.Loading) {
                        // The spinner's size reuses the horizontal padding dimension.
                        Bit24ProLoadingView(
                            modifier = Modifier
                                .padding(dimensions.smallPadding)
                                .align(Alignment.Companion.d),
                            size = dimensions.horizontalPadding,
                        )
                    }
                }
            }
            // Top of the deposit screen: a toolbar with a back button, followed by the cash or
            // crypto switcher.
            12 -> {
                val viewModel = receiver as DepositScreenViewModel
                // Nothing is drawn while the ui model is null, so the toolbar and switcher appear
                // together once state exists.
                val uiModel = p1 as DepositScreenUiModel?
                if (uiModel != null) {
                    Bit24ProToolbar(
                        titleRes = R.string.deposit,
                        titleStyle = typography.toolbarTitle,
                        navigationIcon = R.drawable.back,
                        iconTint = Bit24Theme.currentColorSystem.iconTint,
                        contentPadding = PaddingValues(
                            horizontal = dimensions.horizontalPadding,
                            vertical = dimensions.toolbarVerticalPadding,
                        ),
                        onNavigationClick = remember(viewModel) { NetworkChooserLambda(viewModel, 1) },
                    )
                    // The selected side comes from the ui model, with cash as the first title and
                    // cryptocurrency as the second. Selection changes go to a callback remembered
                    // per view model.
                    Bit24TextSwitcher(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.horizontalPadding),
                        selectedSide = uiModel.side,
                        firstTitleRes = R.string.cash,
                        secondTitleRes = R.string.CryptoCurrency,
                        onSideSelected = remember(viewModel) { SocketProLambda(viewModel, 5) },
                    )
                }
            }
            // Cash deposit tab indicator. The selected index comes from the cash screen ui model
            // and must fit within tabPositions. No height is passed, so the indicator uses its
            // default height, unlike kinds 1 and 5.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val tabPositions = p1 as List<TabPosition>
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        Modifier.tabIndicatorOffset(tabPositions[(receiver as DepositCashScreenUiModel).selectedTabIndex])
                    },
                    color = Bit24Theme.currentColorSystem.cashTabIndicator,
                )
            }
            // Toolbar for the direct debit payment result, with a close icon and an empty title
            // resource.
            14 -> {
                val viewModel = receiver as DirectDebitPaymentResultScreenViewModel
                Bit24ProToolbar(
                    titleRes = R.string.emptyString,
                    navigationIcon = R.drawable.ic_close_2,
                    onNavigationClick = remember(viewModel) { PaymentDetailLambda(viewModel, 0) },
                )
            }
            // Top of the withdraw screen, laid out like kind 12 but with the withdraw title and
            // callbacks bound to the withdraw view model.
            15 -> {
                val viewModel = receiver as WithdrawScreenViewModel
                // As with deposit, a null ui model draws neither the toolbar nor the switcher.
                val uiModel = p1 as WithdrawScreenUiModel?
                if (uiModel != null) {
                    Bit24ProToolbar(
                        titleRes = R.string.withdraw,
                        titleStyle = typography.toolbarTitle,
                        navigationIcon = R.drawable.back,
                        iconTint = Bit24Theme.currentColorSystem.iconTint,
                        contentPadding = PaddingValues(
                            horizontal = dimensions.horizontalPadding,
                            vertical = dimensions.toolbarVerticalPadding,
                        ),
                        onNavigationClick = remember(viewModel) { NetworkChooserLambda(viewModel, 4) },
                    )
                    // Cash or cryptocurrency switcher for withdrawal, reading the selected side
                    // from the ui model.
                    Bit24TextSwitcher(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.horizontalPadding),
                        selectedSide = uiModel.side,
                        firstTitleRes = R.string.cash,
                        secondTitleRes = R.string.CryptoCurrency,
                        onSideSelected = remember(viewModel) { SocketProLambda(viewModel, 12) },
                    )
                }
            }
            // Close-only toolbar for the cash withdraw result screen, with no title resource
            // given.
            16 -> {
                val viewModel = receiver as WithdrawCashResultScreenViewModel
                Bit24ProToolbar(
                    navigationIcon = R.drawable.close_icon_new,
                    onNavigationClick = remember(viewModel) { WithdrawCashResultLambda(viewModel, 0) },
                )
            }
            // Main wallet history top bar showing the current tab from the ui model; nothing is
            // drawn until the ui model is non-null.
            17 -> {
                val viewModel = receiver as MainScreenViewModel
                val uiModel = p1 as MainScreenUiModel?
                if (uiModel != null) {
                    // Tab selection and back navigation are separate callbacks, each remembered
                    // against the same view model.
                    MainScreenTopBar(
                        tab = uiModel.tab,
                        onTabSelected = remember(viewModel) { MainScreenLambda(viewModel, 1) },
                        onBack = remember(viewModel) { NetworkChooserLambda(viewModel, 7) },
                    )
                }
            }
            // Decline-filters button for the all history tab, centered in a full-width box. Kinds
            // 19 to 23 and 27 repeat this layout and differ only in the view model and the
            // callback.
            18 -> {
                val viewModel = receiver as AllHistoryTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // Medium outline button in the primary text color; its onClick callback is
                    // remembered per view model.
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem.outlineButtonText,
                            Bit24Theme.currentColorSystem.outlineButtonBorder,
                        ),
                        textRes = R.string.declineFilters,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = remember(viewModel) { AllHistoryTabLambda(viewModel, 1) },
                    )
                }
            }
            // Decline-filters button for deposit history, with the same layout as kind 18.
            19 -> {
                val viewModel = receiver as DepositHistoryTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem.outlineButtonText,
                            Bit24Theme.currentColorSystem.outlineButtonBorder,
                        ),
                        textRes = R.string.declineFilters,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = remember(viewModel) { DepositHistoryTabLambda(viewModel, 1) },
                    )
                }
            }
            // Decline-filters button for OTC history, with the same layout as kind 18.
            20 -> {
                val viewModel = receiver as OTCHistoryTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem.outlineButtonText,
                            Bit24Theme.currentColorSystem.outlineButtonBorder,
                        ),
                        textRes = R.string.declineFilters,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = remember(viewModel) { OTCHistoryTabLambda(viewModel, 1) },
                    )
                }
            }
            // Decline-filters button for spot history, with the same layout as kind 18.
            21 -> {
                val viewModel = receiver as SpotHistoryTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem.outlineButtonText,
                            Bit24Theme.currentColorSystem.outlineButtonBorder,
                        ),
                        textRes = R.string.declineFilters,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = remember(viewModel) { SpotHistoryTabLambda(viewModel, 1) },
                    )
                }
            }
            // Decline-filters button for transfer history, with the same layout as kind 18.
            22 -> {
                val viewModel = receiver as TransferHistoryTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem.outlineButtonText,
                            Bit24Theme.currentColorSystem.outlineButtonBorder,
                        ),
                        textRes = R.string.declineFilters,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = remember(viewModel) { TransferHistoryTabLambda(viewModel, 1) },
                    )
                }
            }
            // Decline-filters button for withdraw history, with the same layout as kind 18.
            23 -> {
                val viewModel = receiver as WithdrawHistoryTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem.outlineButtonText,
                            Bit24Theme.currentColorSystem.outlineButtonBorder,
                        ),
                        textRes = R.string.declineFilters,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = remember(viewModel) { WithdrawHistoryTabLambda(viewModel, 1) },
                    )
                }
            }
            // Margin wallet history top bar. Like kind 17, it waits for a non-null ui model and
            // shows that model's tab.
            24 -> {
                val viewModel = receiver as MarginWalletHistoryViewModel
                val uiModel = p1 as MarginWalletHistoryUiModel?
                if (uiModel != null) {
                    MarginWalletHistoryTopBar(
                        tab = uiModel.tab,
                        onTabSelected = remember(viewModel) { SocketProLambda(viewModel, 24) },
                        onBack = remember(viewModel) { NetworkChooserLambda(viewModel, 8) },
                    )
                }
            }
            // Margin wallet history tab indicator. receiver is the selected tab, and its index is
            // passed together with the positions to the custom indicator.
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val tabPositions = p1 as List<TabPosition>
                ScrollableTabRowCustomIndicator(tabPositions, (receiver as MarginWalletHistoryTab).index)
            }
            // Decline-filters button for margin fees history, with the same layout as kind 18.
            27 -> {
                val viewModel = receiver as MarginFeesHistoryViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem.outlineButtonText,
                            Bit24Theme.currentColorSystem.outlineButtonBorder,
                        ),
                        textRes = R.string.declineFilters,
                        textColor = Bit24Theme.currentColorSystem.primary,
                        onClick = remember(viewModel) { MarginFeesHistoryLambda(viewModel, 2) },
                    )
                }
            }
            // Row summarizing one commission transaction: a status badge at the start, then
            // leverage, amount and coin icon pushed to the end.
            28 -> {
                // details and each nested field may be null, and every read below uses safe calls.
                // A missing transaction therefore still draws the row, with each text going
                // through orDash and a null icon model.
                val details = (receiver as CommissionDetailSheetUiModel).details
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.horizontalPadding, vertical = dimensions.smallPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The status badge switches to the loan-status colors only when the loan
                    // status is Paid. Any other status, or no transaction at all, uses secondary
                    // text on the regular badge background.
                    Bit24ProNewBadge(
                        type = BadgeType.Text(
                            details?.transaction?.statusTitle.orDash("-"),
                            textColor = if (details?.transaction?.loanStatus == CommissionLoanStatus.Paid) {
                                Bit24Theme.currentColorSystem.loanStatusText
                            } else {
                                Bit24Theme.currentColorSystem.secondary
                            },
                            padding = PaddingValues(horizontal = dimensions.smallPadding),
                            style = typography.caption,
                        ),
                        backgroundColor = if (details?.transaction?.loanStatus == CommissionLoanStatus.Paid) {
                            Bit24Theme.currentColorSystem.loanStatusBackground
                        } else {
                            Bit24Theme.currentColorSystem.badgeBackground
                        },
                    )
                    // The weighted spacer takes all free width, which pushes the leverage badge,
                    // amount and icon to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    // The X suffix is added after orDash has resolved the leverage, so a leverage
                    // rendered as 10 shows as 10X. Forcing left-to-right text direction keeps the
                    // number before the X in a right-to-left layout.
                    Bit24ProNewBadge(
                        type = BadgeType.Text(
                            "${details?.transaction?.leverage.orDash("-")}X",
                            textColor = Bit24Theme.currentColorSystem.secondary,
                            padding = PaddingValues(horizontal = dimensions.smallPadding),
                            style = typography.caption.copy(textDirection = TextDirection.Ltr),
                        ),
                        backgroundColor = Bit24Theme.currentColorSystem.badgeBackground,
                    )
                    Spacer(modifier = Modifier.width(dimensions.smallPadding))
                    // Transaction amount in label style, passed through orDash with "-".
                    Text(
                        text = details?.transaction?.amount.orDash("-"),
                        style = typography.label,
                    )
                    Spacer(modifier = Modifier.width(dimensions.iconSpacing))
                    // Coin icon of the transaction; a null coin or icon URL passes null as the
                    // image model.
                    Bit24ProAsyncImage(
                        modifier = Modifier.size(dimensions.coinIconSize),
                        model = details?.transaction?.coin?.iconUrl,
                    )
                }
            }
        }
    }
}
