/*
 * Bundles many unrelated one-argument callbacks into one Function1, and the integer kind fixed at
 * construction decides which branch runs. Each call casts the three stored captures and the
 * argument to the types that branch expects, then does one job: a scroll or fling step, drag-end
 * velocity reporting, badge placement, label-cutout drawing, a view-binding update, lifecycle
 * observer setup, a view-model state update, lazy list or grid content, HTTP client setup, or
 * multipart form filling. The captures are read-only, so no state carries over from one call to
 * the next. A caller must pair the captures with the right kind, because a mismatch fails with a
 * ClassCastException at the cast.
 */
package androidx.compose.foundation.gestures

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.tokens.BadgeTokens
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.VelocityKt
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleStartEffectImpl$lambda$19$lambda$18$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.viewbinding.ViewBinding
import callbacks.ActionCallback
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenUiActions
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.BindCameraRunnable
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenUiActions
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenUiModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.club.presentation.component.ComponentLambdas
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.tab.mission.`ComposableSingletons$MissionTabKt`
import com.cytario.club.presentation.tab.mission.MissionActionHandler
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.presentation.coins_pair_chooser.SharedLambdas
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.bit24ProPagingList
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.data.remote.network.JsonNegotiationConfig
import com.cytario.data.remote.network.PluginConfigs
import com.cytario.dual_investment.core.bottomSheet.BottomSheetLambdas
import com.cytario.dual_investment.presentation.investmentCalculator.CalculatorCallbacks
import com.cytario.dual_investment.presentation.investmentCalculator.CalculatorModelLambdas
import com.cytario.dual_investment.presentation.investmentCalculator.CalculatorViewModelLambdas
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorAction
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorModel
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorViewModel
import com.cytario.dual_investment.presentation.sheets.videoGuide.VideoGuideLambdas
import com.cytario.gift_card.presentation.create_gift_card.component.`CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$1`
import com.cytario.gift_card.presentation.create_gift_card.component.`CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$2`
import com.cytario.gift_card.presentation.create_gift_card.component.`CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$3`
import com.cytario.gift_card.presentation.create_gift_card.component.`CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$4`
import com.cytario.gift_card.presentation.create_gift_card.component.`CoinListSheetKt$CoinListSheet$lambda$4$0$0$$inlined$items$default$1`
import com.cytario.gift_card.presentation.create_gift_card.component.`CoinListSheetKt$CoinListSheet$lambda$4$0$0$$inlined$items$default$3`
import com.cytario.gift_card.presentation.create_gift_card.component.`CoinListSheetKt$CoinListSheet$lambda$4$0$0$$inlined$items$default$4`
import com.cytario.gift_card.presentation.create_gift_card.component.CoinListHeader
import com.cytario.gift_card.presentation.create_gift_card.component.`ComposableSingletons$CardDesignsSheetKt`
import com.cytario.gift_card.presentation.create_gift_card.component.`ComposableSingletons$CoinListSheetKt`
import com.cytario.internalTransfer.presentation.InternalTransferUiAction
import com.cytario.internalTransfer.presentation.InternalTransferViewModel
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetViewModel
import com.cytario.pages.presentation.home.component.HomeComponentLambdas
import com.cytario.pages.presentation.home.component.`HorizontalCoinListKt$HorizontalCoinList$lambda$0$0$$inlined$items$default$1`
import com.cytario.pages.presentation.home.component.`HorizontalCoinListKt$HorizontalCoinList$lambda$0$0$$inlined$items$default$3`
import com.cytario.pages.presentation.home.component.`HorizontalCoinListKt$HorizontalCoinList$lambda$0$0$$inlined$items$default$4`
import com.cytario.pages.presentation.notification.tab.`ComposableSingletons$NotificationsTabKt`
import com.cytario.pages.presentation.notification.tab.NotificationItemContent
import com.cytario.pages.presentation.notification.tab.NotificationTabLambdas
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiModel
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.price.presentation.markets.MarketsUiModel
import com.cytario.price.presentation.markets.MarketsViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetUiActions
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailLambdas
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheetUiModel
import com.cytario.security.presentation.pages.pin_code_dialog.`PinCodeDialogKt$PinCodeDialogContent$lambda$3$0$4$0$$inlined$items$default$1`
import com.cytario.security.presentation.pages.pin_code_dialog.`PinCodeDialogKt$PinCodeDialogContent$lambda$3$0$4$0$$inlined$items$default$4`
import com.cytario.security.presentation.pages.pin_code_dialog.`PinCodeDialogKt$PinCodeDialogContent$lambda$3$0$4$0$$inlined$items$default$5`
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogModel
import com.cytario.security.presentation.util.biometric.pinCodeKeys
import com.cytario.services.bot.domain.entity.user.UserInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus
import com.cytario.services.sso.users.domain.entity.EditBasicInfoResult
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.util.common.ext.isNotNullOrEmpty
import com.cytario.util.common.validation.ValidationEngine
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.common.util.concurrent.ListenableFuture
import composables.ItemContentLambda
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.plugins.observer.ResponseObserverKt
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.FormPart
import io.ktor.http.HeadersBuilder
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import lambdas.ComposableContentLambdas

