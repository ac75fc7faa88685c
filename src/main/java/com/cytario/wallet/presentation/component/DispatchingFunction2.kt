/*
 * Packs a selector and up to four captured values into one two-argument function, so that a single
 * class can stand in for many different callbacks. Each constructor fills the fields first,
 * second, third and fourth, and either fixes the selector (12, 14, 17 or 23) or takes it as a
 * parameter. invoke switches on that selector and casts the fields back to the types its branch
 * needs. Most branches treat p1 as a Composer and call one composable. Selectors 20 and 21 instead
 * take p1 and p2 as a zip extra-field id and size and write parsed timestamps into Ref holders,
 * and selector 23 builds a dropdown menu itself.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.create.view.LabelAmountColumn
import com.cytario.bot.presentation.details.smart_rebalance.components.CurrencyPieChartSection
import com.cytario.bot.presentation.list.components.BotsListTopBar
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.dual_investment.presentation.navigation.DualInvestmentMainGraph
import com.cytario.multi_wallet.core.transfer_asset.component.CurrencyChooserSheet
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeTypeItem
import com.cytario.pages.presentation.calculator.component.CalculatorMarketsSection
import com.cytario.reminder.presentation.component.list_item.ReminderListItemTitle
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.trade.presentation.pro.navigation.BalloonToggleAction
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailContent
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailUiModel
import com.cytario.wallet_history.presentation.botWallet.component.BotWalletHistoryFilterSheet
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import com.cytario.wallet_history.presentation.component.HistoryTab
import com.cytario.wallet_history.presentation.component.MainScreenTopBar
import com.cytario.wallet_history.presentation.investment.sheet.showFilterSheet
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component.TransferFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabViewModel
import com.cytario.wallet_history.presentation.marginWallet.components.MarginFeeFilterSheet
import com.cytario.wallet_history.presentation.marginWallet.components.MarginWalletHistoryTopBar
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet.BonusDetailContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet.BonusDetailsSheetUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet.TransactionDetailContent as TransferTransactionDetailContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet.TransferDetailsSheetUiModel
import com.garlania.bit24.presentation.OrdersHistoryScreen
import com.garlania.bit24.presentation.OrdersHistoryViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.MarginOrderDetailViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.MarginOrderDetailsSheet
import com.garlania.bit24.presentation.spotTab.component.SpotOrderTabsSection
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.SharedFlow
import kotlin.jvm.internal.Ref
import menu.DropdownMenuContent
import okio.BufferedSource
import okio.RealBufferedSource
import java.io.IOException

/**
 * The field names carry no fixed meaning. Each branch of invoke decides which slot holds which
 * argument, so a constructor must put its values into the slots that its selector's branch reads.
 */
