/*
 * Holds a case number and six untyped argument slots. When invoked with a composer and an Int
 * mask, it either passes the slots to one of eighteen screen, sheet or section composables, or,
 * for cases 8 and 14, lays out a market list or a rebalance summary column directly. Each
 * constructor either fixes the case number or receives it, and spreads its arguments across the
 * slots. invoke casts them back and passes them on in that constructor's own parameter order. The
 * slot a constructor writes and the slot its branch reads must stay in step, because a mismatch
 * only shows up as a failed cast when the lambda runs.
 */
package app.customerclub.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.details.component.BotDetailAdvancedSettingsSection
import com.cytario.bot.presentation.details.component.BotMarketInfo
import com.cytario.bot.presentation.details.edit.EditBotBottomSheet
import com.cytario.bot.presentation.details.edit.EditBotBottomSheetUiState
import com.cytario.bot.presentation.home.BotsHomeScreen
import com.cytario.bot.presentation.home.BotsHomeViewModel
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.tab.award.AwardTab
import com.cytario.club.presentation.tab.award.AwardTabViewModel
import com.cytario.club.presentation.tab.customerclub.component.CustomerClubNotLoggedInSection
import com.cytario.club.presentation.tab.lottery.component.ReadyForLotterySection
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.PlainText
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftCardPasswordSheet
import com.cytario.internalTransfer.presentation.component.InviteFriendSheet
import com.cytario.margin.presentation.component.BonusTradeWarningDialog
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheet
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeTypeChooserSheet
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketBottomSheetUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.MarketListContent
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceAssetsType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.periodLabel
import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.spot_trade.presentation.component.InsufficientBalanceSheet
import com.cytario.ticket.presentation.chat.ChatScreenContent
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenContent
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenViewModel
import com.cytario.wallet.presentation.withdraw.WithdrawContent
import com.cytario.wallet.presentation.withdraw.WithdrawScreenViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryFilterSheet
import com.garlania.bit24.presentation.spotTab.component.SpotFilterSheet
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import nodes.NodeHelpers

// Restart lambdas of several screens and sheets: the stored arguments are passed again to the
// composable that caseIndex selects.
class SheetContentLambda : Function2<Any, Any, Unit> {
    /**
     * Picks the branch in invoke. Values 0 to 18 each select their own branch, and any other
     * value, negatives included, falls through to InviteFriendSheet. Most constructors set it
     * themselves; three take it as a parameter because their slot layout fits more than one
     * branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The six slots are typed Any? so one class can carry unrelated argument lists, and their
     * meaning depends on caseIndex alone. A slot holding the wrong type for its branch is not
     * caught here but throws at the cast in invoke.
     */
    @JvmField
    val arg0: Any?
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val arg4: Any?
    @JvmField
    val arg5: Any?

    constructor(
        modifier: Modifier,
        listState: LazyListState,
        focusManager: FocusManager,
        onMarketClick: Function1<*, *>,
        scope: CoroutineScope,
        uiModel: ChooseMarketBottomSheetUiModel,
    ) {
        // Case 8 stores its arguments in declaration order, so branch 8 reads arg0 to arg5
        // straight back as modifier, list state, focus manager, click handler, scope and UI model.
        caseIndex = 8
        arg0 = modifier
        arg1 = listState
        arg2 = focusManager
        arg3 = onMarketClick
        arg4 = scope
        arg5 = uiModel
    }