// Several single-argument lambdas share this class; kind selects the body to run.
class d_2(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the kind 0 callback from the node, the job and the nested scroll scope; branch 0
     * reads exactly these three captures in this order, and animationState is not stored.
     */
    constructor(
        node: ContentInViewNode,
        animationState: UpdatableAnimationState,
        job: Job,
        scope: NestedScrollScope
    ) : this(node, job, scope, 0)

    /**
     * Builds the kind 7 callback; only state, drawStopIndicator and drawTick become the three
     * captures, in that order.
     */
    constructor(
        state: RangeSliderState,
        activeTrackColor: Long,
        inactiveTrackColor: Long,
        activeTickColor: Long,
        inactiveTickColor: Long,
        thumbTrackGapSize: Float,
        trackInsideCornerSize: Float,
        drawStopIndicator: Function2<*, *, *>,
        drawTick: Function3<*, *, *, *>
    ) : this(state, drawStopIndicator, drawTick, 7)

    /**
     * Builds the kind 1 callback; the two FloatRefs are shared with the caller, so the values
     * branch 1 writes into them stay visible after each animation frame.
     */
    constructor(
        previousValue: Ref.FloatRef,
        scope: ScrollScope,
        velocity: Ref.FloatRef,
        behavior: DefaultFlingBehavior
    ) : this(previousValue, scope, velocity, 1)

    /**
     * Dispatches on kind and returns the value of the chosen branch; an unknown kind falls through
     * to the form-building branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Every branch casts p1 itself, so p1 must have the type that kind expects or the call
        // throws before any side effect.
        return when (kind) {

            // Scroll step used while bringing content into view; it cancels the owning job once
            // the nested scroll stops taking the whole delta.
            0 -> {
                val contentInViewNode = firstCapture as ContentInViewNode
                val job = secondCapture as Job
                val nestedScrollScope = thirdCapture as NestedScrollScope
                val delta = p1 as Float
                // The sign flips the incoming delta onto the node's axis direction and is applied
                // again to the result, so consumed and delta are compared in the same direction.
                val coefficient = if (contentInViewNode.q) 1.0f else -1.0f
                val singleAxisDelta = coefficient * delta
                val scrollingLogic = contentInViewNode.p
                // The delta goes through j and then g on the node's p before it reaches the nested
                // scroll scope; consumed is produced by the reverse chain g and then i, multiplied
                // by the same sign.
                val toConsume = scrollingLogic.g(scrollingLogic.j(singleAxisDelta))
                val consumed = scrollingLogic.i(scrollingLogic.g(nestedScrollScope.a(toConsume))) * coefficient
                // Example: delta 10 with only 4 consumed gives 4 < 10, so the job is cancelled; if
                // all 10 is consumed the animation keeps running. abs keeps this working for
                // negative deltas.
                if (abs(consumed) < abs(delta)) {
                    job.cancel("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)", null)
                }
                Unit
            }

            // One frame of a fling animation: it scrolls by the change since the last frame and
            // records the current velocity for the caller.
            1 -> {
                val previousValue = firstCapture as Ref.FloatRef
                val scrollScope = secondCapture as ScrollScope
                val velocity = thirdCapture as Ref.FloatRef
                val animation = p1 as AnimationScope<Float, AnimationVector1D>
                // previousValue holds the animated value from the last frame, so only the
                // increment is scrolled. Example: previous 100 and current 130 give a delta of 30.
                val delta = ((animation.e as SnapshotMutableStateImpl<*>).value as Number).toFloat() - previousValue.element
                val consumed = scrollScope.c(delta)
                // Updated after scrolling so that the next frame measures its increment from this
                // frame's value, not from the start of the animation.
                previousValue.element = ((animation.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                // velocity is written on every frame, so when the animation ends the caller reads
                // the latest velocity through the shared FloatRef.
                velocity.element = (animation.a.b().invoke(animation.f) as Number).toFloat()
                // A tolerance of half a pixel. Example: delta 30 with 29.2 consumed leaves 0.8,
                // which exceeds 0.5, so animation.a() is called; 29.7 consumed leaves 0.3 and the
                // animation continues.
                if (abs(delta - consumed) > 0.5f) {
                    animation.a()
                }
                Unit
            }

            // Runs when a drag ends. It feeds the final pointer change to the tracker, works out
            // the release velocity and sends a DragStopped event.
            2 -> {
                val tracker = firstCapture as VelocityTracker
                val pointerInputScope = secondCapture as PointerInputScope
                val dragGestureNode = thirdCapture as DragGestureNode
                val event = p1 as PointerInputChange
                // The last pointer change must reach the tracker before the velocity is computed,
                // or the final movement would be missing from it.
                VelocityTrackerKt.a(tracker, event, 0L)
                // The same maximum is used for both axes, so the velocity computed through
                // tracker.b is bounded symmetrically.
                val maximumVelocity = pointerInputScope.viewConfiguration.e()
                val velocity = tracker.b(VelocityKt.a(maximumVelocity, maximumVelocity))
                // tracker.c() is called right after the velocity is read, before the event goes
                // out.
                tracker.c()
                val channel = dragGestureNode.u
                // No event is sent when the node's channel u is null; the tracker has still been
                // updated above.
                if (channel != null) {
                    // Each component read through Velocity.b or Velocity.c that is NaN becomes 0.
                    // Example: (NaN, 300) becomes (0, 300), so receivers never see NaN.
                    val validVelocity = VelocityKt.a(
                        if (Velocity.b(velocity).isNaN()) 0.0f else Velocity.b(velocity),
                        if (Velocity.c(velocity).isNaN()) 0.0f else Velocity.c(velocity)
                    )
                    channel.i(DragEvent.DragStopped(validVelocity))
                }
                Unit
            }

            // Forwards the call to the captured ActionCallback and ignores p1.
            3 -> {
                val action = firstCapture as ActionCallback
                action.invoke()
                Unit
            }

            4 -> {
                secondCapture as TextFieldSelectionState
                throw NullPointerException()
            }

            // Places an anchor and its badge. The anchor goes at the origin, and the badge is
            // offset from the anchor's corner but bounded by values read from the placement scope.
            5 -> {
                val badgePlaceable = firstCapture as Placeable
                val measureScope = secondCapture as MeasureScope
                val anchorPlaceable = thirdCapture as Placeable
                val placementScope = p1 as Placeable.PlacementScope

                // Compares badgePlaceable.a with the token size turned into pixels; the result
                // picks between the two offset pairs from BadgeKt, and the vertical offset falls
                // back to BadgeKt.c just like the horizontal one.
                val hasContent = badgePlaceable.a > measureScope.J0(BadgeTokens.a)
                val horizontalOffset = if (hasContent) BadgeKt.a else BadgeKt.c
                val verticalOffset = if (hasContent) BadgeKt.b else BadgeKt.c
                // The anchor is placed first at (0, 0), so the badge coordinates below are
                // relative to the anchor's origin.
                Placeable.PlacementScope.n(placementScope, anchorPlaceable, 0, 0)
                // Takes the smaller of two x candidates. Example: an anchor a of 24 with a 6 px
                // offset gives 18; if the scope-derived bound minus the badge's a is 30, x is 18.
                val badgeX = min(
                    anchorPlaceable.a - measureScope.J0(horizontalOffset),
                    placementScope.f(BadgeKt.e, Float.POSITIVE_INFINITY).toInt() - badgePlaceable.a
                )
                // Starts from the negative of the badge's b, so with no vertical offset the badge
                // sits just above the anchor's top edge.
                val badgeTop = -badgePlaceable.b
                // The y value is the larger of the offset position and the bound read through
                // placementScope.f, so the bound acts as a floor.
                Placeable.PlacementScope.n(
                    placementScope,
                    badgePlaceable,
                    badgeX,
                    max(
                        measureScope.J0(verticalOffset) + badgeTop,
                        placementScope.f(BadgeKt.d, Float.NEGATIVE_INFINITY).toInt()
                    )
                )
                Unit
            }

            // Draws outlined-field content with a horizontal band around the label kept separate
            // from the draw call, or draws it plainly when the label has no width.
            6 -> {
                val labelSize = firstCapture as Function0<*>
                val outlineCutout = secondCapture as PaddingValues
                val alignment = thirdCapture as Alignment.Horizontal
                val drawScope = p1 as ContentDrawScope
                // A Size packs two floats into one Long; the upper 32 bits are decoded here as the
                // label width and the lower 32 bits further down as its height.
                val packedSize = (labelSize.invoke() as Size).a
                val labelWidth = Float.fromBits((packedSize shr 32).toInt())
                // A width of 0 or less means there is no label to leave room for, and the content
                // is drawn without the rectangle.
                if (labelWidth > 0.0f) {
                    val cutoutPadding = drawScope.N1(OutlinedTextFieldKt.a)
                    val startPadding = drawScope.N1(outlineCutout.b(drawScope.layoutDirection))
                    val endPadding = drawScope.N1(outlineCutout.c(drawScope.layoutDirection))
                    // The label's start comes from aligning its width inside the area that remains
                    // after the start and end padding, then shifting by the start padding.
                    // Example: width 200 with 16 on each side leaves 168; if alignment.a returns
                    // 0, labelStart is 16.
                    val labelStart = alignment.a(
                        labelWidth.roundToInt(),
                        (Float.fromBits((drawScope.b() shr 32).toInt()) - startPadding - endPadding).roundToInt(),
                        drawScope.layoutDirection
                    ) + startPadding
                    val halfWidth = labelWidth / 2f
                    val labelCenter = labelStart + halfWidth
                    // Continuing the example with a label width of 40 and a cutout padding of 4:
                    // the centre is 36, left is 12 and right is 60, each clamped to the range from
                    // 0 to 200.
                    val left = labelCenter - halfWidth - cutoutPadding
                    val leftX = if (left < 0.0f) 0.0f else left
                    val right = labelCenter + halfWidth + cutoutPadding
                    val drawWidth = Float.fromBits((drawScope.b() shr 32).toInt())
                    val rightX = if (right > drawWidth) drawWidth else right
                    val labelHeight = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    // The band runs from -h/2 to h/2, so it straddles the top edge (y = 0) of the
                    // draw area, centred on it.
                    val topY = -labelHeight / 2f
                    val bottomY = labelHeight / 2f
                    val drawContext = drawScope.P1()
                    val previousSize = drawContext.d()
                    // Saves before the rectangle call and restores through b_2.B in finally, so
                    // the draw state and previousSize come back even if g2 throws.
                    drawContext.a().save()
                    try {
                        drawContext.a.a(leftX, topY, rightX, bottomY, 0)
                        drawScope.g2()
                    } finally {
                        androidx.compose.animation.b_2.B(drawContext, previousSize)
                    }
                } else {
                    drawScope.g2()
                }
                Unit
            }

            // Reads the captured RangeSliderState and p1 as a DrawScope before the branch ends in
            // a throw.
            7 -> {
                firstCapture as RangeSliderState
                val drawScope = p1 as DrawScope
                if (Dp.a(Float.NaN, Float.NaN)) {
                    Float.fromBits((drawScope.b() and 0xffffffffL).toInt())
                } else {
                    drawScope.N1(Float.NaN)
                }
                throw NullPointerException()
            }

            // Updates an AndroidView created from a view binding. It passes the stored binding to
            // the caller's update lambda and then works on the view as a ViewGroup.
            8 -> {
                val onUpdate = firstCapture as (ViewBinding) -> Any?
                val fragment = secondCapture as Fragment?
                val context = thirdCapture as Context
                val view = p1 as View
                // The binding is read back from the view's tag under binding_reference; if no
                // ViewBinding was stored there, the cast fails.
                onUpdate(view.getTag(ir.myter.bit24.R.id.binding_reference) as ViewBinding)
                // Only ViewGroup roots get the fragment-manager step; other views are updated and
                // left alone.
                val parent = view as? ViewGroup
                if (parent != null) {
                    // Prefers the fragment's childFragmentManager. Without a fragment it falls
                    // back to the activity's supportFragmentManager, and it is null when the
                    // context is not a FragmentActivity.
                    val fragmentManager: FragmentManager? =
                        fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
                    AndroidViewBindingKt.c(parent, androidx.compose.ui.viewinterop.a_2(fragmentManager, 1))
                }
                Unit
            }

            // Sets up a start-stop lifecycle effect. The observer and the job reference it shares
            // are created here, and an object holding both is returned to the caller.
            9 -> {
                val lifecycleOwner = firstCapture as LifecycleOwner
                val effectScope = secondCapture as LifecycleStartStopEffectScope
                val effect = thirdCapture as Function1<*, *>
                // jobRef starts empty and is shared by the observer and the returned object, so
                // each of them sees any job stored in it.
                val jobRef = Ref.ObjectRef<Job?>()
                val observer = androidx.core.view.b_2(effectScope, jobRef, effect, 1)
                // The observer is handed to the lifecycle before the returned object is built, so
                // the observer is already registered when the caller receives it.
                lifecycleOwner.lifecycle.a(observer)
                `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$19$lambda$18$$inlined$onDispose$1`(
                    lifecycleOwner, observer, jobRef
                )
            }

            // Same setup as kind 9 for the resume-pause effect scope; only the scope type and the
            // selector 2 given to b_2 differ.
            10 -> {
                val lifecycleOwner = firstCapture as LifecycleOwner
                val effectScope = secondCapture as LifecycleResumePauseEffectScope
                val effect = thirdCapture as Function1<*, *>
                val jobRef = Ref.ObjectRef<Job?>()
                val observer = androidx.core.view.b_2(effectScope, jobRef, effect, 2)
                lifecycleOwner.lifecycle.a(observer)
                `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`(
                    lifecycleOwner, observer, jobRef
                )
            }

            // Handles a successful basic-info edit. It stores the new name, sends logout and login
            // analytics actions for the updated user, asks for the user configs, and returns the
            // current UI state.
            11 -> {
                val sharedPref = firstCapture as SharedPref
                val viewModel = secondCapture as RegisterUpdateUserInfoScreenViewModel
                val analyticsRepository = thirdCapture as AnalyticsRepository
                val success = p1 as DataResult.Success<*>

                // Both names must be non-null here, because !! throws otherwise and stops the rest
                // of the branch before any analytics call.
                sharedPref.saveUserName(viewModel.firstName!!, viewModel.lastName!!)

                // The logout action is sent before the login action, so analytics first closes the
                // old identity and then opens it again with the returned user name.
                analyticsRepository.sendAction(WebEngageAction.LogoutUser)
                // If the result data, its basicInfo or the userName is null, an empty user name is
                // sent.
                val editResult = success.data as EditBasicInfoResult?
                val userName = editResult?.basicInfo?.userName ?: ""

                analyticsRepository.sendAction(WebEngageAction.LoginUser(userName))

                viewModel.handleAction(RegisterUpdateUserInfoScreenUiActions.GetUserAllConfigs)
                // Wraps whatever data the UI state holds at this moment; the configs request above
                // has only been handed to handleAction.
                StickyState.Success(viewModel.uiState.data)
            }

            // Handles the permission-request result for the ID card scan screen by recording
            // whether every permission was granted and updating the view model.
            12 -> {
                val viewModel = firstCapture as SmartAuthorizationScanIdCardScreenViewModel
                val coroutineScope = secondCapture as CoroutineScope
                val isAllPermissionsGranted = thirdCapture as MutableState<Boolean>
                val permissions = p1 as Map<*, *>

                // all is true for an empty map, so an empty result counts as fully granted; a
                // value that is not a Boolean makes the cast throw.
                isAllPermissionsGranted.value = permissions.all { it.value as Boolean }
                // The granted path sends two actions in order: first the granted flag, then hiding
                // the permission sheet in the current coroutine context.
                if (isAllPermissionsGranted.value) {
                    viewModel.handleAction(SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsGranted)
                    viewModel.handleAction(
                        SmartAuthorizationScanIdCardScreenUiActions.HideRequestPermissionSheet(coroutineScope.coroutineContext)
                    )
                } else {
                    viewModel.handleAction(SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsNotGranted)
                }
                Unit
            }

            // Factory for the camera preview view. It builds a PreviewView right away and binds
            // the camera later, when the provider future completes.
            13 -> {
                val cameraProviderFuture = firstCapture as ListenableFuture<*>
                val imageCapture = secondCapture as ImageCapture
                val lifecycleOwner = thirdCapture as LifecycleOwner
                val ctx = p1 as Context
                val previewView = PreviewView(ctx, null)
                // The listener runs on the main executor, so camera binding happens on the main
                // thread even if the future completes on another thread.
                val mainExecutor = ContextCompat.getMainExecutor(ctx)

                cameraProviderFuture.addListener(
                    BindCameraRunnable(cameraProviderFuture, imageCapture, lifecycleOwner, previewView),
                    mainExecutor
                )
                // Returned before binding finishes; until BindCameraRunnable runs, the preview
                // shows nothing.
                previewView
            }

            // Sends a captured bitmap to the callback for the side being scanned; any side other
            // than Front goes to the back callback.
            14 -> {
                val uiModel = firstCapture as SmartAuthorizationScanIdCardScreenUiModel
                val onFrontCaptured = secondCapture as (Bitmap) -> Any?
                val onBackCaptured = thirdCapture as (Bitmap) -> Any?

                val bitmap = p1 as Bitmap
                if (uiModel.imageSide == ImageSide.Front) {
                    onFrontCaptured(bitmap)
                } else {
                    onBackCaptured(bitmap)
                }
                Unit
            }

            // Builds the state after the logged-in check for the infinity grid bot screen, or
            // returns null when the view model has no current model.
            15 -> {
                val viewModel = firstCapture as CreateInfinityGridViewModel
                val stickyState = secondCapture as StickyState<*>
                val uiAction = thirdCapture as CreateInfinityGridBotUiAction.CheckUserLoggedIn
                val success = p1 as DataResult.Success<*>

                val currentModel = viewModel.uiState.data as CreateInfinityGridBotUiModel?
                if (currentModel != null) {
                    // A null user info counts as not logged in. Otherwise the user's own
                    // isLoggedIn flag is used.
                    val userInfo = success.data as UserInfo?
                    val isLoggedIn = userInfo != null && userInfo.isLoggedIn
                    // The copy starts from the sticky model but takes generalStates from the
                    // current model, so the login flag and shouldNavigate replace values in the
                    // latest general state. A null sticky model yields Success(null).
                    val stickyModel = stickyState.data as CreateInfinityGridBotUiModel?
                    StickyState.Success(
                        stickyModel?.copy(
                            generalStates = currentModel.generalStates.copy(
                                isUserLoggedIn = isLoggedIn,
                                shouldNavigate = uiAction.shouldNavigate
                            )
                        )
                    )
                } else {
                    null
                }
            }

            // Adds the sub-mission section to a lazy list. When isNotNullOrEmpty is false nothing
            // at all is added, including the fixed first item.
            16 -> {
                val subMissions = firstCapture as List<*>
                val activityTime = secondCapture as TimeData
                val actionHandler = thirdCapture as MissionActionHandler
                val lazyListScope = p1 as LazyListScope

                if (subMissions.isNotNullOrEmpty()) {
                    // A fixed composable from the mission tab goes in first, followed by one item
                    // holding the whole sub-mission content built with selector 11.
                    LazyListScope.e(lazyListScope, null, `ComposableSingletons$MissionTabKt`.g, 3)
                    val missionsContent = ComposableContentLambdas(subMissions, activityTime, actionHandler, 11)
                    LazyListScope.e(lazyListScope, null, ComposableLambdaImpl(missionsContent, true, -281244991), 3)
                }
                Unit
            }

            // Configures the HTTP client. It sets config.g, wraps the engine setup with a Chucker
            // interceptor step, and installs content negotiation, websockets, timeout, default
            // request, logging and response observer plugins.
            17 -> {
                val json = secondCapture as Json
                val userUtil = thirdCapture as UserUtil
                val config = p1 as HttpClientConfig<HttpClientEngineConfig>

                config.g = true
                val chuckerBuilder = ChuckerInterceptor.Builder()
                ChuckerCollector()
                val addChuckerInterceptor = SharedLambdas(chuckerBuilder, 6)
                // The previous engine setup is read before the assignment and passed to b_2 along
                // with the interceptor lambda.
                val previousEngineConfig = config.d
                config.d = androidx.compose.runtime.snapshots.b_2(previousEngineConfig, addChuckerInterceptor, 4)
                // JSON negotiation uses the captured Json instance, so requests and responses
                // share its serializer settings.
                config.a(ContentNegotiationKt.d, JsonNegotiationConfig(json, 0))
                config.a(WebSockets.e, PluginConfigs(1))
                config.a(HttpTimeoutKt.b, PluginConfigs(2))
                // The default request plugin is set up from the captured UserUtil, so each request
                // takes what it needs from that shared user state.
                config.a(DefaultRequest.b, SharedLambdas(userUtil, 7))
                config.a(LoggingKt.c, PluginConfigs(3))
                config.a(ResponseObserverKt.a, PluginConfigs(0))
                Unit
            }

            // Runs after the user profile and public info have been collected for the investment
            // calculator. It updates the shared user info and then either submits the investment
            // or asks the user to log in.
            18 -> {
                val userProfile = firstCapture as CollectTask<*>
                val userPublicInfo = secondCapture as CollectTask<*>
                val viewModel = thirdCapture as InvestmentCalculatorViewModel
                val basicInfo = userProfile.result as UserBasicInformation?

                val profile = if (basicInfo != null) {
                    val publicInfo = userPublicInfo.result as com.cytario.services.lite.core.domain.entity.UserInfo?
                    basicInfo.toProfile().copy(userId = publicInfo?.userId?.toString())
                } else {
                    null
                }
                val userUtil = viewModel.userUtil
                // Runs even when profile is null, so a failed profile fetch clears the stored
                // profile.
                userUtil.updateUserInfoState((userUtil.userInfoState.value as UserInfoState).copy(profile = profile))
                if (profile != null) {
                    val authType = profile.authType
                    if (authType != null) {
                        // Only an accepted auth type submits; every other non-null type opens the
                        // login dialog, and a null auth type does nothing.
                        if (authType is AuthType.Accepted) {
                            val model = viewModel.uiState.data as InvestmentCalculatorModel?
                            if (model != null) {
                                val apr = model.apr
                                if (apr != null) {
                                    val aprId = apr.id
                                    // An empty amount string becomes null, so nothing is
                                    // submitted. Example: amount "" with apr present skips the
                                    // submit, while "150" submits.
                                    val amount = model.amount.takeIf { it.isNotEmpty() }
                                    if (amount != null) {
                                        val flow = viewModel.investmentRepository.submitInvestment(aprId, amount)
                                        // The submit flow runs with the view model's loading and
                                        // error display turned off and without cancelling earlier
                                        // work; the start, error, success and finish steps are
                                        // left to the given callbacks.
                                        viewModel.collectFlow(
                                            flow = flow,
                                            onStart = CalculatorModelLambdas(model, 8),
                                            showLoading = false,
                                            showError = false,
                                            prevAction = InvestmentCalculatorAction.SubmitInvestment,
                                            cancelPrevious = false,
                                            onError = CalculatorCallbacks(model, viewModel),
                                            onSuccess = CalculatorViewModelLambdas(viewModel, 1),
                                            onFinished = CalculatorCallbacks(viewModel, model)
                                        )
                                    }
                                }
                            }
                        } else {
                            // When the UI model is null the copy is null too, and the state
                            // becomes Success(null).
                            val model = viewModel.uiState.data as InvestmentCalculatorModel?
                            val result = model?.copy(showLoginDialog = true, loginDialogAuthType = authType)
                            viewModel.updateState(StickyState.Success(result))
                        }
                    }
                }
                // Returns null whichever path runs; this branch acts only through the view model.
                null
            }

            // Fills the card design sheet. The header is always added, followed by a placeholder
            // for a null or empty list, or one item per design.
            19 -> {
                val options = firstCapture as List<*>?
                val gotoMyDesigns = secondCapture as Function0<*>
                val onClick = thirdCapture as Function1<*, *>
                val lazyListScope = p1 as LazyListScope

                val header = VideoGuideLambdas(1, gotoMyDesigns)
                lazyListScope.b(ComposableLambdaImpl(header, true, -108925627))
                if (options.isNullOrEmpty()) {
                    LazyListScope.e(lazyListScope, null, `ComposableSingletons$CardDesignsSheetKt`.a, 3)
                } else {
                    // Keys come from ComponentLambdas(18) applied to each option, so each key must
                    // be unique and stable for items to keep their state.
                    val key = ComponentLambdas(18)
                    val contentType = `CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$1`.INSTANCE
                    val size = options.size
                    val keys = `CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$2`(key, options)
                    val contentTypes = `CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$3`(contentType, options)
                    val itemContent = `CardDesignsSheetKt$CardDesignsSheet$lambda$0$0$$inlined$items$default$4`(options, onClick)
                    // A single call registers every option, with the per-index key, content type
                    // and content lambdas built from the same list.
                    lazyListScope.a(size, keys, contentTypes, ComposableLambdaImpl(itemContent, true, 802480018))
                }
                Unit
            }

            // Fills the coin list sheet. The header reflects showLoading, two fixed items always
            // follow, and after them comes either a placeholder or the coins.
            20 -> {
                val coinList = firstCapture as List<*>?
                val showLoading = secondCapture as MutableState<*>
                val onSelect = thirdCapture as Function1<*, *>
                val lazyListScope = p1 as LazyListScope

                val header = CoinListHeader(showLoading, 0)
                lazyListScope.b(ComposableLambdaImpl(header, true, 998910935))
                LazyListScope.e(lazyListScope, null, `ComposableSingletons$CoinListSheetKt`.a, 3)
                LazyListScope.e(lazyListScope, null, `ComposableSingletons$CoinListSheetKt`.b, 3)
                if (coinList.isNullOrEmpty()) {
                    LazyListScope.e(lazyListScope, null, `ComposableSingletons$CoinListSheetKt`.c, 3)
                } else {
                    val contentType = `CoinListSheetKt$CoinListSheet$lambda$4$0$0$$inlined$items$default$1`.INSTANCE
                    val size = coinList.size
                    val contentTypes = `CoinListSheetKt$CoinListSheet$lambda$4$0$0$$inlined$items$default$3`(contentType, coinList)
                    val itemContent = `CoinListSheetKt$CoinListSheet$lambda$4$0$0$$inlined$items$default$4`(coinList, onSelect)
                    // Passing null keys makes items use their position as identity.
                    lazyListScope.a(size, null, contentTypes, ComposableLambdaImpl(itemContent, true, 802480018))
                }
                Unit
            }

            // Handles the contacts permission result. The contacts sheet opens exactly when
            // permission is granted, and the reset flag is the opposite of the grant.
            21 -> {
                val viewModel = firstCapture as InternalTransferViewModel
                val showContactsSheet = secondCapture as MutableState<Boolean>
                val resetPermissionState = thirdCapture as MutableState<Boolean>
                val granted = p1 as Boolean

                showContactsSheet.value = granted
                if (granted) {
                    resetPermissionState.value = false
                } else {
                    resetPermissionState.value = true
                    viewModel.handleAction(InternalTransferUiAction.OnShowContactsPermissionSheet)
                }
                Unit
            }

            // Works out the deposit and withdraw capabilities for the asset details sheet from two
            // collected results and copies them into the current model.
            22 -> {
                val viewModel = firstCapture as CryptoAssetDetailsSheetViewModel
                val depositCapability = secondCapture as CollectTask<*>
                val withdrawCapability = thirdCapture as CollectTask<*>

                val currentModel = viewModel.uiState.data as CryptoAssetDetailsSheetUiModel?
                var updatedModel: CryptoAssetDetailsSheetUiModel? = null
                if (currentModel != null) {
                    val depositStatus = depositCapability.result as CashDepositStatus?
                    val depositAllowed = if (depositStatus != null) depositStatus.isDisabled == false else false
                    val withdrawalStatus = withdrawCapability.result as CashWithdrawalStatus?
                    val withdrawAllowed = if (withdrawalStatus != null) withdrawalStatus.isDisabled == false else false
                    updatedModel = currentModel.copy(
                        allowDeposit = if (depositAllowed) ViewState.Content else ViewState.Disabled,
                        allowWithdraw = if (withdrawAllowed) ViewState.Content else ViewState.Disabled
                    )
                }
                // A null current model gives Success(null), and the collected results are ignored.
                StickyState.Success(updatedModel)
            }

            // Fills a horizontal coin row: one item per coin, then a show-more item that is added
            // even when the list is empty.
            23 -> {
                val coinList = firstCapture as SnapshotStateList<*>
                val onSelect = secondCapture as Function1<*, *>
                val onShowMore = thirdCapture as Function0<*>
                val lazyListScope = p1 as LazyListScope

                val contentType = `HorizontalCoinListKt$HorizontalCoinList$lambda$0$0$$inlined$items$default$1`.INSTANCE
                // The size is read once from the snapshot list, so the items registered here match
                // its length at the time of this call.
                val size = coinList.size
                val contentTypes = `HorizontalCoinListKt$HorizontalCoinList$lambda$0$0$$inlined$items$default$3`(contentType, coinList)
                val itemContent = `HorizontalCoinListKt$HorizontalCoinList$lambda$0$0$$inlined$items$default$4`(coinList, onSelect)
                lazyListScope.a(size, null, contentTypes, ComposableLambdaImpl(itemContent, true, 802480018))
                val showMore = ItemContentLambda(12, onShowMore)
                LazyListScope.e(lazyListScope, null, ComposableLambdaImpl(showMore, true, -486696423), 3)
                Unit
            }

            // Builds the notification tab as a paging list with a fixed header and footer; the
            // load-more and item callbacks both reach the view model.
            24 -> {
                val notificationList = firstCapture as NotificationsTabUiModel
                val viewModel = secondCapture as NotificationsTabViewModel
                val selectedNotification = thirdCapture as Function1<*, *>
                val lazyListScope = p1 as LazyListScope

                val pagingState = notificationList.pagingState
                val onLoadMore = NotificationTabLambdas(viewModel, 2)
                val itemContent = NotificationItemContent(selectedNotification, viewModel)
                lazyListScope.bit24ProPagingList(
                    pagingState,
                    onLoadMore,
                    ComposableLambdaImpl(itemContent, true, 214979937),
                    header = `ComposableSingletons$NotificationsTabKt`.b,
                    footer = `ComposableSingletons$NotificationsTabKt`.c
                )
                Unit
            }

            // Toggles the favourite flag of the market whose symbol matches, then returns the view
            // model's current data as a success.
            25 -> {
                val marketData = firstCapture as MarketsUiModel
                val viewModel = secondCapture as MarketsViewModel
                val selectedMarketSymbol = thirdCapture as String

                val items = marketData.marketsState.items
                // Only the first matching symbol is changed; with duplicate symbols, later entries
                // keep their flag.
                val marketIndex = items.indexOfFirst {
                    it.symbol == selectedMarketSymbol
                }
                if (marketIndex > -1) {
                    val item = items[marketIndex]
                    val isFavorite = item.isFavorite
                    // The item is replaced in the list itself. true becomes false and false
                    // becomes true; null stays null, so an unknown state is never turned into a
                    // favourite.
                    items[marketIndex] = item.copy(isFavorite = if (isFavorite != null) !isFavorite else null)
                }

                StickyState.Success(viewModel.uiState.data)
            }

            // Sets up email validation for the add-email sheet from the email in the captured
            // model.
            26 -> {
                val currentUiModel = firstCapture as AddEmailBottomSheetUiModel
                val viewModel = secondCapture as AddEmailBottomSheetViewModel
                val uiActions = thirdCapture as AddEmailBottomSheetUiActions
                val emailValidationEngine = p1 as ValidationEngine

                val email = currentUiModel.email
                val onInvalid = AddEmailLambdas(viewModel, 5)
                // The rule is built from the email as it stood when this callback was made, so
                // later edits need a new callback.
                emailValidationEngine.addRule(androidx.navigation.internal.f(email, 2), onInvalid)
                // onValid is assigned rather than added, so each call replaces any earlier valid
                // handler on this engine.
                emailValidationEngine.onValid = e(viewModel, currentUiModel, uiActions, 18)
                Unit
            }

            // Builds the coin list sheet as a paging list without a sticky header; each row gets
            // the selected coin so it can compare itself against it.
            27 -> {
                val coinListModel = firstCapture as CoinListBottomSheetUiModel
                val onSelect = secondCapture as Function1<*, *>
                val selectedCoin = thirdCapture as String
                val lazyListScope = p1 as LazyListScope

                val pagingState = coinListModel.pagingState
                val onLoadMore = HomeComponentLambdas(16, onSelect)
                val itemContent = BottomSheetLambdas(1, selectedCoin, onSelect)
                lazyListScope.bit24ProPagingList(
                    pagingState,
                    onLoadMore,
                    ComposableLambdaImpl(itemContent, true, 232724942),
                    stickyHeader = false
                )
                Unit
            }

            // Fills the PIN pad grid with one cell per entry in pinCodeKeys; each cell gets the
            // dialog model, the password callback and the activity.
            28 -> {
                val dialogModel = firstCapture as PinCodeDialogModel
                val passwordCallback = secondCapture as Function1<*, *>
                val activityContext = thirdCapture as FragmentActivity
                val lazyGridScope = p1 as LazyGridScope

                val keys = pinCodeKeys
                val contentType = `PinCodeDialogKt$PinCodeDialogContent$lambda$3$0$4$0$$inlined$items$default$1`.INSTANCE
                val size = keys.size
                val contentTypes = `PinCodeDialogKt$PinCodeDialogContent$lambda$3$0$4$0$$inlined$items$default$4`(contentType, keys)
                val itemContent = `PinCodeDialogKt$PinCodeDialogContent$lambda$3$0$4$0$$inlined$items$default$5`(
                    keys,
                    dialogModel,
                    passwordCallback,
                    activityContext
                )
                // The grid is registered with a content type per key but no key lambda, so cells
                // are identified by position.
                lazyGridScope.c(size, contentTypes, ComposableLambdaImpl(itemContent, true, -1117249557))
                Unit
            }

            else -> {
                // Fills a multipart form with an optional image part and a message field; every
                // unrecognised kind ends up here.
                val newImageFile = firstCapture as File?
                val message = secondCapture as String?
                val originalExtension = thirdCapture as String?
                val formBuilder = p1 as FormBuilder

                // With no file, the image part is skipped but the message is still added below.
                if (newImageFile != null) {
                    // The extension is lower-cased with the root locale, so matching does not
                    // depend on the device language. Example: "JPG" becomes "jpg", which maps to
                    // image/jpeg.
                    val extension = originalExtension?.lowercase(Locale.ROOT)
                    // A null or unlisted extension falls back to application/octet-stream.
                    // Example: "tiff" gets application/octet-stream.
                    val contentType = if (extension != null) {
                        when (extension) {
                            "jpg", "jpeg" -> "image/jpeg"
                            "png" -> "image/png"
                            "webp" -> "image/webp"
                            "gif" -> "image/gif"
                            "bmp" -> "image/bmp"
                            else -> "application/octet-stream"
                        }
                    } else {
                        "application/octet-stream"
                    }
                    // The whole file is read into memory before the part is built, so the part
                    // holds the bytes rather than a stream.
                    val bytes = newImageFile.readBytes()
                    val headersBuilder = HeadersBuilder()
                    headersBuilder.f("Content-Type", contentType)
                    // The filename uses the extension as given, not the lower-cased one, so
                    // "photo" with "JPG" is sent as photo.JPG.
                    headersBuilder.f("Content-Disposition", "filename=${newImageFile.name}.$originalExtension")
                    val headers = headersBuilder.n()
                    formBuilder.a.add(FormPart("image", bytes, headers))
                }
                // The message field is added on every path, after the optional image part.
                FormBuilder.b(formBuilder, "message", message)
                Unit
            }
        }
    }
}
