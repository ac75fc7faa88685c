/*
 * Renders one of several Compose UI blocks, picked by the integer kind fixed at construction: a
 * full-width button, rows of preset deposit amounts, a take-profit/stop-loss row for a margin
 * order, filter chip rows for OTC and spot orders, the screen for the selected spot trade tab, an
 * expandable help entry, a coin list, a two-entry trade type list, and a help header with a back
 * button. Each constructor stores three captured values, and invoke casts them back to the types
 * its branch expects. Alongside them, invoke receives a scope, the Composer and an Int of flags as
 * p1, p2 and p3. Click callbacks are built inside invoke and cached through the Composer's y() and
 * r() calls, and are rebuilt when the change checks report a new input. Kind 13, and any kind
 * without a branch of its own, falls through to the help header.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpHelpersKt
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.core.transfer_asset.component.CurrencyChooserItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeTypeItem
import com.cytario.services.lite.content.domain.entity.help.Help
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.SelectPriceAction
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.DepositDefaultPriceBox
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.WalletCashTransactionDefaultPriceBox
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer
import com.cytario.wallet.core.networkChooser.ViewStateProvider
import com.cytario.gift_card.presentation.create_gift_card.component.StickyHeaderAndToggleLambda
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryClickAction
import com.garlania.bit24.presentation.component.ActionLambda
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.`ComposableSingletons$MarginOrderDetailsSheetKt`
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.MarginOrderDetailUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.MarginOrderDetailViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.ShowEditLimitsHandler
import com.garlania.bit24.presentation.spotTab.SpotMainTabActionMapper
import com.garlania.bit24.presentation.spotTab.SpotMainTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabScreen
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistoryTabScreen
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabScreen
import com.garlania.bit24.presentation.spotTab.component.SpotTypeChipHandler
import ir.myter.bit24.R
import kotlinx.collections.immutable.ExtensionsKt

/**
 * Composable content lambda shared by several screens; [kind] selects which content is emitted.
 */
class WalletComponentContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. Values 0 to 12 each have their own case, and every other value
     * runs the else branch, including the 13 set by the Modifier/Function0/Help constructor. The
     * captured values must have the types that branch casts to, because a mismatched `as` cast
     * throws ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * The three capture fields are read only in invoke, which casts them per kind, so their
     * meaning changes with kind. For example, captureSecond is a MutableState<Boolean> in kinds 0
     * and 10 but a FocusManager in kinds 1 and 2.
     */
    @JvmField
    val captureSecond: Any?

    @JvmField
    val captureFirst: Any?

    @JvmField
    val captureThird: Any?

    constructor(modifier: Modifier?, function: Function0<*>?, help: Help?) {
        // Fixes kind at 13 so invoke takes the else branch. The Modifier goes into captureSecond
        // and the callback into captureFirst, which is the order that branch reads them back in.
        kind = 13
        captureSecond = modifier
        captureFirst = function
        captureThird = help
    }

    /**
     * The parameters arrive as first, third, state but are stored as captureFirst, captureThird
     * and captureSecond, so the MutableState always lands in captureSecond. A call whose third
     * argument is a MutableState resolves to this overload, because it is more specific than the
     * all-Any? one. For kind 0, the String state must therefore be passed third and the Boolean
     * state second, as parameter third, to be read back correctly.
     */
    constructor(first: Any?, third: Any?, state: MutableState<*>?, kind: Int) {
        this.kind = kind
        captureFirst = first
        captureThird = third
        captureSecond = state
    }

    /**
     * Stores the three arguments in the same order they are given, with no remapping.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        captureFirst = first
        captureSecond = second
        captureThird = third
    }

    /**
     * p1 is the block's receiver scope (ColumnScope, FlowRowScope, RowScope or BoxScope), except
     * in kind 6, where it is a nullable SpotTradeTab. p2 is the Composer and p3 an Int of flag
     * bits, and every branch returns Unit. Casts with type arguments such as MutableState<Boolean>
     * are unchecked, so a wrong type argument only fails later, where the value is used.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val function = captureFirst as Function0<Unit>
            val state = captureSecond as MutableState<Boolean>
            val state1 = captureThird as MutableState<String>
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            val intValue = p3 as Int
            // Content is emitted only when q() returns true. Its second argument is false only
            // when bits 1 and 16 of p3 equal exactly 16: p3 = 16 gives false, while p3 = 0 or 17
            // gives true.
            if (composer.q(intValue and 1, (intValue and 17) != 16)) {
                val companion = Modifier
                val modifierF = SizeKt.f(companion, 1.0f)
                val policyD = BoxKt.d(Alignment.Companion.f, false)
                val hashCodeL = composer.l().hashCode()
                val map = composer.o()
                val modifierC = ComposedModifierKt.c(composer, modifierF)
                val compositionComposableConstructor = ComposeUiNode.Companion.b
                // If j() returns null, b() runs and a NullPointerException is thrown, so the node
                // setup below never proceeds with a null j(). The same guard comes before every
                // D() in this file.
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                // Opens a node that the s() at the end of this branch closes, and each D() in
                // invoke has exactly one matching s(). The f() check chooses between E() with the
                // node constructor and p().
                composer.D()
                if (composer.f()) {
                    composer.E(compositionComposableConstructor)
                } else {
                    composer.p()
                }
                // Updater.b writes the measure policy, the map from o() and the composed modifier
                // into three ComposeUiNode slots. The key-hash call runs only when f() is true or
                // y() no longer equals the hashCode taken from l() above.
                Updater.b(composer, policyD, ComposeUiNode.Companion.g)
                Updater.b(composer, map, ComposeUiNode.Companion.f)
                val setCompositeKeyHash = ComposeUiNode.Companion.j
                if (composer.f() || composer.y() != hashCodeL) {
                    ComposeNodeHelper.ValueUtils.setCompositeKeyHash(hashCodeL, composer, hashCodeL, setCompositeKeyHash)
                }
                Updater.b(composer, modifierC, ComposeUiNode.Companion.d)
                val modifierF2 = SizeKt.f(companion, 1.0f)
                // A true state gives the R.string.understood resource as the label. A false state
                // shows whatever string state1 holds, so state1's text is the label only while the
                // Boolean is false.
                val s2: String = if (state.value) {
                    ConfirmOtpHelpersKt.stringResourceWithGroup(composer, -1337867579, R.string.understood, composer)
                } else {
                    composer.N(-1337866106)
                    composer.H()
                    state1.value
                }
                // The same Boolean picks the ViewState, which keeps label and state in step:
                // Content goes with the understood text, and Disabled goes with state1's text.
                val viewState = if (state.value) {
                    ViewState.Content
                } else {
                    ViewState.Disabled
                }
                val str = s2
                ProNewButton(
                    modifierF2,
                    null,
                    ButtonSize.Medium,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    str,
                    0f,
                    null,
                    0L,
                    0L,
                    false,
                    false,
                    viewState,
                    null,
                    0L,
                    null,
                    function,
                    composer,
                    6,
                    0,
                    0,
                    7860218
                )
                composer.s()
            } else {
                // When q() returns false, F() is called and nothing is emitted. Every branch
                // except kind 6 ends this way.
                composer.F()
            }
            Unit
        }

        1 -> {
            val model = captureFirst as DepositDirectDebitScreenUiModel
            val focusManager = captureSecond as FocusManager
            val function1 = captureThird as Function1<Int, Unit>
            val flowRowScope = p1 as FlowRowScope
            val composer2 = p2 as Composer
            var intValue2 = p3 as Int
            // When bits 2 and 4 of p3 are both clear, one of them is set from M(flowRowScope): 4
            // when it returns true, 2 otherwise. For example, p3 = 0 becomes 4 or 2, and either
            // way (p3 and 19) is not 18, so q() gets true. A p3 of 18 keeps its bits, since 18 and
            // 6 is 2, and sends false.
            if ((intValue2 and 6) == 0) {
                intValue2 = intValue2 or if (composer2.M(flowRowScope)) 4 else 2
            }
            if (composer2.q(intValue2 and 1, (intValue2 and 19) != 18)) {
                // Emits one price box per entry of model.predefinedValues, in list order, and
                // nothing for an empty list. A box is selected when selectedPriceIndex is non-null
                // and equals its index. With index 1 and three values, only the second box is
                // selected; with null, none is.
                for ((i, value) in model.predefinedValues.withIndex()) {
                    val selectedIndex = model.selectedPriceIndex
                    val selected = selectedIndex != null && i == selectedIndex
                    val formatted = formatWithGrouping(value)
                    val modifier = flowRowScope.c(Modifier, 1.0f)
                    // Kotlin's `or` on Booleans does not short-circuit, so A(), M() and d() all
                    // run on every pass even after one returns true. Switching to || would skip
                    // the later calls whenever an earlier one is true.
                    val changed = composer2.A(focusManager) or composer2.M(function1) or composer2.d(i)
                    var selectAction = composer2.y()
                    // Recreate the callback when an input changed or nothing was remembered yet.
                    if (changed || selectAction === Composer.Companion.b) {
                        // The focus manager, callback and this box's index are bound into the
                        // action. The trailing 0 is where the online gateway branch passes 1.
                        selectAction = SelectPriceAction(focusManager, function1, i, 0)
                        composer2.r(selectAction)
                    }
                    DepositDefaultPriceBox(0, composer2, modifier, formatted, selectAction as Function0<Unit>, selected)
                }
            } else {
                composer2.F()
            }
            Unit
        }

        2 -> {
            val model = captureFirst as DepositOnlineGatewayScreenUiModel
            val focusManager2 = captureSecond as FocusManager
            val function12 = captureThird as Function1<Int, Unit>
            val flowRowScope2 = p1 as FlowRowScope
            val composer3 = p2 as Composer
            var intValue3 = p3 as Int
            if ((intValue3 and 6) == 0) {
                intValue3 = intValue3 or if (composer3.M(flowRowScope2)) 4 else 2
            }
            if (composer3.q(intValue3 and 1, (intValue3 and 19) != 18)) {
                // Unlike kind 1, the amounts here are these three fixed strings rather than values
                // from the model. Only selectedPriceIndex is read from
                // DepositOnlineGatewayScreenUiModel, so an index of 3 or more marks no box as
                // selected.
                val onlineGatewayPredefineValues = ExtensionsKt.a(arrayOf("500000", "1000000", "2000000"))
                for ((i2, value2) in onlineGatewayPredefineValues.withIndex()) {
                    val selectedIndex = model.selectedPriceIndex
                    val selected = selectedIndex != null && i2 == selectedIndex
                    val formatted = formatWithGrouping(value2)
                    val modifier = flowRowScope2.c(Modifier, 1.0f)
                    val changed = composer3.A(focusManager2) or composer3.M(function12) or composer3.d(i2)
                    var selectAction = composer3.y()
                    if (changed || selectAction === Composer.Companion.b) {
                        // Built the same way as the direct debit action, except for the trailing
                        // 1.
                        selectAction = SelectPriceAction(focusManager2, function12, i2, 1)
                        composer3.r(selectAction)
                    }
                    WalletCashTransactionDefaultPriceBox(0, composer3, modifier, formatted, selectAction as Function0<Unit>, selected)
                }
            } else {
                composer3.F()
            }
            Unit
        }

        3 -> {
            // Whether the edit item shows comes from the ui model's orderDetails, while the
            // percentages shown come from state2. The two are read from separate sources.
            val marginOrderDetailUiModel = captureFirst as MarginOrderDetailUiModel
            val state2 = captureSecond as MutableState<MarginOrder?>
            val marginOrderDetailViewModel = captureThird as MarginOrderDetailViewModel
            val rowScope = p1 as RowScope
            val composer4 = p2 as Composer
            var intValue4 = p3 as Int
            // Same flag preparation as kind 1, here tested with the RowScope.
            if ((intValue4 and 6) == 0) {
                intValue4 = intValue4 or if (composer4.M(rowScope)) 4 else 2
            }
            if (composer4.q(intValue4 and 1, (intValue4 and 19) != 18)) {
                val companion2 = Modifier
                val modifierC2 = rowScope.c(companion2, 1.0f)
                val arrangementI = Arrangement.i(
                    currentProDimensions(
                        composer4
                    ).rowSpacing,
                    Alignment.Companion.n
                )
                val policyA = RowKt.a(arrangementI, Alignment.Companion.l, composer4, 48)
                val hashCodeL2 = composer4.l().hashCode()
                val map2 = composer4.o()
                val modifierC3 = ComposedModifierKt.c(composer4, modifierC2)
                val compositionComposableConstructor2 = ComposeUiNode.Companion.b
                if (composer4.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer4.D()
                if (composer4.f()) {
                    composer4.E(compositionComposableConstructor2)
                } else {
                    composer4.p()
                }
                Updater.b(composer4, policyA, ComposeUiNode.Companion.g)
                Updater.b(composer4, map2, ComposeUiNode.Companion.f)
                val setCompositeKeyHash2 = ComposeUiNode.Companion.j
                if (composer4.f() || composer4.y() != hashCodeL2) {
                    ComposeNodeHelper.ValueUtils.setCompositeKeyHash(hashCodeL2, composer4, hashCodeL2, setCompositeKeyHash2)
                }
                Updater.b(composer4, modifierC3, ComposeUiNode.Companion.d)
                val marginOrder = marginOrderDetailUiModel.orderDetails?.order
                // The edit-limits item appears only when orderDetails and its order are both
                // non-null and tpSlIsEditable is true. Otherwise, the else branch passes a
                // different key to N() and emits nothing, and both paths meet at the H() below.
                if (marginOrder != null && marginOrder.tpSlIsEditable) {
                    composer4.N(-1181718928)
                    // The handler is rebuilt when A() reports a change for either the ui model or
                    // the view model, and it is constructed from both.
                    val changed = composer4.A(marginOrderDetailUiModel) or composer4.A(marginOrderDetailViewModel)
                    var editLimitsAction = composer4.y()
                    if (changed || editLimitsAction === Composer.Companion.b) {
                        editLimitsAction = ShowEditLimitsHandler(
                            marginOrderDetailUiModel,
                            marginOrderDetailViewModel
                        )
                        composer4.r(editLimitsAction)
                    }
                    ClickableItem(
                        null,
                        null,
                        0.0f,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        false,
                        null,
                        false,
                        false,
                        null,
                        editLimitsAction as Function0<Unit>,
                        `ComposableSingletons$MarginOrderDetailsSheetKt`.b,
                        composer4,
                        0,
                        196608,
                        16383
                    )
                } else {
                    composer4.N(2006859531)
                }
                composer4.H()
                // Both percentages are read from state2.value through safe calls and passed to
                // orPlaceholder with "-" as the fallback. The pieces handed to a_2.o are
                // take-profit, "% - ", stop-loss and "%", in that order.
                val takeProfit = orPlaceholder(state2.value?.takeProfitPercent, "-")
                val text = androidx.constraintlayout.core.widgets.a_2.o(
                    takeProfit,
                    "% - ",
                    orPlaceholder(state2.value?.stopLossPercent, "-"),
                    "%"
                )
                val style = TextStyle.a(currentTypography(composer4).body, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679)
                StyledText(
                    RowScopeInstance.c(
                        companion2,
                        1.0f
                    ),
                    null,
                    text,
                    style,
                    0L,
                    androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 5),
                    0,
                    0,
                    null,
                    composer4,
                    0,
                    466
                )
                composer4.s()
            } else {
                composer4.F()
            }
            Unit
        }

        4 -> {
            // Emits one chip per status in list3, in list order. Successful, UnSuccessful and
            // InProcess map to their own string resources, and any other status gets R.string.all.
            // The chip equal to the captured oTCOrderStatus is selected, and a null capture
            // selects none.
            val list3 = captureFirst as List<OTCOrderStatus>
            val oTCOrderStatus = captureSecond as OTCOrderStatus?
            val function13 = captureThird as Function1<Any?, Unit>
            val flowRowScope3 = p1 as FlowRowScope
            val composer5 = p2 as Composer
            var intValue5 = p3 as Int
            if ((intValue5 and 6) == 0) {
                intValue5 = intValue5 or if (composer5.M(flowRowScope3)) 4 else 2
            }
            if (composer5.q(intValue5 and 1, (intValue5 and 19) != 18)) {
                for (oTCOrderStatus2 in list3) {
                    val modifier = flowRowScope3.c(Modifier, 1.0f)
                    val label = StringResources_androidKt.b(
                        composer5,
                        if (oTCOrderStatus2 == OTCOrderStatus.Successful) R.string.successful else if (oTCOrderStatus2 == OTCOrderStatus.UnSuccessful) R.string.unSuccessful else if (oTCOrderStatus2 == OTCOrderStatus.InProcess) R.string.inProcess else R.string.all
                    )
                    val selected = oTCOrderStatus == oTCOrderStatus2
                    // The chip callback is rebuilt when function13 or this chip's status reports a
                    // change. Each chip branch passes ActionLambda its own number: 2 here, 1 for
                    // OTC types, 4 for spot statuses, 3 for spot sides and 9 for coins.
                    val changed = composer5.M(function13) or composer5.A(oTCOrderStatus2)
                    var chipAction = composer5.y()
                    if (changed || chipAction === Composer.Companion.b) {
                        chipAction = ActionLambda(2, function13, oTCOrderStatus2)
                        composer5.r(chipAction)
                    }
                    ProChip(
                        modifier,
                        label,
                        0.0f,
                        selected,
                        chipAction as Function0<Unit>,
                        composer5,
                        0,
                        4
                    )
                }
            } else {
                composer5.F()
            }
            Unit
        }

        5 -> {
            val list4 = captureFirst as List<OTCOrderType>
            val oTCOrderType = captureSecond as OTCOrderType?
            val function14 = captureThird as Function1<Any?, Unit>
            val flowRowScope4 = p1 as FlowRowScope
            val composer6 = p2 as Composer
            var intValue6 = p3 as Int
            if ((intValue6 and 6) == 0) {
                intValue6 = intValue6 or if (composer6.M(flowRowScope4)) 4 else 2
            }
            if (composer6.q(intValue6 and 1, (intValue6 and 19) != 18)) {
                // Unlike kind 4, the chip loop here sits between N() and H(), and a Spacer follows
                // it. Buy and Sell get their own labels, and every other type is shown as
                // R.string.all.
                composer6.N(-1915883995)
                for (oTCOrderType2 in list4) {
                    val modifier = flowRowScope4.c(Modifier, 1.0f)
                    val label = StringResources_androidKt.b(
                        composer6,
                        if (oTCOrderType2 == OTCOrderType.Buy) R.string.buy else if (oTCOrderType2 == OTCOrderType.Sell) R.string.sell else R.string.all
                    )
                    val selected = oTCOrderType == oTCOrderType2
                    val changed = composer6.M(function14) or composer6.A(oTCOrderType2)
                    var chipAction = composer6.y()
                    if (changed || chipAction === Composer.Companion.b) {
                        chipAction = ActionLambda(1, function14, oTCOrderType2)
                        composer6.r(chipAction)
                    }
                    ProChip(
                        modifier,
                        label,
                        0.0f,
                        selected,
                        chipAction as Function0<Unit>,
                        composer6,
                        0,
                        4
                    )
                }
                composer6.H()
                // The trailing Spacer uses the same scope modifier as the chips and is added even
                // when list4 is empty.
                SpacerKt.a(
                    composer6,
                    flowRowScope4.c(
                        Modifier,
                        1.0f
                    )
                )
            } else {
                composer6.F()
            }
            Unit
        }

        6 -> {
            // Here p1 is a nullable SpotTradeTab rather than a scope, and there is no q() check,
            // so the tab alone decides what is emitted.
            val navHostController = captureFirst as NavHostController
            val spotMainTabViewModel = captureSecond as SpotMainTabViewModel
            val openOrdersTabViewModel = captureThird as OpenOrdersTabViewModel
            val spotTradeTab = p1 as SpotTradeTab?
            val composer7 = p2 as Composer
            p3 as Int
            // Each tab passes its own key to N() and closes it with H(). OpenOrders shows
            // OpenOrdersTabScreen with a SpotMainTabActionMapper callback over the main view
            // model. OrdersHistory shows OrdersHistoryTabScreen with a ViewStateProvider callback.
            // TradesHistory needs no callback.
            if (spotTradeTab == SpotTradeTab.OpenOrders) {
                composer7.N(1256517036)
                // The mapper is rebuilt only when A(spotMainTabViewModel) reports a change. The
                // open orders view model is passed straight through.
                val changed = composer7.A(spotMainTabViewModel)
                var y = composer7.y()
                if (changed || y === Composer.Companion.b) {
                    y = SpotMainTabActionMapper(spotMainTabViewModel, 1)
                    composer7.r(y)
                }
                OpenOrdersTabScreen(navHostController, y as Function1<Any?, Unit>, openOrdersTabViewModel, composer7, 0)
                composer7.H()
            } else if (spotTradeTab == SpotTradeTab.OrdersHistory) {
                composer7.N(1257037619)
                val changed = composer7.A(spotMainTabViewModel)
                var y2 = composer7.y()
                if (changed || y2 === Composer.Companion.b) {
                    y2 = ViewStateProvider(spotMainTabViewModel, 14)
                    composer7.r(y2)
                }
                OrdersHistoryTabScreen(navHostController, y2 as Function0<Unit>, null, composer7, 0)
                composer7.H()
            } else if (spotTradeTab == SpotTradeTab.TradesHistory) {
                composer7.N(1257391329)
                TradesHistoryTabScreen(navHostController, null, composer7, 0)
                composer7.H()
            } else {
                // A null tab emits nothing under its own key. Any non-null tab not matched above
                // throws the value returned by b_2.s, so a new SpotTradeTab value needs a case
                // here before it can be shown.
                if (spotTradeTab != null) {
                    throw androidx.compose.animation.b_2.s(composer7, -1622036683)
                }
                composer7.N(-1622002756)
                composer7.H()
            }
            Unit
        }

        7 -> {
            // Open is matched with `is`, so every SpotStatus.Open instance shows the in-process
            // label whatever its contents. Canceled, Done and PartiallyExecuted are matched by
            // equality, and all other statuses get R.string.all.
            val list5 = captureFirst as List<SpotStatus>
            val spotStatus = captureSecond as SpotStatus?
            val function15 = captureThird as Function1<Any?, Unit>
            val flowRowScope5 = p1 as FlowRowScope
            val composer8 = p2 as Composer
            var intValue7 = p3 as Int
            if ((intValue7 and 6) == 0) {
                intValue7 = intValue7 or if (composer8.M(flowRowScope5)) 4 else 2
            }
            if (composer8.q(intValue7 and 1, (intValue7 and 19) != 18)) {
                composer8.N(1718648323)
                for (spotStatus2 in list5) {
                    val modifier = flowRowScope5.c(Modifier, 1.0f)
                    val label = StringResources_androidKt.b(
                        composer8,
                        if (spotStatus2 == SpotStatus.Canceled) R.string.canceled_ else if (spotStatus2 == SpotStatus.Done) R.string.completed_ else if (spotStatus2 is SpotStatus.Open) R.string.inProcess else if (spotStatus2 == SpotStatus.PartiallyExecuted) R.string.partiallyExecuted else R.string.all
                    )
                    val selected = spotStatus == spotStatus2
                    val changed = composer8.M(function15) or composer8.A(spotStatus2)
                    var chipAction = composer8.y()
                    if (changed || chipAction === Composer.Companion.b) {
                        chipAction = ActionLambda(4, function15, spotStatus2)
                        composer8.r(chipAction)
                    }
                    ProChip(
                        modifier,
                        label,
                        0.0f,
                        selected,
                        chipAction as Function0<Unit>,
                        composer8,
                        0,
                        4
                    )
                }
                composer8.H()
                SpacerKt.a(
                    composer8,
                    flowRowScope5.c(
                        Modifier,
                        1.0f
                    )
                )
            } else {
                composer8.F()
            }
            Unit
        }

        8 -> {
            // The same chip row, here for spot sides: Buy and Sell get their own labels, anything
            // else gets R.string.all, and the chip equal to spotSide is selected.
            val list6 = captureFirst as List<SpotSide>
            val spotSide = captureSecond as SpotSide?
            val function16 = captureThird as Function1<Any?, Unit>
            val flowRowScope6 = p1 as FlowRowScope
            val composer9 = p2 as Composer
            var intValue8 = p3 as Int
            if ((intValue8 and 6) == 0) {
                intValue8 = intValue8 or if (composer9.M(flowRowScope6)) 4 else 2
            }
            if (composer9.q(intValue8 and 1, (intValue8 and 19) != 18)) {
                composer9.N(1733026460)
                for (side in list6) {
                    val modifier = flowRowScope6.c(Modifier, 1.0f)
                    val label = StringResources_androidKt.b(
                        composer9,
                        if (side == SpotSide.Buy) R.string.buy else if (side == SpotSide.Sell) R.string.sell else R.string.all
                    )
                    val selected = spotSide == side
                    val changed = composer9.M(function16) or composer9.A(side)
                    var chipAction = composer9.y()
                    if (changed || chipAction === Composer.Companion.b) {
                        chipAction = ActionLambda(3, function16, side)
                        composer9.r(chipAction)
                    }
                    ProChip(
                        modifier,
                        label,
                        0.0f,
                        selected,
                        chipAction as Function0<Unit>,
                        composer9,
                        0,
                        4
                    )
                }
                composer9.H()
                SpacerKt.a(
                    composer9,
                    flowRowScope6.c(
                        Modifier,
                        1.0f
                    )
                )
            } else {
                composer9.F()
            }
            Unit
        }

        9 -> {
            // Limit is labelled with R.string.normalTrade. Market, OCO, StopLimit, StopMarket and
            // TrailingStop each get their own resource, and any other type gets R.string.all.
            val list7 = captureFirst as List<SpotType>
            val spotType = captureSecond as SpotType?
            val function17 = captureThird as Function1<Any?, Unit>
            val flowRowScope7 = p1 as FlowRowScope
            val composer10 = p2 as Composer
            var intValue9 = p3 as Int
            if ((intValue9 and 6) == 0) {
                intValue9 = intValue9 or if (composer10.M(flowRowScope7)) 4 else 2
            }
            if (composer10.q(intValue9 and 1, (intValue9 and 19) != 18)) {
                composer10.N(1030317870)
                for (spotType2 in list7) {
                    val modifier = flowRowScope7.c(Modifier, 1.0f)
                    val label = StringResources_androidKt.b(
                        composer10,
                        if (spotType2 == SpotType.Limit) R.string.normalTrade else if (spotType2 == SpotType.Market) R.string.market else if (spotType2 == SpotType.OCO) R.string.oco else if (spotType2 == SpotType.StopLimit) R.string.stopLimit else if (spotType2 == SpotType.StopMarket) R.string.stopMarket else if (spotType2 == SpotType.TrailingStop) R.string.trailingStop else R.string.all
                    )
                    val selected = spotType == spotType2
                    val changed = composer10.M(function17) or composer10.A(spotType2)
                    var chipAction = composer10.y()
                    if (changed || chipAction === Composer.Companion.b) {
                        // This chip row builds its callbacks with SpotTypeChipHandler rather than
                        // ActionLambda, passing 0 as the third argument.
                        chipAction = SpotTypeChipHandler(function17, spotType2, 0)
                        composer10.r(chipAction)
                    }
                    ProChip(
                        modifier,
                        label,
                        0.0f,
                        selected,
                        chipAction as Function0<Unit>,
                        composer10,
                        0,
                        4
                    )
                }
                composer10.H()
                SpacerKt.a(
                    composer10,
                    flowRowScope7.c(
                        Modifier,
                        1.0f
                    )
                )
            } else {
                composer10.F()
            }
            Unit
        }

        10 -> {
            // captureFirst is the text shown below the header only while expanded, and
            // captureThird is the header text drawn in the title style. state3 is the expanded
            // flag, read by the animation, by the toggle lambda and by the expanded-text block.
            val s = captureFirst as String
            val state3 = captureSecond as MutableState<Boolean>
            val s3 = captureThird as String
            val boxScope = p1 as BoxScope
            val composer11 = p2 as Composer
            val intValue11 = p3 as Int
            // No scope bit is added to p3 here, so, as in kind 0, only bits 1 and 16 decide what
            // q() receives.
            if (composer11.q(intValue11 and 1, (intValue11 and 17) != 16)) {
                val companion4 = Modifier
                val modifierF3 = SizeKt.f(companion4, 1.0f)
                // An outer column holds a header row and, when expanded, the text below it. The
                // row's node is opened inside the column's, so the first s() closes the row and
                // the last closes the column.
                val columnMeasurePolicyA2 = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer11, 0)
                val hashCodeL4 = composer11.l().hashCode()
                val map4 = composer11.o()
                val modifierC5 = ComposedModifierKt.c(composer11, modifierF3)
                val compositionComposableConstructor3 = ComposeUiNode.Companion.b
                if (composer11.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer11.D()
                if (composer11.f()) {
                    composer11.E(compositionComposableConstructor3)
                } else {
                    composer11.p()
                }
                Updater.b(composer11, columnMeasurePolicyA2, ComposeUiNode.Companion.g)
                Updater.b(composer11, map4, ComposeUiNode.Companion.f)
                val setCompositeKeyHash4 = ComposeUiNode.Companion.j
                if (composer11.f() || composer11.y() != hashCodeL4) {
                    ComposeNodeHelper.ValueUtils.setCompositeKeyHash(hashCodeL4, composer11, hashCodeL4, setCompositeKeyHash4)
                }
                Updater.b(composer11, modifierC5, ComposeUiNode.Companion.d)
                val modifierF4 = SizeKt.f(companion4, 1.0f)
                val rowMeasurePolicyA3 = RowKt.a(Arrangement.a, Alignment.Companion.k, composer11, 48)
                val hashCodeL5 = composer11.l().hashCode()
                val map5 = composer11.o()
                val modifierC6 = ComposedModifierKt.c(composer11, modifierF4)
                if (composer11.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer11.D()
                if (composer11.f()) {
                    composer11.E(compositionComposableConstructor3)
                } else {
                    composer11.p()
                }
                Updater.b(composer11, rowMeasurePolicyA3, ComposeUiNode.Companion.g)
                Updater.b(composer11, map5, ComposeUiNode.Companion.f)
                if (composer11.f() || composer11.y() != hashCodeL5) {
                    ComposeNodeHelper.ValueUtils.setCompositeKeyHash(hashCodeL5, composer11, hashCodeL5, setCompositeKeyHash4)
                }
                Updater.b(composer11, modifierC6, ComposeUiNode.Companion.d)
                val expanded = state3.value
                // The transition spec has no change check, only the identity test against
                // Composer.Companion.b, so WithdrawCryptoStateReducer(24) is built once and then
                // reused.
                var transitionSpec = composer11.y()
                if (transitionSpec === Composer.Companion.b) {
                    transitionSpec = WithdrawCryptoStateReducer(24)
                    composer11.r(transitionSpec)
                }
                // AnimatedContentKt.b gets the expanded flag, the cached spec, the label
                // "faqItem:contentExpansion" and a content lambda built from
                // StickyHeaderAndToggleLambda over state3 with 2.
                AnimatedContentKt.b(expanded, null, transitionSpec as Function1<Any?, Any?>, null, "faqItem:contentExpansion", null, ComposableLambdaKt.c(111423231, composer11, StickyHeaderAndToggleLambda(state3, 2)), composer11, 1597824, 42)
                plainText(
                    RowScopeInstance.b(RowScopeInstance.c(companion4, 1.0f)),
                    s3,
                    currentTypography(composer11).title,
                    0L,
                    null,
                    false,
                    0,
                    0,
                    null,
                    composer11,
                    0,
                    504
                )
                composer11.s()
                // state3 is read again here instead of reusing expanded. When it is false, N() is
                // still called with a separate key, so both paths reach the shared H().
                if (state3.value) {
                    composer11.N(-1430899422)
                    // The expanded text uses a body style and the theme's textSecondary color,
                    // across the full width.
                    val answerStyle = TextStyle.a(
                        com.google.android.gms.internal.mlkit_common.a_2.d(companion4, currentProDimensions(composer11).textSpacing, composer11, composer11).body,
                        0L, 0L, null, null, 0L, null, 0, 3, 0L, null, null, 16711679
                    )
                    val answerColor = Bit24Theme.currentColorSystem(composer11).textSecondary
                    plainText(
                        SizeKt.f(companion4, 1.0f),
                        s,
                        answerStyle,
                        answerColor,
                        null,
                        false,
                        0,
                        0,
                        null,
                        composer11,
                        6,
                        496
                    )
                } else {
                    composer11.N(-1434406390)
                }
                composer11.H()
                // Closes the outer column; the earlier s() closed the header row.
                composer11.s()
            } else {
                composer11.F()
            }
            Unit
        }

        11 -> {
            // A null coin list emits no items, but the Spacer below is still added. For a list,
            // each coin becomes a CurrencyChooserItem showing its symbol and name, selected when
            // it equals selectedCoin.
            val coins = captureFirst as List<AssetCoin>?
            val selectedCoin = captureSecond as AssetCoin?
            val onCoinSelected = captureThird as Function1<AssetCoin, Unit>
            val columnScope = p1 as ColumnScope
            val composer12 = p2 as Composer
            val intValue12 = p3 as Int
            if (composer12.q(intValue12 and 1, (intValue12 and 17) != 16)) {
                if (coins == null) {
                    composer12.N(1840849196)
                } else {
                    composer12.N(1840849197)
                    for (assetCoin2 in coins) {
                        val z9 = assetCoin2 == selectedCoin
                        val symbol = assetCoin2.symbol
                        val name = assetCoin2.name
                        // The callback is rebuilt when M(onCoinSelected) or A(assetCoin2) reports
                        // a change, and ActionLambda is given 9.
                        val changed = composer12.M(onCoinSelected) or composer12.A(assetCoin2)
                        var coinAction = composer12.y()
                        if (changed || coinAction === Composer.Companion.b) {
                            coinAction = ActionLambda(9, onCoinSelected, assetCoin2)
                            composer12.r(coinAction)
                        }
                        CurrencyChooserItem(null, z9, symbol, name, coinAction as Function0<Unit>, composer12, 0)
                    }
                }
                composer12.H()
                // The Spacer is sized from screenPadding and follows the items whether or not the
                // list was null.
                SpacerKt.a(composer12, SizeKt.h(Modifier, currentProDimensions(composer12).screenPadding))
            } else {
                composer12.F()
            }
            Unit
        }

        12 -> {
            // Emits two TradeTypeItem entries, fast trade then spot trade, each with its own
            // captured ViewState. Both callbacks wrap the same onTradeTypeSelected and differ only
            // in the number given to InvestmentWalletHistoryClickAction: 23 for fast trade, 24 for
            // spot trade.
            val fastTradeState = captureFirst as ViewState
            val onTradeTypeSelected = captureSecond as Function1<Any?, Unit>
            val spotTradeState = captureThird as ViewState
            val columnScope2 = p1 as ColumnScope
            val composer13 = p2 as Composer
            val intValue13 = p3 as Int
            if (composer13.q(intValue13 and 1, (intValue13 and 17) != 16)) {
                val modifierJ = PaddingKt.j(SizeKt.f(Modifier, 1.0f), 0.0f, currentProDimensions(composer13).sectionSpacing, 0.0f, currentProDimensions(composer13).screenPadding, 5)
                val columnMeasurePolicyA4 = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer13, 0)
                val hashCodeL7 = composer13.l().hashCode()
                val map7 = composer13.o()
                val modifierC8 = ComposedModifierKt.c(composer13, modifierJ)
                val compositionComposableConstructor4 = ComposeUiNode.Companion.b
                if (composer13.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer13.D()
                if (composer13.f()) {
                    composer13.E(compositionComposableConstructor4)
                } else {
                    composer13.p()
                }
                Updater.b(composer13, columnMeasurePolicyA4, ComposeUiNode.Companion.g)
                Updater.b(composer13, map7, ComposeUiNode.Companion.f)
                val setCompositeKeyHash7 = ComposeUiNode.Companion.j
                if (composer13.f() || composer13.y() != hashCodeL7) {
                    ComposeNodeHelper.ValueUtils.setCompositeKeyHash(hashCodeL7, composer13, hashCodeL7, setCompositeKeyHash7)
                }
                Updater.b(composer13, modifierC8, ComposeUiNode.Companion.d)
                val s5 = StringResources_androidKt.b(composer13, R.string.fastTrade)
                // M(onTradeTypeSelected) is checked once for each callback, so both cached
                // callbacks follow the same single input.
                val composerM = composer13.M(onTradeTypeSelected)
                var fastTradeAction = composer13.y()
                if (composerM || fastTradeAction === Composer.Companion.b) {
                    fastTradeAction = InvestmentWalletHistoryClickAction(23, onTradeTypeSelected)
                    composer13.r(fastTradeAction)
                }
                TradeTypeItem(null, fastTradeState, s5, fastTradeAction as Function0<Unit>, composer13, 0)
                val s6 = StringResources_androidKt.b(composer13, R.string.spot_trade)
                val composerM2 = composer13.M(onTradeTypeSelected)
                var spotTradeAction = composer13.y()
                if (composerM2 || spotTradeAction === Composer.Companion.b) {
                    spotTradeAction = InvestmentWalletHistoryClickAction(24, onTradeTypeSelected)
                    composer13.r(spotTradeAction)
                }
                TradeTypeItem(null, spotTradeState, s6, spotTradeAction as Function0<Unit>, composer13, 0)
                composer13.s()
            } else {
                composer13.F()
            }
            Unit
        }

        else -> {
            // Reached for kind 13 and for any kind without its own case. captureSecond is the
            // caller's Modifier and captureFirst the back callback, matching the storage order of
            // the first constructor.
            val modifier2 = captureSecond as Modifier
            val function111 = captureFirst as Function0<Unit>
            val help = captureThird as Help
            val boxScope2 = p1 as BoxScope
            val composer14 = p2 as Composer
            val intValue14 = p3 as Int
            if (composer14.q(intValue14 and 1, (intValue14 and 17) != 16)) {
                // The outer row starts from the caller's modifier, made full width, with
                // screenPadding as a padding value. It holds the back button and an inner row with
                // the title, a spacer and the icon image.
                val modifierH = PaddingKt.h(
                    SizeKt.f(modifier2, 1.0f),
                    currentProDimensions(composer14).screenPadding, 0f, 2
                )
                val rowMeasurePolicyA5 = RowKt.a(Arrangement.f, Alignment.Companion.l, composer14, 54)
                val hashCodeL8 = composer14.l().hashCode()
                val map8 = composer14.o()
                val modifierC9 = ComposedModifierKt.c(composer14, modifierH)
                val compositionComposableConstructor5 = ComposeUiNode.Companion.b
                if (composer14.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer14.D()
                if (composer14.f()) {
                    composer14.E(compositionComposableConstructor5)
                } else {
                    composer14.p()
                }
                Updater.b(composer14, rowMeasurePolicyA5, ComposeUiNode.Companion.g)
                Updater.b(composer14, map8, ComposeUiNode.Companion.f)
                val setCompositeKeyHash8 = ComposeUiNode.Companion.j
                if (composer14.f() || composer14.y() != hashCodeL8) {
                    ComposeNodeHelper.ValueUtils.setCompositeKeyHash(hashCodeL8, composer14, hashCodeL8, setCompositeKeyHash8)
                }
                Updater.b(composer14, modifierC9, ComposeUiNode.Companion.d)
                // The back button draws R.drawable.ic_back tinted with the theme's iconPrimary and
                // receives function111 as its callback. Its Custom size is built from
                // iconButtonSize, iconSize and iconButtonSize again.
                val backIcon = IconButtonType.Icon()
                val iconTint = Bit24Theme.currentColorSystem(composer14).iconPrimary
                IconButton(
                    null, backIcon, R.drawable.ic_back, IconButtonSize.Custom(
                        currentProDimensions(
                            composer14
                        ).iconButtonSize, currentProDimensions(composer14).iconSize,
                        currentProDimensions(
                            composer14
                        ).iconButtonSize
                    ), CurveType.Full, null, 0L, 0f, iconTint, false, false, null,
                    0L, function111, composer14, 0, 0, 16097
                )
                val companion5 = Modifier
                val modifierH2 = PaddingKt.h(
                    companion5, 0.0f,
                    ConfirmOtpHelpersKt.spacerWidthWithTheme(
                        companion5, currentProDimensions(composer14).iconSpacing, composer14,
                        composer14
                    ).smallPadding, 1
                )
                val rowMeasurePolicyA6 = RowKt.a(Arrangement.a, Alignment.Companion.l, composer14, 48)
                val hashCodeL9 = composer14.l().hashCode()
                val map9 = composer14.o()
                val modifierC10 = ComposedModifierKt.c(composer14, modifierH2)
                if (composer14.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer14.D()
                if (composer14.f()) {
                    composer14.E(compositionComposableConstructor5)
                } else {
                    composer14.p()
                }
                Updater.b(composer14, rowMeasurePolicyA6, ComposeUiNode.Companion.g)
                Updater.b(composer14, map9, ComposeUiNode.Companion.f)
                if (composer14.f() || composer14.y() != hashCodeL9) {
                    ComposeNodeHelper.ValueUtils.setCompositeKeyHash(hashCodeL9, composer14, hashCodeL9, setCompositeKeyHash8)
                }
                Updater.b(composer14, modifierC10, ComposeUiNode.Companion.d)
                // The title is help.title passed through orPlaceholder with "-" as the fallback,
                // shown in the title style.
                plainText(
                    RowScopeInstance.c(
                        companion5,
                        1.0f
                    ), orPlaceholder(
                        help.title, "-"
                    ), currentTypography(composer14).title, 0L, null, false, 2, 1, null, composer14, 14155776, 312
                )
                SpacerKt.a(composer14, SizeKt.t(companion5, currentProDimensions(composer14).iconSpacing))
                // help.icon goes to Bit24ProAsyncImage unchanged, with the image sized from the
                // theme's imageSize.
                val iconUrl = help.icon
                Bit24ProAsyncImage(
                    SizeKt.o(companion5, currentProDimensions(composer14).imageSize), null, iconUrl, 0.0f, 0,
                    ContentScale.Companion.b, null, true, 0.0f, null, 0.0f, 0L, null, composer14, 12779520, 16218
                )
                // These two s() calls close the inner row and then the outer row, the reverse of
                // the order in which the two D() calls opened them.
                composer14.s()
                composer14.s()
            } else {
                composer14.F()
            }
            Unit
        }
    }
}
