/*
 * Renders the bodies of several unrelated screen sections through one Function3, choosing the
 * section by the integer kind. The sections are bots main graph, coin pair chooser, investment
 * calculator, gift card amount, invite friends, margin orders tabs, bots filter sheet, ticket list
 * item, deposit side switcher and cash deposit type. Each branch casts the six captured slots to
 * the types it expects, so the order in which a constructor fills the slots must match that
 * branch's casts exactly. The meaning of p1 and p2 differs by kind, and p3 is read as an Int bit
 * mask only where a Composer is passed. Most branches draw only when composer.q allows it. They
 * keep callbacks in composer slots, rebuilding them only when the slot holds Composer.Companion.b
 * or a dependency check reports a change.
 */
package com.cytario.bot.presentation.main

import amountfield.AmountFieldContent
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.SpacerHelpers
import com.cytario.bot.presentation.navigation.BotsMainGraphKt
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt
import com.cytario.core.ui.AppsListKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.captureUtil.CapturableKt
import com.cytario.core.ui.captureUtil.CaptureController
import com.cytario.core.ui.component.Bit24ProClickableItemKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProNewIconButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldProperties
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.CurveType
import com.cytario.dual_investment.presentation.components.BalanceSectionKt
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentAmountChange
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentBalanceAction
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorModel
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorProfitSectionKt
import com.cytario.gift_card.presentation.create_gift_card.AmountHintContent
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardUiModel
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardViewModel
import com.cytario.gift_card.presentation.create_gift_card.CryptoAmountChangeHandler
import com.cytario.gift_card.presentation.create_gift_card.CryptoAmountTrailingContent
import com.cytario.gift_card.presentation.create_gift_card.GiftCardStateCalculation
import com.cytario.invite_friends.presentation.component.InviteImageItemKt
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.AddTicketItemContent
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.AppIconContent
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetUiModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetViewModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteImageDownload
import com.cytario.margin.presentation.MarginBalloonAnchorContent
import com.cytario.margin.presentation.MarginBalloonContent
import com.cytario.margin.presentation.MarginOrdersTabContent
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.margin.presentation.MarginTradeViewModel
import com.cytario.orders.core.BotsFilterConfirmAction
import com.cytario.orders.core.BotsFilterSheetKt
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiModel
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.util.common.ext.NumbersExtKt
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenKt
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreenKt
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenKt
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenKt
import com.cytario.wallet.presentation.deposit.cash.pay_id.DepositPayIdScreenKt
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsScreenKt
import com.dokar.sheets.BottomSheetState
import com.skydoves.balloon.compose.BalloonKt
import ir.myter.bit24.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import outlines.ComposeOutlines
import selection.SelectedPairContent
import spacing.SpacerOutlines

