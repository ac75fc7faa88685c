/*
 * Implements a single Function1 whose behaviour is picked by caseIndex. The two captured fields,
 * target and extra, and the call argument p are cast to types that depend on the case. The cases
 * cover Compose drawing and text editing, Navigation options and back-stack mapping, and
 * recomposer shutdown. Other cases are callbacks for authentication, bank card, authorization and
 * trading-bot screens: they turn results into StickyState or LooseState values, build lazy lists,
 * or send UI actions to view models. The class holds no state beyond its three fields, so the
 * caller must pair caseIndex with a target, extra and p of the matching types.
 */
package text

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.viewbinding.ViewBinding
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiModel
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.auth.presentation.mobile.MobileScreenUiAction
import com.cytario.auth.presentation.mobile.MobileScreenUiModel
import com.cytario.auth.presentation.mobile.MobileScreenViewModel
import com.cytario.authorization.presentation.edit_authorization_info.`ComposableSingletons$EditAuthorizationInfoScreenKt`
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoItemLambda
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenUiModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenUiModel
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListLambda
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiModel
import com.cytario.bankCard.presentation.bank_account.card_list.`ComposableSingletons$BankCardListScreenKt`
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListLambda
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel
import com.cytario.bankCard.presentation.bank_account.iban_list.`ComposableSingletons$BankIbanListScreenKt`
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.`BankCardChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$1`
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.`BankCardChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$3`
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.`BankCardChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$4`
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetUiModel
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserLambda
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.`BankIbanChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$1`
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.`BankIbanChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$3`
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.`BankIbanChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$4`
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetUiModel
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserLambda
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.component.models.marketTypeTitle
import com.cytario.bot.presentation.create.infinity_grid.`CreateInfinityGridBotScreenKt$CreateInfinityGridBotScreen$lambda$3$0$$inlined$onDispose$1`
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.bot.presentation.create.infinity_grid.InfinityGridLifecycleObserver
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.bot.presentation.create.spot_grid.`CreateSpotGridBotScreenKt$CreateSpotGridBotScreen$lambda$10$0$$inlined$onDispose$1`
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.bot.presentation.create.spot_grid.SpotGridLifecycleObserver
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.findErrorMessage
import com.cytario.core.domain.util.UserAuthorization
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProPagingList
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.user.UserInfo
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.formatNumber
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orDefault
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.extension.a
import composableitems.ItemContentLambda
import composables.ScreenContentLambda
import ir.myter.bit24.R
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * One callable type serves many call sites. caseIndex selects the branch, target and extra are the
 * values that branch closes over, and p is the per-call argument. Any index not matched by 0 to 28
 * runs the final else branch, which wires up the spot grid lifecycle observer. When an object does
 * not match a non-generic cast, invoke throws ClassCastException.
 */
