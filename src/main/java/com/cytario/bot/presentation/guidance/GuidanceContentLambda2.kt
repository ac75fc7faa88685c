/*
 * Renders one of twenty-six small UI pieces, or applies a zoom step, according to the integer
 * kind, using target as the object that piece works on: a view model, a ui model, a Shape, a
 * Modifier, an Activity, navigation Actions or a MutableFloatState. invoke is the single entry
 * point; it casts target and the four arguments to the types its branch needs and either draws
 * inline or hands off to one of five private helpers. Most branches treat p3 as the Composer and
 * p4 as an Int of changed bits, take an item or ui model from p1 or p2, and build callbacks only
 * when their inputs change. Every path returns Unit, and a target or argument of the wrong type
 * throws ClassCastException at its cast.
 */
package com.cytario.bot.presentation.guidance

import android.app.Activity
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryKt
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.bot.presentation.details.martingale.MartingaleLambda
import com.cytario.club.presentation.tab.award.AwardLambda
import com.cytario.club.presentation.tab.history.component.PrizeHistoryItem
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryLambda
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryTabViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.CorePresentationLambda
import com.cytario.core.presentation.WalletAuthWarningDialog
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProStyledText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.gift_card.presentation.gift_code_list.GiftCodeListLambda
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListViewModel
import com.cytario.gift_card.presentation.gift_code_list.component.GiftCodeItemView
import com.cytario.news.presentation.news.NewsUiModel
import com.cytario.pages.presentation.notification.NotificationLambda
import com.cytario.pages.presentation.notification.NotificationScreenUiModel
import com.cytario.pages.presentation.notification.NotificationScreenViewModel
import com.cytario.pages.presentation.notification.component.DeleteAllNotificationsDialog
import com.cytario.pages.presentation.notification.component.NotificationDescriptionDialog
import com.cytario.pages.presentation.notification.tab.NotificationTabAction
import com.cytario.pages.presentation.notification.tab.NotificationTabCallback
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiModel
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceScreen
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceScreenUiModel
import com.cytario.security.presentation.pages.filter_address.FilterAddressLambda
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.club.domain.giftcard.entity.GiftCodeItem
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.ticket.presentation.main.component.TicketItem
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesTicketLambda
import com.cytario.ticket.presentation.main.tabs.all_messages.TicketsAllMessagesTabViewModel
import com.cytario.ticket.presentation.main.tabs.answered.AnsweredTicketLambda
import com.cytario.ticket.presentation.main.tabs.answered.TicketsAnsweredTabViewModel
import com.cytario.ticket.presentation.main.tabs.closed.ClosedTicketLambda
import com.cytario.ticket.presentation.main.tabs.closed.TicketsClosedTabViewModel
import com.cytario.ticket.presentation.main.tabs.waiting_for_answer.TicketsWaitingForAnswerTabViewModel
import com.cytario.ticket.presentation.main.tabs.waiting_for_answer.WaitingForAnswerTicketLambda
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreen
import com.cytario.util.common.ext.orDefault
import com.cytario.wallet.core.networkChooser.NetworkChooserAction
import com.cytario.wallet.core.networkChooser.NetworkChooserCallback
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetModel
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetViewModel
import com.cytario.wallet.core.networkChooser.component.InternalTransferLimitExceededDialog
import com.cytario.wallet.presentation.component.TradePasswordChangeWarning
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.CryptoCoinsAction
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.CryptoCoinsCallback
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryViewModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletLambda
import com.cytario.wallet_history.presentation.botWallet.component.BotHistoryItem
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.CommissionDetailSheetUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.SettlementsLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.TransfersLambda
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.TransferTransactionItem
import com.garlania.bit24.presentation.botsTab.BotsMainTabUiModel
import com.garlania.bit24.presentation.botsTab.BotsMainTabViewModel
import com.garlania.bit24.presentation.botsTab.BotsTabLambda
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.OrdersHistoryTabLambda
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrdersHistoryTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrdersHistoryViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionsHistoryTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionsHistoryViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionsHistoryLambda
import ir.myter.bit24.R
import outline.Outlines

/**
 * Shared four-argument content used by several screens; [kind] selects the content
 * and [target] is the object it works on (view model, state, shape, ...).
 */