/** Composable content callback; [kind] selects which of several content blocks is rendered. */
class MainScreenContentLambda(
    @JvmField val capturedValue1: Any?,
    @JvmField val capturedValue2: Any?,
    @JvmField val capturedValue3: Any?,
    @JvmField val capturedValue4: Any?,
    @JvmField val capturedValue5: Any?,
    @JvmField val capturedValue6: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds a kind 6 instance for renderFilterSheet. The values are stored out of parameter
     * order: tabType goes to slot 3, onDeclineFilters to slot 4, orderStatusState to slot 5 and
     * onConfirmFilters to slot 6, which is the order renderFilterSheet casts them in. Slots 4 and
     * 5 hold a Function0 and a MutableState. Swapping them on either side would therefore fail
     * with ClassCastException when the sheet is composed, not when it is constructed.
     */
    constructor(
        orderTypeState: MutableState<*>,
        filterState: MutableState<*>,
        tabType: BotTabType,
        orderStatusState: MutableState<*>,
        onDeclineFilters: Function0<*>,
        onConfirmFilters: Function3<*, *, *, *>,
    ) : this(orderTypeState, filterState, tabType, onDeclineFilters, orderStatusState, onConfirmFilters, 6)

    /**
     * Builds a kind 1 instance. onDismiss is stored in slot 3 and onSelectedPairClick in slot 4,
     * the reverse of the parameter order, because branch 1 of invoke reads them that way. Both are
     * Function0, so a mismatch here would raise no cast error. Instead it would wire the dismiss
     * action to the selected pair item and the pair click into the list content.
     */
    constructor(
        uiModel: CoinsPairChooserUiModel,
        onSearchQueryChange: Function1<*, *>,
        onSelectedPairClick: Function0<*>,
        onDismiss: Function0<*>,
        onPairSelected: Function1<*, *>,
        modifier: Modifier,
    ) : this(uiModel, onSearchQueryChange, onDismiss, onSelectedPairClick, onPairSelected, modifier, 1)

    /**
     * Builds a kind 9 instance. No branch of invoke names 9, so it reaches the else branch, as
     * does every kind outside 0 to 8. recipient and recipient1 go to slots 2 and 3, onDismiss to
     * slot 4, and recipient2 and recipient3 to slots 5 and 6. All four recipients share one type,
     * so a reordering would send results to the wrong deposit screen without any error.
     */
    constructor(
        uiModel: DepositCashScreenUiModel,
        onDismiss: Function0<*>,
        recipient: ResultRecipient<*, *>,
        recipient1: ResultRecipient<*, *>,
        recipient2: ResultRecipient<*, *>,
        recipient3: ResultRecipient<*, *>,
    ) : this(uiModel, recipient, recipient1, onDismiss, recipient2, recipient3, 9)

    /**
     * Kind 5 content: a top spacer, a balloon, then the orders list for the selected tab. p1 is
     * ignored, p2 must be the Composer and p3 an Int bit mask. Drawing happens only when
     * composer.q(changed and 1, (changed and 0x11) != 16) returns true. For changed = 16 the
     * second argument is false, and for changed = 0 or 1 it is true. When composer.q returns
     * false, composer.F() is the only call made.
     */
    private fun renderOrdersTabs(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // All six slots are cast up front, so an instance built with kind 5 must have been given
        // these exact types in this order. A wrong slot fails here before anything is drawn.
        val uiModel = capturedValue1 as MarginTradeUiModel
        val balloonState = capturedValue2 as MutableState<*>
        val anchorState = capturedValue3 as MutableState<*>
        val viewModel = capturedValue4 as MarginTradeViewModel
        val scope = capturedValue5 as CoroutineScope
        val sheetState = capturedValue6 as BottomSheetState
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).topSpacing))
            // The colour is read once and handed to the anchor content lambda, together with
            // balloonState, viewModel and uiModel. The balloon content lambda gets balloonState
            // and anchorState, so both lambdas see the same state objects.
            val balloonColor = Bit24Theme.colors(composer).balloonBackground
            BalloonKt.Balloon(
                null,
                ProShowCaseContentKt.rememberBalloonBuilder(0.9f, composer, 6, 0),
                null,
                null,
                null,
                ComposableLambdaKt.c(107595845, composer, MarginBalloonContent(1, balloonState, anchorState)) as Function2<*, *, *>,
                ComposableLambdaKt.c(
                    -747765651,
                    composer,
                    MarginBalloonAnchorContent(balloonColor, balloonState, viewModel, uiModel),
                ) as Function3<*, *, *, *>,
                composer,
                1769472,
                29,
            )
            // The selected tab's ordinal picks the state that is passed on. Ordinal 0 selects
            // openOrdersState and ordinal 1 selects orderHistoryState. Any further enum constant
            // throws NoWhenBranchMatchedException while composing.
            val ordersState =
                when (uiModel.selectedOrdersTab.ordinal) {
                    0 -> uiModel.openOrdersState
                    1 -> uiModel.orderHistoryState
                    else -> throw NoWhenBranchMatchedException()
                }
            // The chosen state is the first argument to AnimatedContentKt.b under the label
            // "animatedOrdersTab". The tab content lambda captures uiModel, viewModel, scope and
            // sheetState, so every tab reuses the same view model and bottom sheet.
            AnimatedContentKt.b(
                ordersState,
                null,
                null,
                null,
                "animatedOrdersTab",
                null,
                ComposableLambdaKt.c(-1776438099, composer, MarginOrdersTabContent(uiModel, viewModel, scope, sheetState)),
                composer,
                1597440,
                46,
            )
        } else {
            composer.F()
        }
    }

    /**
     * Kind 6 content: a scrolling column holding the order type tabs, an optional status selector
     * and a row with decline and confirm buttons. p1 is ignored. The gate on composer.q uses the
     * same mask test as renderOrdersTabs, so for changed = 16 nothing but composer.F() runs.
     */
    private fun renderFilterSheet(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // The slot order follows the kind 6 secondary constructor: slot 4 holds the decline
        // callback and slot 5 holds the status state. This is why they are read out of numeric
        // order here.
        val bitType = capturedValue1 as MutableState<*>
        val filterState = capturedValue2 as MutableState<*>
        val selectedTab = capturedValue3 as BotTabType
        val currentVal = capturedValue5 as MutableState<*>
        val onDeclineFilters = capturedValue4 as Function0<*>
        val onBotsBitTypeChanged = capturedValue6 as Function3<*, *, *, *>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val columnModifier =
                PaddingKt.h(
                    ScrollKt.c(SizeKt.f(Modifier, 1.0f), ScrollKt.b(composer), false, true),
                    Bit24ThemeKt.dimens(composer).screenHorizontalPadding,
                    0.0f,
                    2,
                )
            // emits the column layout node
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
            // The hash and the locals are captured before the node is started, so they describe
            // the position of this column rather than its children.
            val columnHash = composer.l().hashCode()
            val columnLocals = composer.o()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.b
            // If composer.j() returns null, ComposablesKt.b() runs and a NullPointerException is
            // thrown, so no node work below this point happens.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            // composer.f() chooses the path. When it is true the node is made with
            // composer.E(constructor); otherwise composer.p() is called instead. The same
            // constructor value is reused later for the button row.
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setLocals)
            val setHash = ComposeUiNode.Companion.j
            // The hash is written only when composer.f() is true or the value returned by
            // composer.y() differs from columnHash. An unchanged position therefore skips the
            // write.
            if (composer.f() || composer.y() != columnHash) {
                ComposeOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, columnMaterialized, setModifier)
            // The current order type is read from bitType on every pass, so the tabs always show
            // the latest value even though the change callback is reused.
            val currentType = bitType.value as BotOrderType
            // The type change callback is built only when the slot holds the value in empty. It
            // has no dependency check, so it keeps the bitType object it was first built with for
            // as long as the slot lives.
            var onTypeChange = composer.y()
            val empty = Composer.Companion.b
            if (onTypeChange === empty) {
                onTypeChange = androidx.compose.foundation.text.contextmenu.provider.c(bitType, 21)
                composer.r(onTypeChange)
            }
            BotsFilterSheetKt.BotsFilterTypeTabs(currentType, onTypeChange as Function1<*, *>, composer, 48)
            // This opens and at once closes a group under key 758826146, with nothing inside. The
            // same key is used at 286 for tabs other than the history tab.
            composer.N(758826146)
            composer.H()
            SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).sectionSpacing))
            // The status selector appears only when selectedTab is BotTabType.OrdersHistory. Any
            // other tab shows only the type tabs and the buttons.
            if (selectedTab is BotTabType.OrdersHistory) {
                composer.N(762726070)
                // The slot 5 state must hold a BotOrderStatusType whenever the history tab is
                // shown, or this cast fails during composition.
                val currentStatus = currentVal.value as BotOrderStatusType
                // Like the type callback, this one is built once, when the slot holds empty, and
                // it keeps the first currentVal it was given.
                var onStatusChange = composer.y()
                if (onStatusChange === empty) {
                    onStatusChange = androidx.compose.foundation.text.contextmenu.provider.c(currentVal, 22)
                    composer.r(onStatusChange)
                }
                BotsFilterSheetKt.BotsFilterOrdersStatusType(currentStatus, onStatusChange as Function1<*, *>, composer, 48)
            } else {
                composer.N(758826146)
            }
            // This single close matches whichever group was opened at 277 or 286, since each
            // branch opens exactly one.
            composer.H()
            // The row fills the width and takes its padding from sectionSpacing. Both buttons get
            // the same rowScope.c(Modifier, 1.0f) modifier, so they are sized alike.
            val rowModifier = PaddingKt.h(SizeKt.f(Modifier, 1.0f), 0.0f, Bit24ThemeKt.dimens(composer).sectionSpacing, 1)
            // emits the button row layout node
            val rowPolicy =
                RowKt.a(Arrangement.h(Bit24ThemeKt.dimens(composer).itemSpacing), Alignment.Companion.l, composer, 48)
            val rowHash = composer.l().hashCode()
            val rowLocals = composer.o()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocals, setLocals)
            if (composer.f() || composer.y() != rowHash) {
                ComposeOutlines.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            Updater.b(composer, rowMaterialized, setModifier)
            val rowScope = RowScopeInstance.a
            // The decline button uses an outline style with surface and outlineBorder colours. It
            // calls the slot 4 callback directly, with no wrapper stored in the composer.
            val declineModifier = rowScope.c(Modifier, 1.0f)
            val outline = ButtonType.Outline(Bit24Theme.colors(composer).surface, Bit24Theme.colors(composer).outlineBorder)
            val buttonSize = ButtonSize.Medium
            val declineStyle = Bit24ThemeKt.typography(composer).button
            val declineTextColor = Bit24Theme.colors(composer).textPrimary
            Bit24ProNewButtonKt.Bit24ProNewButton(
                declineModifier, null, buttonSize, outline, null, null, null, null, null, 0L,
                R.string.declineFilters, null, 0.0f, null, 0L, 0L, false, false, null, declineStyle, declineTextColor, null,
                onDeclineFilters, composer, 0, 0, 0, 5240818,
            )
            val confirmModifier = rowScope.c(Modifier, 1.0f)
            val fill = ButtonType.Fill(Bit24Theme.colors(composer).primary)
            val confirmTextColor = Bit24Theme.colors(composer).onPrimary
            val confirmStyle = Bit24ThemeKt.typography(composer).button
            // The confirm action is rebuilt when composer.M(onBotsBitTypeChanged) reports a change
            // or the slot holds empty. It captures bitType, filterState and currentVal along with
            // the callback, and a change to only those state objects does not rebuild it.
            val confirmChanged = composer.M(onBotsBitTypeChanged)
            var onConfirm = composer.y()
            if (confirmChanged || onConfirm === empty) {
                onConfirm = BotsFilterConfirmAction(onBotsBitTypeChanged, bitType, filterState, currentVal, 0)
                composer.r(onConfirm)
            }
            Bit24ProNewButtonKt.Bit24ProNewButton(
                confirmModifier, null, buttonSize, fill, null, null, null, null, null, 0L,
                R.string.confirm, null, 0.0f, null, 0L, 0L, false, false, null, confirmStyle, confirmTextColor, null,
                onConfirm as Function0<*>, composer, 0, 0, 0, 5240818,
            )
            // The first call closes the button row and the second closes the outer column, in the
            // reverse of the order they were opened.
            composer.s()
            composer.s()
        } else {
            composer.F()
        }
    }

    /**
     * Kind 8 content, chosen by which side of a text switcher is active. p1 must be a
     * TextSwitcherSide, p2 the Composer, and p3 is not read. There is no composer.q gate, so the
     * chosen screen is emitted on every pass.
     */
    private fun renderDepositSideContent(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // Slot 1 feeds only the crypto coin list. Slots 2 to 5 feed only the cash content, and
        // slot 6 gives the cash deposit type.
        val coinsRecipient = capturedValue1 as ResultRecipient<*, *>
        val recipient = capturedValue2 as ResultRecipient<*, *>
        val recipient1 = capturedValue3 as ResultRecipient<*, *>
        val recipient2 = capturedValue4 as ResultRecipient<*, *>
        val recipient3 = capturedValue5 as ResultRecipient<*, *>
        val depositType = capturedValue6 as CashDepositType
        val side = p1 as TextSwitcherSide
        val composer = p2 as Composer
        // The Right side shows the crypto coin list for a new TransactionSide.Deposit() and routes
        // its result through coinsRecipient.
        if (side == TextSwitcherSide.Right) {
            composer.N(-17487704)
            WithdrawDepositCryptoCoinsScreenKt.WithdrawDepositCryptoCoinsScreen(
                TransactionSide.Deposit(),
                null,
                coinsRecipient,
                composer,
                0,
            )
            composer.H()
        } else {
            // Only Left and Right are handled. Any other side throws the value returned by
            // androidx.compose.animation.b_2.s for the key -17488807.
            if (side != TextSwitcherSide.Left) {
                throw androidx.compose.animation.b_2.s(composer, -17488807)
            }
            composer.N(-17480850)
            // The cash content receives all four remaining recipients in slot order, plus
            // depositType.
            DepositCashScreenKt.DepositCashScreenContent(
                recipient,
                recipient1,
                recipient2,
                recipient3,
                depositType,
                null,
                composer,
                0,
            )
            composer.H()
        }
    }

    /**
     * Dispatches on kind. p1 is PaddingValues for kind 0, ColumnScope for kind 1, a LazyListScope
     * for kind 7, a TextSwitcherSide for kind 8 and a CashDepositType for any other kind. p1 is
     * ignored for kinds 2 to 6. p2 is the Composer except in kind 7, where it is the ticket model.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // This value is read once and compared by identity (===) with slot values. A stored
        // callback is rebuilt when the slot holds it.
        val empty = Composer.Companion.b
        when (kind) {
            0 -> {
                val uiState = capturedValue1 as BotsMainUiModel
                val usdtWalletNavigator = capturedValue2 as NavHostController
                val botsNavController = capturedValue3 as NavHostController
                val onNavigateToHome = capturedValue4 as Function0<*>
                val events = capturedValue5 as BotType
                val viewModel = capturedValue6 as BotsMainViewModel
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both zero, it gains 4 if
                // composer.M(paddingValues) is true and 2 otherwise. For example, changed = 0 with
                // composer.M false becomes 2, and (2 and 0x13) = 2 differs from 18, so the second
                // argument to composer.q is true. changed = 18 is left as it is, because 18 and 6
                // = 2, and it gives false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(paddingValues)) 4 else 2
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    val activeBots = uiState.activeBots
                    // With no active bots, only an empty group is emitted, so nothing is drawn
                    // until activeBots becomes non-null.
                    if (activeBots == null) {
                        composer.N(-1187113363)
                        composer.H()
                    } else {
                        composer.N(-1187113362)
                        // The graph modifier adds padding built from paddingValues.a(), then a
                        // screenBackground fill with RectangleShapeKt.a. Only that one value of
                        // paddingValues is used.
                        val modifier = PaddingKt.j(Modifier, 0.0f, 0.0f, 0.0f, paddingValues.a(), 7)
                        val graphModifier =
                            BackgroundKt.b(modifier, Bit24Theme.colors(composer).screenBackground, RectangleShapeKt.a)
                        // Both callbacks are keyed on composer.A(viewModel), so a new view model
                        // instance rebuilds both. BotsMainEventHandler gets the integer 1 and
                        // BotsMainAction gets 4.
                        val eventChanged = composer.A(viewModel)
                        var onEvent = composer.y()
                        if (eventChanged || onEvent === empty) {
                            onEvent = BotsMainEventHandler(viewModel, 1)
                            composer.r(onEvent)
                        }
                        val actionChanged = composer.A(viewModel)
                        var onAction = composer.y()
                        if (actionChanged || onAction === empty) {
                            onAction = BotsMainAction(viewModel, 4)
                            composer.r(onAction)
                        }
                        // The graph gets both nav controllers, the non-null activeBots, the slot 4
                        // home callback, and the BotType from slot 5 under the name events.
                        BotsMainGraphKt.BotsMainGraph(
                            usdtWalletNavigator,
                            botsNavController,
                            activeBots,
                            onNavigateToHome,
                            events,
                            onEvent as Function1<*, *>,
                            onAction as Function0<*>,
                            graphModifier,
                            composer,
                            0,
                        )
                        composer.H()
                    }
                } else {
                    composer.F()
                }
            }

            1 -> {
                val uiModel = capturedValue1 as CoinsPairChooserUiModel
                val onSearchQueryChange = capturedValue2 as Function1<*, *>
                val onDismiss = capturedValue3 as Function0<*>
                val onSelectedPairClick = capturedValue4 as Function0<*>
                val onPairSelected = capturedValue5 as Function1<*, *>
                val modifier = capturedValue6 as Modifier
                // As in kind 0, bits 1 and 2 of changed are filled from composer.M(childScope)
                // when both are zero. The result later decides whether the list content must be
                // rebuilt.
                val childScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(childScope)) 4 else 2
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // The search field shows uiModel.searchQuery with the searchCoinNameEnFa hint
                    // and reports edits through onSearchQueryChange. It fills the width and uses
                    // the screen horizontal padding.
                    val searchQuery = uiModel.searchQuery
                    val fieldModifier =
                        PaddingKt.h(SizeKt.f(Modifier, 1.0f), Bit24ThemeKt.dimens(composer).screenHorizontalPadding, 0.0f, 2)
                    val curve = CurveType.Full
                    val properties = Bit24ProNewTextFieldKt.textFieldProperties(TextFieldSize.Medium, composer)
                    Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                        fieldModifier, searchQuery, null, 0L, null, null, R.string.searchCoinNameEnFa, null, null, properties,
                        curve, null, false, null, null, 0, 0, null, 0, 0, null, false, null, null, null, null,
                        false, 0, 0L, null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null,
                        0L, 0L, 0L, null, false, 0, null, null, false, null, true, false, false, 0, 0, onSearchQueryChange,
                        null, composer, 0, 0, 0, 0, 0, 3072, 2147482044, 398458879,
                    )
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).contentSpacing))
                    val rectangle = RectangleShapeKt.a
                    // The selected pair item and its trailing spacer appear only when
                    // showSelectedPair is true. Otherwise an empty group with its own key is
                    // emitted.
                    if (uiModel.showSelectedPair) {
                        composer.N(-1047029337)
                        val itemModifier =
                            SpacerOutlines.spacerThenFillWidth(
                                Modifier,
                                Bit24ThemeKt.dimens(composer).contentSpacing,
                                composer,
                                Modifier,
                                1.0f,
                            )
                        val selectedPair = uiModel.selectedPair
                        val itemBackground: Long
                        // A null or blank selectedPair, such as "   ", gives the item the
                        // inactiveSurface background. Any other text gives surface. Each branch
                        // opens its own group, and one close follows.
                        if (!selectedPair.isNullOrBlank()) {
                            composer.N(-1142144808)
                            itemBackground = Bit24Theme.colors(composer).surface
                        } else {
                            composer.N(-1142145821)
                            itemBackground = Bit24Theme.colors(composer).inactiveSurface
                        }
                        composer.H()
                        // The item's inner content comes from SelectedPairContent over the whole
                        // uiModel. Tapping the item calls onSelectedPairClick from slot 4.
                        val itemContent = ComposableLambdaKt.c(-442838162, composer, SelectedPairContent(uiModel, 25))
                        Bit24ProClickableItemKt.Bit24ProClickableItem(
                            itemModifier, null, 0.0f, 0L, 0L, itemBackground, 0L, 0L, false, rectangle, false,
                            false, Alignment.Companion.g, onSelectedPairClick, itemContent, composer, 6, 199686, 7134,
                        )
                        SpacerHelpers.heightSpacer(Modifier, Bit24ThemeKt.dimens(composer).contentSpacing, composer)
                    } else {
                        composer.N(-1052113678)
                        composer.H()
                    }
                    // The list fills the width on a surface background and is tagged
                    // "coinsSheet:mainLazyList", the name tests can use to find it.
                    val listModifier =
                        TestTagKt.a(
                            BackgroundKt.b(SizeKt.f(Modifier, 1.0f), Bit24Theme.colors(composer).surface, rectangle),
                            "coinsSheet:mainLazyList",
                        )
                    // Kotlin's or on Booleans does not short-circuit, so every check runs on each
                    // pass. The rebuild also happens when (changed and 0xe) == 4, the value set
                    // when composer.M(childScope) was true. For example, changed = 4 gives true
                    // and changed = 2 gives false.
                    val listChanged =
                        composer.A(uiModel) or composer.M(onDismiss) or composer.M(onPairSelected) or
                            ((changed and 0xe) == 4) or composer.M(modifier)
                    var listContent = composer.y()
                    if (listChanged || listContent === empty) {
                        // The list content captures uiModel, onDismiss, onPairSelected, childScope
                        // and modifier. It is passed to LazyDslKt.a as the list builder.
                        listContent =
                            androidx.activity.compose.a_2(uiModel, onDismiss, onPairSelected, childScope, modifier, 5)
                        composer.r(listContent)
                    }
                    LazyDslKt.a(listModifier, null, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 510)
                } else {
                    composer.F()
                }
            }

            2 -> {
                // Slots 1 and 6 are both InvestmentCalculatorModel. The amount text, ranges,
                // balance and profit section come from slot 1, while only amountState comes from
                // slot 6. contract and apr may be null.
                val calculatorModel = capturedValue1 as InvestmentCalculatorModel
                val coin = capturedValue2 as Coin
                val contract = capturedValue3 as Contract?
                val onEvent = capturedValue4 as Function1<*, *>
                val apr = capturedValue5 as Apr?
                val fieldModel = capturedValue6 as InvestmentCalculatorModel
                val composer = p2 as Composer
                val changed = p3 as Int
                // Kind 2 content draws only when composer.q allows it, using the same mask test as
                // renderOrdersTabs.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The summary column fills the width on cardBackground, with horizontal and
                    // vertical padding from the theme dimensions. Its three rows are spaced by
                    // columnSpacing.
                    val infoModifier =
                        PaddingKt.g(
                            BackgroundKt.b(SizeKt.f(Modifier, 1.0f), Bit24Theme.colors(composer).cardBackground, RectangleShapeKt.a),
                            Bit24ThemeKt.dimens(composer).screenHorizontalPadding,
                            Bit24ThemeKt.dimens(composer).verticalPadding,
                        )
                    val infoArrangement = Arrangement.h(Bit24ThemeKt.dimens(composer).columnSpacing)
                    // emits the summary column layout node
                    val infoPolicy = ColumnKt.a(infoArrangement, Alignment.Companion.n, composer, 0)
                    // Every node below repeats the same sequence: hash and locals, the
                    // composer.j() null check, node creation or reuse, then policy, locals,
                    // conditional hash and modifier. Their closes must stay in reverse order.
                    val infoHash = composer.l().hashCode()
                    val infoLocals = composer.o()
                    val infoMaterialized = ComposedModifierKt.c(composer, infoModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, infoPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, infoLocals, setLocals)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != infoHash) {
                        ComposeOutlines.setCompositeKeyHash(infoHash, composer, infoHash, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, infoMaterialized, setModifier)
                    // These two values are shared by the APR, price and date rows, so all three
                    // lay out the same way.
                    val spaceBetween = Arrangement.f
                    val centerVertically = Alignment.Companion.l

                    val aprRowPolicy = RowKt.a(spaceBetween, centerVertically, composer, 54)
                    val aprRowHash = composer.l().hashCode()
                    val aprRowLocals = composer.o()
                    val aprRowMaterialized = ComposedModifierKt.c(composer, SizeKt.f(Modifier, 1.0f))
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, aprRowPolicy, setMeasurePolicy)
                    Updater.b(composer, aprRowLocals, setLocals)
                    if (composer.f() || composer.y() != aprRowHash) {
                        ComposeOutlines.setCompositeKeyHash(aprRowHash, composer, aprRowHash, setHash)
                    }
                    Updater.b(composer, aprRowMaterialized, setModifier)
                    // The APR text is the percent with "%" appended. A percent of "12.5" shows
                    // "12.5%", and a null apr or percent shows "-%".
                    val aprText = ComposeOutlines.concat(CustomExtKt.orDefault(apr?.percent, "-"), "%")
                    TextKt.Text(
                        null, null, aprText, Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).highlightText,
                        null, 0, 0, null, composer, 0, 483,
                    )
                    TextKt.Text(
                        null, null, StringResources_androidKt.b(composer, R.string.annual_interest_rate),
                        Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).textSecondary,
                        null, 0, 0, null, composer, 0, 483,
                    )
                    // This closes the APR row. Each of the three rows closes before the next one
                    // opens.
                    composer.s()

                    val priceRowPolicy = RowKt.a(spaceBetween, centerVertically, composer, 54)
                    val priceRowHash = composer.l().hashCode()
                    val priceRowLocals = composer.o()
                    val priceRowMaterialized = ComposedModifierKt.c(composer, SizeKt.f(Modifier, 1.0f))
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, priceRowPolicy, setMeasurePolicy)
                    Updater.b(composer, priceRowLocals, setLocals)
                    if (composer.f() || composer.y() != priceRowHash) {
                        ComposeOutlines.setCompositeKeyHash(priceRowHash, composer, priceRowHash, setHash)
                    }
                    Updater.b(composer, priceRowMaterialized, setModifier)
                    // A null apr or price passes "-" into formatNumber instead of a number.
                    val price = NumbersExtKt.formatNumber(CustomExtKt.orDefault(apr?.price, "-"))
                    // The price string is formatted with two arguments: the formatted price and
                    // the contract symbol in upper case. A symbol "btc" shows as "BTC", and a null
                    // contract shows "-".
                    val priceArgs = arrayOf<Any?>(price, CustomExtKt.orDefault(contract?.symbol, "-").uppercase())
                    val priceText = StringResources_androidKt.a(R.string.price_with_currency, priceArgs, composer)
                    // The price and date texts use a copy of the body style that differs only in
                    // the values passed here. The label texts keep the plain body style.
                    val priceStyle =
                        TextStyle.a(Bit24ThemeKt.typography(composer).body, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679)
                    val priceColors = Bit24Theme.colors(composer)
                    TextKt.Text(null, null, priceText, priceStyle, priceColors.textSecondary, null, 0, 0, null, composer, 0, 483)
                    TextKt.Text(
                        null, null, StringResources_androidKt.b(composer, R.string.target_price),
                        Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).textSecondary,
                        null, 0, 0, null, composer, 0, 483,
                    )
                    composer.s()

                    val dateRowPolicy = RowKt.a(spaceBetween, centerVertically, composer, 54)
                    val dateRowHash = composer.l().hashCode()
                    val dateRowLocals = composer.o()
                    val dateRowMaterialized = ComposedModifierKt.c(composer, SizeKt.f(Modifier, 1.0f))
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, dateRowPolicy, setMeasurePolicy)
                    Updater.b(composer, dateRowLocals, setLocals)
                    if (composer.f() || composer.y() != dateRowHash) {
                        ComposeOutlines.setCompositeKeyHash(dateRowHash, composer, dateRowHash, setHash)
                    }
                    Updater.b(composer, dateRowMaterialized, setModifier)
                    // The settlement date is shown as given, or as "-" when term or settlementDate
                    // is null.
                    val settlementDate = CustomExtKt.orDefault(calculatorModel.term?.settlementDate, "-")
                    val dateStyle =
                        TextStyle.a(Bit24ThemeKt.typography(composer).body, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679)
                    val dateColors = Bit24Theme.colors(composer)
                    TextKt.Text(null, null, settlementDate, dateStyle, dateColors.textSecondary, null, 0, 0, null, composer, 0, 483)
                    TextKt.Text(
                        null, null, StringResources_androidKt.b(composer, R.string.settlement_date),
                        Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).textSecondary,
                        null, 0, 0, null, composer, 0, 483,
                    )
                    // The first call closes the date row and the second closes the summary column,
                    // so the amount section starts at the parent level.
                    composer.s()
                    composer.s()

                    // The amount column is placed after a largeSpacing spacer, fills the width and
                    // uses the screen horizontal padding.
                    val amountModifier =
                        PaddingKt.h(
                            SpacerOutlines.spacerThenFillWidth(Modifier, Bit24ThemeKt.dimens(composer).largeSpacing, composer, Modifier, 1.0f),
                            Bit24ThemeKt.dimens(composer).screenHorizontalPadding,
                            0.0f,
                            2,
                        )
                    // emits the amount column layout node
                    val amountPolicy =
                        ColumnKt.a(Arrangement.h(Bit24ThemeKt.dimens(composer).columnSpacing), Alignment.Companion.p, composer, 48)
                    val amountHash = composer.l().hashCode()
                    val amountLocals = composer.o()
                    val amountMaterialized = ComposedModifierKt.c(composer, amountModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, amountPolicy, setMeasurePolicy)
                    Updater.b(composer, amountLocals, setLocals)
                    if (composer.f() || composer.y() != amountHash) {
                        ComposeOutlines.setCompositeKeyHash(amountHash, composer, amountHash, setHash)
                    }
                    Updater.b(composer, amountMaterialized, setModifier)
                    TextKt.Text(
                        null, null, StringResources_androidKt.b(composer, R.string.investment_amount_),
                        Bit24ThemeKt.typography(composer).title, Bit24Theme.colors(composer).textPrimary,
                        null, 0, 0, null, composer, 0, 483,
                    )
                    // The field text is calculatorModel.amount, but its visual state comes from
                    // fieldModel in slot 6.
                    val amount = calculatorModel.amount
                    val fieldModifier = SizeKt.f(Modifier, 1.0f)
                    val amountState = fieldModel.amountState
                    val transformation = ThousandSeparatorTransformation()
                    val amountInfoType = calculatorModel.amountInfoType
                    val amountRange = calculatorModel.amountRange
                    // The min and max of amountRange are the two format arguments for the
                    // investment_amount_range hint.
                    val rangeArgs = arrayOf(amountRange.min, amountRange.max)
                    // The trailing content captures calculatorModel, coin and contract, so the
                    // same objects drive both the field and the profit section.
                    val trailingContent =
                        ComposableLambdaKt.c(663676488, composer, AmountFieldContent(calculatorModel, coin, contract, 16))
                    // This callback and the two balance callbacks are each keyed on
                    // composer.M(onEvent). A new onEvent rebuilds all three, each wrapping it with
                    // a different integer: 2, 11 and 12.
                    val amountChanged = composer.M(onEvent)
                    var onAmountChange = composer.y()
                    if (amountChanged || onAmountChange === empty) {
                        onAmountChange = InvestmentAmountChange(2, onEvent)
                        composer.r(onAmountChange)
                    }
                    Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                        fieldModifier, amount, null, 0L, null, null, R.string.investment_amount_range, rangeArgs, null, null, null,
                        amountInfoType, false, null, transformation, 0, 9, null, 0, 0, amountState, false, null, null, null, null,
                        false, 0, 0L, null, trailingContent, false, 0, null, 0L, null, null, 0L, false, null, null, null,
                        0L, 0L, 0L, null, false, 0, null, null, false, null, false, false, false, 0, 0,
                        onAmountChange as Function1<*, *>, null, composer, 6, 1572864, 0, 6, 0, 0, 1072609084, 402653183,
                    )
                    val balanceState = calculatorModel.balanceState
                    // A null anywhere in assetDetails, asset, coin or symbol shows "-". Otherwise
                    // the symbol is shown in upper case.
                    val symbol = CustomExtKt.orDefault(calculatorModel.assetDetails?.asset?.coin?.symbol, "-").uppercase()
                    val balance = calculatorModel.balance.value
                    val balanceHidden = calculatorModel.isBalanceHidden
                    val balanceClickChanged = composer.M(onEvent)
                    var onBalanceClick = composer.y()
                    if (balanceClickChanged || onBalanceClick === empty) {
                        onBalanceClick = InvestmentBalanceAction(11, onEvent)
                        composer.r(onBalanceClick)
                    }
                    val balanceActionChanged = composer.M(onEvent)
                    var onBalanceAction = composer.y()
                    if (balanceActionChanged || onBalanceAction === empty) {
                        onBalanceAction = InvestmentBalanceAction(12, onEvent)
                        composer.r(onBalanceAction)
                    }
                    BalanceSectionKt.BalanceSection(
                        null,
                        balanceState,
                        symbol,
                        balance,
                        balanceHidden,
                        onBalanceClick as Function0<*>,
                        onBalanceAction as Function0<*>,
                        composer,
                        0,
                    )
                    // This closes the amount column, so the spacer and the profit section sit
                    // below it in the parent, not inside the column.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).largeSpacing))
                    // The profit section receives the same calculatorModel, coin, contract and
                    // onEvent as the fields above.
                    InvestmentCalculatorProfitSectionKt.InvestmentCalculatorProfitSection(
                        calculatorModel,
                        coin,
                        contract,
                        onEvent,
                        composer,
                        0,
                    )
                } else {
                    composer.F()
                }
            }

            3 -> {
                val uiState = capturedValue1 as CreateGiftCardUiModel
                val transformation = capturedValue2 as ThousandSeparatorTransformation
                val amountRegex = capturedValue3 as Regex
                val viewModel = capturedValue4 as CreateGiftCardViewModel
                val scope = capturedValue5 as CoroutineScope
                val sheetState = capturedValue6 as BottomSheetState
                val composer = p2 as Composer
                val changed = p3 as Int
                // Kind 3 content draws only when composer.q allows it. It shows the crypto amount
                // field and a hint that appears or disappears based on a derived state.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val amountText = uiState.amountText
                    val crypto = uiState.selectedCrypto
                    // The visibility state is rebuilt only when composer.M(amountText) reports a
                    // change. Until then it keeps the uiState it captured, even if other fields of
                    // uiState change.
                    val amountChanged = composer.M(amountText)
                    var hintVisible = composer.y()
                    if (amountChanged || hintVisible === empty) {
                        hintVisible = SnapshotStateKt.e(GiftCardStateCalculation(uiState, 18))
                        composer.r(hintVisible)
                    }
                    val hintVisibleState = hintVisible as State<*>
                    // The shown value comes from cryptoAmount, not from amountText, after it goes
                    // through CustomExtKt.formatAmount.
                    val value = CustomExtKt.formatAmount(uiState.cryptoAmount)
                    val fieldModifier =
                        PaddingKt.h(SizeKt.f(Modifier, 1.0f), Bit24ThemeKt.dimens(composer).screenHorizontalPadding, 0.0f, 2)
                    val amountInfoType = uiState.amountInfoType
                    // With no selected crypto, both the min and max placeholders in the range hint
                    // read "-".
                    val rangeArgs =
                        arrayOf(
                            CustomExtKt.orDefault(crypto?.minAmount, "-"),
                            CustomExtKt.orDefault(crypto?.maxAmount, "-"),
                        )
                    // The field properties are the medium defaults copied with the body
                    // typography, plus the other values passed here.
                    val properties =
                        TextFieldProperties.copyDefault(
                            Bit24ProNewTextFieldKt.textFieldProperties(TextFieldSize.Medium, composer),
                            null,
                            Bit24ThemeKt.typography(composer).body,
                            0L,
                            16319,
                        )
                    // The trailing content captures uiState, scope and sheetState.
                    val trailingContent =
                        ComposableLambdaKt.c(-86380098, composer, CryptoAmountTrailingContent(uiState, scope, sheetState))
                    // The value change handler is keyed on both amountRegex and viewModel, using
                    // non-short-circuit or. It is rebuilt if either one is a new instance.
                    val changeHandlerChanged = composer.A(amountRegex) or composer.A(viewModel)
                    var onValueChange = composer.y()
                    if (changeHandlerChanged || onValueChange === empty) {
                        onValueChange = CryptoAmountChangeHandler(amountRegex, viewModel)
                        composer.r(onValueChange)
                    }
                    Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                        fieldModifier, value, null, 0L, R.string.crypto_amount, null, R.string.minValueToMaxValue, rangeArgs, null,
                        properties, null, amountInfoType, false, null, transformation, 0, 9, null, 0, 0, null, false, null, null,
                        null, null, false, 0, 0L, null, null, false, 0, null, 0L, null, null, 0L, true, trailingContent, null,
                        null, 0L, 0L, 0L, null, false, 0, null, null, false, null, false, false, false, 0, 0,
                        onValueChange as Function1<*, *>, null, composer, 0, 1597440, 0, 905969664, 0, 0, 2147398956, 402652799,
                    )
                    // The hint's visibility follows hintVisibleState.value cast to Boolean, so
                    // that state must hold a Boolean. The hint text comes from AmountHintContent
                    // over uiState.
                    AnimatedVisibilityKt.c(
                        hintVisibleState.value as Boolean,
                        null,
                        EnterExitTransitionKt.n().b(EnterExitTransitionKt.d(null, 3)),
                        EnterExitTransitionKt.q().b(EnterExitTransitionKt.e(null, 3)),
                        null,
                        ComposableLambdaKt.c(-1976045076, composer, AmountHintContent(uiState, 0)),
                        composer,
                        200064,
                        18,
                    )
                } else {
                    composer.F()
                }
            }

            4 -> {
                val inviteFriendsData = capturedValue1 as InviteFriendsSheetUiModel
                val referral = capturedValue2 as ReferralItem?
                val captureController = capturedValue3 as CaptureController
                val scope = capturedValue4 as CoroutineScope
                val context = capturedValue5 as Context
                val viewModel = capturedValue6 as InviteFriendsSheetViewModel
                val composer = p2 as Composer
                val changed = p3 as Int
                // Kind 4 content draws only when composer.q allows it. It shows the description,
                // the invite image with the referral code, and a row with a download button and
                // share buttons for each app.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val description =
                        SpacerOutlines.spacerThenString(
                            Modifier,
                            Bit24ThemeKt.dimens(composer).screenHorizontalPadding,
                            composer,
                            R.string.inviteFriendsDescription,
                            composer,
                        )
                    val descriptionStyle = Bit24ThemeKt.typography(composer).body
                    val descriptionModifier =
                        PaddingKt.h(Modifier, Bit24ThemeKt.dimens(composer).screenHorizontalPadding, 0.0f, 2)
                    Bit24ProTextKt.Bit24ProText(
                        descriptionModifier, description, descriptionStyle, 0L, null, false, 0, 0, null, composer, 0, 504,
                    )
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).itemSpacing))
                    // inviteImage is asserted non-null, so opening this content while it is null
                    // throws NullPointerException.
                    val inviteImage = inviteFriendsData.inviteImage!!
                    // With no referral or referral code, "-" is drawn on the image.
                    val referralCode = CustomExtKt.orDefault(referral?.referralCode, "-")
                    // The image is made capturable through captureController. The same controller
                    // is captured by the download action below, so both refer to one capture
                    // target.
                    InviteImageItemKt.InviteImageItem(
                        CapturableKt.capturable(Modifier, captureController),
                        inviteImage,
                        referralCode,
                        composer,
                        0,
                    )
                    // The action row is placed after a screenHorizontalPadding spacer, fills the
                    // width and uses the same value again as horizontal padding.
                    val actionsModifier =
                        PaddingKt.h(
                            SpacerOutlines.spacerThenFillWidth(
                                Modifier,
                                Bit24ThemeKt.dimens(composer).screenHorizontalPadding,
                                composer,
                                Modifier,
                                1.0f,
                            ),
                            Bit24ThemeKt.dimens(composer).screenHorizontalPadding,
                            0.0f,
                            2,
                        )
                    val centerVertically = Alignment.Companion.l
                    // emits the actions row layout node
                    val actionsPolicy = RowKt.a(Arrangement.f, centerVertically, composer, 54)
                    val actionsHash = composer.l().hashCode()
                    val actionsLocals = composer.o()
                    val actionsMaterialized = ComposedModifierKt.c(composer, actionsModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, actionsPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, actionsLocals, setLocals)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != actionsHash) {
                        ComposeOutlines.setCompositeKeyHash(actionsHash, composer, actionsHash, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, actionsMaterialized, setModifier)
                    val downloadType =
                        IconButtonType.Outline(Bit24Theme.colors(composer).surface, Bit24Theme.colors(composer).outlineBorder)
                    val downloadSize =
                        IconButtonSize.Custom(
                            Bit24ThemeKt.dimens(composer).iconButtonSize,
                            Bit24ThemeKt.dimens(composer).iconSize,
                            Bit24ThemeKt.dimens(composer).largeSpacing,
                        )
                    val downloadTint = Bit24Theme.colors(composer).iconTint
                    val curve = CurveType.Full
                    // The download action is rebuilt when any of scope, captureController, context
                    // or referral is a new instance. The checks use non-short-circuit or, so all
                    // four run each pass.
                    val downloadChanged =
                        composer.A(scope) or composer.A(captureController) or composer.A(context) or composer.A(referral)
                    var onDownload = composer.y()
                    if (downloadChanged || onDownload === empty) {
                        onDownload = InviteImageDownload(scope, captureController, context, referral)
                        composer.r(onDownload)
                    }
                    Bit24ProNewIconButtonKt.Bit24ProNewIconButton(
                        null, downloadType, R.drawable.ic_download, downloadSize, curve, null, 0L, 0.0f, downloadTint,
                        false, false, null, 0L, onDownload as Function0<*>, composer, 0, 0, 16097,
                    )
                    // emits the app icons row layout node
                    val appsPolicy = RowKt.a(Arrangement.a, centerVertically, composer, 48)
                    val appsHash = composer.l().hashCode()
                    val appsLocals = composer.o()
                    val appsMaterialized = ComposedModifierKt.c(composer, Modifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, appsPolicy, setMeasurePolicy)
                    Updater.b(composer, appsLocals, setLocals)
                    if (composer.f() || composer.y() != appsHash) {
                        ComposeOutlines.setCompositeKeyHash(appsHash, composer, appsHash, setHash)
                    }
                    Updater.b(composer, appsMaterialized, setModifier)
                    // The group opened here wraps the whole loop and is closed at 978, after the
                    // last item.
                    composer.N(-487368216)
                    // One clickable icon is emitted per entry in AppsListKt.apps. Each has a
                    // border stroke in the theme border colour and a square size of
                    // iconButtonSize.
                    AppsListKt.apps.forEachIndexed { index, appName ->
                        val shape = RoundedCornerShapeKt.a
                        val borderWidth = Bit24ThemeKt.dimens(composer).borderWidth
                        val stroke = BorderStrokeKt.a(Bit24Theme.colors(composer).border, borderWidth)
                        val iconModifier = SizeKt.o(Modifier, Bit24ThemeKt.dimens(composer).iconButtonSize)
                        // Each app's share action is keyed on referral, viewModel and that
                        // appName, so every slot captures its own app name.
                        val shareChanged = composer.A(referral) or composer.A(viewModel) or composer.A(appName)
                        var onShare = composer.y()
                        if (shareChanged || onShare === empty) {
                            onShare = androidx.compose.foundation.gestures.e(referral, viewModel, appName, 13)
                            composer.r(onShare)
                        }
                        Bit24ProClickableItemKt.Bit24ProClickableItem(
                            iconModifier, stroke, 0.0f, 0L, 0L, 0L, 0L, 0L, false, shape, false,
                            false, null, onShare as Function0<*>,
                            ComposableLambdaKt.c(-733399292, composer, AppIconContent(appName, 0)),
                            composer, 0, 196608, 15356,
                        )
                        // A spacer follows every icon except the last. With three apps, spacers
                        // come after indices 0 and 1 only.
                        if (index < AppsListKt.apps.lastIndex) {
                            composer.N(-430311097)
                            SpacerKt.a(composer, SizeKt.t(Modifier, Bit24ThemeKt.dimens(composer).appIconSpacing))
                        } else {
                            composer.N(-465164379)
                        }
                        composer.H()
                    }
                    composer.H()
                    // The first call closes the app icons row and the second closes the action
                    // row, then a final spacer adds verticalPadding below.
                    composer.s()
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimens(composer).verticalPadding))
                } else {
                    composer.F()
                }
            }

            // Kinds 5 and 6 keep their content in separate private methods but receive the same
            // three arguments.
            5 -> renderOrdersTabs(p1, p2, p3)
            6 -> renderFilterSheet(p1, p2, p3)
            7 -> {
                val onEvent = capturedValue1 as Function1<*, *>
                val focusManager = capturedValue2 as FocusManager
                val keyboardController = capturedValue3 as SoftwareKeyboardController
                val scope = capturedValue4 as CoroutineScope
                val sheetState = capturedValue5 as BottomSheetState
                val launcher = capturedValue6 as ManagedActivityResultLauncher<*, *>
                // Kind 7 runs inside a lazy list builder, not in composition. p1 is the
                // LazyListScope, p2 is the ticket model and p3 is ignored.
                val listScope = p1 as LazyListScope
                val uiModel = p2 as AddNewTicketUiModel?
                if (uiModel != null) {
                    val itemContent =
                        AddTicketItemContent(uiModel, onEvent, focusManager, keyboardController, scope, sheetState, launcher, 2)
                    LazyListScope.e(listScope, null, ComposableLambdaImpl(itemContent, true, -2107206386), 3)
                }
            }

            // Kind 8 uses the instance's own slots as renderDepositSideContent reads them, not the
            // kind 9 constructor's order.
            8 -> renderDepositSideContent(p1, p2, p3)
            else -> {
                // The else branch covers kind 9 and any other unlisted kind. p1 must be a
                // CashDepositType and p2 the Composer. There is no composer.q gate, and p3 is not
                // read.
                val uiModel = capturedValue1 as DepositCashScreenUiModel
                val recipient = capturedValue2 as ResultRecipient<*, *>
                val recipient1 = capturedValue3 as ResultRecipient<*, *>
                val onDismiss = capturedValue4 as Function0<*>
                val recipient2 = capturedValue5 as ResultRecipient<*, *>
                val recipient3 = capturedValue6 as ResultRecipient<*, *>
                val type = p1 as CashDepositType
                val composer = p2 as Composer
                // Card to card and online gateway both take isLoading, onDismiss, depositStatus,
                // assetDetails, recipient and recipient1. They differ only in which screen is
                // shown.
                if (type == CashDepositType.CardToCard) {
                    composer.N(147576639)
                    DepositCardToCardScreenKt.DepositCardToCardScreen(
                        uiModel.isLoading,
                        onDismiss,
                        uiModel.depositStatus,
                        uiModel.assetDetails,
                        recipient,
                        recipient1,
                        null,
                        composer,
                        512,
                    )
                    composer.H()
                } else if (type == CashDepositType.DirectDebit) {
                    composer.N(148118767)
                    DepositDirectDebitScreenKt.DepositDirectDebitScreen(uiModel.depositStatus, recipient2, null, composer, 8)
                    composer.H()
                } else if (type == CashDepositType.OnlineGateway) {
                    composer.N(148410012)
                    DepositOnlineGatewayScreenKt.DepositOnlineGatewayScreen(
                        uiModel.isLoading,
                        onDismiss,
                        uiModel.depositStatus,
                        uiModel.assetDetails,
                        recipient,
                        recipient1,
                        null,
                        composer,
                        512,
                    )
                    composer.H()
                } else {
                    // Pay ID gets recipient3 with the loading, dismiss, status and asset values.
                    // Any fifth deposit type throws the value returned by
                    // androidx.compose.animation.b_2.s for the key -1796355266.
                    if (type != CashDepositType.PayId) {
                        throw androidx.compose.animation.b_2.s(composer, -1796355266)
                    }
                    composer.N(148954620)
                    DepositPayIdScreenKt.DepositPayIdScreen(
                        uiModel.isLoading,
                        onDismiss,
                        uiModel.depositStatus,
                        uiModel.assetDetails,
                        recipient3,
                        null,
                        composer,
                        512,
                    )
                    composer.H()
                }
            }
        }
    }
}
