/*
 * Packs thirty different two-argument callbacks into one Function2 class, and the integer kind
 * given at construction chooses which one runs. Each instance carries two captured values, first
 * and second. invoke casts them, and its own arguments p1 and p2, to the types its kind expects.
 * Most kinds call one composable screen or item with p1 as the Composer. Kinds 13, 24 and 27 read
 * p2 as an Int and build their content inline, kind 2 rewrites a shared long holder, kind 3 passes
 * slot values to a RememberManager, and kinds 25 and 26 send a view-model action. The constructors
 * accept Any?, so a kind paired with values of the wrong types fails only when invoke runs, with a
 * ClassCastException.
 */
package app.ui.composable

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.NavBackStackEntryProviderKt

import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.common.operators.DayOfYear
import com.aminography.primecalendar.common.operators.OperatorFunctionsKt
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenKt
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenViewModel
import com.cytario.auth.presentation.deactivate_account.DeactivateAccountScreenKt
import com.cytario.auth.presentation.deactivate_account.DeactivateAccountScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenKt
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenKt
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenKt
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.auth.presentation.login.screen.edit_base_info.EditBaseInfoActionLambda
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoActionHandler
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenKt
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiModel
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.auth.presentation.mobile.MobileScreenKt
import com.cytario.auth.presentation.mobile.MobileScreenViewModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenKt
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.auth.presentation.user_banned.UserBannedScreenKt
import com.cytario.auth.presentation.user_banned.UserBannedScreenViewModel
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenKt
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenViewModel
import com.cytario.authorization.presentation.successful_authorization.SuccessfulAuthorizationScreenKt
import com.cytario.authorization.presentation.successful_authorization.SuccessfulAuthorizationScreenViewModel
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreenKt
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreenViewModel
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenKt
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenViewModel
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetKt
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetKt
import com.cytario.bot.presentation.component.AdvancedSecurityStopLossTypeSelectorKt
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.component.ranking.CreateAndRankingTabKt
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.bot.presentation.details.component.DetailsComponentLambda
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsScreenKt
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiModel
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsViewModel
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsScreenKt
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsViewModel
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.newDatePicker.DateSelectorKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.view.Bit24ProEmptyViewKt
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.util.common.ext.StringExtKt
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item.ContractBankListItemKt
import text.ValueUtils

