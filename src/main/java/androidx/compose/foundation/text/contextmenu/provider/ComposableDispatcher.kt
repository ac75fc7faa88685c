/*
 * Stores up to four arguments and one integer for one of many composable calls, so that a single
 * Function2<Composer, Int, Unit> object can later re-run that call with a Composer. Each
 * constructor fixes kind, either to a set value or to one the caller passes, and fills the four
 * Any? slots and intParam. invoke switches on kind, casts the slots back to the types the target
 * expects, and makes the call. Depending on kind, intParam carries change flags, a plain argument
 * or a list index. Only kind 19 reads the changed argument of invoke, and it builds a layout node
 * itself before choosing one of five wallet tabs.
 */
package androidx.compose.foundation.text.contextmenu.provider

import android.graphics.Bitmap

import androidx.compose.animation.ComposeHelpersKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidViewBindingKt

import androidx.navigation.NavHostController

import com.cytario.authorization.presentation.smart_authorization.preview_id_card.previewIdCardContent
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiModel
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card.RemoveBankCardDialogContent
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card.RemoveBankCardDialogUiModel
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialogContent
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialogUiModel
import com.cytario.bot.presentation.component.smart_rebalance.DeactiveSmartRebalanceBotDialog
import com.cytario.bot.presentation.create.smart_rebalance.components.SetUpInvestmentPortfolioSection
import com.cytario.bot.presentation.details.smart_rebalance.components.AdvanceSettingsDetailsSection
import com.cytario.bot.presentation.ranking.components.BotRankingItem
import com.cytario.bot.presentation.tutorials.BotsTutorialsContent
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetUiModel
import com.cytario.club.presentation.tab.award.Content
import com.cytario.club.presentation.tab.award.AwardTabUiModel
import com.cytario.club.presentation.tab.award.PrizeSort
import com.cytario.club.presentation.tab.award.component.PrizeFilterRow
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabContent
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiModel
import com.cytario.club.presentation.tab.history.component.DoneMissionItem
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.WalletType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.coins_pair_chooser.SwitchLambda
import com.cytario.core.presentation.newDatePicker.DatePickerDialog
import com.cytario.core.ui.component.OnlineVideoThumbnail
import com.cytario.core.ui.component.ViewState
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheet
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetViewModel
import com.cytario.dual_investment.presentation.components.AprItem
import com.cytario.gift_card.presentation.receive_gift_card.component.GivenGiftHistoryItem
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenUiModel
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenViewModel
import com.cytario.multi_wallet.presentation.tabs.bots.BotsWalletTab
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletTab
import com.cytario.multi_wallet.presentation.tabs.main.MainWalletTab
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.WithdrawDepositButtonRow
import com.cytario.multi_wallet.presentation.tabs.margin.MarginWalletTab
import com.cytario.multi_wallet.presentation.tabs.overview.OverallWalletTab
import com.cytario.orders.core.spotOrderDetailSheet.TradeDetailItem
import com.cytario.reminder.presentation.component.bottom_sheet.BottomSheetContent
import com.cytario.reminder.presentation.component.bottom_sheet.PercentChangeByDateContent
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderItem
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListContent
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetUiModel
import com.cytario.security.presentation.components.AddressBookItem
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.services.club.domain.club.entities.ScoreHistory
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.Trade
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.ticket.presentation.main.component.TicketsScrollableTabRow
import com.cytario.ticket.presentation.main.models.TicketsTab

import helpers.ComposerHelpers

import kotlinx.collections.immutable.PersistentList

