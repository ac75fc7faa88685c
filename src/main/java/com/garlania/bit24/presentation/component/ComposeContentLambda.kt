/*
 * Implements a two-argument function whose behaviour is chosen by the integer kind, with the
 * captured values first and second cast to whatever types that kind expects. For every kind except
 * 10, the call's two arguments are handed to renderContent as a Compose composer and an Int of
 * change flags, and a composable block built from first and second is run with them. Kind 10
 * instead passes the captured view and balloon, plus the call's view and motion event, to
 * Balloon.f and returns its result. Any kind not listed falls through to a market item row.
 * Nothing checks at construction that first and second match kind, so a wrong pairing only shows
 * up as a ClassCastException when the lambda is invoked.
 */
package com.garlania.bit24.presentation.component

import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.navigation.NavHostController
import com.cytario.authorization.presentation.smart_authorization.scan_face_instruction.ScanFaceInstructionScreen
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageCaptureGuideBox
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.club.presentation.tab.customerclub.component.QuestionItem
import com.cytario.club.presentation.tab.lottery.component.LotteryPrizeItem
import com.cytario.core.domain.model.HomeNews
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.BottomBarItem
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.internalTransfer.presentation.component.dialog.UserNotEligibleForTransferDialogWithNavigation
import com.cytario.multi_wallet.presentation.tabs.bots.component.StrategiesSection
import com.cytario.news.presentation.component.NewsSearchResultItem
import com.cytario.pages.presentation.calculator.component.MarketItemRow
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.club.domain.club.entities.ClubQuestion
import com.cytario.services.club.domain.club.entities.LotteryPrize
import com.cytario.services.lite.internalTransfer.domain.entity.EligiblePopup
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetail
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.truncateDecimals
import com.cytario.wallet.presentation.deposit.cash.pay_id.component.bottom_sheet.important_notes.ImportantNotesContentWithNavigation
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.component.CommissionDetailItem
import com.garlania.bit24.presentation.marginTab.MarginMainTab
import com.garlania.bit24.presentation.marginTab.MarginMainTabViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.component.MarginOrderTradeItem
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailScreen
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailUiModel
import com.garlania.bit24.presentation.otcTab.component.OTCOrderTypeFilter
import com.garlania.bit24.presentation.otcTab.component.OTCStatusFilter
import com.garlania.bit24.presentation.spotTab.SpotMainTab
import com.garlania.bit24.presentation.spotTab.SpotMainTabViewModel
import com.garlania.bit24.presentation.spotTab.component.SideFilterSheet
import com.garlania.bit24.presentation.spotTab.component.StatusFilterSheet
import com.garlania.bit24.presentation.spotTab.component.TypeFilterSheet
import com.skydoves.balloon.Balloon
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * Shared two-argument lambda that picks its content by [kind]: most kinds render composable
 * content with the given composer and change flags, kind 10 forwards a balloon touch event.
 */
