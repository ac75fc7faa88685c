/*
 * Holds up to five captured arguments and one integer, and when the Compose runtime calls it with
 * a Composer, it calls one of twenty-two fixed targets again with those arguments cast back to
 * their types. Each constructor fills the shared slots c through g and b, and sets the selector a
 * either to a constant or to the kind it is given. invoke then switches on a. The slots are typed
 * Any?, so a constructor and the matching branch must agree on which slot holds which value. The
 * integer b is a changed mask in some branches and a plain Int argument in others.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.TooltipState
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupPositionProvider
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.BotsStrategyItem
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.smart_rebalance.components.AssetAmountWithQuote
import com.cytario.club.presentation.tab.history.HistoryTabContent
import com.cytario.club.presentation.tab.history.HistoryTabUiModel
import com.cytario.club.presentation.tab.history.component.PrizeHistoryItem
import com.cytario.club.presentation.tab.lottery.component.GetChanceButton
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.component.Bit24ProQrCodeScanner
import com.cytario.core.ui.component.ViewState
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeWithdrawDepositButtonRow
import com.cytario.pages.presentation.notification.component.NotificationItemCard
import com.cytario.price.presentation.component.PricesFixedToolbar
import com.cytario.price.presentation.market_chooser.component.BotMarketChooserPairItem
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.security.presentation.components.SecurityMenuItem
import com.cytario.security.presentation.util.SecurityState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketScreen
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheet
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType
import com.dokar.sheets.layout.SheetContentLayoutKt
import com.dokar.sheets.layout.SheetContentLayoutState
import kotlinx.coroutines.flow.Flow

/**
 * Restart lambda shared by several composables; [a] selects which composable is called again
 * with the captured arguments.
 */
class n : Function2<Composer, Int, Unit> {

    /**
     * Selector read by invoke. The values 0 to 20 pick a named branch, and any other value falls
     * through to the else branch. The first three constructors hard-code 5, 7 and 18, and the last
     * two copy it from kind.
     */
    @JvmField
    val a: Int

    /**
     * c, d, e, f and g are untyped argument slots. invoke casts each one to the type its branch
     * needs, so a value placed in the wrong slot only fails when that branch runs.
     */
    @JvmField
    val c: Any?

    @JvmField
    val e: Any?

    @JvmField
    val f: Any?

    @JvmField
    val d: Any?

    @JvmField
    val g: Any?

    @JvmField
    val b: Int

    /**
     * Builds the object for the branch that calls a ComposableLambdaImpl directly. The lambda goes
     * in c, the four arguments go in e, f, d and g, and changed goes in b.
     */
    constructor(
        lambda: ComposableLambdaImpl,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        changed: Int,
    ) {
        // Fixed to 5, so invoke calls the lambda stored in c instead of a named composable.
        a = 5
        this.c = lambda
        // p1 to p4 land in e, f, d and g, which is the same order branch 5 reads them back in. As
        // a result the lambda receives p1, p2, p3 and p4 in their original order.
        this.e = p1
        this.f = p2
        this.d = p3
        this.g = p4
        // b keeps the raw changed mask, and branch 5 passes it through updateChangedFlags.
        this.b = changed
    }

    /**
     * Selector 7, used only by the BotsStrategyItem branch.
     */
    constructor(
        modifier: Modifier,
        botType: BotType,
        value: Int,
        firstText: String,
        secondText: String,
        callback: Function1<*, *>,
        flags: Int,
    ) {
        a = 7
        this.c = modifier
        this.d = botType
        // Here b carries the plain Int value rather than a mask. Branch 7 passes it as
        // BotsStrategyItem's third argument and builds its changed mask from the constant 0x31
        // instead.
        this.b = value
        this.e = firstText
        this.f = secondText
        this.g = callback
    }

    /**
     * Selector 18, used only by the AssetAmountWithQuote branch.
     */
    constructor(
        modifier: Modifier,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        value: Int,
        flags: Int,
    ) {
        a = 18
        this.c = modifier
        this.d = firstText
        this.e = secondText
        this.f = thirdText
        this.g = fourthText
        // b again holds an Int argument, not a mask. Branch 18 therefore passes b positionally and
        // takes its mask from the constant 1.
        this.b = value
    }