import ir.myter.bit24.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * kind picks the branch in invoke, and first and second hold the values that branch casts, so
 * whoever builds an instance must pair each kind with matching types. A kind outside 0 to 28 runs
 * the last branch, which treats the values as a NavHostController and a
 * SmartRebalanceBotsDetailsViewModel.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) :
    Function2<Any?, Any?, Any> {

    // The middle integer is not used
    constructor(first: Any?, unusedFlag: Int, kind: Int, second: Any?) : this(kind, first, second)

    // Only the offset holder and the selection state are kept
    constructor(
        first: Ref.LongRef,
        selectionState: TextFieldSelectionState,
        handle: Handle,
        ref: Ref.LongRef,
        flag: Boolean
    ) : this(2, first, selectionState)

    /**
     * Always returns Unit, either from inside a branch or from the final return. p1 and p2 mean
     * different things per kind: a Composer and an Int for the composable kinds, a pointer change
     * and an Offset for kind 2, a slot index and a slot value for kind 3, and a String and a
     * BotType for kinds 25 and 26.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // Unlike the other forwarding kinds, the value passed to updateChangedFlags here
                // is 49 rather than 1. p2 is ignored.
                CreateAndRankingTabKt.CreateAndRankingTab(
                    first as CreateAndRankingTabType,
                    second as Function1<*, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(49)
                )
                return Unit
            }

            // Kind 1 calls a on the captured ContextMenuScope with the captured colors. The
            // incoming p2 is not forwarded.
            1 -> {
                (first as ContextMenuScope).a(
                    second as ContextMenuColors,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            2 -> {
                // r is the same LongRef held by whoever built this instance, so each write to its
                // element persists across calls and is visible outside.
                val r = first as Ref.LongRef
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // The new element is computed from the previous element and dragAmount.a, so each
                // pointer event builds on the value left by the one before.
                r.element = Offset.h(r.element, dragAmount.a)
                return Unit
            }

            3 -> {
                // Kind 3 takes one slot value p2 at position p1 and hands it on according to its
                // runtime type. Values of any other type are skipped.
                val applier = first as RememberManager
                val slots = second as SlotWriter
                val index = p1 as Int
                when {
                    // Lifecycle callbacks go straight to c on the manager, with no ComposerKt.g
                    // call on the slot writer.
                    p2 is ComposeNodeLifecycleCallback -> p2.let {
                        applier.c(it)
                        Unit
                    }

                    // A holder is handled only when its wrapped value a is not a
                    // ReusableRememberObserver. Reusable ones fall through and nothing is done for
                    // them.
                    p2 is RememberObserverHolder -> p2.let {
                        val wrapped = p2.a
                        if (wrapped !is ReusableRememberObserver) {
                            // ComposerKt.g runs on the slot writer before the holder reaches the
                            // manager's g, so for a given index the slot step always comes first.
                            ComposerKt.g(slots, index, p2)
                            applier.g(p2)
                            Unit
                        }
                    }

                    // A recompose scope gets the same slot call and then its own d call. It never
                    // reaches the manager.
                    p2 is RecomposeScopeImpl -> {
                        ComposerKt.g(slots, index, p2)
                        p2.d()
                    }

                    else -> Unit
                }
                return Unit
            }

            4 -> {
                // Kind 4 forwards the captured list and collection to DialogHostKt.b. p2 is
                // ignored.
                DialogHostKt.b(
                    first as List<*>,
                    second as Collection<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            5 -> {
                // Kind 5 hands the captured SaveableStateHolder and composable lambda to
                // NavBackStackEntryProviderKt.b.
                NavBackStackEntryProviderKt.b(
                    first as SaveableStateHolder,
                    second as ComposableLambdaImpl,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            6 -> {
                // Kind 6 renders one DirectDebitBank row with its captured Function0 callback.
                ContractBankListItemKt.ContractBankListItem(
                    first as DirectDebitBank,
                    second as Function0<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            7 -> {
                // Kinds 7 to 12 and 14 to 18 share one pattern: the captured NavHostController and
                // screen view model go to the screen composable with p1 as the Composer, and p2 is
                // never read.
                ConfirmMobileScreenKt.ConfirmMobileScreen(
                    first as NavHostController,
                    second as ConfirmMobileScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            8 -> {
                DeactivateAccountScreenKt.DeactivateAccountScreen(
                    first as NavHostController,
                    second as DeactivateAccountScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            9 -> {
                ForgetPasswordEnterMobileScreenKt.ForgetPasswordEnterMobileScreen(
                    first as NavHostController,
                    second as ForgetPasswordEnterMobileScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            10 -> {
                // This kind calls the Route function of its screen rather than a Screen function,
                // as kind 18 also does.
                ForgetPasswordSetNewPasswordScreenKt.ForgetPasswordSetNewPasswordRoute(
                    first as NavHostController,
                    second as ForgetPasswordSetNewPasswordScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            11 -> {
                LoginConfirmPasswordScreenKt.LoginConfirmPasswordScreen(
                    first as NavHostController,
                    second as LoginConfirmPasswordScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            12 -> {
                LoginEditBaseInfoScreenKt.LoginEditBaseInfoScreen(
                    first as NavHostController,
                    second as LoginEditBaseInfoScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            13 -> {
                // Kind 13 shows a DateSelector titled by R.string.chooseDOB and seeded from
                // uiModel.dateOfBirth. Both of its callbacks are built from the view model.
                val viewModel = first as LoginEditBaseInfoScreenViewModel
                val uiModel = second as LoginEditBaseInfoScreenUiModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when q returns true. q is given the low bit of changed and
                // whether its two low bits differ from 2. For example, changed 2 gives 2 and 3
                // equal to 2, so the second argument is false, while changed 3 gives true.
                // Otherwise F is called and nothing is drawn.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val viewModelChanged = composer.A(viewModel)
                    var onDateSelected = composer.y()
                    // A new LoginEditBaseInfoActionHandler is built only when A reports true for
                    // viewModel or y returns Composer.Empty. It is then passed to r, and when
                    // neither holds, the value read from y is reused.
                    if (viewModelChanged || onDateSelected === Composer.Empty) {
                        onDateSelected = LoginEditBaseInfoActionHandler(viewModel, 5)
                        composer.r(onDateSelected)
                    }
                    val title = StringResources_androidKt.b(composer, R.string.chooseDOB)
                    var date: String? = uiModel.dateOfBirth
                    // A date for which isNotNullOrEmpty returns false is treated like a missing
                    // one, so it falls into the default below.
                    if (!CustomExtKt.isNotNullOrEmpty(date)) {
                        date = null
                    }
                    if (date == null) {
                        val args = arrayOfNulls<Any>(3)
                        // With no usable stored date, the default comes from a new
                        // PersianCalendar. It is combined through OperatorFunctionsKt.a with
                        // Year(18) and then with DayOfYear(), and the picker starts on the result.
                        val calendar: PrimeCalendar = OperatorFunctionsKt.a(
                            OperatorFunctionsKt.a(PersianCalendar(null, null, 3), Year(18)),
                            DayOfYear()
                        )
                        args[0] = calendar.c
                        // d is increased by one before formatting. With c 12, d 0 and e 5, the
                        // format "%04d/%02d/%02d" gives "0012/01/05".
                        args[1] = calendar.d + 1
                        args[2] = calendar.e
                        date = StringExtKt.format(String.Companion, "%04d/%02d/%02d", *args)
                    }
                    // A and y are called again for the second callback, which has its own read
                    // from y. The dismiss lambda is rebuilt under the same rule as the date
                    // handler.
                    val viewModelChangedAgain = composer.A(viewModel)
                    var onDismiss = composer.y()
                    if (viewModelChangedAgain || onDismiss === Composer.Empty) {
                        onDismiss = EditBaseInfoActionLambda(viewModel, 2)
                        composer.r(onDismiss)
                    }
                    // DateSelector gets the date handler, the title, the stored or default date
                    // string and the dismiss lambda, with both trailing Ints fixed at 0.
                    DateSelectorKt.DateSelector(
                        onDateSelected as Function1<*, *>,
                        title,
                        date,
                        onDismiss as Function0<*>,
                        0,
                        composer,
                        0
                    )
                } else {
                    composer.F()
                }
                return Unit
            }

            14 -> {
                MobileScreenKt.MobileScreen(
                    first as NavHostController,
                    second as MobileScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            15 -> {
                RegisterSetPasswordScreenKt.RegisterSetPasswordScreen(
                    first as NavHostController,
                    second as RegisterSetPasswordScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            16 -> {
                UserBannedScreenKt.UserBannedScreen(
                    first as NavHostController,
                    second as UserBannedScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            17 -> {
                EditAuthorizationInfoScreenKt.EditAuthorizationInfoScreen(
                    first as NavHostController,
                    second as EditAuthorizationInfoScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            18 -> {
                SuccessfulAuthorizationScreenKt.SuccessfulAuthorizationRoute(
                    first as NavHostController,
                    second as SuccessfulAuthorizationScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            19 -> {
                // Kinds 19 and 20 take a ResultRecipient rather than a NavHostController as the
                // first value.
                AddBankCardScreenKt.AddBankCardScreen(
                    first as ResultRecipient,
                    second as AddBankCardScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            20 -> {
                AddBankIbanScreenKt.AddBankIbanScreen(
                    first as ResultRecipient,
                    second as AddBankIbanScreenViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            21 -> {
                // Kinds 21 and 22 render one card or IBAN row, with the captured Modifier first
                // and the entity second.
                BankCardChooserBottomSheetKt.BankCardItem(
                    first as Modifier,
                    second as BankCard,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            22 -> {
                BankIbanChooserBottomSheetKt.BankIbanItem(
                    first as Modifier,
                    second as BankIban,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            23 -> {
                // Kind 23 forwards the current BotLimitType and its Function1 callback.
                AdvancedSecurityStopLossTypeSelectorKt.AdvancedSecurityStopLossTypeSelector(
                    first as BotLimitType,
                    second as Function1<*, *>,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            24 -> {
                // Kind 24 draws the label of one BotLimitType and colors it by whether it equals
                // the selected one.
                val type = first as BotLimitType
                val selected = second as BotLimitType
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The text is chosen by ordinal: 0 gives persian_percent, 1 gives price_pro
                    // and any other ordinal gives none. Reordering BotLimitType entries therefore
                    // changes which label each one shows.
                    val textRes = when (type.ordinal) {
                        0 -> R.string.persian_percent
                        1 -> R.string.price_pro
                        else -> R.string.none
                    }
                    val style: TextStyle = Bit24ThemeKt.typography(composer).labelStyle
                    val color: Long
                    // The matching type gets selectedText and every other type gets defaultText.
                    // Each branch makes one N call with its own key, and both reach the single H
                    // call that follows.
                    if (type == selected) {
                        composer.N(-1189753924)
                        color = Bit24Theme.colors(composer).selectedText
                    } else {
                        composer.N(-1189753218)
                        color = Bit24Theme.colors(composer).defaultText
                    }
                    composer.H()
                    TextKt.Text(null, textRes, style, color, null, 0, 0, composer, 0, 113)
                } else {
                    composer.F()
                }
                return Unit
            }

            25 -> {
                // Kind 25 sends GetProfitableBotDetails with the p1 string before switching the
                // tab state to CREATE_BOTS. The p2 cast throws if the value is not a BotType. The
                // branch has no return of its own and ends at the final return.
                val vm = first as CreateInfinityGridViewModel
                val selectedTab = second as MutableState<CreateAndRankingTabType>
                p1 as String
                p2 as BotType
                vm.onAction(CreateInfinityGridBotUiAction.GetProfitableBotDetails(p1))
                selectedTab.value = CreateAndRankingTabType.CREATE_BOTS
            }

            26 -> {
                // Kind 26 repeats kind 25 for the spot grid view model and its own action type.
                val vm = first as CreateSpotGridBotsViewModel
                val topBotsSelectedTabType = second as MutableState<CreateAndRankingTabType>
                p1 as String
                p2 as BotType
                vm.onAction(CreateSpotGridBotUiAction.GetProfitableBotDetails(p1))
                topBotsSelectedTabType.value = CreateAndRankingTabType.CREATE_BOTS
            }

            27 -> {
                // Kind 27 builds an empty-state view for the martingale details inside a layout
                // node. The add button content is supplied only when the UI model's showAddButton
                // is true.
                val m = first as MartingaleDetailsUiModel
                val onAddNewMartingaleClick = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The size call wraps Modifier.Companion with 1.0f, and the padding call wraps
                    // that result with the theme's screenPadding, read from dimens at compose
                    // time.
                    val modifier = PaddingKt.f(
                        SizeKt.f(Modifier.Companion, 1.0f),
                        Bit24ThemeKt.dimens(composer).screenPadding
                    )
                    val policy = BoxKt.d(Alignment.Companion.f, false)
                    // The hash from l, the map from o and the materialized modifier are all read
                    // before D, because the Updater calls below need them.
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    val applier = composer.j()
                    var buttonContent: ComposableLambdaImpl? = null
                    // When j returns null, ComposablesKt.b runs and a NullPointerException is
                    // thrown, so the node steps below never run without an applier.
                    if (applier == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // Exactly one of E(constructor) and p runs, chosen by the result of f.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    // policy, map and the materialized modifier are written through Updater.b with
                    // three different ComposeUiNode setters, in this order. The hash step sits
                    // between map and modifier.
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    // The hash update runs when f returns true or when y returns a value other
                    // than hashCode. If f is false and y already matches, it is skipped.
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    val drawableResId: Int? = R.drawable.ic_empty_paper_with_magnifier
                    val iconSize = Bit24ThemeKt.dimens(composer).emptyIconSize
                    val messageResId: Int? = R.string.nothingFound
                    // buttonContent stays null unless showAddButton is true. In that case it wraps
                    // DetailsComponentLambda of kind 0 around onAddNewMartingaleClick. Each branch
                    // makes its own N call before H.
                    if (m.showAddButton) {
                        composer.N(1778857395)
                        buttonContent = ComposableLambdaKt.c(
                            -1869059915,
                            composer,
                            DetailsComponentLambda(
                                0,
                                onAddNewMartingaleClick
                            )
                        )
                        composer.H()
                    } else {
                        composer.N(1779447758)
                        composer.H()
                    }
                    // The empty view gets the magnifier drawable, the theme's emptyIconSize and
                    // R.string.nothingFound. buttonContent is the only argument that depends on
                    // the model. s is called only after this view, which closes the section begun
                    // by D.
                    Bit24ProEmptyViewKt.Bit24ProEmptyView(
                        null, drawableResId, iconSize, 0L, messageResId, null, 0L, 0, null, null, 0L, 0.0f,
                        buttonContent, composer, 0, 0, 8153
                    )
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }

            28 -> {
                // Kind 28 takes the view model first and the NavHostController second, the reverse
                // of the auth screens. Swapping them where the instance is built would throw a
                // ClassCastException.
                MartingaleDetailsScreenKt.MartingaleDetailsScreen(
                    first as MartingaleDetailsViewModel,
                    second as NavHostController,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }

            else -> { // 29
                // Kind 29 and any kind not matched above land here.
                SmartRebalanceBotsDetailsScreenKt.SmartRebalanceBotsDetailsScreen(
                    first as NavHostController,
                    second as SmartRebalanceBotsDetailsViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }
        }
        // Reached only by kinds 25 and 26, whose branches fall through.
        return Unit
    }
}