    /**
     * A cast to a function type such as () -> Unit can only be checked against the erased
     * FunctionN interface at runtime. A callback with the wrong number of parameters still fails
     * here, but one with wrong parameter types fails only later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any) {
        // p1 is cast to Composer in every branch. p2 is read as an Int mask only by the two inline
        // branches 8 and 14; every other branch ignores it and passes RecomposeScopeImplKt.a with
        // a fixed constant instead.
        when (caseIndex) {
            // Reads the slots in plain order, four strings then two no-argument callbacks, which
            // is the layout the all-Any? constructor with a caseIndex parameter writes.
            0 -> BonusTradeWarningDialog(
                arg0 as String,
                arg1 as String,
                arg2 as String,
                arg3 as String,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Filled by the BotActiveState constructor. It put the modifier in arg2 and the
            // strings in arg0 and arg1, so this call receives them back in that constructor's
            // parameter order.
            1 -> BotDetailAdvancedSettingsSection(
                arg2 as Modifier,
                arg3 as BotActiveState,
                arg0 as String,
                arg1 as String,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(24577),
            )
            // Filled by the five-string constructor: the modifier kept in arg4 is passed first,
            // then the five strings in the order they were given.
            2 -> BotMarketInfo(
                arg4 as Modifier,
                arg0 as String,
                arg1 as String,
                arg2 as String,
                arg3 as String,
                arg5 as String,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Filled by the BotType constructor. onApply in arg5 is passed before onDismiss in
            // arg4, which restores the constructor's order of the two callbacks.
            3 -> EditBotBottomSheet(
                arg1 as Modifier,
                arg2 as BotType,
                arg0 as String,
                arg3 as EditBotBottomSheetUiState,
                arg5 as (Any?) -> Unit,
                arg4 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Uses the plain-order layout. arg1 and arg5 are both cast to NavHostController and
            // passed as separate arguments.
            4 -> BotsHomeScreen(
                arg0 as BotsHomeViewModel,
                arg1 as NavHostController,
                arg2 as BotType,
                arg3 as ActiveBots,
                arg4 as () -> Unit,
                arg5 as NavHostController,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Filled by the BirthdayMission constructor, so the navigation controller from arg1 is
            // passed ahead of the text from arg0.
            5 -> AwardTab(
                arg1 as NavHostController,
                arg0 as String,
                arg2 as BirthdayMission,
                arg3 as (Any?) -> Unit,
                arg4 as () -> Unit,
                arg5 as AwardTabViewModel,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Filled by the InfoType constructor. The one-argument onConfirm sits in arg3 and is
            // passed between the two no-argument actions from arg4 and arg5.
            6 -> GiftCardPasswordSheet(
                arg0 as String,
                arg1 as InfoType,
                arg2 as ViewState,
                arg4 as () -> Unit,
                arg3 as (Any?) -> Unit,
                arg5 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Filled by the BigDecimal constructor. The three decimals and the trade side pass
            // through in order, then the selection callback from arg5 comes before the dismiss
            // callback from arg4.
            7 -> LeverageChooserSheet(
                arg0 as BigDecimal,
                arg1 as SpotTradeSide,
                arg2 as BigDecimal,
                arg3 as BigDecimal,
                arg5 as (Any?) -> Unit,
                arg4 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Builds the market list directly instead of calling a single composable, and is the
            // only branch that reads the order the first constructor stores.
            8 -> {
                val modifier = arg0 as Modifier
                val listState = arg1 as LazyListState
                val focusManager = arg2 as FocusManager
                val onMarketClick = arg3 as (Any?) -> Unit
                val scope = arg4 as CoroutineScope
                val uiModel = arg5 as ChooseMarketBottomSheetUiModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // The mask is split into two tests: bit 0 alone, and whether the low two bits are
                // not equal to 2. For changed = 2 the call receives 0 and false; for 3 it receives
                // 1 and true; for 0 it receives 0 and true.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val listModifier = SizeKt.f(modifier, 1.0f)
                    val contentPadding = PaddingKt.a(dimensions(composer).horizontalPadding, 0.0f, 2)
                    val itemSpacing = Arrangement.h(dimensions(composer).itemSpacing)
                    // Boolean or does not short-circuit, so all five composer checks run on every
                    // pass, even after one has already returned true.
                    val invalid = composer.A(focusManager) or composer.M(onMarketClick) or composer.A(scope) or
                        composer.M(listState) or composer.A(uiModel)
                    var content = composer.y()
                    // list content is rebuilt only when one of its inputs changed
                    if (invalid || content == Composer.Companion.b) {
                        // MarketListContent takes the UI model first and the list state last, an
                        // order that differs from the slots. The new instance goes to composer.r
                        // and replaces whatever composer.y returned.
                        val listContent = MarketListContent(uiModel, focusManager, onMarketClick, scope, listState)
                        composer.r(listContent)
                        content = listContent
                    }
                    // The list gets the caller's modifier, the stored list state, padding built
                    // from horizontalPadding, spacing built from itemSpacing, and the cached or
                    // rebuilt content as its item block.
                    LazyDslKt.b(
                        listModifier, listState, contentPadding, false, itemSpacing, null, null, false, null,
                        content as (Any?) -> Unit, composer, 0, 488,
                    )
                } else {
                    // When composer.q returns false, no part of the list is emitted and only
                    // composer.F runs; branch 14 splits the same way.
                    composer.F()
                }
            }
            // Filled by the constructor that takes four no-argument actions. It stored them in
            // arg4, arg5, arg2 and arg3, so this call gets them back in parameter order; branch 16
            // reads the same layout.
            9 -> InsufficientBalanceSheet(
                arg0 as Modifier,
                arg1 as ViewState,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                arg2 as () -> Unit,
                arg3 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Plain-order layout: a State, a Flow, a one-argument callback, a navigation
            // controller, a list state and an activity result launcher, each cast with star
            // projections.
            10 -> ChatScreenContent(
                arg0 as State<*>,
                arg1 as Flow<*>,
                arg2 as (Any?) -> Unit,
                arg3 as NavHostController,
                arg4 as LazyListState,
                arg5 as ManagedActivityResultLauncher<*, *>,
                p1 as Composer,
                RecomposeScopeImplKt.a(262145),
            )
            // Plain-order layout with four ResultRecipient slots, then the cash deposit type and
            // the view model. The recipients are told apart only by position, so swapping two at
            // construction would pass every cast.
            11 -> DepositCashScreenContent(
                arg0 as ResultRecipient<*, *>,
                arg1 as ResultRecipient<*, *>,
                arg2 as ResultRecipient<*, *>,
                arg3 as ResultRecipient<*, *>,
                arg4 as CashDepositType,
                arg5 as DepositCashScreenViewModel,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Same shape as branch 11 but with five ResultRecipient slots ahead of the view model,
            // again distinguished only by position.
            12 -> WithdrawContent(
                arg0 as ResultRecipient<*, *>,
                arg1 as ResultRecipient<*, *>,
                arg2 as ResultRecipient<*, *>,
                arg3 as ResultRecipient<*, *>,
                arg4 as ResultRecipient<*, *>,
                arg5 as WithdrawScreenViewModel,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Plain-order layout. arg3 must be a three-argument function, since the cast checks
            // that arity.
            13 -> SpotFilterSheet(
                arg0 as SpotSide,
                arg1 as SpotType,
                arg2 as SpotStatus,
                arg3 as (Any?, Any?, Any?) -> Unit,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Lays out a column of three rows: a header whose description depends on assetsType,
            // the investment amount row, and a row whose label and value depend on checkType. The
            // slots are read in the layout the RebalanceAssetsType constructor wrote.
            14 -> {
                val modifier = arg2 as Modifier
                val assetsType = arg3 as RebalanceAssetsType
                val amount = arg0 as String
                val checkType = arg4 as RebalanceCheckType
                val percent = arg1 as String
                val periodType = arg5 as RebalancePeriodTimeType
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same mask test as branch 8: for changed = 2 nothing below is built and only
                // composer.F runs.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = SizeKt.f(modifier, 1.0f)
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.o()
                    val columnNodeModifier = ComposedModifierKt.c(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b() is called and a
                    // NullPointerException stops the branch. The same guard comes before each of
                    // the four nodes here.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // Each composer.D() in this branch is paired with a later composer.s(): four
                    // openings for the column and three rows against four closings.
                    composer.D()
                    // composer.f() decides between composer.E with the shared node factory and
                    // composer.p(); each row repeats this choice.
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The setters fetched here for policy, locals, key hash and modifier are
                    // reused unchanged by all three rows.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written only when composer.f() is true or the value from
                    // composer.y() differs from the hash computed above; otherwise the stored
                    // value is left as it is.
                    if (composer.f() || composer.y() != columnKeyHash) {
                        NodeHelpers.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, columnNodeModifier, setModifier)

                    // title and description row
                    val headerModifier = PaddingKt.j(Modifier, 0.0f, 0.0f, 0.0f, dimensions(composer).sectionSpacing, 7)
                    // Shared by all three rows as their vertical alignment.
                    val centerVertically = Alignment.Companion.l
                    val headerPolicy = RowKt.a(Arrangement.a, centerVertically, composer, 48)
                    val headerKeyHash = composer.l().hashCode()
                    val headerLocals = composer.o()
                    val headerNodeModifier = ComposedModifierKt.c(composer, headerModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, headerPolicy, setMeasurePolicy)
                    Updater.b(composer, headerLocals, setLocals)
                    if (composer.f() || composer.y() != headerKeyHash) {
                        NodeHelpers.applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    Updater.b(composer, headerNodeModifier, setModifier)
                    // Title in titleStyle; labelSpacing from the theme dimensions goes into its
                    // modifier.
                    ResourceText(
                        PaddingKt.j(Modifier, 0.0f, 0.0f, dimensions(composer).labelSpacing, 0.0f, 11),
                        R.string.investment_detail, typography(composer).titleStyle, 0L, null, 0, 0,
                        composer, 0, 120,
                    )
                    // Only USER_ASSETS selects investment_detail_desc; every other
                    // RebalanceAssetsType value shows the market description.
                    ResourceText(
                        null,
                        if (assetsType == RebalanceAssetsType.USER_ASSETS) R.string.investment_detail_desc
                        else R.string.market_investment_detail_desc,
                        typography(composer).captionStyle, Bit24Theme.colors(composer).secondaryText, null, 0, 0,
                        composer, 0, 113,
                    )
                    // Closes the header row, so the amount row below becomes a sibling inside the
                    // column rather than a child of the header.
                    composer.s()

                    // investment amount row
                    val amountRowModifier = PaddingKt.j(
                        SizeKt.f(Modifier, 1.0f), 0.0f, 0.0f, 0.0f, dimensions(composer).sectionSpacing, 7,
                    )
                    // Shared by the amount and condition rows, which both pair a
                    // secondary-coloured label with a value.
                    val spaceBetween = Arrangement.f
                    val amountRowPolicy = RowKt.a(spaceBetween, centerVertically, composer, 54)
                    val amountRowKeyHash = composer.l().hashCode()
                    val amountRowLocals = composer.o()
                    val amountRowNodeModifier = ComposedModifierKt.c(composer, amountRowModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, amountRowPolicy, setMeasurePolicy)
                    Updater.b(composer, amountRowLocals, setLocals)
                    if (composer.f() || composer.y() != amountRowKeyHash) {
                        NodeHelpers.applyCompositeKeyHash(amountRowKeyHash, composer, amountRowKeyHash, setKeyHash)
                    }
                    Updater.b(composer, amountRowNodeModifier, setModifier)
                    // The label uses secondaryText, while the amount next to it keeps the default
                    // colour of its style.
                    ResourceText(
                        null, R.string.bots_item_investment_amount_label, typography(composer).bodyStyle,
                        Bit24Theme.colors(composer).secondaryText, null, 0, 0, composer, 0, 113,
                    )
                    // The amount string from arg0 is shown exactly as stored, with no formatting
                    // applied here.
                    val bodyStyle = typography(composer).bodyStyle
                    // copy of the body style with a fixed text direction
                    PlainText(
                        null, null, amount,
                        TextStyle.a(bodyStyle, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679), 0L, null,
                        0, 0, null, composer, 0, 499,
                    )
                    // Closes the amount row before the condition row opens.
                    composer.s()

                    // rebalance condition row
                    val checkRowModifier = PaddingKt.j(
                        SizeKt.f(Modifier, 1.0f), 0.0f, 0.0f, 0.0f, dimensions(composer).sectionSpacing, 7,
                    )
                    val checkRowPolicy = RowKt.a(spaceBetween, centerVertically, composer, 54)
                    val checkRowKeyHash = composer.l().hashCode()
                    val checkRowLocals = composer.o()
                    val checkRowNodeModifier = ComposedModifierKt.c(composer, checkRowModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, checkRowPolicy, setMeasurePolicy)
                    Updater.b(composer, checkRowLocals, setLocals)
                    if (composer.f() || composer.y() != checkRowKeyHash) {
                        NodeHelpers.applyCompositeKeyHash(checkRowKeyHash, composer, checkRowKeyHash, setKeyHash)
                    }
                    Updater.b(composer, checkRowNodeModifier, setModifier)
                    // Mapped by ordinal, so reordering RebalanceCheckType's constants changes
                    // which label appears, and a fourth constant would throw
                    // NoWhenBranchMatchedException.
                    val labelRes = when (checkType.ordinal) {
                        0 -> R.string.each_rebalance_percent
                        1 -> R.string.each_rebalance_time_period
                        2 -> R.string.empty
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ResourceText(
                        null, labelRes, typography(composer).bodyStyle, Bit24Theme.colors(composer).secondaryText, null,
                        0, 0, composer, 0, 113,
                    )
                    // Ordinal 0 appends a percent sign to the stored text, so a percent of "5"
                    // shows "5%". Ordinals 1 and 2 both show periodLabel of the stored period
                    // type.
                    val value = when (checkType.ordinal) {
                        0 -> percent + "%"
                        1 -> periodLabel(periodType)
                        2 -> periodLabel(periodType)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Printed in bodyStyle without the secondary colour, so it stands out from the
                    // label on its left.
                    PlainText(null, null, value, typography(composer).bodyStyle, 0L, null, 0, 0, null, composer, 0, 499)
                    // The first call closes the condition row and the second closes the column
                    // opened at the top of this branch.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            // Filled by the ViewState constructor. The modifier from arg1 comes before the text
            // from arg0, and onSelect from arg5 comes before onDismiss from arg4.
            15 -> TradeTypeChooserSheet(
                arg1 as Modifier,
                arg0 as String,
                arg2 as ViewState,
                arg3 as ViewState,
                arg5 as (Any?) -> Unit,
                arg4 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Shares branch 9's layout: two leading values, then four no-argument actions returned
            // in the constructor's order.
            16 -> CustomerClubNotLoggedInSection(
                arg0 as ClubHomePage,
                arg1 as TimeData,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                arg2 as () -> Unit,
                arg3 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            // Filled by the constructor that takes three strings and a caseIndex. Its untyped
            // value slot arg5 must hold a DomainModelList here.
            17 -> ReadyForLotterySection(
                arg3 as Modifier,
                arg0 as String,
                arg1 as String,
                arg2 as String,
                arg5 as DomainModelList,
                arg4 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(32769),
            )
            // Plain-order layout with a two-argument callback in arg3. Any caseIndex not matched
            // above reaches InviteFriendSheet, which reads the same slots as branch 17 but casts
            // arg5 to a one-argument callback.
            18 -> WithdrawHistoryFilterSheet(
                arg0 as Modifier,
                arg1 as WithdrawStatus,
                arg2 as WithdrawTransactionType,
                arg3 as (Any?, Any?) -> Unit,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
            else -> InviteFriendSheet(
                arg3 as Modifier,
                arg0 as String,
                arg1 as String,
                arg2 as String,
                arg5 as (Any?) -> Unit,
                arg4 as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.a(1),
            )
        }
    }

    /**
     * Builds the case 1 lambda. The modifier goes to arg2 and the strings to arg0 and arg1, which
     * is the order branch 1 reads them back in.
     */
    constructor(
        modifier: Modifier,
        state: BotActiveState,
        first: String,
        second: String,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        changed: Int,
    ) {
        caseIndex = 1
        arg2 = modifier
        arg3 = state
        arg0 = first
        arg1 = second
        arg4 = firstAction
        arg5 = secondAction
    }