    /**
     * General constructor that fills the slots in plain order c, d, e, f, g and lets the caller
     * pick the branch. For example, kind 3 expects a ColorScheme, MotionScheme, Shapes, Typography
     * and a content lambda, in that order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        kind: Int,
    ) {
        // kind is stored without a range check. A value outside 0 to 20 sends invoke to the
        // GetChanceButton branch.
        a = kind
        c = first
        d = second
        e = third
        f = fourth
        g = fifth
        b = changed
    }

    /**
     * Variant whose last two slots are typed Function<*>, so the caller can only pass function
     * objects there. b receives changed.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>,
        fifth: Function<*>,
        flags: Int,
        changed: Int,
        kind: Int,
    ) {
        // The slot order matches the general constructor, so the same branch layouts apply.
        a = kind
        c = first
        d = second
        e = third
        f = fourth
        g = fifth
        b = changed
    }

    /**
     * The casts to generic function types such as Function1<String, Unit> cannot check the type
     * arguments at runtime. Such a cast succeeds for any function object, and a mismatch shows up
     * only when the target calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is not read. Every branch takes its mask from b or
        // from a constant.
        when (a) {
            0 -> {
                // (b or 1) sets bit 0 before the mask goes through updateChangedFlags. For
                // example, b = 0x10 is handed on as updateChangedFlags(0x11). Most branches below
                // repeat this pattern.
                TransitionKt.a(
                    c as Transition<*>,
                    d as Transition<*>.TransitionAnimationState<*, *>,
                    e,
                    f,
                    g as FiniteAnimationSpec<*>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            1 -> {
                // The slots are read in plain order. f must be a three-argument composable lambda,
                // and g a no-argument callback.
                ContextMenuUi_androidKt.c(
                    c as String,
                    d as ContextMenuColors,
                    e as Modifier,
                    f as Function3<Any?, Composer, Int, Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            2 -> {
                // c is the receiver instance here, and the remaining four slots become the
                // arguments of the call on it.
                val textFieldDefaults = c as TextFieldDefaults
                // The mask is computed before the call using the same (b or 1) rule.
                val value = updateChangedFlags(b or 1)
                textFieldDefaults.c(
                    d as Function2<Composer, Int, Unit>,
                    e as Shape,
                    f as TextFieldColors,
                    g as PaddingValues,
                    composer,
                    value,
                )
            }

            3 -> {
                MaterialThemeKt.a(
                    c as ColorScheme,
                    d as MotionScheme,
                    e as Shapes,
                    f as Typography,
                    g as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            4 -> {
                BasicTooltipKt.a(
                    c as PopupPositionProvider,
                    d as ComposableLambdaImpl,
                    e as TooltipState,
                    f as Modifier,
                    g as ComposableLambdaImpl,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            // Here the OR is applied to the result of updateChangedFlags rather than inside it. So
            // b = 0x10 becomes updateChangedFlags(0x10) or 1, and bit 0 is always set in the value
            // the lambda receives.
            5 -> {
                (c as ComposableLambdaImpl).invoke(
                    e,
                    f,
                    d,
                    g,
                    composer,
                    updateChangedFlags(b) or 1,
                )
            }

            6 -> {
                // The slots are read in plain order: a modifier, the Notification, then three
                // callbacks.
                NotificationItemCard(
                    c as Modifier,
                    d as Notification,
                    e as Function0<Unit>,
                    f as Function0<Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            7 -> {
                BotsStrategyItem(
                    c as Modifier,
                    d as BotType,
                    b,
                    e as String,
                    f as String,
                    g as Function1<String, Unit>,
                    composer,
                    updateChangedFlags(0x31),
                )
            }

            8 -> {
                // The mask comes from the constant 7, and b follows as an extra trailing Int. b
                // holds whatever changed value the constructor was given.
                DeactivateBotDialog(
                    c as BotType,
                    d as String,
                    e as String,
                    f as Function2<String, String, Unit>,
                    g as Function1<String, Unit>,
                    composer,
                    updateChangedFlags(7),
                    b,
                )
            }

            9 -> {
                // d and e are cast to Int?, so null is accepted in both slots. The mask uses the
                // constant 1, and b goes last as in branch 8.
                BotDetailTopBar(
                    c as Modifier,
                    d as Int?,
                    e as Int?,
                    f as Function0<Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(1),
                    b,
                )
            }

            10 -> {
                // c must be a NavHostController and d the HistoryTabUiModel; the other three slots
                // are callbacks.
                HistoryTabContent(
                    c as NavHostController,
                    d as HistoryTabUiModel,
                    e as Function1<Any?, Unit>,
                    f as Function1<HistoryTabUiModel?, Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            11 -> {
                PrizeHistoryItem(
                    c as Modifier,
                    d as Prize,
                    e as Function1<HistoryTabUiModel?, Unit>,
                    f as Function1<Prize?, Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            12 -> {
                // The scanner call also takes a constant mask, 385, with b as the trailing Int.
                Bit24ProQrCodeScanner(
                    c as Modifier,
                    d as Function1<Int, Unit>,
                    e as Function1<String, Unit>,
                    f as Function0<Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(385),
                    b,
                )
            }

            13 -> {
                PricesFixedToolbar(
                    c as String,
                    d as Function0<Unit>,
                    e as Function1<String, Unit>,
                    f as PricesScreenUiModel,
                    g as Function1<String, Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            14 -> {
                SecurityMenuItem(
                    c as Modifier,
                    d as SecurityState,
                    e as Function0<Unit>,
                    f as Function0<Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            15 -> {
                // c and d are star-projected casts to State and Flow. Their element types are not
                // checked here.
                AddNewTicketScreen(
                    c as State<*>,
                    d as Flow<*>,
                    e as Function1<Any?, Unit>,
                    f as NavHostController,
                    g as ResultRecipient<*, *>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            16 -> {
                TransactionDetailSheet(
                    c as String,
                    d as String,
                    e as WalletHistoryTransactionType,
                    f as Function0<Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            17 -> {
                // The content lambda is taken from g first; the other slots are read in plain
                // order.
                val content = g as Function2<Composer, Int, Unit>
                SheetContentLayoutKt.a(
                    c as Modifier,
                    d as SheetContentLayoutState,
                    e as Alignment.Horizontal,
                    f as Function1<Int, Unit>,
                    content,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            18 -> {
                // The mask comes from the constant 1, not from b, because b holds the value
                // argument set by the third constructor.
                val flags = updateChangedFlags(1)
                AssetAmountWithQuote(
                    c as Modifier,
                    d as String,
                    e as String,
                    f as String,
                    g as String,
                    b,
                    composer,
                    flags,
                )
            }

            19 -> {
                // The cast to SnapshotStateList<String> does not check the element type; a list of
                // another type fails only when its items are read as String.
                BotMarketChooserPairItem(
                    c as Modifier,
                    d as MarketListItem,
                    e as SnapshotStateList<String>,
                    f as Function0<Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            20 -> {
                // c and d both hold ViewState values, so swapping them at construction time would
                // pass the cast unnoticed.
                TradeWithdrawDepositButtonRow(
                    c as ViewState,
                    d as ViewState,
                    e as Function0<Unit>,
                    f as Function0<Unit>,
                    g as Function0<Unit>,
                    composer,
                    updateChangedFlags(b or 1),
                )
            }

            else -> {
                // This branch takes every selector not listed above. Its argument order differs:
                // the mask and composer come first, then c, e, d, f, g. A caller building this
                // case must therefore put the ViewState in e and the first String in d.
                GetChanceButton(
                    updateChangedFlags(b or 1),
                    composer,
                    c as Modifier,
                    e as ViewState,
                    d as String,
                    f as String,
                    g as Function0<Unit>,
                )
            }
        }
    }
}