// Restart lambdas of several composables; [kind] selects which one is recomposed.
class ComposableDispatcher : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke. Values 0 through 28 each pick a named call, and any other
     * value, negative or above 28, falls to the else branch that calls PercentChangeByDateContent.
     * It is set once per constructor, so an instance always replays the same call.
     */
    val kind: Int
    /**
     * The four slots arg0 to arg3 are untyped, and their meaning depends on kind. Each is cast
     * only inside invoke, so a wrong type given to a constructor fails with ClassCastException
     * when invoke runs, not when the object is built. intParam is read as flags for most kinds, as
     * a plain argument for kinds 8, 12, 15, 17 and 25, as a trailing argument after the flags for
     * kinds 4 and 16, and as a list index for kind 19.
     */
    val arg1: Any?
    val arg2: Any?
    val arg0: Any?
    val arg3: Any?
    val intParam: Int

    /**
     * Builds kind 1, the tooltip call. TooltipState goes into arg1 and the Modifier into arg0,
     * matching the cast order in branch 1 rather than parameter position.
     */
    constructor(arg1: TooltipState, arg2: MutableState<*>, arg0: Modifier, arg3: ComposableLambdaImpl, intParam: Int) {
        kind = 1
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg0 = arg0
        this.arg3 = arg3
        this.intParam = intParam
    }

    /**
     * Every branch except 19 ignores changed and builds its flag argument from intParam or a
     * constant. For example, intParam 6 becomes 6 or 1 = 7 before updateChangedFlags, so bit 0 is
     * always set in those branches.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {

            // Kind 0 is reached only through a constructor that takes kind as a parameter. The
            // stored slots must line up with the casts here: Modifier, composition local,
            // five-argument function, then lambda.
            0 -> BasicTextContextMenuProviderKt.a(
                arg0 as Modifier,
                arg1 as ProvidableCompositionLocal<*>,
                arg2 as Function5<*, *, *, *, *, *>,
                arg3 as ComposableLambdaImpl,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )
            // Casts arg1 first because the tooltip constructor stores TooltipState there and keeps
            // the Modifier in arg0.
            1 -> BasicTooltipKt.c(
                arg1 as TooltipState,
                arg2 as MutableState<*>,
                arg0 as Modifier,
                arg3 as ComposableLambdaImpl,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )
            // Passes the three stored values straight to the stored lambda. Here bit 0 is OR-ed in
            // after updateChangedFlags, not before it as in the other flag-based branches.
            2 -> (arg3 as ComposableLambdaImpl).invoke(
                arg0, arg1, arg2,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam) or 1,
            )
            // Slot order is Function3 in arg1 and Modifier in arg0, as stored by the constructor
            // at the end of the class.
            3 -> AndroidViewBindingKt.b(
                arg1 as Function3<*, *, *, *>,
                arg0 as Modifier,
                arg2 as Function1<*, *>,
                arg3 as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )
            // The flags are the constant updateChangedFlags(1), and intParam follows them as the
            // final argument.
            4 -> DeactiveSmartRebalanceBotDialog(
                arg0 as String,
                arg1 as String,
                arg2 as Function2<*, *, *>,
                arg3 as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1), intParam,
            )

            // arg2 and arg3 are both cast to Bitmap, so swapping them when building the object
            // would not be caught by the casts.
            5 -> previewIdCardContent(
                arg0 as SmartAuthorizationPreviewIdCardScreenUiModel,
                arg1 as Function1<*, *>,
                arg2 as Bitmap,
                arg3 as Bitmap,
                composer, RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // Kinds 6 and 7 share one shape: Modifier, ui model, the item to remove, and a
            // one-argument callback. Only the ui model type and the item type, BankCard or
            // BankIban, differ.
            6 -> RemoveBankCardDialogContent(
                arg0 as Modifier,
                arg1 as RemoveBankCardDialogUiModel,
                arg2 as BankCard,
                arg3 as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            7 -> RemoveBankIbanDialogContent(
                arg0 as Modifier,
                arg1 as RemoveBankIbanDialogUiModel,
                arg2 as BankIban,
                arg3 as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // intParam is the third argument and the flags are constant. The constructor taking
            // (arg0, arg1, intParam, arg2, arg3) mirrors this order.
            8 -> SetUpInvestmentPortfolioSection(
                arg0 as Modifier,
                arg1 as String,
                intParam,
                arg2 as Function1<*, *>,
                arg3 as TextSwitcherSide,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1)
            )
            // ProfitableBot and BotType sit in arg1 and arg2, and the two-argument callback sits
            // in arg3.
            9 -> BotRankingItem(
                arg0 as Modifier,
                arg1 as ProfitableBot,
                arg2 as BotType,
                arg3 as Function2<*, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // arg0 here is a no-argument function, not a Modifier as in most kinds.
            10 -> BotsTutorialsContent(
                arg0 as Function0<*>,
                arg1 as Function1<*, *>,
                arg2 as BotType,
                arg3 as BotsTutorialsBottomSheetUiModel,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // arg1 and arg3 are both Function1, so their order is not checked by the casts.
            11 -> Content(
                arg0 as AwardTabUiModel,
                arg1 as Function1<*, *>,
                arg2 as BirthdayMission,
                arg3 as Function1<*, *>,
                composer, RecomposeScopeImplKt.updateChangedFlags(intParam or 1),
            )

            // Same shape as kind 8: intParam third, with a Function1 in arg2 and constant flags.
            12 -> PrizeFilterRow(
                arg0 as Modifier,
                arg1 as PrizeSort,
                intParam,
                arg2 as Function1<*, *>,
                arg3 as Function0<*>, composer,
                RecomposeScopeImplKt.updateChangedFlags(1)
            )

            // Both callbacks are Function1 in arg1 and arg2, and ClubInfo comes last in arg3.
            13 -> CustomerClubTabContent(
                arg0 as CustomerClubTabUiModel,
                arg1 as Function1<*, *>,
                arg2 as Function1<*, *>,
                arg3 as ClubInfo,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // Takes a String and a ScoreHistory, with the no-argument callback in arg3.
            14 -> DoneMissionItem(
                arg0 as Modifier,
                arg1 as String,
                arg2 as ScoreHistory,
                arg3 as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // Built by the dedicated kind 15 constructor. intParam is passed just before the
            // composer, and the flags are constant.
            15 -> DatePickerDialog(
                arg0 as Function1<*, *>,
                arg1 as String,
                arg2 as String,
                arg3 as Function0<*>,
                intParam, composer,
                RecomposeScopeImplKt.updateChangedFlags(1)
            )

            // arg2 is cast to a nullable Int, so a null stored value passes. intParam trails the
            // constant flags, as in kind 4.
            16 -> OnlineVideoThumbnail(
                arg0 as Modifier,
                arg1 as String,
                arg2 as Int?,
                arg3 as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
                intParam,
            )

            // intParam is the third argument, and arg3 must hold the bottom sheet's view model.
            17 -> InvestmentCoinsBottomSheet(
                arg0 as Function0<*>,
                arg1 as String,
                intParam,
                arg2 as Function1<*, *>,
                arg3 as InvestmentCoinsBottomSheetViewModel,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )

            // arg1 must be the GivenGiftHistory subtype of GiftHistoryType, not just any
            // GiftHistoryType.
            18 -> GivenGiftHistoryItem(
                arg0 as Modifier,
                arg1 as GiftHistoryType.GivenGiftHistory,
                arg2 as Function0<*>,
                arg3 as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // Built by the constructor that takes the ui model, an index, the nav controller, the
            // result recipient and the view model. It emits a node itself and renders the wallet
            // tab found at walletTypes[intParam].
            19 -> {
                val uiModel = arg0 as MultiWalletMainScreenUiModel
                val navController = arg1 as NavHostController
                val resultRecipient = arg2 as ResultRecipient
                val viewModel = arg3 as MultiWalletMainScreenViewModel
                // The body runs only when composer.q returns true for bit 0 of changed and for
                // whether its low two bits differ from 2; otherwise composer.F() runs. For
                // example, changed 2 gives q(0, false), and changed 3 gives q(1, true).
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // This FillElement is the one later combined through ComposedModifierKt.c into
                    // the modifier applied with SetModifier.
                    val fillElement: FillElement = SizeKt.c
                    Modifier.then(fillElement)
                    // The policy built here is applied to the node through the SetMeasurePolicy
                    // setter.
                    val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.f, false)
                    // hashCode is compared against composer.y() further down to decide whether
                    // SetCompositeKeyHash has to be applied.
                    val hashCode = composer.l().hashCode()
                    val map: PersistentCompositionLocalMap = composer.o()
                    val modifier = ComposedModifierKt.c(composer, fillElement)
                    val factory: Function0<*> = ComposeUiNode.Constructor
                    // If composer.j() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so no node is created.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // When composer.f() is true the node is created from ComposeUiNode.Constructor
                    // through E; otherwise p() is called.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // Setters run in a fixed order: measure policy, resolved composition locals,
                    // the key hash when needed, then the modifier.
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
                    // The key hash setter is applied when composer.f() is true or when
                    // composer.y() no longer equals hashCode.
                    if (composer.f() || composer.y() != hashCode) {
                        ComposerHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.SetModifier)
                    // intParam indexes walletTypes, so it must lie within that list's bounds. The
                    // ordinals 0 to 4 map to the overall, main, bots, margin and investment tabs,
                    // and any other ordinal throws the error from whenBranchError.
                    when ((uiModel.walletTypes[intParam] as WalletType).ordinal) {
                        0 -> {
                            // Each tab branch is wrapped between composer.N, with its own integer
                            // key, and composer.H.
                            composer.N(-90168455)
                            // A new SwitchLambda over the view model is built and stored through
                            // composer.r only when composer.A(viewModel) is true or composer.y()
                            // returns Composer.Empty; otherwise the value read from y() is passed
                            // on.
                            val viewModelChanged = composer.A(viewModel)
                            var onAction = composer.y()
                            if (viewModelChanged || onAction === Composer.Empty) {
                                onAction = SwitchLambda(viewModel, 12)
                                composer.r(onAction)
                            }
                            // Only the overall tab receives a callback. Every tab gets null and 0
                            // for its trailing arguments.
                            OverallWalletTab(navController, resultRecipient, null, onAction as Function1<*, *>, composer, 0)
                            composer.H()
                        }
                        1 -> {
                            composer.N(-88761334)
                            MainWalletTab(navController, null, composer, 0)
                            composer.H()
                        }
                        2 -> {
                            composer.N(-88562934)
                            BotsWalletTab(navController, null, composer, 0)
                            composer.H()
                        }
                        3 -> {
                            composer.N(-88365526)
                            MarginWalletTab(resultRecipient, null, composer, 0)
                            composer.H()
                        }
                        4 -> {
                            composer.N(-88044924)
                            InvestmentWalletTab(navController, null, composer, 0)
                            composer.H()
                        }
                        else -> throw ComposeHelpersKt.whenBranchError(composer, 966920679)
                    }
                    // composer.s() is reached only on the path that emitted the node, after the
                    // tab branch ends.
                    composer.s()
                } else {
                    // The path where composer.q returned false runs F() instead of the whole node
                    // body.
                    composer.F()
                }
            }
            // arg2 and arg3 are both cast to String, so their order matters and is not checked.
            20 -> TradeDetailItem(
                arg0 as Modifier,
                arg1 as Trade,
                arg2 as String,
                arg3 as String,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // Two Strings precede the reminder list ui model, which is stored in arg3.
            21 -> ReminderItem(
                arg0 as Modifier,
                arg1 as String,
                arg2 as String,
                arg3 as ReminderListBottomSheetUiModel,
                composer, RecomposeScopeImplKt.updateChangedFlags(intParam or 1),
            )

            // Uses the same ui model type as kind 21, but here it is held in arg0.
            22 -> ReminderListContent(
                arg0 as ReminderListBottomSheetUiModel,
                arg1 as String,
                arg2 as String,
                arg3 as Function1<*, *>,
                composer, RecomposeScopeImplKt.updateChangedFlags(intParam or 1),
            )

            // Both callbacks are no-argument functions in arg2 and arg3.
            23 -> AddressBookItem(
                arg0 as Modifier,
                arg1 as AddressBook,
                arg2 as Function0<*>,
                arg3 as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // arg2 must be a PersistentList, and arg1 holds the selected tab.
            24 -> TicketsScrollableTabRow(
                arg0 as Modifier,
                arg1 as TicketsTab,
                arg2 as PersistentList<*>,
                arg3 as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // The flags come from the constant 24577 through updateChangedFlags, not from
            // intParam. intParam is passed as the fourth argument.
            25 -> AdvanceSettingsDetailsSection(
                arg0 as Modifier,
                arg1 as String,
                arg2 as String,
                intParam,
                arg3 as LayoutDirection,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(24577)
            )
            // An Apr and a String sit in arg1 and arg2, and the callback sits in arg3.
            26 -> AprItem(
                arg0 as Modifier,
                arg1 as Apr,
                arg2 as String,
                arg3 as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // Two ViewState values come first, followed by two no-argument callbacks.
            27 -> WithdrawDepositButtonRow(
                arg0 as ViewState,
                arg1 as ViewState,
                arg2 as Function0<*>,
                arg3 as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            // Kind 28 and the else branch share a shape: Modifier, Function0, an enum and a
            // Function1. Only the enum type differs, and the else branch also catches every kind
            // outside 0 to 28.
            28 -> BottomSheetContent(
                arg0 as Modifier,
                arg1 as Function0<*>,
                arg2 as ReminderChangeDirection,
                arg3 as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )

            else -> PercentChangeByDateContent(
                arg0 as Modifier,
                arg1 as Function0<*>,
                arg2 as ReminderChangesTimeFrame,
                arg3 as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(intParam or 1)
            )
        }
    }

    /**
     * Builds kind 2. The lambda comes first in the parameters but is stored in arg3, where branch
     * 2 casts it.
     */
    constructor(arg3: ComposableLambdaImpl, arg0: Any?, arg1: Any?, arg2: Any?, intParam: Int) {
        kind = 2
        this.arg3 = arg3
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.intParam = intParam
    }

    /**
     * Builds kind 25. The parameter order matches the argument order of the
     * AdvanceSettingsDetailsSection call.
     */
    constructor(arg0: Modifier, arg1: String, arg2: String, intParam: Int, arg3: LayoutDirection, flags: Int) {
        kind = 25
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.intParam = intParam
        this.arg3 = arg3
    }

    /**
     * Builds kind 19. The second parameter becomes intParam and serves as the index into
     * walletTypes.
     */
    constructor(
        arg0: MultiWalletMainScreenUiModel,
        intParam: Int,
        arg1: NavHostController,
        arg2: ResultRecipient,
        arg3: MultiWalletMainScreenViewModel,
    ) {
        kind = 19
        this.arg0 = arg0
        this.intParam = intParam
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * The caller supplies kind. The order (arg0, arg1, intParam, arg2, arg3) fits kinds 8, 12 and
     * 17, which pass intParam third and keep a Function1 in arg2.
     */
    constructor(arg0: Any?, arg1: Any?, intParam: Int, arg2: Function1<*, *>, arg3: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
        this.intParam = intParam
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * The caller supplies kind. This fills all four slots plus intParam and suits the branches
     * that cast every slot and read intParam as flags.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, intParam: Int, kind: Int) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.intParam = intParam
    }

    /**
     * The caller supplies kind. The String in arg1 and the function in arg3 fit kinds 4 and 16,
     * which pass intParam after the flags.
     */
    constructor(arg0: Any?, arg1: String, arg2: Any?, arg3: Function<*>, flags: Int, intParam: Int, kind: Int) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.intParam = intParam
    }

    /**
     * Builds kind 15. intParam is later passed just before the composer in the date picker call.
     */
    constructor(arg0: Function1<*, *>, arg1: String, arg2: String, arg3: Function0<*>, intParam: Int, flags: Int) {
        kind = 15
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.intParam = intParam
    }

    /**
     * Builds kind 3. The Function3 is stored in arg1 and the Modifier in arg0, matching the casts
     * in branch 3.
     */
    constructor(arg1: Function3<*, *, *, *>, arg0: Modifier, arg2: Function1<*, *>, arg3: Function1<*, *>, intParam: Int) {
        kind = 3
        this.arg1 = arg1
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg3 = arg3
        this.intParam = intParam
    }
}