@Suppress("UNCHECKED_CAST")
class GuidanceContentLambda2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Used for kind 17. Draws a sheet header for the CommissionDetailSheetUiModel in target and
     * reads only p3 and p4. It emits three layout nodes in nesting order: an outer column with
     * rounded top corners on the surface colour; a row holding the amount title and a caption; and
     * a box holding the commission detail title on the sheet background. When composer.q returns
     * false, nothing is emitted and composer.F() is called instead.
     */
    private fun commissionDetailHeader(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val uiModel = target as CommissionDetailSheetUiModel
        val composer = p3 as Composer
        val changed = p4 as Int
        // The second argument is false only when bit 0x80 of changed is set and bit 0x01 is clear.
        // For example, changed = 0x80 gives 0x80 and 0x81 = 128, so it is false; changed = 0x81 or
        // changed = 0 both give true.
        if (composer.q(changed and 1, (changed and 0x81) != 128)) {
            val companion: Modifier.Companion = Modifier
            // Only the two top corners get radiusLarge; the two bottom corners are 0, so the
            // header joins flush with whatever is drawn below it.
            val modifier = ClipKt.a(
                SizeKt.f(companion, 1.0f),
                RoundedCornerShapeKt.c(
                    currentProDimensions(composer).radiusLarge,
                    currentProDimensions(composer).radiusLarge,
                    0.0f,
                    0.0f,
                    12
                )
            )
            val background = Bit24Theme.currentColorSystem(composer).surface
            val rectangle = RectangleShapeKt.a
            val modifier1 = BackgroundKt.b(modifier, background, rectangle)
            // The column policy uses Arrangement.c and Alignment.Companion.n. The steps that
            // follow run once for each node this method emits, always in the same order: capture
            // the hash and local map, build the composed modifier, check j(), call D(), pick
            // E(constructor) or p() from f(), then set the policy, the locals, the key hash when
            // needed, and the modifier.
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
            val hashCode = composer.l().hashCode()
            val localMap = composer.o()
            val modifier2 = ComposedModifierKt.c(composer, modifier1)
            val constructor = ComposeUiNode.Constructor
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            // When f() is true, E receives the ComposeUiNode constructor; otherwise p() is called
            // with no constructor. Both lead into the same four Updater.b and key-hash steps
            // below.
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.b(composer, localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // updateCompositeKeyHash runs only when f() is true or y() returns something other
            // than the hashCode captured above. Without this guard it would run on every pass.
            if (composer.f() || composer.y() != hashCode) {
                Outlines.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.b(composer, modifier2, setModifier)
            // The row fills the width. Its padding comes from paddingHorizontal and spaceMedium,
            // and its policy uses Arrangement.d, Alignment.Companion.l and the flag 54.
            val modifier3 = SizeKt.f(companion, 1.0f)
            val verticalPadding = currentProDimensions(composer).spaceMedium
            val modifier4 = PaddingKt.g(modifier3, currentProDimensions(composer).paddingHorizontal, verticalPadding)
            val rowPolicy = RowKt.a(Arrangement.d, Alignment.Companion.l, composer, 54)
            val hashCode1 = composer.l().hashCode()
            val localMap1 = composer.o()
            val modifier5 = ComposedModifierKt.c(composer, modifier4)
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, localMap1, setLocals)
            if (composer.f() || composer.y() != hashCode1) {
                Outlines.updateCompositeKeyHash(hashCode1, composer, hashCode1, setKeyHash)
            }
            Updater.b(composer, modifier5, setModifier)
            // Both ?. chains yield null as soon as commissionDetails, transaction or coin is null.
            // Each result is then passed to orDefault with "-" before the two parts are joined by
            // a single space in Outlines.concat.
            val amount = uiModel.commissionDetails?.transaction?.amount
            val amountText = amount.orDefault("-")
            val symbol = uiModel.commissionDetails?.transaction?.coin?.symbol
            val title = Outlines.concat(amountText, " ", symbol.orDefault("-"))
            // The title uses the subtitle style, copied through TextStyle.a with the listed
            // arguments. The caption below uses the caption style unchanged.
            val titleStyle = currentTypography(composer).subtitle
            StyledText(
                null, null, title,
                TextStyle.a(titleStyle, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679), 0L,
                null, 0, 1, null, composer, 12582912, 371
            )
            // A spacer sized from spaceSmall sits between the amount title and the fee caption
            // inside the row.
            SpacerKt.a(composer, SizeKt.t(companion, currentProDimensions(composer).spaceSmall))
            StyledText(
                null, null, StringResources_androidKt.b(composer, R.string.fee_amount_up_to_now),
                currentTypography(composer).caption, 0L, null, 0, 1, null, composer, 12582912, 371
            )
            // This method makes one s() call after each D()-started node's children, and the
            // counts match: three D() calls and three s() calls. This one follows the row's two
            // texts; the two at the end follow the box and then the outer column.
            composer.s()
            // The box gets the same rounded top corners as the outer column but uses
            // sheetBackground. It is padded with spaceLarge and spaceSmall through PaddingKt.j,
            // then with paddingHorizontal through PaddingKt.h.
            val modifier6 = PaddingKt.h(
                PaddingKt.j(
                    BackgroundKt.b(
                        ClipKt.a(
                            SizeKt.f(companion, 1.0f),
                            RoundedCornerShapeKt.c(
                                currentProDimensions(composer).radiusLarge,
                                currentProDimensions(composer).radiusLarge,
                                0.0f,
                                0.0f,
                                12
                            )
                        ),
                        Bit24Theme.currentColorSystem(composer).sheetBackground, rectangle
                    ),
                    0.0f, currentProDimensions(composer).spaceLarge, 0.0f, currentProDimensions(composer).spaceSmall,
                    5
                ),
                currentProDimensions(composer).paddingHorizontal, 0.0f, 2
            )
            // The box policy uses Alignment.Companion.g and false. The box has one child, the
            // commission_detail title in the title style.
            val boxPolicy = BoxKt.d(Alignment.Companion.g, false)
            val hashCode2 = composer.l().hashCode()
            val localMap2 = composer.o()
            val modifier7 = ComposedModifierKt.c(composer, modifier6)
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, boxPolicy, setMeasurePolicy)
            Updater.b(composer, localMap2, setLocals)
            if (composer.f() || composer.y() != hashCode2) {
                Outlines.updateCompositeKeyHash(hashCode2, composer, hashCode2, setKeyHash)
            }
            Updater.b(composer, modifier7, setModifier)
            StyledText(
                null, null, StringResources_androidKt.b(composer, R.string.commission_detail),
                currentTypography(composer).title, 0L, null, 0, 0, null, composer, 0, 499
            )
            composer.s()
            composer.s()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Used for kind 21. Draws the empty state for margin order history. target is the
     * MarginOrdersHistoryViewModel and p2 is the nullable ui model. A null ui model produces only
     * the N/H pair. Otherwise the method decides whether any filter differs from its default,
     * picks noItemFound or ordersHistoryIsEmpty, and attaches an action only when filtered.
     */
    private fun marginOrdersHistoryEmpty(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val viewModel = target as MarginOrdersHistoryViewModel
        val uiModel = p2 as MarginOrdersHistoryTabUiModel?
        val composer = p3 as Composer
        if (uiModel == null) {
            composer.N(1282495310)
            composer.H()
        } else {
            val orderStatus = uiModel.orderStatus
            val orderSide = uiModel.orderSide
            val selectedRange = uiModel.selectedRange
            val selectedMarket = uiModel.selectedMarket
            composer.N(1282495311)
            // Kotlin's infix or does not short-circuit, so all four checks run on every call: M
            // for the market and range objects, d for the two enum ordinals.
            val keysChanged = composer.M(selectedMarket) or composer.M(selectedRange) or
                composer.d(orderSide.ordinal) or composer.d(orderStatus.ordinal)
            // The filter flag is recomputed only when a check reports true or y() returns
            // Composer.Empty; otherwise the value from y() is cast to Boolean as is.
            var hasFilter = composer.y()
            if (keysChanged || hasFilter === Composer.Empty) {
                // Example: market null, range Last90Days, side ALL and status ALL give false, so
                // the message is ordersHistoryIsEmpty with no action. Switching the side to any
                // non-ALL value, or choosing any other SelectedRange subtype, makes it true and
                // shows noItemFound with an action.
                hasFilter = selectedMarket != null || selectedRange !is SelectedRange.Last90Days ||
                    orderSide != MarginOrderSide.ALL || orderStatus != MarginOrderStatus.ALL
                composer.r(hasFilter)
            }
            val isFiltered = hasFilter as Boolean
            val messageRes: Int = if (isFiltered) R.string.noItemFound else R.string.ordersHistoryIsEmpty
            val action: ComposableLambdaImpl?
            if (isFiltered) {
                composer.N(1883722089)
                // The action slot gets OrdersHistoryTabLambda(viewModel, 3) wrapped by
                // ComposableLambdaKt.c. It is created only on the filtered path, and the
                // unfiltered path passes null.
                action = ComposableLambdaKt.c(-882613517, composer, OrdersHistoryTabLambda(viewModel, 3))
                composer.H()
            } else {
                composer.N(1884835236)
                composer.H()
                action = null
            }
            // Only messageRes and action vary here. Every other argument is the same literal used
            // by the other empty views in this class.
            Bit24ProEmptyView(
                null, null, 0.0f, 0L, null, null, 0L, 0, messageRes, null, 0L, 0.0f, action, composer, 0,
                0, 7679
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Used for kind 22. Draws the empty state for open margin positions. Here only the order side
     * and market count as filters; there is no range or status. The result picks between
     * noItemFound and noOpenPositionDesc, and an action is built only when a filter is set.
     */
    private fun marginPositionsEmpty(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val viewModel = target as MarginPositionsViewModel
        val uiModel = p2 as MarginPositionsTabUiModel?
        val composer = p3 as Composer
        if (uiModel == null) {
            composer.N(1081975151)
            composer.H()
        } else {
            val orderSide = uiModel.orderSide
            val selectedMarket = uiModel.selectedMarket
            composer.N(1081975152)
            val allSides = MarginOrderSide.ALL
            // sideFiltered is passed to b() as the change key in place of the enum ordinal. A
            // change between two non-ALL sides therefore leaves the key unchanged, and that is
            // enough because hasFilter only tests against ALL.
            val sideFiltered = orderSide != allSides
            val marketChanged = composer.M(selectedMarket)
            val keysChanged = composer.b(sideFiltered) or marketChanged
            var hasFilter = composer.y()
            if (keysChanged || hasFilter === Composer.Empty) {
                // Example: market null and side ALL give false. Selecting any market, or any side
                // other than ALL, gives true.
                hasFilter = selectedMarket != null || orderSide != allSides
                composer.r(hasFilter)
            }
            val isFiltered = hasFilter as Boolean
            val messageRes: Int = if (isFiltered) R.string.noItemFound else R.string.noOpenPositionDesc
            val action: ComposableLambdaImpl?
            if (isFiltered) {
                composer.N(-1585053448)
                // The action reuses the OrdersHistoryTabLambda class with this positions view
                // model and selector 4, inside ComposableLambdaKt.c.
                action = ComposableLambdaKt.c(-898830731, composer, OrdersHistoryTabLambda(viewModel, 4))
                composer.H()
            } else {
                composer.N(-1583975858)
                composer.H()
                action = null
            }
            Bit24ProEmptyView(
                null, null, 0.0f, 0L, null, null, 0L, 0, messageRes, null, 0L, 0.0f, action, composer, 0,
                0, 7679
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Used for kind 23. Draws the empty state for margin position history, testing four filters:
     * market, range, order side and position status. When unfiltered it shows noOpenPositionDesc,
     * the same resource as kind 22. When filtered it shows noItemFound with a
     * PositionsHistoryLambda(viewModel, 1) action.
     */
    private fun marginPositionsHistoryEmpty(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val viewModel = target as MarginPositionsHistoryViewModel
        val uiModel = p2 as MarginPositionsHistoryTabUiModel?
        val composer = p3 as Composer
        if (uiModel == null) {
            composer.N(-465475895)
            composer.H()
        } else {
            val positionStatus = uiModel.positionStatus
            val orderSide = uiModel.orderSide
            val selectedRange = uiModel.selectedRange
            val selectedMarket = uiModel.selectedMarket
            composer.N(-465475894)
            // All four checks run on each call because infix or does not short-circuit. The two
            // enums are compared by ordinal through d().
            val keysChanged = composer.M(selectedMarket) or composer.M(selectedRange) or
                composer.d(orderSide.ordinal) or composer.d(positionStatus.ordinal)
            var hasFilter = composer.y()
            if (keysChanged || hasFilter === Composer.Empty) {
                // Example: range Last90Days with everything else at its default or null gives
                // false. A position status other than MarginPositionStatus.ALL alone is enough to
                // make it true.
                hasFilter = selectedMarket != null || selectedRange !is SelectedRange.Last90Days ||
                    orderSide != MarginOrderSide.ALL || positionStatus != MarginPositionStatus.ALL
                composer.r(hasFilter)
            }
            val isFiltered = hasFilter as Boolean
            val messageRes: Int = if (isFiltered) R.string.noItemFound else R.string.noOpenPositionDesc
            val action: ComposableLambdaImpl?
            if (isFiltered) {
                composer.N(-760491513)
                action = ComposableLambdaKt.c(400050814, composer, PositionsHistoryLambda(viewModel, 1))
                composer.H()
            } else {
                composer.N(-759375483)
                composer.H()
                action = null
            }
            Bit24ProEmptyView(
                null, null, 0.0f, 0L, null, null, 0L, 0, messageRes, null, 0L, 0.0f, action, composer, 0,
                0, 7679
            )
            composer.H()
        }
        return Unit
    }

    /**
     * Used for kind 24. Draws an overlay for one ID-card side, with the target Modifier as the
     * base of the outer box. Unlike the other drawing helpers, it emits without checking
     * composer.q first. Inside the outer box it places a blurred, tinted background box, then a
     * second full-size box whose column shows the side's icon above its title.
     */
    private fun idCardSideOverlay(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val outerModifier = target as Modifier
        val side = p2 as ImageSide
        val composer = p3 as Composer
        // The outer box takes the given modifier, fills the size, and is clipped to rounded
        // corners of radius spaceSmall.
        val modifier = ClipKt.a(
            SizeKt.f(outerModifier, 1.0f),
            RoundedCornerShapeKt.a(currentProDimensions(composer).spaceSmall)
        )
        val boxPolicy = BoxKt.d(Alignment.Companion.b, false)
        val hashCode = composer.l().hashCode()
        val localMap = composer.o()
        val modifier1 = ComposedModifierKt.c(composer, modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.j() == null) {
            ComposablesKt.b()
        }
        composer.D()
        if (composer.f()) {
            composer.E(constructor)
        } else {
            composer.p()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater.b(composer, boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.b(composer, localMap, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.f() || composer.y() != hashCode) {
            Outlines.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater.b(composer, modifier1, setModifier)
        val companion: Modifier.Companion = Modifier
        // The first child's modifier starts from SizeKt.c and goes through BlurKt.a with
        // spaceRegular. It then receives the overlay colour, which has been passed through Color.b
        // with 0.3f.
        val blurred = BlurKt.a(SizeKt.c, currentProDimensions(composer).spaceRegular)
        val overlayColor = Color.b(Bit24Theme.currentColorSystem(composer).overlay, 0.3f)
        val rectangle = RectangleShapeKt.a
        // This box has no content of its own and is emitted before the column box, so it comes
        // first among the outer box's children.
        BoxKt.a(BackgroundKt.b(blurred, overlayColor, rectangle), composer, 0)
        val modifier3 = SizeKt.f(companion, 1.0f)
        val modifier4 = BackgroundKt.b(modifier3, Color.g, rectangle)
        val contentAlignment = Alignment.Companion.f
        // The second child fills the width and gets Color.g as its background. It is placed with
        // Alignment.Companion.f through BoxScopeInstance, and radiusLarge supplies the padding.
        val modifier5 = PaddingKt.f(
            BoxScopeInstance.a.g(modifier4, contentAlignment),
            currentProDimensions(composer).radiusLarge
        )
        // The column's policy uses vertical spacing of spaceMedium between the icon and the title,
        // Alignment.Companion.o and the flag 48.
        val columnPolicy = ColumnKt.a(
            Arrangement.h(currentProDimensions(composer).spaceMedium), Alignment.Companion.o,
            composer, 48
        )
        val hashCode1 = composer.l().hashCode()
        val localMap1 = composer.o()
        val modifier6 = ComposedModifierKt.c(composer, modifier5)
        if (composer.j() == null) {
            ComposablesKt.b()
        }
        composer.D()
        if (composer.f()) {
            composer.E(constructor)
        } else {
            composer.p()
        }
        Updater.b(composer, columnPolicy, setMeasurePolicy)
        Updater.b(composer, localMap1, setLocals)
        if (composer.f() || composer.y() != hashCode1) {
            Outlines.updateCompositeKeyHash(hashCode1, composer, hashCode1, setKeyHash)
        }
        Updater.b(composer, modifier6, setModifier)
        val icon = side.icon
        // The icon's size comes from iconWidth and iconHeight. side.icon supplies the image.
        Bit24ProImage(
            SizeKt.h(
                SizeKt.t(companion, currentProDimensions(composer).iconWidth),
                currentProDimensions(composer).iconHeight
            ),
            icon, null, null, null, composer, 0, 28
        )
        Bit24ProText(
            null, side.title, currentTypography(composer).caption, Bit24Theme.currentColorSystem(composer).textPrimary,
            false, androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0, composer, 0, 209
        )
        // The two s() calls match the two D() calls in this method, first for the column and then
        // for the outer box.
        composer.s()
        composer.s()
        return Unit
    }

    /**
     * Selects the branch from kind. Kinds 17 and 21 to 24 go to the private helpers above. Any
     * value not listed, including negatives, falls to the order-details branch at the end.
     * Argument roles differ by branch: p1 holds a ui model in kinds 0, 6, 7, 8, 13, 14 and 20; p2
     * holds an item or ui model in the others; p3 is a Float rather than a Composer in kind 3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Composer.Empty is read once and compared against each value returned by y() in the
        // branches below. That comparison decides whether a callback or content lambda must be
        // built afresh.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                // Kind 0 renders a lazy list for the bot guidance screen. A null ui model produces
                // only the N/H pair and no list.
                val viewModel = target as BotsGuidanceViewModelViewModel
                val uiModel = p1 as BotsGuidanceUiModel?
                val composer = p3 as Composer
                if (uiModel == null) {
                    composer.N(-627529468)
                    composer.H()
                } else {
                    composer.N(-627529467)
                    // The horizontal padding is screenPadding; 0.0f and 2 are passed as
                    // PaddingKt.h's remaining arguments.
                    val modifier = PaddingKt.h(Modifier, currentProDimensions(composer).screenPadding, 0.0f, 2)
                    // The list content MartingaleLambda(2, uiModel, viewModel) is rebuilt when A()
                    // reports true for either object, or when y() returns Composer.Empty.
                    // Otherwise the instance from y() is reused as the LazyDslKt.a content.
                    val changed = composer.A(uiModel) or composer.A(viewModel)
                    var content = composer.y()
                    if (changed || content === empty) {
                        content = MartingaleLambda(2, uiModel, viewModel)
                        composer.r(content)
                    }
                    LazyDslKt.a(
                        modifier, null, null, null, null, null, false, null, content as Function1<Any?, Unit>,
                        composer, 0, 510
                    )
                    composer.H()
                }
                return Unit
            }
            1 -> {
                // Kind 1 draws one prize history row. p2 is the Prize, and p1 is not read.
                val viewModel = target as PrizeHistoryTabViewModel
                val prize = p2 as Prize
                val composer = p3 as Composer
                val changed = p4 as Int
                // The two PrizeHistoryLambda callbacks, selectors 0 and 1, depend only on the view
                // model. The click callback also depends on the prize, so only that one is rebuilt
                // when A(prize) reports true.
                val firstChanged = composer.A(viewModel)
                var onPrimaryAction = composer.y()
                if (firstChanged || onPrimaryAction === empty) {
                    onPrimaryAction = PrizeHistoryLambda(viewModel, 0)
                    composer.r(onPrimaryAction)
                }
                val secondChanged = composer.A(viewModel)
                var onSecondaryAction = composer.y()
                if (secondChanged || onSecondaryAction === empty) {
                    onSecondaryAction = PrizeHistoryLambda(viewModel, 1)
                    composer.r(onSecondaryAction)
                }
                val clickChanged = composer.A(viewModel) or composer.A(prize)
                var onClick = composer.y()
                if (clickChanged || onClick === empty) {
                    onClick = AwardLambda(4, viewModel, prize)
                    composer.r(onClick)
                }
                // Only bits 0x70 of p4 are passed on to PrizeHistoryItem. For example, changed =
                // 0x1F5 becomes 0x70.
                PrizeHistoryItem(
                    null, prize, onPrimaryAction as Function1<Any?, Unit>, onSecondaryAction as Function1<Any?, Unit>,
                    onClick as () -> Unit, composer, changed and 0x70
                )
                return Unit
            }
            2 -> {
                // Kind 2 draws an empty box clipped to the Shape in target and filled with the
                // surface colour. It applies the same 0x81/128 test as commissionDetailHeader
                // before drawing.
                val shape = target as Shape
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.q(changed and 1, (changed and 0x81) != 128)) {
                    val modifier = ClipKt.a(Modifier, shape)
                    BoxKt.a(
                        BackgroundKt.b(modifier, Bit24Theme.currentColorSystem(composer).surface, RectangleShapeKt.a),
                        composer, 0
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            3 -> {
                // Multiplies the stored scale by the gesture's zoom factor.
                val scale = target as MutableFloatState
                val zoom = p3 as Float
                // Example: a scale of 1.5 and a zoom of 2.0 give 3.0. No bound is applied in this
                // branch, so a zoom of 0 sets the scale to 0.
                scale.floatValue = scale.floatValue * zoom
                return Unit
            }
            4 -> {
                // Kind 4 draws one gift code row. Its single click callback,
                // GiftCodeListLambda(viewModel, 0), is rebuilt only when A(viewModel) reports true
                // or y() returns Composer.Empty, so it does not depend on the item.
                val viewModel = target as GiftCodesListViewModel
                val item = p2 as GiftCodeItem
                val composer = p3 as Composer
                val changed = p4 as Int
                val viewModelChanged = composer.A(viewModel)
                var onClick = composer.y()
                if (viewModelChanged || onClick === empty) {
                    onClick = GiftCodeListLambda(viewModel, 0)
                    composer.r(onClick)
                }
                GiftCodeItemView(null, item, onClick as Function1<Any?, Unit>, composer, changed and 0x70)
                return Unit
            }
            5 -> {
                // Kind 5 draws a full-width sticky header on stickyHeaderBackground. Its text is
                // the searchResultFor string formatted with uiModel.searchQuery as the only format
                // argument.
                val uiModel = target as NewsUiModel
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.q(changed and 1, (changed and 0x81) != 128)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    // The text is padded with paddingHorizontal through PaddingKt.h and with
                    // spaceRegular through PaddingKt.j, then drawn in the subtitle style.
                    Bit24ProStyledText(
                        PaddingKt.j(
                            PaddingKt.h(
                                BackgroundKt.b(
                                    modifier, Bit24Theme.currentColorSystem(composer).stickyHeaderBackground,
                                    RectangleShapeKt.a
                                ),
                                currentProDimensions(composer).paddingHorizontal, 0.0f, 2
                            ),
                            0.0f, currentProDimensions(composer).spaceRegular, 0.0f, 0.0f, 13
                        ),
                        StringResources_androidKt.a(
                            R.string.searchResultFor, arrayOf<Any?>(uiModel.searchQuery), composer
                        ),
                        currentTypography(composer).subtitle, 0L, null, false, 0, 0, null, composer, 0, 504
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            6 -> {
                // Kind 6 shows the delete-all dialog only when showDeleteAllDialog is true. A null
                // ui model compares as not true and is handled like false.
                val viewModel = target as NotificationScreenViewModel
                val uiModel = p1 as NotificationScreenUiModel?
                val composer = p3 as Composer
                if (uiModel?.showDeleteAllDialog == true) {
                    // Each branch opens with its own N key, and the single H() after the if/else
                    // serves whichever branch ran.
                    composer.N(-554481472)
                    val dismissChanged = composer.A(viewModel)
                    var onDismiss = composer.y()
                    if (dismissChanged || onDismiss === empty) {
                        // NotificationLambda selectors 0 and 1 are passed positionally as the
                        // dialog's first and second callbacks. Both are rebuilt only when
                        // A(viewModel) reports true or y() returns Composer.Empty.
                        onDismiss = NotificationLambda(viewModel, 0)
                        composer.r(onDismiss)
                    }
                    val confirmChanged = composer.A(viewModel)
                    var onConfirm = composer.y()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = NotificationLambda(viewModel, 1)
                        composer.r(onConfirm)
                    }
                    DeleteAllNotificationsDialog(onDismiss as () -> Unit, onConfirm as () -> Unit, composer, 0)
                } else {
                    composer.N(-556609777)
                }
                composer.H()
                return Unit
            }
            7 -> {
                // Kind 7 shows the notification description dialog when descriptionDialogData is
                // non-null.
                val viewModel = target as NotificationsTabViewModel
                val uiModel = p1 as NotificationsTabUiModel?
                val composer = p3 as Composer
                var changed = p4 as Int
                // When bits 6 of changed are 0, bit 8 decides the check: M(uiModel) when it is
                // clear, A(uiModel) when it is set. The result then adds 4 if true or 2 if false.
                // Example: changed = 0 with M returning false becomes 2, and 2 and 0x83 = 2, which
                // is not 130, so the dialog code runs.
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x83) != 130)) {
                    val data = uiModel?.descriptionDialogData
                    // Both branches open with an N key, and the H() after the if/else closes the
                    // one that ran. No callbacks are built when data is null.
                    if (data == null) {
                        composer.N(-1053527999)
                    } else {
                        composer.N(-1053527998)
                        val dismissChanged = composer.A(viewModel)
                        var onDismiss = composer.y()
                        if (dismissChanged || onDismiss === empty) {
                            // The dismiss callback is a NotificationTabAction and the action
                            // callback is a NotificationTabCallback, both built on this view
                            // model.
                            onDismiss = NotificationTabAction(viewModel, 1)
                            composer.r(onDismiss)
                        }
                        val actionChanged = composer.A(viewModel)
                        var onAction = composer.y()
                        if (actionChanged || onAction === empty) {
                            onAction = NotificationTabCallback(viewModel, 0)
                            composer.r(onAction)
                        }
                        NotificationDescriptionDialog(
                            onDismiss as () -> Unit, onAction as Function1<Any?, Unit>, data, composer, 0
                        )
                    }
                    composer.H()
                } else {
                    composer.F()
                }
                return Unit
            }
            8 -> {
                // Kind 8 shows the rooted-device screen whenever the ui model is non-null. None of
                // the ui model's fields are read.
                val activity = target as Activity
                val uiModel = p1 as RootedDeviceScreenUiModel?
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    // Unlike kind 7, this branch always uses M(uiModel) when bits 6 are 0 and has
                    // no bit 8 test.
                    changed = changed or (if (composer.M(uiModel)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x83) != 130)) {
                    if (uiModel == null) {
                        composer.N(-164371157)
                    } else {
                        composer.N(-164371156)
                        val activityChanged = composer.A(activity)
                        var onClose = composer.y()
                        if (activityChanged || onClose === empty) {
                            // The close callback is CorePresentationLambda(activity, 15). It is
                            // rebuilt when A(activity) reports true or y() returns Composer.Empty.
                            onClose = CorePresentationLambda(activity, 15)
                            composer.r(onClose)
                        }
                        RootedDeviceScreen(onClose as () -> Unit, composer, 0)
                    }
                    composer.H()
                } else {
                    composer.F()
                }
                return Unit
            }
            9 -> {
                // Kind 9 draws one ticket row for the all-messages tab. Kinds 10, 11 and 12 repeat
                // this exact logic with their own view model and lambda classes.
                val viewModel = target as TicketsAllMessagesTabViewModel
                val ticket = p2 as Ticket
                val composer = p3 as Composer
                var changed = p4 as Int
                // When bits 0x30 of changed are 0, bit 0x40 decides the check: M(ticket) when it
                // is clear, A(ticket) when it is set. The result then adds 32 if true or 16 if
                // false. Example: changed = 0 with M returning false becomes 16, and 16 and 0x91 =
                // 16, which is not 144, so the row is drawn.
                if ((changed and 0x30) == 0) {
                    changed = changed or
                        (if (if ((changed and 0x40) == 0) composer.M(ticket) else composer.A(ticket)) 32 else 16)
                }
                if (composer.q(changed and 1, (changed and 0x91) != 144)) {
                    // isSelected is read from selectedTicketIds on every pass that reaches this
                    // line. It is not kept between passes.
                    val isSelected = viewModel.selectedTicketIds.contains(ticket.id)
                    val viewModelChanged = composer.A(viewModel)
                    val ticketBits = changed and 0x70
                    // The ticket part is true when ticketBits equals 32, or when bit 0x40 is set
                    // and A(ticket) reports true. With changed = 16, neither holds, so only
                    // A(viewModel) can force a new onClick.
                    val clickChanged = viewModelChanged or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onClick = composer.y()
                    if (clickChanged || onClick === empty) {
                        onClick = AllMessagesTicketLambda(viewModel, ticket, 0)
                        composer.r(onClick)
                    }
                    // Built the same way as onClick but as a separate lambda with selector 1.
                    // A(viewModel) is called a second time here.
                    val selectChanged = composer.A(viewModel) or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onSelect = composer.y()
                    if (selectChanged || onSelect === empty) {
                        onSelect = AllMessagesTicketLambda(viewModel, ticket, 1)
                        composer.r(onSelect)
                    }
                    // TicketItem receives only bits 0x70 of changed, which are the ticket bits
                    // computed above.
                    TicketItem(null, ticket, isSelected, onClick as () -> Unit, onSelect as () -> Unit, composer, ticketBits)
                } else {
                    composer.F()
                }
                return Unit
            }
            10 -> {
                // Kind 10 draws one answered-tab ticket row using AnsweredTicketLambda; the bit
                // handling and selection lookup match kind 9.
                val viewModel = target as TicketsAnsweredTabViewModel
                val ticket = p2 as Ticket
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or
                        (if (if ((changed and 0x40) == 0) composer.M(ticket) else composer.A(ticket)) 32 else 16)
                }
                if (composer.q(changed and 1, (changed and 0x91) != 144)) {
                    val isSelected = viewModel.selectedTicketIds.contains(ticket.id)
                    val viewModelChanged = composer.A(viewModel)
                    val ticketBits = changed and 0x70
                    val clickChanged = viewModelChanged or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onClick = composer.y()
                    if (clickChanged || onClick === empty) {
                        onClick = AnsweredTicketLambda(viewModel, ticket, 0)
                        composer.r(onClick)
                    }
                    val selectChanged = composer.A(viewModel) or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onSelect = composer.y()
                    if (selectChanged || onSelect === empty) {
                        onSelect = AnsweredTicketLambda(viewModel, ticket, 1)
                        composer.r(onSelect)
                    }
                    TicketItem(null, ticket, isSelected, onClick as () -> Unit, onSelect as () -> Unit, composer, ticketBits)
                } else {
                    composer.F()
                }
                return Unit
            }
            11 -> {
                // Kind 11 draws one closed-tab ticket row using ClosedTicketLambda; the bit
                // handling and selection lookup match kind 9.
                val viewModel = target as TicketsClosedTabViewModel
                val ticket = p2 as Ticket
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or
                        (if (if ((changed and 0x40) == 0) composer.M(ticket) else composer.A(ticket)) 32 else 16)
                }
                if (composer.q(changed and 1, (changed and 0x91) != 144)) {
                    val isSelected = viewModel.selectedTicketIds.contains(ticket.id)
                    val viewModelChanged = composer.A(viewModel)
                    val ticketBits = changed and 0x70
                    val clickChanged = viewModelChanged or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onClick = composer.y()
                    if (clickChanged || onClick === empty) {
                        onClick = ClosedTicketLambda(viewModel, ticket, 0)
                        composer.r(onClick)
                    }
                    val selectChanged = composer.A(viewModel) or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onSelect = composer.y()
                    if (selectChanged || onSelect === empty) {
                        onSelect = ClosedTicketLambda(viewModel, ticket, 1)
                        composer.r(onSelect)
                    }
                    TicketItem(null, ticket, isSelected, onClick as () -> Unit, onSelect as () -> Unit, composer, ticketBits)
                } else {
                    composer.F()
                }
                return Unit
            }
            12 -> {
                // Kind 12 draws one waiting-for-answer ticket row using
                // WaitingForAnswerTicketLambda; the bit handling and selection lookup match kind
                // 9.
                val viewModel = target as TicketsWaitingForAnswerTabViewModel
                val ticket = p2 as Ticket
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or
                        (if (if ((changed and 0x40) == 0) composer.M(ticket) else composer.A(ticket)) 32 else 16)
                }
                if (composer.q(changed and 1, (changed and 0x91) != 144)) {
                    val isSelected = viewModel.selectedTicketIds.contains(ticket.id)
                    val viewModelChanged = composer.A(viewModel)
                    val ticketBits = changed and 0x70
                    val clickChanged = viewModelChanged or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onClick = composer.y()
                    if (clickChanged || onClick === empty) {
                        onClick = WaitingForAnswerTicketLambda(viewModel, ticket, 0)
                        composer.r(onClick)
                    }
                    val selectChanged = composer.A(viewModel) or
                        (ticketBits == 32 || (changed and 0x40) != 0 && composer.A(ticket))
                    var onSelect = composer.y()
                    if (selectChanged || onSelect === empty) {
                        onSelect = WaitingForAnswerTicketLambda(viewModel, ticket, 1)
                        composer.r(onSelect)
                    }
                    TicketItem(null, ticket, isSelected, onClick as () -> Unit, onSelect as () -> Unit, composer, ticketBits)
                } else {
                    composer.F()
                }
                return Unit
            }
            13 -> {
                // Kind 13 draws up to two dialogs for the network chooser sheet: the internal
                // transfer limit dialog and the auth warning dialog. They are tested
                // independently, so both can be emitted in the same pass.
                val viewModel = target as NetworkChooserSheetViewModel
                val uiModel = p1 as NetworkChooserSheetModel?
                val composer = p3 as Composer
                var changed = p4 as Int
                // This uses the same bit 6/bit 8 handling and 0x83/130 test as kind 7.
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x83) != 130)) {
                    if (uiModel == null) {
                        composer.N(1727771969)
                        composer.H()
                    } else {
                        composer.N(1727771970)
                        if (uiModel.showInternalTransferLimitDialog) {
                            composer.N(-1999509088)
                            // The limit message is internalTransferLimitMessage passed through
                            // orDefault with "-". The dialog's dismiss callback is
                            // NetworkChooserAction(viewModel, 1).
                            val message = uiModel.internalTransferLimitMessage.orDefault("-")
                            val viewModelChanged = composer.A(viewModel)
                            var onDismiss = composer.y()
                            if (viewModelChanged || onDismiss === empty) {
                                onDismiss = NetworkChooserAction(viewModel, 1)
                                composer.r(onDismiss)
                            }
                            // This call takes its arguments in a different order from the other
                            // dialogs here, with the flags and composer first and the callback
                            // last.
                            InternalTransferLimitExceededDialog(0, composer, null, message, onDismiss as () -> Unit)
                        } else {
                            composer.N(-2003555363)
                        }
                        composer.H()
                        val authWarning = uiModel.authWarning
                        if (authWarning == null) {
                            composer.N(-1999096758)
                            composer.H()
                        } else {
                            composer.N(-1999096757)
                            // The dialog type comes from authWarning.type. Dismiss uses
                            // NetworkChooserAction(viewModel, 2) and the action uses
                            // NetworkChooserCallback(viewModel, 0), each rebuilt only when
                            // A(viewModel) reports true or y() returns Composer.Empty.
                            val dialogType = authWarning.type
                            val message = "".orDefault("-")
                            val dismissChanged = composer.A(viewModel)
                            var onDismiss = composer.y()
                            if (dismissChanged || onDismiss === empty) {
                                onDismiss = NetworkChooserAction(viewModel, 2)
                                composer.r(onDismiss)
                            }
                            val actionChanged = composer.A(viewModel)
                            var onAction = composer.y()
                            if (actionChanged || onAction === empty) {
                                onAction = NetworkChooserCallback(viewModel, 0)
                                composer.r(onAction)
                            }
                            WalletAuthWarningDialog(
                                null, dialogType, message, onDismiss as () -> Unit,
                                onAction as Function1<Any?, Unit>, composer, 64
                            )
                            composer.H()
                        }
                        // This H() closes the N(1727771970) opened for a non-null ui model. The
                        // inner H() calls close each dialog's own group.
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            14 -> {
                // Kind 14 draws up to two independent dialogs for the crypto coin list: the trade
                // password change warning and the auth warning.
                val viewModel = target as WithdrawDepositCryptoCoinsViewModel
                val uiModel = p1 as WithdrawDepositCryptoCoinsUiModel?
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x83) != 130)) {
                    if (uiModel == null) {
                        composer.N(-346454042)
                        composer.H()
                    } else {
                        composer.N(-346454041)
                        if (uiModel.passwordChangeWarning != null) {
                            composer.N(1544854888)
                            // The warning dialog gets the password_change_warning_title string and
                            // CryptoCoinsAction(viewModel, 4) as its dismiss callback.
                            val warning = uiModel.passwordChangeWarning
                            val title = StringResources_androidKt.b(composer, R.string.password_change_warning_title)
                            val viewModelChanged = composer.A(viewModel)
                            var onDismiss = composer.y()
                            if (viewModelChanged || onDismiss === empty) {
                                onDismiss = CryptoCoinsAction(viewModel, 4)
                                composer.r(onDismiss)
                            }
                            TradePasswordChangeWarning(null, warning, title, onDismiss as () -> Unit, composer, 0)
                        } else {
                            composer.N(1535155577)
                        }
                        composer.H()
                        if (uiModel.authDialogType != null) {
                            composer.N(1545284393)
                            // The auth dialog's message is authDialogMessage passed through
                            // orDefault with "-". Dismiss uses CryptoCoinsAction(viewModel, 0) and
                            // the action uses CryptoCoinsCallback(viewModel, 1).
                            val dialogType = uiModel.authDialogType
                            val message = uiModel.authDialogMessage.orDefault("-")
                            val dismissChanged = composer.A(viewModel)
                            var onDismiss = composer.y()
                            if (dismissChanged || onDismiss === empty) {
                                onDismiss = CryptoCoinsAction(viewModel, 0)
                                composer.r(onDismiss)
                            }
                            val actionChanged = composer.A(viewModel)
                            var onAction = composer.y()
                            if (actionChanged || onAction === empty) {
                                onAction = CryptoCoinsCallback(viewModel, 1)
                                composer.r(onAction)
                            }
                            WalletAuthWarningDialog(
                                null, dialogType, message, onDismiss as () -> Unit,
                                onAction as Function1<Any?, Unit>, composer, 64
                            )
                        } else {
                            composer.N(1535155577)
                        }
                        composer.H()
                        // The H() before this line closes the auth dialog's group, and this one
                        // closes N(-346454041).
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
            15 -> {
                // Kind 15 draws one bot wallet history row. Its click callback, BotWalletLambda(7,
                // viewModel, details), is rebuilt when A() reports true for the view model or the
                // details.
                val viewModel = target as BotWalletHistoryViewModel
                val details = p2 as BotTransactionOverallDetails
                val composer = p3 as Composer
                val changed = p4 as Int
                val keysChanged = composer.A(viewModel) or composer.A(details)
                var onClick = composer.y()
                if (keysChanged || onClick === empty) {
                    onClick = BotWalletLambda(7, viewModel, details)
                    composer.r(onClick)
                }
                BotHistoryItem(null, details, onClick as () -> Unit, composer, changed and 0x70)
                return Unit
            }
            16 -> {
                // Kind 16 draws the empty state for margin fee history. isFiltered is taken
                // directly from the ui model and is not recomputed here.
                val viewModel = target as MarginFeesHistoryViewModel
                val uiModel = p2 as MarginFeesHistoryUiModel?
                val composer = p3 as Composer
                if (uiModel == null) {
                    composer.N(-58339483)
                    composer.H()
                } else {
                    val isFiltered = uiModel.isFiltered
                    composer.N(-58339482)
                    val messageRes: Int = if (isFiltered) R.string.noItemFound else R.string.no_have_transaction
                    var action: ComposableLambdaImpl? = null
                    // The action is left out only when the list is unfiltered and no coin is
                    // selected. Example: isFiltered false with a selected coin still shows
                    // no_have_transaction, but with a FilterAddressLambda(viewModel, 27) action.
                    if (!isFiltered && uiModel.selectedCoin == null) {
                        composer.N(1012574164)
                        composer.H()
                    } else {
                        composer.N(1011465822)
                        action = ComposableLambdaKt.c(269553987, composer, FilterAddressLambda(viewModel, 27))
                        composer.H()
                    }
                    Bit24ProEmptyView(
                        null, null, 0.0f, 0L, null, null, 0L, 0, messageRes, null, 0L, 0.0f, action,
                        composer, 0, 0, 7679
                    )
                    composer.H()
                }
                return Unit
            }
            17 -> return commissionDetailHeader(p1, p2, p3, p4)
            18 -> {
                // Kind 18 draws the empty state for margin settlements history. Only the range and
                // the coin count as filters.
                val viewModel = target as MarginSettlementsHistoryViewModel
                val uiModel = p2 as MarginSettlementsHistoryUiModel?
                val composer = p3 as Composer
                if (uiModel == null) {
                    composer.N(-490697934)
                    composer.H()
                } else {
                    val selectedRange = uiModel.selectedRange
                    val selectedCoin = uiModel.selectedCoin
                    composer.N(-490697933)
                    val keysChanged = composer.M(selectedCoin) or composer.M(selectedRange)
                    var hasFilter = composer.y()
                    if (keysChanged || hasFilter === empty) {
                        // Example: range Last90Days and selectedCoin null give false. A coin with
                        // a null symbol also gives false. Any other range, or a coin with a
                        // non-null symbol, gives true.
                        hasFilter = !(selectedRange is SelectedRange.Last90Days && selectedCoin?.symbol == null)
                        composer.r(hasFilter)
                    }
                    val isFiltered = hasFilter as Boolean
                    val messageRes: Int = if (isFiltered) R.string.noItemFound else R.string.no_have_transaction
                    var action: ComposableLambdaImpl? = null
                    if (isFiltered) {
                        composer.N(-884448571)
                        // The action, SettlementsLambda(viewModel, 0), exists only on the filtered
                        // path.
                        action = ComposableLambdaKt.c(-297705451, composer, SettlementsLambda(viewModel, 0))
                        composer.H()
                    } else {
                        composer.N(-883333502)
                        composer.H()
                    }
                    Bit24ProEmptyView(
                        null, null, 0.0f, 0L, null, null, 0L, 0, messageRes, null, 0L, 0.0f, action,
                        composer, 0, 0, 7679
                    )
                    composer.H()
                }
                return Unit
            }
            19 -> {
                // Kind 19 draws one margin transfer row. Its click callback, TransfersLambda(8,
                // viewModel, transaction), is rebuilt when A() reports true for either object.
                val viewModel = target as MarginTransfersHistoryViewModel
                val transaction = p2 as TransferTransaction
                val composer = p3 as Composer
                val changed = p4 as Int
                val keysChanged = composer.A(viewModel) or composer.A(transaction)
                var onClick = composer.y()
                if (keysChanged || onClick === empty) {
                    onClick = TransfersLambda(8, viewModel, transaction)
                    composer.r(onClick)
                }
                TransferTransactionItem(null, transaction, onClick as () -> Unit, composer, changed and 0x70)
                return Unit
            }
            20 -> {
                // Kind 20 cross-fades on orderTypeSection under the label
                // animatedOrderTypeSection. A null ui model passes null as the target state. The
                // content is BotsTabLambda(viewModel, 1) wrapped by ComposableLambdaKt.c.
                val viewModel = target as BotsMainTabViewModel
                val uiModel = p1 as BotsMainTabUiModel?
                val composer = p3 as Composer
                CrossfadeKt.b(
                    uiModel?.orderTypeSection, null, null, "animatedOrderTypeSection",
                    ComposableLambdaKt.c(1323980569, composer, BotsTabLambda(viewModel, 1)), composer, 27648, 6
                )
                return Unit
            }
            21 -> return marginOrdersHistoryEmpty(p1, p2, p3, p4)
            22 -> return marginPositionsEmpty(p1, p2, p3, p4)
            23 -> return marginPositionsHistoryEmpty(p1, p2, p3, p4)
            24 -> return idCardSideOverlay(p1, p2, p3, p4)
            else -> {
                // Any kind not matched above opens the order details screen. target supplies
                // navigateUp as the back callback, and p2 is the back-stack entry.
                val actions = target as Actions
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The route read from the entry is cast to OrderDetailsScreenRoute, so any other
                // route type throws ClassCastException. Only its orderId reaches
                // OrderDetailsScreen.
                val route = NavBackStackEntryKt.a(
                    entry,
                    NavRoutes.Trade.OrderDetailsScreenRoute::class
                ) as NavRoutes.Trade.OrderDetailsScreenRoute
                val onBack = actions.navigateUp
                OrderDetailsScreen(route.orderId, onBack, null, composer, 0)
                return Unit
            }
        }
    }
}
