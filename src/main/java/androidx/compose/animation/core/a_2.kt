/*
 * Bundles many unrelated one-argument callbacks into one class, and the integer opcode picks which
 * body invoke runs. The bodies cover animation frame steps, wheel scrolling and drag updates, text
 * input and link handling, camera and liveness setup, lazy-list content, login and profile result
 * handlers, validation wiring, and a byte-channel read. Each instance holds up to four captured
 * values in firstArg to fourthArg. The secondary constructors only reorder their parameters into
 * those slots, so the slot a value lands in must match the casts in its opcode's branch. invoke's
 * single parameter is the per-call input, such as a frame time, a scope, a result or a buffer.
 * Instances keep no mutable fields of their own; state shared with callers lives in the Ref
 * holders and state objects they pass in.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.i0_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.VelocityKt
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import com.alpha.livenesssdk.LivenessFragment
import com.alpha.livenesssdk.`LivenessFragment$start$1`
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiActions
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenUiActions
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenViewModel
import com.cytario.auth.presentation.user_banned.UserBannedScreenUiActions
import com.cytario.auth.presentation.user_banned.UserBannedScreenUiModel
import com.cytario.auth.presentation.user_banned.UserBannedScreenViewModel
import com.cytario.authorization.presentation.databinding.LivenessBinding
import com.cytario.authorization.presentation.smart_authorization.scan_face.`SmartAuthorizationScanFaceScreenKt$Content$1$2$1$listener$1`
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenUiModel
import com.cytario.bot.presentation.list.MarketDetailHeaderItem
import com.cytario.club.presentation.tab.mission.MissionTabUiActions
import com.cytario.club.presentation.tab.mission.MissionTabUiModel
import com.cytario.club.presentation.tab.mission.MissionTabViewModel
import com.cytario.club.presentation.tab.mission.UserAlert
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.StateType
import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.SecurityActionsState
import com.cytario.core.ui.QrCodeAnalyzer
import com.cytario.core.ui.component.Bit24ProPagingListKt
import com.cytario.core.ui.component.IndexedComposableContent
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.replace
import com.cytario.core.ui.theme.DarkMode
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.gift_card.presentation.create_gift_card.component.GiftCardRowItem
import com.cytario.market_detail.presentation.`ComposableSingletons$MarketDetailsScreenKt`
import com.cytario.market_detail.presentation.MarketDetailActionSectionItem
import com.cytario.market_detail.presentation.MarketDetailSectionItem
import com.cytario.market_detail.presentation.MarketDetailUiModel
import com.cytario.market_detail.presentation.MarketDetailViewModel
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetViewModel
import com.cytario.price.presentation.coin.CoinItemClickHandler
import com.cytario.price.presentation.coin.CoinScreenUiModel
import com.cytario.price.presentation.coin.CoinSectionContent
import com.cytario.price.presentation.coin.`ComposableSingletons$CoinScreenKt`
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.price.presentation.prices.PricesScreenViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.ScreenErrorHandler
import com.cytario.security.presentation.pages.antiPhishing.AntiPhishingHandler
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsModelUpdater
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsUiAction
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsViewModel
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.enums.MissionType
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CalculateDirectDebitDetailUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CreateDirectDebitContractUseCase
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.services.sso.users.domain.entity.EditBasicInfoResult
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.util.common.ext.openUrl
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.validation.ValidationEngine
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers.DirectDebitCheck
import com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers.DirectDebitErrorHandler
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.action_handlers.AddContractCheck
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.CoinsListCompleteAction
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.CoinsListDepositAction
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.CoinsListMessageAction
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashFieldErrorHandler
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenUiActions
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenUiModel
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenViewModel
import com.dokar.sheets.BottomSheetState
import com.google.common.util.concurrent.ListenableFuture
import content.TextItem
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.request.HttpRequestData
import ir.myter.bit24.R
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import okio.BufferedSource
import strings.StringConcat
import withdrawcash.WithdrawCashCheck
import withdrawcash.WithdrawCashErrorHandler

/**
 * Holds several merged lambda bodies; [opcode] selects the one that [invoke] runs.
 */