class ComposeContentLambda(val kind: Int, val first: Any?, val second: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments into the primary constructor (kind, first, second) and drops
     * ignoredArgument entirely, so whatever value is passed there has no effect.
     */
    constructor(first: Any?, ignoredArgument: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * What a1 and a2 mean depends on kind: composer and change flags for the composable branches,
     * view and motion event for kind 10. The composable branches return Unit, while kind 10
     * returns whatever Balloon.f returns.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? = when (kind) {
        0 -> renderContent(a1, a2) {
            // The casts sit inside the composable block, so they run each time the content
            // composes or recomposes, not when invoke is entered.
            val type = first as MarginOrderStatus
            val onSelect = second as (MarginOrderStatus) -> Unit
            // Filter chips wrap onto new lines with at most two per row, using the same pro
            // spacing both horizontally and vertically.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
                maxItemsInEachRow = 2
            ) {
                MarginOrderTypeFilter(selectedType = type, onSelect = onSelect)
            }
        }
        // Same two-per-row chip layout as kind 0, but built on margin position statuses instead of
        // margin order statuses.
        1 -> renderContent(a1, a2) {
            val type = first as MarginPositionStatus
            val onSelect = second as (MarginPositionStatus) -> Unit
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
                maxItemsInEachRow = 2
            ) {
                MarginPositionTypeFilter(selectedType = type, onSelect = onSelect)
            }
        }
        2 -> renderContent(a1, a2) {
            // The view model is passed under the parameter name pager, exactly as kind 6 does for
            // the spot tab.
            val navController = first as NavHostController
            val pager = second as MarginMainTabViewModel
            MarginMainTab(
                navController = navController,
                pager = pager
            )
        }
        3 -> renderContent(a1, a2) {
            val state = first as OTCHistoryDetailUiModel
            // Only the function interface is checked at runtime, not its parameter type, so a
            // dispatcher expecting a narrower type fails only when it is actually called.
            val dispatch = second as (Any?) -> Unit
            OTCHistoryDetailScreen(
                state = state,
                dispatch = dispatch
            )
        }
        // Kinds 4 and 5 hand the current OTC selection and its callback straight to the matching
        // filter, with no layout of their own.
        4 -> renderContent(a1, a2) {
            val selected = first as OTCOrderStatus
            val onSelect = second as (OTCOrderStatus) -> Unit
            OTCStatusFilter(selected = selected, onSelect = onSelect)
        }
        5 -> renderContent(a1, a2) {
            val selected = first as OTCOrderType
            val onSelect = second as (OTCOrderType) -> Unit
            OTCOrderTypeFilter(selected = selected, onSelect = onSelect)
        }
        6 -> renderContent(a1, a2) {
            val navController = first as NavHostController
            val pager = second as SpotMainTabViewModel
            SpotMainTab(
            navController = navController,
            pager = pager
        )
        }
        // Kinds 7 to 9 each pass a spot filter value and its callback unchanged to the matching
        // filter sheet.
        7 -> renderContent(a1, a2) {
            val selected = first as SpotStatus
            val onSelect = second as (SpotStatus) -> Unit
            StatusFilterSheet(selected = selected, onSelect = onSelect)
        }
        8 -> renderContent(a1, a2) {
            val selected = first as SpotType
            val onSelect = second as (SpotType) -> Unit
            TypeFilterSheet(selected = selected, onSelect = onSelect)
        }
        9 -> renderContent(a1, a2) {
            val selected = first as SpotSide
            val onSelect = second as (SpotSide) -> Unit
            SideFilterSheet(selected = selected, onSelect = onSelect)
        }
        // Skips renderContent, because here a1 and a2 are a View and a MotionEvent rather than a
        // composer and change flags.
        10 -> Balloon.f(
            first as View,
            second as Balloon,
            a1 as View,
            a2 as MotionEvent,
        )
        11 -> renderContent(a1, a2) {
            // The cast to PersistentList is unchecked for the element type, so the list's contents
            // are not verified to be strings here.
            val notes = first as PersistentList<String>
            val onOpenScanQrPay = second as () -> Unit
            ImportantNotesContentWithNavigation(
                notes = notes,
                onOpenScanQrPay = onOpenScanQrPay,
            )
        }
        // The spot trade item is passed under the parameter name trade.
        12 -> renderContent(a1, a2) {
            val modifier = first as Modifier
            val item = second as SpotTradeItem
            MarginOrderTradeItem(
                modifier = modifier,
                trade = item
            )
        }
        // Unlike the neighbouring kinds, this one casts inline in the argument list, but it still
        // does so inside the composable block.
        13 -> renderContent(a1, a2) {
            StrategiesSection(
                modifier = first as Modifier,
                dispatch = second as (Any?) -> Unit,
            )
        }
        14 -> renderContent(a1, a2) {
            val modifier = first as Modifier
            val question = second as ClubQuestion
            QuestionItem(
                modifier = modifier,
                question = question
            )
        }
        15 -> renderContent(a1, a2) {
            val navController = first as NavHostController
            val argument = second as String
            // Called with positional arguments, so the string must match the screen's second
            // parameter in order.
            ScanFaceInstructionScreen(navController, argument)
        }
        16 -> renderContent(a1, a2) {
            val modifier = first as Modifier
            val item = second as LotteryPrize
            LotteryPrizeItem(
            modifier = modifier,
            item = item
        )
        }
        17 -> renderContent(a1, a2) {
            val modifier = first as Modifier
            val side = second as ImageSide
            ImageCaptureGuideBox(
                modifier = modifier,
                side = side
            )
        }
        18 -> renderContent(a1, a2) {
            val news = first as HomeNews
            val onClose = second as () -> Unit
            NewsSearchResultItem(
                news = news,
                onClose = onClose,
            )
        }
        19 -> renderContent(a1, a2) {
            val popup = first as EligiblePopup
            val onDismiss = second as () -> Unit
            UserNotEligibleForTransferDialogWithNavigation(
                popup = popup,
                onDismiss = onDismiss
            )
        }
        20 -> renderContent(a1, a2) {
            val modifier = first as Modifier
            val item = second as CommissionDetail
            CommissionDetailItem(
                modifier = modifier,
                commissionDetailItem = item
            )
        }
        21 -> renderContent(a1, a2) {
            val onEdit = first as () -> Unit
            val position = second as MarginPosition

            // Lays out one horizontal line: an edit button, a spacer, then the take-profit /
            // stop-loss text, all centred vertically.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The edit button calls the captured onEdit directly and does not receive the
                // position.
                IconButton(
                    type = IconButtonType.Icon(),
                    iconRes = R.drawable.edit,
                    iconSize = IconButtonSize.Small,
                    curveType = CurveType.Full,
                    iconColors = Bit24Theme.colors.iconButtonColors,
                    onClick = onEdit
                )

                Spacer(Modifier.width(currentProDimensions().spacing))

                // When both percents are null or empty the text is "---". Otherwise each value is
                // run through orPlaceholder("-") and truncateDecimals with zero places, and the
                // two are joined as "tp% ٫ sl%". If only one of them is set, the two-part form is
                // still used.
                val effectiveTpSl = run {
                    val tp = position.takeProfitPercent
                    val sl = position.stopLossPercent

                    if (tp.isNullOrEmpty() && sl.isNullOrEmpty()) "---"
                    else {
                        "${truncateDecimals(0, tp.orPlaceholder("-"))}% ٫ " +
                                "${truncateDecimals(0, sl.orPlaceholder("-"))}%"
                    }
                }

                // Left-to-right text direction keeps the take-profit part before the stop-loss
                // part regardless of the surrounding layout direction.
                plainText(
                    text = effectiveTpSl,
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                )
            }
        }
        22 -> renderContent(a1, a2) {
            val trackedTabDestination = first as TopLevelDestination
            val onTabSelected = second as (TopLevelDestination) -> Unit
            // selectableGroup gives the row the semantics of a group of selectable items for
            // accessibility. SpaceEvenly spreads the items across the full width in this order:
            // wallet, pro trade, centre trade, prices, home.
            Row(
                modifier = Modifier.fillMaxWidth().selectableGroup(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping wallet always sends a fresh Wallet(null). The click lambda is remembered
                // per onTabSelected, so it stays the same object across recompositions until the
                // callback changes.
                BottomBarItem(
                    isSelected = trackedTabDestination is TopLevelDestination.Wallet,
                    iconSelectedSrc = R.drawable.wallet_selected,
                    testTag = "bottomBar:wallet",
                    iconUnselectedSrc = R.drawable.wallet_unselected,
                    onClick = remember(onTabSelected) {
                        { onTabSelected(TopLevelDestination.Wallet(null)) }
                    },
                    labelResId = R.string.wallet
                )
                // Shows as selected on either the spot or the margin trade destination. The click
                // lambda reads trackedTabDestination, so that value is also a remember key;
                // without it, a stale destination could be re-sent. For example, while on
                // MarginTrade a tap re-sends that same MarginTrade, while from Home it sends a new
                // SpotTrade().
                BottomBarItem(
                    isSelected = trackedTabDestination is TopLevelDestination.SpotTrade ||
                            trackedTabDestination is TopLevelDestination.MarginTrade,
                    iconSelectedSrc = R.drawable.pro_trade_selected,
                    testTag = "bottomBar:proTrade",
                    iconUnselectedSrc = R.drawable.pro_trade_unselected,
                    onClick = remember(trackedTabDestination, onTabSelected) {
                        {
                            onTabSelected(
                                when (trackedTabDestination) {
                                    is TopLevelDestination.SpotTrade -> trackedTabDestination
                                    is TopLevelDestination.MarginTrade -> trackedTabDestination
                                    else -> TopLevelDestination.SpotTrade()
                                }
                            )
                        }
                    },
                    labelResId = R.string.trade
                )
                // Icons, test tag and label come from the singleton instance rather than literal
                // resources, and isCenterItem sets this entry apart from the others.
                val trade = TopLevelDestination.Trade.instance
                BottomBarItem(
                    isSelected = trackedTabDestination is TopLevelDestination.Trade,
                    iconSelectedSrc = trade.selectedIconRes,
                    testTag = trade.testTag,
                    iconUnselectedSrc = trade.unselectedIconRes,
                    onClick = remember(onTabSelected) {
                        { onTabSelected(TopLevelDestination.Trade.instance) }
                    },
                    isCenterItem = true,
                    labelResId = trade.labelRes,
                )
                // Prices follows the same pattern as the centre item: singleton-provided resources
                // and a remembered lambda that sends the singleton.
                val prices = TopLevelDestination.Prices.instance
                BottomBarItem(
                    isSelected = trackedTabDestination is TopLevelDestination.Prices,
                    iconSelectedSrc = prices.selectedIconRes,
                    testTag = prices.testTag,
                    iconUnselectedSrc = prices.unselectedIconRes,
                    onClick = remember(onTabSelected) {
                        { onTabSelected(TopLevelDestination.Prices.instance) }
                    },
                    labelResId = prices.labelRes,
                )
                // Home is the last item in the row and sends its singleton destination when
                // tapped.
                val home = TopLevelDestination.Home.instance
                BottomBarItem(
                    isSelected = trackedTabDestination is TopLevelDestination.Home,
                    iconSelectedSrc = home.selectedIconRes,
                    testTag = home.testTag,
                    iconUnselectedSrc = home.unselectedIconRes,
                    onClick = remember(onTabSelected) {
                        { onTabSelected(TopLevelDestination.Home.instance) }
                    },
                    labelResId = home.labelRes,
                )
            }
        }
        else -> renderContent(a1, a2) {
            // Reached for every kind not matched above, including negative values and anything
            // greater than 22, so a wrong kind renders a market row rather than failing.
            val modifier = first as Modifier
            val marketItem = second as MarketListItem

            MarketItemRow(
                modifier = modifier,
                marketItem = marketItem
            )
        }
    }

    // Invokes composable content with the composer and change flags this lambda was called with.
    @Suppress("UNCHECKED_CAST")
    private fun renderContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