    /**
     * Builds the case 3 lambda. onApply and onDismiss go to arg5 and arg4 so branch 3 passes them
     * in this order.
     */
    constructor(
        modifier: Modifier,
        type: BotType,
        title: String,
        state: EditBotBottomSheetUiState,
        onApply: Function1<*, *>,
        onDismiss: Function0<*>,
        changed: Int,
    ) {
        caseIndex = 3
        arg1 = modifier
        arg2 = type
        arg0 = title
        arg3 = state
        arg5 = onApply
        arg4 = onDismiss
    }

    /**
     * Builds the case 14 lambda: amount and percent go to arg0 and arg1, and the enum values to
     * arg3, arg4 and arg5, where branch 14 reads them.
     */
    constructor(
        modifier: Modifier,
        assetsType: RebalanceAssetsType,
        amount: String,
        checkType: RebalanceCheckType,
        percent: String,
        periodType: RebalancePeriodTimeType,
    ) {
        caseIndex = 14
        arg2 = modifier
        arg3 = assetsType
        arg0 = amount
        arg4 = checkType
        arg1 = percent
        arg5 = periodType
    }

    /**
     * Builds the case 15 lambda: the text in arg0, the modifier in arg1, the two view states in
     * arg2 and arg3.
     */
    constructor(
        modifier: Modifier,
        text: String,
        firstState: ViewState,
        secondState: ViewState,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        changed: Int,
    ) {
        caseIndex = 15
        arg1 = modifier
        arg0 = text
        arg2 = firstState
        arg3 = secondState
        arg5 = onSelect
        arg4 = onDismiss
    }