class DispatchingFunction2 : Function2<Any?, Any?, Unit> {
    /**
     * Chooses the branch in invoke. Values 0 through 23 each have their own branch, and every
     * other value falls to the else branch, which draws CalculatorMarketsSection.
     */
    val selector: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: MutableState<*>, second: Function0<*>, third: MutableState<*>, fourth: Function0<*>) {
        // For selector 23, the dropdown branch reads first as the MutableState<Boolean> that holds
        // the expanded flag, third as a second state, and second and fourth as the two actions.
        selector = 23
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(third: Modifier, fourth: ViewState, first: String, second: Function0<*>, flags: Int) {
        // Selector 17 draws TradeTypeItem, which takes third (the Modifier) first. The assignments
        // go by name, so the order of the parameters here does not decide which slot a value lands
        // in.
        selector = 17
        this.third = third
        this.fourth = fourth
        this.first = first
        this.second = second
    }

    constructor(second: Modifier, first: String, fourth: Alignment.Horizontal, third: String, flags: Int) {
        // Selector 12 calls LabelAmountColumn with second, first, fourth and third in that order,
        // which matches the Modifier, String, Alignment.Horizontal and String stored here.
        selector = 12
        this.second = second
        this.first = first
        this.fourth = fourth
        this.third = third
    }

    constructor(first: BotType, second: Function0<*>, fourth: Function0<*>, third: Function0<*>, flags: Int) {
        // Selector 14 passes the three lambdas to BotsListTopBar as second, fourth and third, so
        // swapping arguments in this constructor changes which action each top-bar slot receives.
        selector = 14
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, flags: Int, selector: Int) {
        // This is a general constructor: the caller picks the selector and must supply values of
        // the types that branch casts to. A mismatch is not caught here; it fails with
        // ClassCastException only when invoke runs.
        this.selector = selector
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    constructor(first: Any?, third: Any?, fourth: Any?, second: Function0<*>, flags: Int, selector: Int) {
        // Same as the general form, except that second is typed as a Function0, which fits the
        // branches that cast second to () -> Unit.
        this.selector = selector
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
    }

    constructor(first: Any?, third: Any?, second: Ref.ObjectRef<*>, fourth: Ref.ObjectRef<*>, selector: Int) {
        // Fits selectors 20 and 21, where second and fourth (and one of first or third) are Ref
        // holders that invoke writes into. The caller reads the parsed values back from those same
        // Ref objects after the call.
        this.selector = selector
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    constructor(first: Any?, second: Function0<*>, third: Any?, fourth: Function0<*>, flags: Int, selector: Int) {
        // Here both second and fourth are typed as Function0, which fits the branches that take
        // two plain callbacks.
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Every branch returns Unit. p2 is read only by selectors 20, 21 and 23; the other composable
     * branches pass a fixed updateChangedFlags constant to their callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.selector) {
            0 -> {
                // Each composable branch follows this shape: cast p1 to the Composer, cast the
                // captured fields back to the parameter types, and call the composable directly
                // with that composer.
                val composer = p1 as Composer
                MemoQrCodeDialog(
                    first as String, third as String, second as () -> Unit, fourth as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            1 -> {
                val composer = p1 as Composer
                TransactionDetailContent(
                    first as String, third as TransactionDetailUiModel, second as () -> Unit,
                    fourth as (String?) -> Unit, composer, updateChangedFlags(1)
                )
            }
            2 -> {
                val composer = p1 as Composer
                BotWalletHistoryFilterSheet(
                    first as BotTransferType?, third as (BotTransferType?) -> Unit, second as () -> Unit,
                    fourth as () -> Unit, composer, updateChangedFlags(1)
                )
            }
            3 -> {
                val composer = p1 as Composer
                TransferFilterSheet(
                    first as TransferType?, third as (TransferType?) -> Unit, second as () -> Unit,
                    fourth as () -> Unit, composer, updateChangedFlags(1)
                )
            }
            4 -> {
                val composer = p1 as Composer
                // Here third is cast to SharedFlow<*> and fourth to the view model, and this is
                // one of the few calls passing a constant other than 1 to updateChangedFlags.
                WithdrawHistoryTabScreen(
                    first as NavHostController, third as SharedFlow<*>, second as (String?) -> Unit,
                    fourth as WithdrawHistoryTabViewModel, composer, updateChangedFlags(385)
                )
            }
            5 -> {
                val composer = p1 as Composer
                MarginFeeFilterSheet(
                    first as MarginFeeStatus?, third as (MarginFeeStatus?) -> Unit, second as () -> Unit,
                    fourth as () -> Unit, composer, updateChangedFlags(1)
                )
            }
            6 -> {
                val composer = p1 as Composer
                MarginWalletHistoryTopBar(
                    first as Modifier, third as MarginWalletHistoryTab, fourth as (MarginWalletHistoryTab) -> Unit,
                    second as () -> Unit, composer, updateChangedFlags(1)
                )
            }
            7 -> {
                val composer = p1 as Composer
                BonusDetailContent(
                    first as String, third as BonusDetailsSheetUiModel, second as () -> Unit,
                    fourth as (String?) -> Unit, composer, updateChangedFlags(1)
                )
            }
            8 -> {
                val composer = p1 as Composer
                TransferTransactionDetailContent(
                    first as String, third as TransferDetailsSheetUiModel, second as () -> Unit,
                    fourth as (String?) -> Unit, composer, updateChangedFlags(1)
                )
            }
            9 -> {
                val composer = p1 as Composer
                OrdersHistoryScreen(
                    first as ResultRecipient<*>, third as OrdersHistoryViewModel, second as NavHostController,
                    fourth as OrdersHistoryTab, composer, updateChangedFlags(1)
                )
            }
            10 -> {
                val composer = p1 as Composer
                MarginOrderDetailsSheet(
                    first as String, second as () -> Unit, third as MarginOrderDetailViewModel,
                    fourth as () -> Unit, composer, updateChangedFlags(1)
                )
            }
            11 -> {
                val composer = p1 as Composer
                // second is cast to a nullable Int, so a null stored in that slot is passed
                // through as null rather than failing.
                SpotOrderTabsSection(
                    first as Modifier, third as SpotTradeTab, second as Int?, fourth as (SpotTradeTab) -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            12 -> {
                val composer = p1 as Composer
                LabelAmountColumn(
                    second as Modifier, first as String, fourth as Alignment.Horizontal, third as String,
                    composer, updateChangedFlags(1)
                )
            }
            13 -> {
                val composer = p1 as Composer
                // The flags value is computed before the call. It is the same constant the other
                // branches pass inline.
                val changedFlags = updateChangedFlags(1)
                CurrencyPieChartSection(
                    first as Modifier, third as LayoutDirection, fourth as List<*>, second as () -> Unit,
                    composer, changedFlags
                )
            }
            14 -> {
                val composer = p1 as Composer
                BotsListTopBar(
                    first as BotType, second as () -> Unit, fourth as () -> Unit, third as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            15 -> {
                val composer = p1 as Composer
                CurrencyChooserSheet(
                    first as List<*>, third as AssetCoin?, fourth as (AssetCoin) -> Unit, second as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            16 -> {
                val composer = p1 as Composer
                DualInvestmentMainGraph(
                    first as NavHostController, third as NavHostController, second as Modifier,
                    fourth as NavRoutes.DualInvestment, composer, updateChangedFlags(1)
                )
            }
            17 -> {
                val composer = p1 as Composer
                TradeTypeItem(
                    third as Modifier, fourth as ViewState, first as String, second as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            18 -> {
                val composer = p1 as Composer
                MainScreenTopBar(
                    first as Modifier, third as HistoryTab, fourth as (HistoryTab) -> Unit, second as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            19 -> {
                val composer = p1 as Composer
                showFilterSheet(
                    first as InvestmentTransactionType?, second as () -> Unit,
                    third as (InvestmentTransactionType?) -> Unit, fourth as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
            20 -> {
                // Zip extended timestamp extra field (header id 0x5455)
                val source = first as BufferedSource
                // In this branch third, second and fourth are the outputs for modified, accessed
                // and created, and first is the stream that is read from.
                val lastModified = third as Ref.ObjectRef<Any?>
                val lastAccessed = second as Ref.ObjectRef<Any?>
                val created = fourth as Ref.ObjectRef<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // 21589 is 0x5455. For any other header id nothing is read from source and the Ref
                // holders are left untouched.
                if (headerId == 21589) {
                    // Starts at 1 to count the leading flags byte, and that byte must exist before
                    // it is read.
                    var requiredSize = 1L
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Bit 0 of the flags marks last-modified, bit 1 last-accessed and bit 2
                    // created.
                    val flags = source.readByte()
                    val hasLastModified = (flags.toInt() and 1) == 1
                    val hasLastAccessed = (flags.toInt() and 2) == 2
                    val hasCreated = (flags.toInt() and 4) == 4
                    if (hasLastModified) {
                        // Set to 5 rather than incremented because it is still 1 at this point.
                        // Each present timestamp adds 4: flags 0b111 gives 1, then 5, then 9, and
                        // the created check at the comparison needs dataSize of at least 13; flags
                        // 0b010 needs only 5.
                        requiredSize = 5L
                    }
                    if (hasLastAccessed) {
                        requiredSize += 4L
                    }
                    // The 4 bytes for created are added only inside this comparison. The whole
                    // size is checked before any timestamp is read, so a short field throws before
                    // consuming timestamp data.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Reads go in modified, accessed, created order because the values follow one
                    // another in the stream. A timestamp whose bit is clear leaves its Ref as it
                    // was.
                    if (hasLastModified) {
                        lastModified.element = source.p2()
                    }
                    if (hasLastAccessed) {
                        lastAccessed.element = source.p2()
                    }
                    if (hasCreated) {
                        created.element = source.p2()
                    }
                }
            }
            21 -> {
                // Zip NTFS extra field, attribute tag 0x0001
                val lastModified = first as Ref.ObjectRef<Any?>
                // Here the roles differ from selector 20: first is the modified output and third
                // is the source, cast to RealBufferedSource.
                val source = third as RealBufferedSource
                val lastAccessed = second as Ref.ObjectRef<Any?>
                val created = fourth as Ref.ObjectRef<Any?>
                val attributeTag = p1 as Int
                val attributeSize = p2 as Long
                // Any other attribute tag returns without reading from source.
                if (attributeTag == 1) {
                    // Repeat detection relies on lastModified being null before the first tag-1
                    // attribute. A caller that passes a Ref already holding a value gets this
                    // exception even on the first tag.
                    if (lastModified.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // Only exactly 24 is accepted; a larger attribute is rejected just like a
                    // smaller one.
                    if (attributeSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    // All three values are read unconditionally, in this fixed order, once the
                    // size check has passed.
                    lastModified.element = source.c()
                    lastAccessed.element = source.c()
                    created.element = source.c()
                }
            }
            22 -> {
                val composer = p1 as Composer
                ReminderListItemTitle(
                    first as ReminderItem, third as MainReminder, second as () -> Unit, fourth as Modifier,
                    composer, updateChangedFlags(3073)
                )
            }
            23 -> {
                // These are unchecked casts, so a state holding a non-Boolean would only fail when
                // value is read as a Boolean.
                val expandedState = first as MutableState<Boolean>
                val onFirstAction = second as Function0<*>
                val secondState = third as MutableState<*>
                val onSecondAction = fourth as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The composer receives changed and 1 together with whether the low two bits
                // differ from 2. For changed = 2 that second value is false, and for 0 or 1 it is
                // true. The result chooses between emitting the menu and skipping.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The background colour and the menu offset are looked up through the composer
                    // on each pass, so they follow the current theme and dimensions.
                    val modifier = Modifier.background(Bit24Theme.colors(composer).dropdownBackground, RectangleShape)
                    val expanded = expandedState.value
                    val offsetX = currentProDimensions(composer).menuOffsetX
                    val offsetY = currentProDimensions(composer).menuOffsetY
                    val offset = DpOffset(offsetX, offsetY)
                    // The first composition at this position sees Composer.Empty, so it builds a
                    // BalloonToggleAction over expandedState and stores it. Later recompositions
                    // get that same instance back, so the dismiss callback keeps its identity.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = BalloonToggleAction(expandedState, 16)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // Arguments are positional, with null or zero for the unset parameters. The
                    // menu body is a composable lambda that wraps DropdownMenuContent with both
                    // actions, the second state and expandedState.
                    DropdownMenu(
                        expanded, onDismiss as () -> Unit, modifier, offset, null, null, null, 0L,
                        0.0f, 0.0f, null,
                        ComposableLambdaKt.c(
                            -1965392762, composer,
                            DropdownMenuContent(22, onFirstAction, secondState, onSecondAction, expandedState)
                        ),
                        composer, 48, 2032
                    )
                } else {
                    // skipToGroupEnd skips the rest of this group, so what was emitted before is
                    // kept unchanged.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch also catches every selector outside 0 through 23, so a stray
                // selector value ends up here and fails on the casts if the fields do not match.
                val composer = p1 as Composer
                CalculatorMarketsSection(
                    first as PersistentList<*>, third as ViewState, second as () -> Unit, fourth as () -> Unit,
                    composer, updateChangedFlags(1)
                )
            }
        }
    }
}