class KeyActionHandler(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * The casts to generic types such as MutableScatterSet<Any>, Function3, MutableState and
     * State<Color> cannot be checked at runtime because of erasure. A wrong element type would
     * only fail later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // The return type varies by branch. Side-effect branches return Unit, case 1 returns
        // Boolean, cases 2 and 5 return String, case 6 returns the inflated View, and case 8
        // returns a NavBackStackEntry or null. Cases 9, 10, 24 and the else branch return the
        // object built from their onDispose-named class. The remaining screen callbacks return a
        // StickyState or LooseState value, and case 27 may return null.
        return when (caseIndex) {
            // Recolours two shape components in place from one colour int, so the same instances
            // change their look on every call.
            0 -> {
                val b = target as ShapeComponent
                val c = extra as ShapeComponent
                val it = p as Int

                // same channels as the given color, with alpha 0x20
                val alpha = (a(it, 16) shl 16) or 0x20000000 or (a(it, 8) shl 8) or a(it, 0)
                // The first component gets the translucent variant built above, while the second
                // keeps the colour exactly as passed in.
                b.color = alpha
                c.color = it
                c.f.apply {
                    a = 12f
                    this.b = 0f
                    this.c = it
                    d = false
                }
                Unit
            }
            // Inserts an AnnotatedString at the current selection of a text field. The result is
            // true when b.t is set, and false with no change otherwise.
            1 -> {
                val b = target as CoreTextFieldSemanticsModifierNode
                val it = p as AnnotatedString

                if (b.t) {
                    // With a non-null session, the insertion goes through the edit processor as
                    // input commands. Without one, the new value is computed directly from b.r.
                    val session = b.s.e
                    if (session != null) {
                        // FinishComposingTextCommand runs first so that the commit replaces the
                        // selection and not an active composing span. A newCursorPosition of 1
                        // places the cursor just after the inserted text.
                        val commands =
                            listOf(
                                FinishComposingTextCommand(),
                                CommitTextCommand(it, 1),
                            )
                        val state = b.s
                        val editProcessor = state.d
                        val onValueChange = state.v

                        // The edit processor applies both commands in order and yields the
                        // resulting TextFieldValue. That value is then forwarded to the session,
                        // when it is the current one, and always to onValueChange.
                        val newValue = editProcessor.a(commands)
                        // only the currently active session forwards the new state
                        if (session.a.b.get() == session) {
                            session.b.d(null, newValue)
                        }
                        onValueChange.invoke(newValue)
                    } else {
                        // Splices the inserted text into the old text over the selection. For
                        // example, "hello" with selection 1..3 and insertion "XY" becomes "hXYlo".
                        // toString keeps only the plain characters, so styles on the
                        // AnnotatedString are dropped.
                        val oldValue: TextFieldValue = b.r
                        val text: String =
                            oldValue.text.replaceRange(
                                startIndex = oldValue.selection.start,
                                endIndex = oldValue.selection.end,
                                replacement = it,
                            ).toString()
                        val newCursorLocation = b.r.selection.start
                        // The caret lands right after the inserted text. In the example, start 1
                        // plus length 2 gives a collapsed selection at 3, between "Y" and "l".
                        val cursorOffset = it.text.length + newCursorLocation
                        val selection = TextRange(cursorOffset, cursorOffset)
                        b.s.v.invoke(TextFieldValue(text, selection))
                    }
                    true
                } else {
                    false
                }
            }
            // Used as a Regex replace transform. It records the span covered by all matches and
            // returns "" so that every match is removed from the output.
            2 -> {
                val b = target as Ref.IntRef
                val c = extra as Ref.IntRef
                val matchResult = p as MatchResult
                // Only the first match sets the start, because later matches see a value other
                // than -1. The caller must therefore start b at -1, or no start is recorded.
                if (b.element == -1) {
                    b.element = matchResult.range.first
                }
                // The end is overwritten on every match, so it ends as one past the last match.
                // For example, \d+ over "a12b34" leaves the start at 1 and the end at 6.
                c.element = matchResult.range.last + 1
                ""
            }
            // Passes each value to the composition through b.t. It then adds the value to the
            // scatter set through c.d only when a set was supplied; with a null set, only the
            // composition call happens.
            3 -> {
                val b = target as ControlledComposition
                val c = extra as MutableScatterSet<Any>?
                val value = p as Any

                b.t(value)
                if (c != null) {
                    c.d(value)
                }
                Unit
            }
            4 -> {
                // Completion handler for a Recomposer. It records the shutdown cause and moves the
                // state to ShutDown under the lock held in b.b, so both writes are seen together
                // by code that takes the same lock.
                val b = target as Recomposer
                val c = extra as Throwable?
                val e = p as Throwable?

                synchronized(b.b) {
                    // a failure that is not a cancellation is kept as suppressed on the shutdown cause
                    val err =
                        c?.apply {
                            // When c is null, err is null and e is dropped. A
                            // CancellationException in e is never attached, so a normal
                            // cancellation adds nothing to the stored cause.
                            if (e != null && e !is CancellationException) {
                                addSuppressed(e)
                            }
                        }
                    b.d = err
                    b.u.value = Recomposer.State.ShutDown
                }
                Unit
            }
            // Formats one edit command as a log line. The command equal by identity to b is marked
            // with " > ", and every other command gets three spaces so that the names line up.
            5 -> {
                val b = target as EditCommand?
                val it = p as EditCommand
                val prefix = if (b === it) " > " else "   "

                // The commit and composing commands log only the text length, never the text
                // itself. For example, committing "abc" at position 1 prints
                // "CommitTextCommand(text.length=3, newCursorPosition=1)". Anonymous subclasses
                // have no simpleName, so they print the bracketed fallback.
                buildString {
                    append(prefix)
                    append(
                        when (it) {
                            is CommitTextCommand -> "CommitTextCommand(text.length=${it.text.length}, newCursorPosition=${it.newCursorPosition})"
                            is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${it.text.length}, newCursorPosition=${it.newCursorPosition})"
                            is SetComposingRegionCommand -> it.toString()
                            is DeleteSurroundingTextCommand -> it.toString()
                            is DeleteSurroundingTextInCodePointsCommand -> it.toString()
                            is SetSelectionCommand -> it.toString()
                            is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                            is BackspaceCommand -> "BackspaceCommand()"
                            is MoveCursorCommand -> "MoveCursorCommand(amount=${it.amount})"
                            is DeleteAllCommand -> "DeleteAllCommand()"
                            else -> "Unknown EditCommand: ${it::class.simpleName ?: "{anonymous EditCommand}"}"
                        },
                    )
                }
            }
            // Inflates a ViewBinding and returns its root view. The binding is attached to the
            // view as a tag so that it can be read back from the view later.
            6 -> {
                val b = target as Fragment?
                val c = extra as Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>
                val context = p as Context

                // A non-null fragment supplies its own layoutInflater. Without one, an inflater is
                // taken from the given context.
                val inflater: LayoutInflater = b?.layoutInflater ?: LayoutInflater.from(context)
                // A throwaway FrameLayout serves as the parent so that the XML layout params of
                // the root are resolved. Passing false means the view is not attached to that
                // parent.
                val inflated = c(inflater, FrameLayout(context), false)
                inflated.root
                    .apply {
                        setTag(R.id.binding_reference, inflated)
                    }
            }
            // Configures NavOptions for navigating to destination b. The animation is always set,
            // while popUpTo applies only in the NavGraph case below.
            7 -> {
                val b = target as NavDestination
                val c = extra as NavController
                val it = p as NavOptionsBuilder

                it.anim(androidx.compose.runtime.snapshots.c(4))
                // hierarchy yields b and each of its parents. If c has no current destination, the
                // compared parent is null, none matches, and the pop happens.
                if (b is NavGraph) {
                    // pops up to the start destination unless a graph in the target's hierarchy
                    // is the parent of the current destination
                    if (b.hierarchy.none { destination -> destination == c.currentDestination?.parent }) {
                        // When the current destination sits directly inside b, so that b equals
                        // its parent, nothing is popped. Otherwise the back stack is cleared up to
                        // the start destination found from c's root graph.
                        it.popUpTo(
                            NavGraph.findStartDestination(c.graph).id,
                            androidx.compose.runtime.snapshots.c(5),
                        )
                    }
                }
                Unit
            }
            // Maps a back stack entry through the navigator b. A null destination on the entry, or
            // a null result from b.c, gives null.
            8 -> {
                val b = target as Navigator<NavDestination>
                val c = extra as NavOptions?
                val it = p as NavBackStackEntry
                val destination: NavDestination? = it.b
                val arguments = it.h
                if (destination != null) {
                    // When b.c returns the same destination, the original entry is reused
                    // unchanged. For any other destination, the value comes from b.b().a, built
                    // with that destination and the arguments passed through navDestination.b.
                    b.c(destination, arguments.a(), c)?.let { navDestination ->
                        if (navDestination == destination) {
                            it
                        } else {
                            b.b().a(navDestination, navDestination.b(arguments.a()))
                        }
                    }
                } else {
                    null
                }
            }
            // Only builds the onDispose-named object from the state and navigator. Nothing else
            // runs at call time.
            9 -> {
                val b = target as State<*>
                val c = extra as ComposeNavigator

                `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(b, c)
            }
            10 -> {
                val b = target as NavHostController
                val c = extra as LifecycleOwner

                // Sets the lifecycle owner on the controller on every call, before the
                // onDispose-named object is created and returned.
                b.setLifecycleOwner(c)
                `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
            }
            // Maps a failed mobile check. Status 451 is not shown as an error. Instead, it
            // switches the screen to the confirm-password flow.
            11 -> {
                val b = target as MobileScreenViewModel
                val c = extra as MobileScreenUiAction
                val it = p as DataResult.Error

                if (it.code == 451) {
                    // The model is read from the current sticky state. If it is null, the result
                    // is Success(null) rather than a copy.
                    val res = b.stickyState().uiModel() as MobileScreenUiModel?
                    StickyState.Success(
                        res?.copy(
                            confirmPasswordFromMobile = true,
                            token = it.message,
                        ),
                    )
                } else {
                    // Every other code shows the API message and error body. The captured action
                    // is offered as the retry.
                    LooseState.ShowMessage(true, apiMessage = it.message, errorBody = it.errors, retryAction = c)
                }
            }
            // Turns a list of field errors into UI feedback. Mobile and email code errors become
            // separate loose messages, so both can appear for one response.
            12 -> {
                val b = target as ConfirmMobileScreenUiModel
                val c = extra as ConfirmMobileScreenViewModel
                val it = p as List<*>

                val mobile: String? = findErrorMessage("mobile", it)
                val emailCode: String? = findErrorMessage("email_code", it)

                mobile?.let {
                    c.sendLooseState(LooseState.ShowMessage(true, apiMessage = it))
                }

                emailCode?.let {
                    c.sendLooseState(LooseState.ShowMessage(true, apiMessage = it))
                }

                // The "code" field takes precedence over "sms_code". For example, a list with only
                // sms_code "x" yields DynamicString("x"). With neither field present, the error
                // becomes null, which clears any earlier one.
                val smsCode =
                    findErrorMessage("code", it)?.let { UiText.DynamicString(it) }
                        ?: findErrorMessage("sms_code", it)?.let { UiText.DynamicString(it) }

                // The copy starts from the captured model b, not from the view model's current
                // state.
                val result = b.copy(smsCodeError = smsCode)
                StickyState.Success(result)
            }
            13 -> {
                val b = target as ForgetPasswordEnterMobileScreenUiModel
                val c = extra as (Any) -> Unit

                // Sends OnCheckMobile only in the Content view state, so a press in any other
                // state, such as during loading, is ignored.
                if (b.viewState == ViewState.Content) {
                    c(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile)
                }
                Unit
            }
            // Like case 12, a mobile error is sent as a loose message. A password error is shown
            // inline on the field instead.
            14 -> {
                val b = target as LoginConfirmPasswordScreenUiModel
                val c = extra as LoginConfirmPasswordScreenViewModel
                val it = p as List<*>

                val mobile: String? = findErrorMessage("mobile", it)
                val password: String? = findErrorMessage("password", it)

                mobile?.let {
                    c.sendLooseState(LooseState.ShowMessage(true, apiMessage = it))
                }

                // A missing password error sets passwordError to null, which clears an error shown
                // before.
                val result =
                    b.copy(
                        passwordError = password?.let { InfoType.Error(UiText.DynamicString(it)) },
                    )
                StickyState.Success(result)
            }
            15 -> {
                val b = target as MobileScreenUiModel
                val c = extra as (Any) -> Unit

                // Same guard as case 13: the check action is sent only while the view state is
                // Content.
                if (b.viewState == ViewState.Content) {
                    c(MobileScreenUiAction.OnCheckMobile)
                }
                Unit
            }
            // Handles a successful registration. It logs three analytics events in a fixed order,
            // stores the new authorization, then navigates on.
            16 -> {
                val b = target as AnalyticsRepository
                val c = extra as UserUtil
                val it = p as DataResult.Success<*>

                b.logEvent(
                    MetrixEvents.Register,
                )

                b.logEvent(
                    FirebaseEvents.PasswordVerified,
                )

                b.logEvent(
                    FirebaseEvents.Register,
                )

                // A null result, or a missing token or user id, is stored as "-" through
                // orDefault. The authorization is set before the navigation state is returned.
                c.userAuthorization =
                    UserAuthorization(
                        apiToken = (it.data as RegisterResult?)?.token?.accessToken.orDefault("-"),
                        id = (it.data as RegisterResult?)?.userInfo?.id.orDefault("-"),
                    )

                // Routes to the register-update-user-info screen, with HomeNav given as the
                // destination.
                LooseState.Navigation(
                    route = NavRoutes.AuthenticationNav.RegisterUpdateUserInfoRoute(),
                    destination = NavRoutes.HomeNav,
                )
            }
            // Adds four items to the lazy list in a fixed order. The first and third are built
            // from the model and callback, while the second and fourth are shared singletons.
            17 -> {
                val b = target as EditAuthorizationInfoScreenUiModel
                val c = extra as Function1<*, *>
                val scope = p as LazyListScope

                scope.item(content = ComposableLambdaImpl(ScreenContentLambda(17, b, c), true, 558263882))
                scope.item(content = `ComposableSingletons$EditAuthorizationInfoScreenKt`.b)
                scope.item(content = ComposableLambdaImpl(EditAuthorizationInfoItemLambda(b, 1), true, 1328446994))
                scope.item(content = `ComposableSingletons$EditAuthorizationInfoScreenKt`.c)
                Unit
            }
            18 -> {
                val b = target as SmartAuthorizationScanIdCardScreenUiModel
                val c = extra as State<Color>
                val d = p as ContentDrawScope

                // Draws the content first, so the rectangle lands on top of it. The overlay covers
                // the whole draw area only while showOverlay is true.
                d.drawContent()
                if (b.showOverlay) {
                    // The colour is read from the State during drawing, so a change to it redraws
                    // the overlay without rebuilding the model.
                    d.drawRect(
                        color = c.value,
                        size = Size(d.size.width, d.size.height),
                    )
                }
                Unit
            }
            // Hands the paging state to the shared paging list. Item keys and rows are built
            // around the click callback c.
            19 -> {
                val b = target as BankCardListScreenUiModel
                val c = extra as Function1<*, *>
                val scope = p as LazyListScope

                com.cytario.core.ui.component.Bit24ProPagingList(
                    paginationUiModel = b.pagingState,
                    itemKey = BankCardListLambda(2, c),
                    itemContent = ComposableLambdaImpl(ItemContentLambda(1, b, c), true, 774017096),
                    itemFetchType = `ComposableSingletons$BankCardListScreenKt`.b,
                )
                Unit
            }
            // Same as case 19 for the IBAN list, with its own key lambda, item content and fetch
            // singleton.
            20 -> {
                val b = target as BankIbanListScreenUiModel
                val c = extra as Function1<*, *>
                val scope = p as LazyListScope

                com.cytario.core.ui.component.Bit24ProPagingList(
                    paginationUiModel = b.pagingState,
                    itemKey = BankIbanListLambda(2, c),
                    itemContent = ComposableLambdaImpl(ItemContentLambda(2, b, c), true, -2135974284),
                    itemFetchType = `ComposableSingletons$BankIbanListScreenKt`.c,
                )
                Unit
            }
            // Emits one row per card already held in the model, then appends the paged list under
            // them without dividers.
            21 -> {
                val b = target as BankCardChooserBottomSheetUiModel
                val c = extra as Function1<*, *>
                val scope = p as LazyListScope

                val cards = b.cards
                // A null key makes the lazy list key these rows by position. Reordering cards
                // therefore reuses the row state of the old positions.
                scope.items(
                    cards.size,
                    null,
                    `BankCardChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$3`(
                        `BankCardChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$1`.INSTANCE,
                        cards,
                    ),
                    ComposableLambdaImpl(
                        `BankCardChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$4`(cards),
                        true,
                        802480018,
                    ),
                )
                com.cytario.core.ui.component.Bit24ProPagingList(
                    paginationUiModel = b.pagingState,
                    itemKey = BankCardChooserLambda(0, c),
                    itemContent = ComposableLambdaImpl(ItemContentLambda(c, b, 3), true, 1665626609),
                    showDivider = false,
                )
                Unit
            }
            // Mirrors case 21 for IBANs: fixed rows for b.ibans first, then the paged list without
            // dividers.
            22 -> {
                val b = target as BankIbanChooserBottomSheetUiModel
                val c = extra as Function1<*, *>
                val scope = p as LazyListScope

                val ibans = b.ibans
                scope.items(
                    ibans.size,
                    null,
                    `BankIbanChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$3`(
                        `BankIbanChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$1`.INSTANCE,
                        ibans,
                    ),
                    ComposableLambdaImpl(
                        `BankIbanChooserBottomSheetKt$Content$lambda$1$1$0$$inlined$items$default$4`(ibans),
                        true,
                        802480018,
                    ),
                )
                com.cytario.core.ui.component.Bit24ProPagingList(
                    paginationUiModel = b.pagingState,
                    itemKey = BankIbanChooserLambda(2, c),
                    itemContent = ComposableLambdaImpl(ItemContentLambda(c, b, 4), true, -1110445287),
                    showDivider = false,
                )
                Unit
            }
            // Handles a market chosen in the infinity grid coin sheet. A missing base or quote
            // symbol is sent as "-".
            23 -> {
                val b = target as CreateInfinityGridViewModel
                val c = extra as MutableState<CreateAndRankingTabType>
                val it = p as MarketListItem

                b.onAction(
                    CreateInfinityGridBotUiAction.SelectedCoinsChanged(
                        firstCoin = it.baseCoin?.symbol.orDefault("-"),
                        secondCoin = it.quoteCoin?.symbol.orDefault("-"),
                    ),
                )
                // The tab switches only after the coin change is sent, and the sheet is dismissed
                // last.
                c.value = CreateAndRankingTabType.PROFITABLE_BOTS
                b.onAction(CreateInfinityGridBotUiAction.DismissCoinChooseSheet)
                Unit
            }
            // Registers a new observer that wraps the view model on b's lifecycle. The same
            // observer instance is passed to the returned onDispose-named object.
            24 -> {
                val b = target as LifecycleOwner
                val c = extra as CreateInfinityGridViewModel

                val stateListener = InfinityGridLifecycleObserver(c)
                b.lifecycle.a(stateListener)
                `CreateInfinityGridBotScreenKt$CreateInfinityGridBotScreen$lambda$3$0$$inlined$onDispose$1`(b, stateListener)
            }
            // Records the login check result while keeping the sticky state in Loading. isLogin is
            // true only for a UserInfo whose isLogin is true, so null data counts as logged out.
            25 -> {
                val b = target as CreateSmartReBalanceUiModel
                val c = extra as CreateSmartReBalanceUiAction.CheckUserLoggedIn
                val it = p as DataResult.Success<*>

                val isLogin = (it.data as UserInfo?)?.isLogin == true
                StickyState.Loading(
                    b.copy(
                        generalStates = b.generalStates.copy(isLogin = isLogin, action = c.action),
                    ),
                )
            }
            // Applies the fetched minimum investment. A null result changes nothing.
            26 -> {
                val b = target as CreateSmartReBalanceViewModel
                val c = extra as CreateSmartReBalanceUiModel
                val c0 = c.investmentLimits
                val it = p as DataResult.Success<*>

                val minInvestment = it.data as MinInvestmentAmount?
                if (minInvestment != null) {
                    val minAmount = minInvestment.amount
                    val model = b.stickyState().uiModel() as CreateSmartReBalanceUiModel?
                    if (model?.investmentSide == TextSwitcherSide.Right) {
                        b.onAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount(c0.displayedAmount))
                    } else if (isLessThan(ConversionUtil.parseBigDecimal(c0.investmentAmount, 7, false), minAmount)) {
                        val limits = c.investmentLimits.copy(minInvestmentAmount = minAmount.toPlainString())
                        val errorHandling = c.errorHandling
                        val message =
                            UiText.StringResource(
                                R.string.bots_spot_grid_min_investment_amount_error,
                                formatDecimal(0, formatNumber(minAmount.toPlainString())),
                                marketTypeTitle(c.marketType),
                            )
                        // The minimum limit and the error are written in a single updateUiModel
                        // call.
                        b.updateUiModel(
                            c.copy(
                                investmentLimits = limits,
                                errorHandling = errorHandling.copy(investmentAmountError = InfoType.Error(message)),
                            ),
                        )
                    }
                }
                Unit
            }
            // Merges the loaded market details and the action's coins into the current model. It
            // returns null when there is no model yet.
            27 -> {
                val b = target as CreateSmartReBalanceViewModel
                val c = extra as CreateSmartReBalanceUiAction.LoadCoinInfo
                val it = p as DataResult.Success<*>

                val model = b.stickyState().uiModel() as CreateSmartReBalanceUiModel?
                if (model != null) {
                    val details = it.data as MarketDetails?
                    val states = model.generalStates
                    val updated =
                        model.copy(
                            generalStates = states.copy(isLogin = states.isLogin),
                            marketInformation = model.marketInformation.copy(marketDetails = details),
                            baseCoin = c.baseCoin,
                            quoteCoin = c.quoteCoin,
                        )
                    // The state is read again after building the copy. Only an explicit isLogin of
                    // false yields Success. When the value is true, or the state is null, the
                    // result stays Loading.
                    val latest = b.stickyState().uiModel() as CreateSmartReBalanceUiModel?
                    if (latest?.generalStates?.isLogin == false) {
                        StickyState.Success(updated)
                    } else {
                        StickyState.Loading(updated)
                    }
                } else {
                    null
                }
            }
            // Same as case 23 for the spot grid view model, except that the tab is set before the
            // coin change is sent.
            28 -> {
                val b = target as CreateSpotGridBotsViewModel
                val c = extra as MutableState<CreateAndRankingTabType>
                val it = p as MarketListItem

                c.value = CreateAndRankingTabType.PROFITABLE_BOTS
                b.onAction(
                    CreateSpotGridBotUiAction.SelectedCoinsChanged(
                        firstCoin = it.baseCoin?.symbol.orDefault("-"),
                        secondCoin = it.quoteCoin?.symbol.orDefault("-"),
                    ),
                )
                b.onAction(CreateSpotGridBotUiAction.DismissCoinChooseSheet)
                Unit
            }
            else -> {
                // Every index above 28, and every negative one, lands here. It registers a spot
                // grid observer the same way case 24 does for the infinity grid.
                val b = target as LifecycleOwner
                val c = extra as CreateSpotGridBotsViewModel

                val stateListener = SpotGridLifecycleObserver(c)
                b.lifecycle.a(stateListener)
                `CreateSpotGridBotScreenKt$CreateSpotGridBotScreen$lambda$10$0$$inlined$onDispose$1`(b, stateListener)
            }
        }
    }
}