    /**
     * Takes caseIndex from the caller. Its layout (modifier in arg3, strings in arg0 to arg2,
     * value in arg5, action in arg4) matches branch 17 and the InviteFriendSheet fallback.
     */
    constructor(
        modifier: Modifier,
        first: String,
        second: String,
        third: String,
        value: Any?,
        action: Function0<*>,
        changed: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        arg3 = modifier
        arg0 = first
        arg1 = second
        arg2 = third
        arg5 = value
        arg4 = action
    }

    /**
     * Builds the case 2 lambda, keeping the modifier in arg4 so the five strings fill arg0 to arg3
     * and arg5.
     */
    constructor(
        modifier: Modifier,
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
        changed: Int,
    ) {
        caseIndex = 2
        arg4 = modifier
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
        arg5 = fifth
    }

    /**
     * Builds the case 5 lambda, which takes both a navigation controller and a view model for
     * AwardTab.
     */
    constructor(
        navController: NavHostController,
        text: String,
        mission: BirthdayMission,
        onSelect: Function1<*, *>,
        action: Function0<*>,
        viewModel: AwardTabViewModel,
        changed: Int,
    ) {
        caseIndex = 5
        arg1 = navController
        arg0 = text
        arg2 = mission
        arg3 = onSelect
        arg4 = action
        arg5 = viewModel
    }