class a_2(
    @JvmField val opcode: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the opcode 19 instance. The three tasks fill firstArg to thirdArg and userUtil goes
     * to fourthArg. marker is accepted but never stored, so it has no effect on invoke.
     */
    constructor(
        twoFaTask: CollectTask,
        basicInfoTask: CollectTask,
        userInfoTask: CollectTask,
        userUtil: UserUtil,
        marker: AntiPhishingHandler?
    ) : this(19, twoFaTask, basicInfoTask, userInfoTask, userUtil)
    /**
     * Builds the opcode 6 instance and moves the flag to the end. controller, destination and args
     * fill firstArg to thirdArg, and finished becomes fourthArg, which is where branch 6 reads it.
     */
    constructor(finished: Ref.BooleanRef, controller: NavControllerImpl, destination: NavDestination, args: Bundle?) : this(6, controller, destination, args, finished)
    /**
     * General form for the other opcodes. first and second keep their slots, block goes to
     * thirdArg and fourth to fourthArg. Branches that cast thirdArg to a callback therefore expect
     * the block here.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, block: Function1<*, *>?, opcode: Int) : this(opcode, first, second, block, fourth)
    /**
     * Same slot mapping as the constructor above, with block listed first; only the parameter
     * order at the call site differs.
     */
    constructor(block: Function1<*, *>?, first: Any?, second: Any?, fourth: Any?, opcode: Int) : this(opcode, first, second, block, fourth)

    /**
     * Casts the captured slots and p1 to the types the selected branch expects. A slot holding
     * another type fails with ClassCastException at the cast, before that branch has any side
     * effect. Most branches return Unit; 19 to 21 return null, and the others return a state, view
     * or dispose object.
     */
    override fun invoke(p1: Any?): Any? {
        val obj = p1

        // Opcodes 0 through 27 each have a branch. Every other value, negative ones included,
        // falls to the else branch and does the byte-channel read.
        when (opcode) {
            0 -> {
                // Per-frame step: p1 is the AnimationScope of the current frame. finished is
                // shared with the caller through a BooleanRef, so a write here is visible after
                // the frame returns.
                val animatable = firstArg as Animatable<Any?, AnimationVector>
                val state = secondArg as AnimationState<Any?, AnimationVector>
                val block = thirdArg as Function1<Animatable<Any?, AnimationVector>, Unit>?
                val finished = fourthArg as Ref.BooleanRef
                val scope = obj as AnimationScope<Any?, AnimationVector>

                val animStateValue = animatable.c
                // k is called with the scope and animatable.c before the scope's e state is read
                // below, so the value compared afterwards is the one present once k has returned.
                SuspendAnimationKt.k(scope, animStateValue)
                val scopeValue = scope.e as SnapshotMutableStateImpl<Any?>
                // The scope's value is passed through animatable.c, and the check below compares
                // the result with the original using equals, not identity.
                val newValue = animatable.c(scopeValue.value)
                // When they differ, the result is written into the b state of both animatable.c
                // and state, so both holders agree. Example: scope value 120 with result 100
                // stores 100 in both.
                if (newValue != scopeValue.value) {
                    (animStateValue.b as SnapshotMutableStateImpl<Any?>).value = newValue
                    (state.b as SnapshotMutableStateImpl<Any?>).value = newValue
                    // block runs after both writes, so it observes the new value, and it runs
                    // before scope.a() and before the flag is set.
                    block?.invoke(animatable)
                    scope.a()
                    // Set only on this path. When the value is unchanged the flag keeps whatever
                    // it already held.
                    finished.element = true
                } else {
                    // On the unchanged path block still runs once for this frame, but the scope
                    // gets no a() call and finished is left alone.
                    block?.invoke(animatable)
                }
                return Unit
            }

            1 -> {
                // Frame callback for an InfiniteTransition: p1 is the frame time. The FloatRef
                // keeps the float read from the coroutine context between frames, and
                // animatedState may hold a State whose number overrides the frame time.
                val animatedState = firstArg as MutableState<*>
                val transition = secondArg as InfiniteTransition
                val lastFrameTimeNanosRef = thirdArg as Ref.FloatRef
                val scope = fourthArg as CoroutineScope
                val frameTime = obj as Long

                // playTime is the number inside animatedState's State when one is present.
                // Otherwise it is the frame time from p1, including when animatedState holds null.
                val playTime = (animatedState.value as State<*>?)?.let { (it.value as Number).toLong() } ?: frameTime
                // The entries are walked by index over animations.a up to animations.c, so only
                // the first c slots are read.
                val animations = transition.a
                // Restarts when the start time was never set (Long.MIN_VALUE) or the context's
                // float changed since the last frame. The start moves to this frame and every
                // entry gets h = true, so each one records its own start again below.
                if (transition.c == Long.MIN_VALUE || lastFrameTimeNanosRef.element != SuspendAnimationKt.j(scope.coroutineContext)) {
                    transition.c = frameTime
                    val list = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        (list[i] as InfiniteTransition.TransitionAnimationState<*, *>).h = true
                    }
                    // The float is stored only after the reset, so the next frame restarts again
                    // only if the float changes once more.
                    lastFrameTimeNanosRef.element = SuspendAnimationKt.j(scope.coroutineContext)
                }
                val scale = lastFrameTimeNanosRef.element
                // With a stored float of exactly 0 the division below is never done. Instead each
                // entry's d is set straight to its f.c value and h is set for later. transition.d
                // is not updated on this path.
                if (scale == 0.0f) {
                    val list = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        val animState = list[i] as InfiniteTransition.TransitionAnimationState<*, *>
                        val target = animState.f.c
                        (animState.d as SnapshotMutableStateImpl<Any?>).value = target
                        animState.h = true
                    }
                } else {
                    // Elapsed time since the start, divided by the float and truncated to a Long.
                    // Example: playTime 3_000_000 and start 1_000_000 give 1_000_000 with float
                    // 2.0, and 4_000_000 with float 0.5.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    val list = animations.a
                    val size = animations.c
                    // Starts true and is cleared by any entry whose g is still false after its
                    // update. After the loop transition.d gets the negation, so d is true while at
                    // least one entry has g false, and false for an empty list.
                    var isAllFinished = true
                    for (j in 0 until size) {
                        val animState = list[j] as InfiniteTransition.TransitionAnimationState<*, *>
                        // Entries whose g is already true are skipped, so their d keeps its last
                        // value. Updating any entry also sets transition.b to false.
                        if (!animState.g) {
                            (transition.b as SnapshotMutableStateImpl<Any?>).value = false
                            // h marks an entry that needs a new start: i is set to the current
                            // scaled time and h is cleared, so the entry's own time starts at 0 on
                            // this frame. Example: 1_000_000 sets i; a later frame at 1_016_000
                            // gives actualTime 16_000.
                            if (animState.h) {
                                animState.h = false
                                animState.i = playTimeNanos
                            }

                            val actualTime = playTimeNanos - animState.i
                            // d gets f.f at the entry-local time, and then g is recomputed from
                            // f.c at that same time. An entry is therefore written once more on
                            // the frame where g turns true.
                            val value = animState.f.f(actualTime)
                            (animState.d as SnapshotMutableStateImpl<Any?>).value = value
                            animState.g = animState.f.c(actualTime)
                        }

                        if (!animState.g) {
                            isAllFinished = false
                        }
                    }
                    (transition.d as SnapshotMutableStateImpl<Any?>).value = !isAllFinished
                }
                return Unit
            }

            2 -> {
                // Per-frame step of a wheel scroll animation. The Ref holds the part of the
                // animated offset already forwarded, and each frame forwards only the difference.
                val prevOffset = firstArg as Ref.FloatRef
                val scrollingLogic = secondArg as MouseWheelScrollingLogic
                val scope = thirdArg as NestedScrollScope
                val consume = fourthArg as androidx.compose.foundation.gestures.l
                val animScope = obj as AnimationScope<*, *>
                val currentOffset = ((animScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                // Example: a scope value of 30 with prevOffset 18 gives delta 12.
                val delta = currentOffset - prevOffset.element

                // delta goes to scrollingLogic.c only when MouseWheelScrollableKt.a returns false
                // for it. Otherwise nothing is scrolled and prevOffset is unchanged.
                if (!MouseWheelScrollableKt.a(delta)) {
                    val consumed = scrollingLogic.c(scope, delta)
                    // If the leftover delta minus consumed also fails that test, the scope's a()
                    // is called. The branch then returns before prevOffset moves or consume runs.
                    if (!MouseWheelScrollableKt.a(delta - consumed)) {
                        animScope.a()
                        return Unit
                    }
                    // The whole delta is added, not only the consumed part, so the next frame
                    // measures from the current scope value.
                    prevOffset.element += delta
                }

                // consume gets the updated prevOffset, and its Boolean result decides whether the
                // scope's a() is called. A non-Boolean result throws ClassCastException.
                val shouldStop = consume.invoke(prevOffset.element) as Boolean
                if (shouldStop) {
                    animScope.a()
                }
                return Unit
            }

            3 -> {
                val prefetchState = firstArg as LazyLayoutPrefetchState
                val itemContentFactory = secondArg as LazyLayoutItemContentFactory
                val subcomposeLayoutState = thirdArg as SubcomposeLayoutState
                val executor = fourthArg as PrefetchScheduler

                // Each run replaces prefetchState.d with a new PrefetchHandleProvider built from
                // the factory, the subcompose state and the scheduler.
                prefetchState.d = PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, executor)

                // The returned object captures the same prefetchState instance that was just
                // updated.
                return `LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`(prefetchState)
            }

            4 -> {
                val state = firstArg as LegacyTextFieldState
                val inputService = secondArg as TextInputService
                val value = thirdArg as TextFieldValue
                val imeOptions = fourthArg as ImeOptions

                // No session is started when state.b() is false, and the same kind of dispose
                // object is returned in both cases.
                if (state.b()) {
                    // The Ref is created empty and handed to i0_2 before the session exists. It is
                    // filled only after the session is built, so code reached through attrs before
                    // then sees a null element.
                    val sessionRef = Ref.ObjectRef<Any?>()

                    val attrs = i0_2(
                        state.d,
                        state.v,
                        sessionRef,
                        4
                    )

                    // inputService.a receives the value, the IME options, the i0_2 attributes and
                    // state.w, and is then wrapped with inputService in a new TextInputSession.
                    val storageSession = inputService.a
                    storageSession.f(value, imeOptions, attrs, state.w)
                    val newSession = TextInputSession(inputService, storageSession)

                    // The new session is stored in inputService.b, then the Ref, then state.e, so
                    // all three refer to the same object when the branch returns.
                    inputService.b.set(newSession)
                    sessionRef.element = newSession
                    state.e = newSession
                }
                // A fresh dispose object with no captured values is returned whether or not a
                // session was started.
                return `CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`()
            }

            5 -> {
                // Drag update: p1 is the drag delta. The amount held in pendingOffsetState is
                // folded into the offset once and then reset.
                val offsetState = firstArg as MutableFloatState
                val pendingOffsetState = secondArg as MutableFloatState
                val minOffset = thirdArg as Ref.FloatRef
                val maxOffset = fourthArg as Ref.FloatRef
                val dragDelta = obj as Float

                // Example: offset 40, pending 5 and delta 10 give 55 after the next line, and
                // clamping to 0..50 stores 50.
                val newOffset = offsetState.a() + dragDelta
                offsetState.x(pendingOffsetState.a() + newOffset)
                // Resetting pending to 0 keeps it from being added again on the next drag event.
                pendingOffsetState.x(0.0f)

                // The clamp is applied after the sum, so the stored value lies within the two
                // Refs. coerceIn throws IllegalArgumentException if the min Ref exceeds the max
                // Ref.
                offsetState.x(offsetState.a().coerceIn(minOffset.element, maxOffset.element))

                return Unit
            }

            6 -> {
                val navigateCalled = fourthArg as Ref.BooleanRef
                val controller = firstArg as NavControllerImpl
                val destination = secondArg as NavDestination
                val args = thirdArg as Bundle?
                val entry = obj as NavBackStackEntry

                // The flag is set before controller.a runs, so it is already true if that call
                // throws. The caller reads it through the shared BooleanRef.
                navigateCalled.element = true
                // Called with the destination, the args, the back stack entry from p1 and an empty
                // list.
                controller.a(destination, args, entry, emptyList())
                return Unit
            }

            7 -> {
                val sharedPref = firstArg as SharedPref
                val route = secondArg as NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute
                val analytics = thirdArg as AnalyticsRepository
                val viewModel = fourthArg as LoginEditBaseInfoScreenViewModel
                val result = obj as DataResult.Success<*>

                // p1 is a successful edit result, but the saved login comes from the route's token
                // and userId, not from the result.
                sharedPref.saveLogin(route.token, route.userId)
                // The logout event is logged before the login event. The login event carries the
                // result user's id, or an empty string when the result or any part of it is null.
                analytics.logEvent(WebEngageAction.LogoutUser)
                val username = (result.data as EditBasicInfoResult?)?.user?.userId ?: ""
                analytics.logEvent(WebEngageAction.LoginUser(username))

                // Sends the config request, then reads the view model's current model and returns
                // it wrapped as Success.
                viewModel.onAction(LoginEditBaseInfoScreenUiActions.GetUserAllConfig)
                return StickyState.Success(viewModel.stickyState().model())
            }

            8 -> {
                val viewModel = firstArg as LoginTwoFaConfirmationScreenViewModel
                val analytics = secondArg as AnalyticsRepository
                val sharedPref = thirdArg as SharedPref
                val route = fourthArg as NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute
                val result = obj as DataResult.Success<*>

                // The branch is chosen by the user's status. Null data or a null user leaves
                // statusCode null, which matches none of the cases below.
                val auth = result.data as TwoFactorAuthentication?
                val statusCode = auth?.user?.status

                // Status 1 navigates to the edit-info route and returns at once, so none of the
                // events below are logged. The route gets the access token and the user id, each
                // passed through orDefault with "-".
                if (statusCode == 1) {
                    val maskedPhone = auth?.user?.token?.accessToken.orDefault("-")
                    val maskedEmail = auth?.user?.userId.orDefault("-")
                    viewModel.sendLooseState(
                        LooseState.Navigation(
                            NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute(
                                maskedPhone,
                                maskedEmail
                            ),
                            NavRoutes.HomeNav,
                            false,
                            124
                        )
                    )
                    return Unit
                }

                // Every status other than 1, null included, logs these three events, using the
                // name of the login method from the view model.
                val loginMainStatus = viewModel.loginInfo().method
                analytics.logEvent(MetrixEvents.Login(loginMainStatus.name))
                analytics.logEvent(FirebaseEvents.OTPVerified)
                analytics.logEvent(FirebaseEvents.LoginVerification)

                // Status 2 saves the login from the result's token and user id, logs logout and
                // then login, and sends both actions in one onActions call.
                if (statusCode == 2) {
                    sharedPref.saveLogin(
                        auth?.user?.token?.accessToken.orDefault("-"),
                        auth?.user?.userId.orDefault("-")
                    )
                    analytics.logEvent(WebEngageAction.LogoutUser)
                    val username = auth?.user?.userId ?: ""
                    analytics.logEvent(WebEngageAction.LoginUser(username))
                    viewModel.onActions(
                        arrayOf(
                            LoginTwoFaConfirmationScreenUiActions.GetAllUserConfigs,
                            LoginTwoFaConfirmationScreenUiActions.DeleteAllHighRiskAlertItems
                        )
                    )
                }

                // Status 3 builds the banned route from the route's identifier and request id plus
                // the result's token and user id, then navigates. Any other status ends after the
                // events.
                if (statusCode == 3) {
                    val bannedRoute = NavRoutes.AuthenticationNav.UserBannedRoute(
                        route.identifier,
                        route.requestId,
                        auth?.user?.token?.accessToken.orDefault("-"),
                        auth?.user?.userId.orDefault("-")
                    )
                    viewModel.sendLooseState(
                        LooseState.Navigation(
                            bannedRoute,
                            NavRoutes.HomeNav,
                            false,
                            124
                        )
                    )
                }
                return Unit
            }

            9 -> {
                val scope = firstArg as CoroutineScope
                val faceNotFoundCallback = thirdArg as Function1<*, *>?
                val context = secondArg as Context
                val uiModel = fourthArg as SmartAuthorizationScanFaceScreenUiModel
                val binding = obj as LivenessBinding

                // Sets up the liveness fragment inside the bound layout; the cast throws if the
                // container holds a different fragment.
                val fragment = binding.fragmentContainer.getFragment() as LivenessFragment

                // The listener wraps the face-not-found callback and the scope. It is assigned to
                // the fragment only at the end, after any countdown has started.
                val livenessCallback = `SmartAuthorizationScanFaceScreenKt$Content$1$2$1$listener$1`(faceNotFoundCallback, scope)
                // The title, reading text and hint are set on every call, whether or not the flow
                // has already started.
                fragment.readAloudTitle = context.resources.getString(R.string.pleaseReadThisContextWithALoudVoice)
                fragment.readingText = uiModel.readingText
                fragment.hintText = context.getString(R.string.livenessHint)

                // Only when uiModel.started is false does this request the camera permission, show
                // the countdown view and start a new countdown timer.
                if (!uiModel.started) {
                    fragment.permissionLauncher.b("android.permission.CAMERA")

                    // Both views are looked up in the fragment's view. If the fragment has no view
                    // both are null, the hint text is not set and the timer gets a null countdown
                    // view.
                    val countdownView = fragment.view?.findViewById<TextView>(R.id.livenessCountdown)
                    countdownView?.visibility = View.VISIBLE
                    val hintView = fragment.view?.findViewById<TextView>(R.id.livenessHint)
                    fragment.hintView = hintView
                    hintView?.text = fragment.hintText

                    // The timer is stored in fragment.countdownTimer before start() is called on
                    // it.
                    `LivenessFragment$start$1`(countdownView, fragment).also { fragment.countdownTimer = it }.start()
                }

                fragment.listener = livenessCallback
                return Unit
            }

            10 -> {
                val clubMission = firstArg as ClubMission
                val viewModel = secondArg as MissionTabViewModel
                val url = thirdArg as String
                val socialMediaType = fourthArg as MissionType.SocialMedia

                // Missions with a time limit reload the timed list; all others retry the category
                // list.
                if (clubMission.timeLimit != null) {
                    viewModel.onAction(MissionTabUiActions.OnLoadTimedMissions)
                } else {
                    viewModel.onAction(MissionTabUiActions.OnRetryGetCategoryMissions)
                }

                // The URL is opened through a loose state event before the sticky model is
                // changed.
                viewModel.sendLooseState(LooseState.OpenUrl(url))

                val currentUiModel = viewModel.stickyState().model() as MissionTabUiModel?
                val updatedUiModel = currentUiModel?.let {
                    // The copy sets the user alert to a collect-score alert for this mission and
                    // social media type. If the current model is null no copy is made, and Success
                    // wraps null.
                    MissionTabUiModel.copyWith(
                        it,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        null, null, UserAlert.SocialMediaMissionCollectScore(
                            clubMission,
                            socialMediaType
                        ),
                        null, null, null, null, 65011711
                    )
                }
                return StickyState.Success(updatedUiModel)
            }

            11 -> {
                // Builds accessibility link actions for the spans. Each label is "Link (" plus the
                // span's text plus ")", so a span over "terms" reads "Link (terms)".
                val spans = firstArg as List<AnnotatedString.Range<*>>
                val annotatedText = secondArg as AnnotatedString
                val onUrlClick = thirdArg as Function1<*, *>?
                val context = fourthArg as Context
                val semanticsScope = obj as SemanticsPropertyReceiver

                // With exactly one span, SemanticsPropertiesKt.l is called with 0 and one
                // AccessibilityAction goes under SemanticsActions.b. With zero or several spans
                // the else branch runs, and zero spans give an empty custom-action list.
                if (spans.size == 1) {
                    SemanticsPropertiesKt.l(semanticsScope, 0)

                    val linkLabel = StringConcat.concatAll("Link (", annotatedText.subSequence(spans[0].b, spans[0].c).b, ")")
                    val linkAction = androidx.compose.foundation.gestures.e(
                        spans,
                        onUrlClick,
                        context,
                        9
                    )
                    semanticsScope.b(SemanticsActions.b, AccessibilityAction(linkLabel, linkAction))
                } else {
                    // One CustomAccessibilityAction per span, in span order. Each action gets its
                    // own span, whereas the single-span case above passes the whole list.
                    val linkActions = spans.map { span ->
                        val linkLabel = StringConcat.concatAll("Link (", annotatedText.subSequence(span.b, span.c).b, ")")
                        val linkAction = androidx.compose.foundation.gestures.e(
                            span,
                            onUrlClick,
                            context,
                            10
                        )
                        CustomAccessibilityAction(linkLabel, linkAction)
                    }
                    semanticsScope.b(SemanticsActions.w, linkActions)
                }

                return Unit
            }

            12 -> {
                val layoutResultState = firstArg as MutableState<*>
                val annotatedText = secondArg as AnnotatedString
                val onUrlClick = thirdArg as Function1<String, *>?
                val context = fourthArg as Context
                // Tap handler: p1 is the tap position. Nothing happens until layoutResultState
                // holds a TextLayoutResult.
                val pointerOffset = obj as Offset

                (layoutResultState.value as TextLayoutResult?)?.let { layoutResult ->
                    val offset = layoutResult.b.g(pointerOffset.a)
                    // The character offset at the tap is used as a zero-width range. Only the
                    // first annotation found there is checked, so any further ones at that offset
                    // are ignored.
                    val clickedSpan = annotatedText.c(offset, offset).firstOrNull() as AnnotatedString.Range<*>?

                    if (clickedSpan != null && clickedSpan.d == "url") {
                        // For a range tagged "url", its item is the URL string. The callback is
                        // used when present, and context.openUrl only when no callback was given.
                        val url = clickedSpan.a as String
                        if (onUrlClick != null) {
                            onUrlClick.invoke(url)
                        } else {
                            context.openUrl(url)
                        }
                    }
                }

                return Unit
            }

            13 -> {
                // Creates the preview view for QR scanning and binds preview plus image analysis
                // to the lifecycle owner; p1 is the context.
                val onQrScanned = thirdArg as Function1<*, *>?
                val onError = firstArg as Function1<Exception, *>
                val cameraProviderFuture = secondArg as ListenableFuture<ProcessCameraProvider>
                val lifecycleOwner = fourthArg as LifecycleOwner
                val context = obj as Context

                val previewView = PreviewView(context, null)

                // The preview use case is given the new PreviewView's surface provider, so its
                // frames go to the view returned at the end.
                val previewUseCase = Preview.Builder().e()
                // The selector is made by calling a(1) on the builder and copying the builder's a
                // field into a new CameraSelector.
                val cameraSelectorBuilder = CameraSelector.Builder()
                cameraSelectorBuilder.a(1)
                val cameraSelector = CameraSelector()
                cameraSelector.a = cameraSelectorBuilder.a
                previewUseCase.C(previewView.getSurfaceProvider())

                val imageAnalysisBuilder = ImageAnalysis.Builder()
                // Sets option ImageAnalysisConfig.y to 0 on the builder's config before the
                // analysis use case is built from it.
                imageAnalysisBuilder.a.l(ImageAnalysisConfig.y, 0)
                val imageAnalysisUseCase = imageAnalysisBuilder.e()

                // Frames are analysed on the main executor by a QrCodeAnalyzer holding both
                // callbacks; the analyzer is attached before binding.
                imageAnalysisUseCase.D(ContextCompat.getMainExecutor(context), QrCodeAnalyzer(onQrScanned, onError))

                try {
                    // get() blocks the calling thread until the provider future completes. Any
                    // exception from it or from binding is passed to onError instead of
                    // propagating, including the NullPointerException the !! raises if
                    // cameraProvider.a returns null.
                    val cameraProvider = cameraProviderFuture.get()
                    cameraProvider.a(
                        lifecycleOwner,
                        cameraSelector,
                        null,
                        previewUseCase,
                        imageAnalysisUseCase
                    )!!
                } catch (e: Exception) {
                    onError.invoke(e)
                }

                // The view is returned even when binding failed.
                return previewView
            }

            14 -> {
                val uiModel = firstArg as MarketDetailUiModel
                val viewModel = secondArg as MarketDetailViewModel
                val scope = thirdArg as CoroutineScope
                val sheetState = fourthArg as BottomSheetState
                // Fills the market detail list; p1 is the LazyListScope.
                val scope2 = obj as LazyListScope

                // The header is added through scope2.b and every later entry through
                // LazyListScope.e. Sections 0 to 3 each get fixed singleton content after them,
                // two entries after section 2, then action sections 0 and 1 follow, each with one
                // singleton.
                scope2.b(ComposableLambdaImpl(MarketDetailHeaderItem(uiModel, viewModel, scope, sheetState), true, -88900122))
                LazyListScope.e(scope2, null, ComposableLambdaImpl(MarketDetailSectionItem(uiModel, 0), true, 4935130), 3)
                LazyListScope.e(scope2, null, `ComposableSingletons$MarketDetailsScreenKt`.b, 3)

                LazyListScope.e(scope2, null, ComposableLambdaImpl(MarketDetailSectionItem(uiModel, 1), true, 349614354), 3)
                LazyListScope.e(scope2, null, `ComposableSingletons$MarketDetailsScreenKt`.c, 3)

                LazyListScope.e(scope2, null, ComposableLambdaImpl(MarketDetailSectionItem(uiModel, 2), true, -1774637292), 3)
                LazyListScope.e(scope2, null, `ComposableSingletons$MarketDetailsScreenKt`.d, 3)
                LazyListScope.e(scope2, null, `ComposableSingletons$MarketDetailsScreenKt`.e, 3)

                LazyListScope.e(scope2, null, ComposableLambdaImpl(MarketDetailSectionItem(uiModel, 3), true, 1481436183), 3)
                LazyListScope.e(scope2, null, `ComposableSingletons$MarketDetailsScreenKt`.f, 3)

                // The action sections also receive the view model, unlike the plain sections
                // above.
                LazyListScope.e(scope2, null, ComposableLambdaImpl(MarketDetailActionSectionItem(uiModel, viewModel, 0), true, -642815463), 3)
                LazyListScope.e(scope2, null, `ComposableSingletons$MarketDetailsScreenKt`.g, 3)

                LazyListScope.e(scope2, null, ComposableLambdaImpl(MarketDetailActionSectionItem(uiModel, viewModel, 1), true, -901045164), 3)
                LazyListScope.e(scope2, null, `ComposableSingletons$MarketDetailsScreenKt`.h, 3)

                return Unit
            }

            15 -> {
                // Combines three collected task results into the asset sheet's view states; a null
                // result counts the same as a disabled one.
                val withdrawStatusTask = firstArg as CollectTask
                val depositStatusTask = secondArg as CollectTask
                val coinDetailsTask = thirdArg as CollectTask
                val viewModel = fourthArg as CryptoAssetDetailsSheetViewModel

                // Deposit and withdraw are Content only when their status exists and isDisabled is
                // false. Buy/sell is Content when either flag is true. The extra flag is true if
                // withdraw is suspended or deposit is disabled. Example: deposit enabled, withdraw
                // null and sell enabled give Content, Disabled, Content and false.
                val withdrawStatus = withdrawStatusTask.result as WithdrawStatus?
                val depositStatus = depositStatusTask.result as DepositStatus?
                val coinDetails = coinDetailsTask.result as CoinDetails?

                val updatedUiModel = (viewModel.stickyState().model() as CryptoAssetDetailsSheetUiModel?)?.let { currentUi ->
                    CryptoAssetDetailsSheetUiModel.copyWith(
                        currentUi,
                        if (depositStatus?.isDisabled == false) ViewState.Content else ViewState.Disabled,
                        if (withdrawStatus?.isDisabled == false) ViewState.Content else ViewState.Disabled,
                        null,
                        if (coinDetails?.buyEnabled == true || coinDetails?.sellEnabled == true) ViewState.Content else ViewState.Disabled,
                        withdrawStatus?.isSuspended == true || depositStatus?.isDisabled == true,
                        null,
                        null,
                        100
                    )
                }
                // A null current model yields Success(null) rather than an error.
                return StickyState.Success(updatedUiModel)
            }

            16 -> {
                // Fills the coin screen list from the UI model; p1 is the LazyListScope.
                val uiModel = firstArg as CoinScreenUiModel
                val changeSide = secondArg as ChangeSide
                val darkMode = fourthArg as DarkMode
                val onRetry = thirdArg as Function1<*, *>?
                val scope = obj as LazyListScope

                // The header singletons and the first sections are added on every call, and change
                // side and dark mode each go to their own IndexedComposableContent entry.
                LazyListScope.e(scope, null, `ComposableSingletons$CoinScreenKt`.a, 3)
                LazyListScope.e(scope, null, ComposableLambdaImpl(IndexedComposableContent(19, uiModel, changeSide), true, 1091361228), 3)

                LazyListScope.e(scope, null, `ComposableSingletons$CoinScreenKt`.b, 3)
                LazyListScope.e(scope, null, ComposableLambdaImpl(IndexedComposableContent(20, uiModel, darkMode), true, 1034495882), 3)
                LazyListScope.e(scope, null, ComposableLambdaImpl(CoinSectionContent(uiModel, 0), true, -1141420439), 3)

                // The section-1 entry and the paging list are added only when showList is true.
                // The paging list gets the list state and a click handler wrapping onRetry.
                if (uiModel.showList) {
                    LazyListScope.e(scope, null, ComposableLambdaImpl(CoinSectionContent(uiModel, 1), true, -1089345752), 3)
                    Bit24ProPagingListKt.pagingList(scope, uiModel.listState, CoinItemClickHandler(0, onRetry), `ComposableSingletons$CoinScreenKt`.c, null, null, `ComposableSingletons$CoinScreenKt`.d, null, `ComposableSingletons$CoinScreenKt`.e, false, 344)
                }

                return Unit
            }

            17 -> {
                val analytics = firstArg as AnalyticsRepository
                val symbol = secondArg as String
                val viewModel = thirdArg as PricesScreenViewModel
                val coin = fourthArg as CoinPricing

                // The event is logged with the symbol first; then the item list held in the
                // current model is changed in place.
                analytics.logEvent(WEEvent.RemovedFromFavorites(symbol))
                // The model is read again for each later access, so each read sees the view
                // model's model at that moment.
                val currentUiModel = viewModel.stickyState().model() as PricesScreenUiModel?

                if (currentUiModel != null && currentUiModel.isFavorites) {
                    // In the favourites view the coin is removed from the paging items. A null
                    // model, paging state or item list makes this a no-op.
                    val coinsList = (viewModel.stickyState().model() as PricesScreenUiModel?)?.pagingState?.items
                    coinsList?.remove(coin)
                } else {
                    // Outside the favourites view the coin stays listed. A copy built with false
                    // is passed to replace together with the original coin.
                    val updatedCoin = CoinPricing.copyWith(
                        coin,
                        null, null, null, null, null,
                        false, 3071
                    )
                    val currentList = (viewModel.stickyState().model() as PricesScreenUiModel?)?.pagingState?.items
                    currentList?.replace(coin, updatedCoin)
                }

                return Unit
            }

            18 -> {
                val viewModel = firstArg as SecuritySettingsViewModel
                val uiAction = secondArg as SecuritySettingsUiAction.OnToggleSecurityAction
                val securityType = thirdArg as SecuritySettingMenuType
                val securityState = fourthArg as SecurityActionsState
                val result = obj as DataResult.Success<*>

                // The current model is passed through a SecuritySettingsModelUpdater for this menu
                // type and state, and the result, cast to UiModel, becomes the new model.
                viewModel.setUiModel(SecuritySettingsModelUpdater(securityType, securityState, 2).invoke(viewModel.uiModel()) as UiModel)

                // The stored setting is updated under StateType.Login, using the action's own menu
                // type and enabled flag rather than securityType.
                UserUtil.updateSecuritySetting(
                    viewModel.userUtil,
                    StateType.Login,
                    uiAction.menuType,
                    uiAction.enabled
                )

                // The returned ShowMessage carries the response message, passed through orDefault
                // with "-".
                val message = (result.data as ResponseMessage?)?.message.orDefault("-")
                return LooseState.ShowMessage(false, null, message, null, null, null, null, 235)
            }

            19 -> {
                val twoFaStatus = firstArg as CollectTask
                val userBasicInfo = secondArg as CollectTask
                val userInfo = thirdArg as CollectTask
                val userUtil = fourthArg as UserUtil

                // Without basic info the profile is null, yet UserInfoState is still set with true
                // and the two-factor status is still stored.
                val twoFaStatusValue = twoFaStatus.result as TwoFaStatus?
                val userBasicInfoValue = userBasicInfo.result as UserBasicInformation?
                val profile = userBasicInfoValue?.let { userInfoResult ->
                    val profile = userInfoResult.toProfile()
                    // The user info id, converted to text, is copied into the profile. A null id
                    // or a null task result passes null to copyWith.
                    val userId = (userInfo.result as UserInfo?)?.id?.toString()
                    Profile.copyWith(profile, userId, null, 2039)
                }

                userUtil.setUserInfoState(UserInfoState(profile, true))
                userUtil.setTwoFaStatus(twoFaStatusValue)

                // Returns null; the results reach callers only through userUtil.
                return null
            }

            20 -> {
                val userBasicInfo = firstArg as CollectTask
                val userInfo = secondArg as CollectTask
                val userUtil = fourthArg as UserUtil
                val onResult = thirdArg as Function1<Profile?, *>

                // Builds the profile the same way as opcode 19, but stores no two-factor status.
                // The profile, possibly null, is passed to onResult after the user state is set.
                val basicInfoValue = userBasicInfo.result as UserBasicInformation?
                val profile = basicInfoValue?.let { info ->
                    val profile = info.toProfile()
                    val userId = (userInfo.result as UserInfo?)?.id?.toString()
                    Profile.copyWith(profile, userId, null, 2039)
                }

                userUtil.setUserInfoState(UserInfoState(profile, true))
                onResult.invoke(profile)

                return null
            }

            21 -> {
                val onComplete = firstArg as CoinsListCompleteAction
                val onDepositNotAvailable = secondArg as CoinsListMessageAction
                val onCoinNotSupported = thirdArg as CoinsListMessageAction
                val onSuccess = fourthArg as CoinsListDepositAction
                val result = obj as DataResult.Success<*>

                // onComplete runs first on every success, before any outcome callback.
                onComplete.invoke()

                val depositStatus = result.data as DepositStatus?
                when {
                    // The checks run in order, so a status that is both disabled and not supported
                    // reports only disabled.
                    depositStatus?.isDisabled == true -> {
                        onDepositNotAvailable.invoke(R.string.depositNotAvailable.toString())
                    }
                    depositStatus?.isNotSupported == true -> {
                        onCoinNotSupported.invoke(R.string.coinIsNotSupportedInWallet.toString())
                    }
                    else -> {
                        // Also reached when the data is null, in which case onSuccess receives
                        // null details.
                        onSuccess.invoke(depositStatus?.details)
                    }
                }

                return null
            }

            22 -> {
                val actions = fourthArg as DepositDirectDebitScreenUiActions
                val uiModel = firstArg as DepositDirectDebitScreenUiModel
                val viewModel = secondArg as DepositDirectDebitScreenViewModel
                val calculateDetailUseCase = thirdArg as CalculateDirectDebitDetailUseCase
                val validator = obj as ValidationEngine

                // Registers the direct-debit rules on the validator from p1: check and then
                // thenCheck with the first two model checks, each with its own error handler.
                validator.check(
                    DirectDebitCheck(
                        uiModel,
                        2
                    ),
                    DirectDebitErrorHandler(
                        viewModel,
                        0
                    )
                )
                validator.thenCheck(
                    DirectDebitCheck(
                        uiModel,
                        3
                    ),
                    DirectDebitErrorHandler(
                        viewModel,
                        1
                    )
                )

                // The checkIf conditions are computed now, while the rules are registered, not
                // later when validation runs. An empty amount makes both false, and the second
                // also needs a selected account.
                val amount = uiModel.amount
                ValidationEngine.checkIf(
                    validator,
                    amount.length > 0,
                    DirectDebitCheck(
                        uiModel,
                        4
                    ),
                    ScreenErrorHandler(
                        20,
                        viewModel,
                        uiModel
                    )
                )

                ValidationEngine.checkIf(
                    validator,
                    amount.length > 0 && uiModel.selectedAccount != null,
                    DirectDebitCheck(
                        uiModel,
                        5
                    ),
                    DirectDebitErrorHandler(
                        viewModel,
                        2
                    )
                )

                // onValid gets an e built from the model, the detail use case, the view model and
                // the actions.
                validator.onValid = e(6, uiModel, calculateDetailUseCase, viewModel, actions)

                return Unit
            }

            23 -> {
                val actions = fourthArg as AddDirectDebitContractScreenUiActions
                val uiModel = firstArg as AddDirectDebitContractScreenUiModel
                val viewModel = secondArg as AddDirectDebitContractScreenViewModel
                val createUseCase = thirdArg as CreateDirectDebitContractUseCase
                val validator = obj as ValidationEngine

                // Only one rule is registered here, with the screen error handler, before onValid
                // is set from the create use case.
                validator.check(
                    AddContractCheck(
                        uiModel,
                        0
                    ),
                    ScreenErrorHandler(
                        21,
                        viewModel,
                        uiModel
                    )
                )

                validator.onValid = e(7, uiModel, createUseCase, viewModel, actions)

                return Unit
            }

            24 -> {
                val sheetState = firstArg as BottomSheetState
                val topInsets = secondArg as WindowInsets
                val density = thirdArg as Density
                val gestureDownPosition = fourthArg as MutableState<Offset>

                // On pointer down, the sheet's velocity tracker q gets c(), then sheetState.p is
                // set from its b result bounded by Float.MAX_VALUE on both axes, all before the
                // position is stored.
                val velocityTracker = sheetState.q
                velocityTracker.c()
                sheetState.p = Velocity.c(velocityTracker.b(VelocityKt.a(Float.MAX_VALUE, Float.MAX_VALUE)))

                // Takes the packed value of the touch Offset. The stored position uses Offset.f of
                // it minus topInsets.a(density), recombined with the original through Offset.a.
                val touchPosition = (obj as Offset).a
                val adjustedPosition = Offset.a(Offset.f(touchPosition) - topInsets.a(density), 1, touchPosition)

                gestureDownPosition.value = Offset(adjustedPosition)

                return Unit
            }

            25 -> {
                val title = firstArg as String
                val description = secondArg as String
                val buttonText = thirdArg as String
                val onButtonClick = fourthArg as String
                val scope = obj as LazyListScope

                // Three entries are added in order on every call: the title text, the description
                // text, and a gift card row given buttonText and the fourth slot's string.
                LazyListScope.e(scope, null, ComposableLambdaImpl(TextItem(title, 13), true, -84067190), 3)
                LazyListScope.e(scope, null, ComposableLambdaImpl(TextItem(description, 14), true, 1285314945), 3)
                LazyListScope.e(scope, null, ComposableLambdaImpl(GiftCardRowItem(buttonText, onButtonClick, 4), true, -949729854), 3)

                return Unit
            }

            26 -> {
                val sharedPref = firstArg as SharedPref
                val route = secondArg as NavRoutes.AuthenticationNav.UserBannedRoute
                val viewModel = thirdArg as UserBannedScreenViewModel
                val uiModel = fourthArg as UserBannedScreenUiModel

                // The login is saved from the route's token and userId before user details are
                // requested.
                sharedPref.saveLogin(route.token, route.userId)

                viewModel.onAction(UserBannedScreenUiActions.GetUserDetails)
                // Returns the captured uiModel as the sticky state, not the view model's current
                // model.
                return StickyState.Success(uiModel)
            }

            27 -> {
                val uiModel = firstArg as WithdrawCashScreenUiModel
                val viewModel = secondArg as WithdrawCashScreenViewModel
                val scanCallback = thirdArg as CollectTask
                val actions = fourthArg as WithdrawCashScreenUiActions
                val validator = obj as ValidationEngine

                // One check followed by four thenCheck rules over WithdrawCashCheck 1, 2, 3, 4 and
                // 0, in that order. The first three report through WithdrawCashErrorHandler; the
                // last two use field handlers that also get the UI model.
                validator.check(
                    WithdrawCashCheck(uiModel, 1),
                    WithdrawCashErrorHandler(viewModel, 5)
                )

                validator.thenCheck(
                    WithdrawCashCheck(uiModel, 2),
                    WithdrawCashErrorHandler(viewModel, 6)
                )

                validator.thenCheck(
                    WithdrawCashCheck(uiModel, 3),
                    WithdrawCashErrorHandler(viewModel, 7)
                )

                validator.thenCheck(
                    WithdrawCashCheck(uiModel, 4),
                    WithdrawCashFieldErrorHandler(viewModel, uiModel, 2)
                )

                validator.thenCheck(
                    WithdrawCashCheck(uiModel, 0),
                    WithdrawCashFieldErrorHandler(viewModel, uiModel, 1)
                )

                // onValid gets an e built from the third slot's task, the view model, the actions
                // and the model, in an order different from the slots.
                validator.onValid = e(9, scanCallback, viewModel, actions, uiModel)

                return Unit
            }

            else -> {
                // Reads from the okio source into the ByteBuffer from p1, using the source through
                // its ReadableByteChannel interface.
                val httpRequestData = thirdArg as HttpRequestData
                val callContext = fourthArg as CoroutineContext
                val channel: ReadableByteChannel = secondArg as BufferedSource
                val totalBytesRead = firstArg as Ref.IntRef
                val buffer = obj as ByteBuffer

                // A failed read is reported as the job's cancellation cause when there is one, and timeouts as request timeouts.
                val bytesRead = try {
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // runCatching discards any failure while looking up the job or its cause, so
                    // the read's own exception is used whenever the lookup fails or finds nothing.
                    val cancellation = runCatching { JobKt.f(callContext).z() }.getOrNull()
                    val error = cancellation ?: cause
                    throw if (error is SocketTimeoutException) HttpTimeoutKt.b(httpRequestData, error) else error
                }

                // The Ref gets this read's count, not a running sum. ReadableByteChannel.read
                // reports -1 at end of stream, and that value is stored as is.
                totalBytesRead.element = bytesRead

                return Unit
            }
        }
    }
}