    /**
     * Stores the arguments in plain order and takes caseIndex from the caller. Branches 0, 4, 10,
     * 11, 12, 13 and 18 read exactly this layout.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        changed: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
        arg4 = fifth
        arg5 = sixth
    }

    /**
     * Puts the two leading values in arg0 and arg1 and the four actions in arg4, arg5, arg2 and
     * arg3. Branches 9 and 16 read this layout and pass the actions back in parameter order.
     */
    constructor(
        first: Any?,
        second: Any?,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        fourthAction: Function0<*>,
        changed: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        arg0 = first
        arg1 = second
        arg4 = firstAction
        arg5 = secondAction
        arg2 = thirdAction
        arg3 = fourthAction
    }

    /**
     * Builds the case 6 lambda, storing the one-argument onConfirm in arg3 between the two
     * no-argument actions.
     */
    constructor(
        text: String,
        infoType: InfoType,
        state: ViewState,
        firstAction: Function0<*>,
        onConfirm: Function1<*, *>,
        secondAction: Function0<*>,
        changed: Int,
    ) {
        caseIndex = 6
        arg0 = text
        arg1 = infoType
        arg2 = state
        arg4 = firstAction
        arg3 = onConfirm
        arg5 = secondAction
    }

    /**
     * Builds the case 7 lambda. The three decimals and the side keep slots 0 to 3, and the two
     * callbacks go to arg5 and arg4.
     */
    constructor(
        first: BigDecimal,
        side: SpotTradeSide,
        second: BigDecimal,
        third: BigDecimal,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        changed: Int,
    ) {
        caseIndex = 7
        arg0 = first
        arg1 = side
        arg2 = second
        arg3 = third
        arg5 = onSelect
        arg4 = onDismiss
    }
}
