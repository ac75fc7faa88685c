/*
 * Maps one input value to a result for one of many unrelated callers. The integer kind, fixed at
 * construction, picks a branch in invoke, and target supplies the object that branch reads or
 * changes. Some branches turn DataResult or error lists into StickyState or LooseState for auth,
 * bot and club screens, or look up paging item keys by index. Others act as UI toolkit callbacks
 * for staggered grid dragging, selection bounds, font resolution, semantics and saved state.
 * Nothing is shared between instances beyond the target objects themselves, so a branch that
 * mutates its target, such as the grid state, the cache flag or a paging item list, affects every
 * other holder of that object.
 */
package app.auth.forgetpassword

import android.os.Bundle
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.Density
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.serialization.RouteSerializerKt
import androidx.savedstate.SavedStateReader
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainViewModel
import cash.bit24.main.mainActivity.action_handlers.AppVersionChecker
import cash.bit24.main.mainActivity.action_handlers.ShowErrorHandler
import coil3.disk.DiskLruCache
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiModel
import com.cytario.auth.presentation.mobile.MobileScreenUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.defaultUiModel
import com.cytario.bot.presentation.details.edit.EditBotBottomSheetUiState
import com.cytario.bot.presentation.details.edit.EditBotBottomSheetViewModel
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiModel
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabViewModel
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetAction
import com.cytario.bot.presentation.tutorials.`BotsTutorialsBottomSheetKt$BotsTutorialsContent$lambda$1$0$0$3$1$3$$inlined$onDispose$1`
import com.cytario.bot.presentation.tutorials.BotsTutorialsViewModel
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabUiActions
import com.cytario.club.presentation.tab.customerclub.CustomerClubTabViewModel
import com.cytario.club.presentation.tab.history.HistoryTabUiActions
import com.cytario.club.presentation.tab.history.HistoryTabViewModel
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinAllReasons
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse
import com.cytario.services.bot.domain.entity.user.UserInfo
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered
import com.cytario.util.common.ext.compareAppVersion
import com.cytario.util.common.ext.orPlaceholder
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import ir.myter.bit24.R
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * One callback shared by several screens; [kind] selects the behaviour and [target] holds the captured value.
 */
class StateMapper(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Stores only shape as target and fixes kind to 6. The two float arguments are not kept
     * anywhere.
     */
    constructor(firstValue: Float, secondValue: Float, shape: Shape) : this(shape, 6)

    /**
     * Each branch casts input and target to the types its kind expects, so a wrong pairing fails
     * with ClassCastException. Branches that only cause side effects return Unit.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kind 0: target is the enter-mobile screen model. A registered user gets a navigation
            // state to the OTP confirm route carrying the same mobile number. Otherwise the model
            // is copied with a "no user found" error description.
            0 -> {
                val it = input as DataResult.Success<*>
                // Comparing against true makes null data, or a null isRegistered, take the error
                // path.
                return if ((it.data as CheckUserRegistered?)?.isRegistered == true) {
                    LooseState.Navigation(
                        NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute(
                            mobileNumber = (target as ForgetPasswordEnterMobileScreenUiModel).mobileNumber,
                        )
                    )
                } else {
                    StickyState.Success(
                        (target as ForgetPasswordEnterMobileScreenUiModel).copy(
                            mobileDescription = InfoType.Error(
                                UiText.StringResource(
                                    R.string.no_user_found_with_this_mobile
                                )
                            )
                        )
                    )
                }
            }
            // Kind 1 calls target with e.value from the AnimationScope and the single component of
            // its AnimationVector1D f.
            1 -> {
                (target as t).invoke(
                    (input as AnimationScope<*, *>).e.value,
                    (input.f as AnimationVector1D).a
                )
                Unit
            }
            // Kind 2 consumes a drag on a LazyStaggeredGridState. The distance is negated into
            // delta, and the negation of whatever delta remains is returned as the amount
            // consumed. If delta is negative and target.d() is false, or delta is positive and
            // target.b() is false, delta becomes 0 and nothing is consumed.
            2 -> {
                val distance = input as Float
                val target = target as LazyStaggeredGridState
                var delta = -distance
                if ((delta < 0.0f && !target.d()) || (delta > 0.0f && !target.b())) {
                    delta = 0.0f
                } else {
                    // The pending fraction target.m is expected to be within half a pixel of zero
                    // on entry. Otherwise the message is passed to InlineClassHelperKt.c before
                    // continuing.
                    if (Math.abs(target.m) > 0.5f) {
                        val str = "entered drag with non-zero pending scroll"
                        InlineClassHelperKt.c(str)
                    }
                    // Deltas accumulate in target.m, and only a total above 0.5 in magnitude
                    // triggers an integer scroll attempt. For example, m = 0 and delta = -0.3
                    // gives m = -0.3, no measure step runs, 0.3 is returned, and the -0.3 carries
                    // over to the next call.
                    target.m += delta
                    if (Math.abs(target.m) > 0.5f) {
                        val pendingScrollDeltaToConsume = target.m
                        // Rounds the pending amount to whole pixels, for example -2.6 to -3.
                        val intDelta = pendingScrollDeltaToConsume.roundToInt()
                        // Tries to shift the last measure result by the integer amount, passing
                        // the negation of target.a. A null result means the shift could not be
                        // applied this way.
                        val result = (target.d.value as LazyStaggeredGridMeasureResult).a(intDelta, !target.a)
                        // the approach result must scroll as well, otherwise a full remeasure is requested
                        val scrolled = if (result != null) {
                            // When a second result is held in target.b, it must also shift
                            // successfully and is replaced by its shifted copy. If it cannot
                            // shift, the whole attempt counts as failed.
                            val approachResult = target.b
                            if (approachResult != null) {
                                val scrolledApproach = approachResult.a(intDelta, true)
                                if (scrolledApproach != null) {
                                    target.b = scrolledApproach
                                    result
                                } else {
                                    null
                                }
                            } else {
                                result
                            }
                        } else {
                            null
                        }
                        // On success, the shift reported by scrolled.c is removed from the pending
                        // amount. For example, m = -2.6 with scrolled.c = -3 leaves m = 0.4.
                        if (scrolled != null) {
                            val wasLookingAhead = target.a
                            val scrollPosition = target.c

                            if (!wasLookingAhead && wasLookingAhead) {
                                target.b = scrolled
                            } else {
                                if (wasLookingAhead) {
                                    target.a = true
                                }
                                val offsetToConsume = target.m
                                val newOffset = scrolled.c
                                val positions = scrolled.a
                                val scrollOffsets = scrolled.b
                                val newPendingScrollFraction = offsetToConsume - newOffset
                                target.m = newPendingScrollFraction
                                // Publishes the shifted result and its per-lane offsets before the
                                // derived first-visible offset and the flags below are recomputed
                                // from them.
                                target.d.value = scrolled
                                scrollPosition.d = scrollOffsets
                                val updatedFirstVisibleItemScrollOffset =
                                    LazyStaggeredGridScrollPosition.b(
                                        scrollPosition.b,
                                        scrollOffsets,
                                    )

                                (scrollPosition.e as SnapshotMutableIntStateImpl).j(updatedFirstVisibleItemScrollOffset)
                                // True when the first lane's position index is not 0, or its
                                // scroll offset is positive.
                                val isFirstItemVisible =
                                    positions[0] != 0 || scrollOffsets[0] > 0
                                target.g.value = isFirstItemVisible
                                target.f.value = scrolled.f

                                // The s.a update with fields e, k and t of the result runs only
                                // when target.a was set at the start.
                                if (wasLookingAhead) {
                                    target.s.a(scrolled.e, scrolled.k, scrolled.t)
                                }
                            }
                            // Invalidates the observers held in target.q. It then reports the
                            // pixels actually consumed, which are the pending amount before the
                            // shift minus what remains in target.m.
                            ObservableScopeInvalidator.b(target.q)
                            target.f(pendingScrollDeltaToConsume - target.m, scrolled)
                        } else {
                            // Fallback path: calls e() on target.h when it is present, then
                            // reports consumption against the unchanged current result. Because m
                            // is unchanged here, the consumed amount is 0.
                            val remeasurement = target.h
                            remeasurement?.e()
                            target.f(
                                pendingScrollDeltaToConsume - target.m,
                                target.d.value as LazyStaggeredGridMeasureResult,
                            )
                        }
                    }
                    // Leftover above half a pixel is handed back to the caller and cleared. For
                    // example, delta = -10 with m = -4 left gives delta = -6, and the method
                    // returns 6.
                    if (Math.abs(target.m) > 0.5f) {
                        delta -= target.m
                        target.m = 0.0f
                    }
                }
                return -delta
            }
            // Kind 3 returns a new dispose handle wrapping the context menu provider.
            3 -> {
                `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`(
                    target as BasicTextContextMenuProvider
                )
            }
            4 -> {
                input as Offset
                throw NullPointerException()
            }
            // Kind 5 computes the selection's bounds in the space of the given LayoutCoordinates.
            // It returns Rect.e when the selection layout is missing, when its p flag is set, or
            // when either coordinates object fails its d() check.
            5 -> {
                val layoutCoordinates = input as LayoutCoordinates
                val target = target as TextFieldSelectionManager

                // The selection layout is used only when its p flag is false. Otherwise the bounds
                // fall back to Rect.e.
                val selectionLayout = target.d?.takeIf { !it.p }

                // offsets are handled in their packed form: x in the high 32 bits, y in the low 32 bits
                val textBoundsInRoot = if (selectionLayout != null) {
                    // target.p().b packs two ints: the high 32 bits hold the first and the low 32
                    // bits the second, each mapped through target.b.b. For example,
                    // 0x0000000500000009 yields 5 and 9.
                    val start = target.b.b((target.p().b shr 32).toInt())
                    val end = target.b.b((target.p().b and 0xffffffffL).toInt())
                    // Each packed offset is converted through U on target.d's c(). A missing
                    // layout or coordinates gives 0L, which unpacks to 0.0f for both halves.
                    val startOffset =
                        target.d?.c()?.U(target.n(true)) ?: 0L
                    val endOffset =
                        target.d?.c()?.U(target.n(false)) ?: 0L
                    // Builds a packed offset with an x of 0.0f in the high bits and the layout's
                    // value for that character in the low bits, then converts it the same way as
                    // the offsets above.
                    val startPosition = target.d?.c()?.U(
                        selectionLayout.d()
                            ?.a?.c(start)?.b
                            ?.let { (0.0f.toRawBits().toLong() shl 32) or (it.toRawBits().toLong() and 0xffffffffL) } ?: 0L
                    ) ?: 0L

                    val endPosition = target.d?.c()?.U(
                        selectionLayout.d()
                            ?.a?.c(end)?.b
                            ?.let { (0.0f.toRawBits().toLong() shl 32) or (it.toRawBits().toLong() and 0xffffffffL) } ?: 0L
                    ) ?: 0L

                    // Left and right come from the min and max of the x halves of the two
                    // converted offsets. Top is the smaller y half of the two positions.
                    val startX = min(
                        Float.fromBits((startOffset shr 32).toInt()),
                        Float.fromBits((endOffset shr 32).toInt())
                    )
                    val endX = max(
                        Float.fromBits((startOffset shr 32).toInt()),
                        Float.fromBits((endOffset shr 32).toInt())
                    )
                    val top = min(
                        Float.fromBits((startPosition and 0xffffffffL).toInt()),
                        Float.fromBits((endPosition and 0xffffffffL).toInt())
                    )
                    // The larger y half of the two offsets serves as the base for the bottom edge.
                    val height = max(
                        Float.fromBits((startOffset and 0xffffffffL).toInt()),
                        Float.fromBits((endOffset and 0xffffffffL).toInt())
                    )

                    // The bottom edge is the density times 25 plus that y value. For example,
                    // density 2 and a y of 100 give a bottom of 150.
                    val bounds = Rect(
                        startX,
                        top,
                        endX,
                        selectionLayout.a.g.density * 25 + height,
                    )
                    bounds

                } else {
                    Rect.e
                }
                val coordinates = target.d?.c()

                val baseCoordinates = coordinates ?: InlineClassHelperKt.d("Required value was null.")

                return if ((baseCoordinates.d()) &&
                    layoutCoordinates.d()
                ) {
                    // Maps the rectangle's e() point from the coordinates LayoutCoordinatesKt.c
                    // derives from baseCoordinates into layoutCoordinates via m. It then rebuilds
                    // a Rect at that point with the d() size via RectKt.a.
                    val topLeft = textBoundsInRoot.e()

                    val start = layoutCoordinates.m(
                        LayoutCoordinatesKt.c(baseCoordinates),
                        topLeft
                    )
                    RectKt.a(start, textBoundsInRoot.d())
                } else {
                    Rect.e
                }
            }
            6 -> {
                input as GraphicsLayerScope
                PullToRefreshDefaults.a
                throw NullPointerException()
            }
            // Kind 7 sets progress semantics only when the producer returns more than 0, using a
            // range of 0 to 1 with 0 steps. For example, 0.4 gives ProgressBarRangeInfo(0.4, 0..1,
            // 0), while 0 leaves the receiver untouched.
            7 -> {
                val receiver = input as SemanticsPropertyReceiver
                val target = target as FloatProducer
                PullToRefreshKt.a
                if (target.invoke() > 0.0f) {
                    SemanticsPropertiesKt.k(
                        receiver,
                        ProgressBarRangeInfo(
                            target.invoke(),
                            0.0f..1.0f,
                            0
                        )
                    )
                }
                Unit
            }
            // Kind 8 resolves a copy of the request whose first field is null and whose other four
            // fields are kept, and returns the resolved value.
            8 -> {
                val typefaceRequest = input as TypefaceRequest
                val target = target as FontFamilyResolverImpl
                return target.b(
                    TypefaceRequest(
                        null,
                        typefaceRequest.b,
                        typefaceRequest.c,
                        typefaceRequest.d,
                        typefaceRequest.e
                    )
                ).value
            }
            // Kind 9 returns the literal text "'null' " followed by the setting's a value computed
            // with the given Density.
            9 -> {
                val setting = input as FontVariation.Setting
                val target = target as Density
                return "'null' " + setting.a(target)
            }
            // Kind 10 passes the input to the MediatorLiveData's j member and returns Unit.
            10 -> {
                (target as MediatorLiveData<Any?>).j(input)
                Unit
            }
            // Kind 11 returns the negation of SavedStateReader.a for the bundle and key.
            11 -> {
                val key = input as String
                SavedStateReader.a(target as Bundle, key).not()
            }
            // Kind 12 maps each of the destination's arguments by name to its NavArgument's a
            // value. It passes target and that map to RouteSerializerKt.d and returns the result.
            12 -> {
                RouteSerializerKt.d(
                    target,
                    (input as NavDestination).e().mapValues { (it.value as NavArgument).a })
            }
            // Kind 13 hands the drag event and the receive-content node to
            // DragAndDropRequestPermission_androidKt.a.
            13 -> {
                val event = input as DragAndDropEvent
                DragAndDropRequestPermission_androidKt.a(target as ReceiveContentNode, event)
                Unit
            }
            // Kind 14 resets the mobile field and button to Content and shows the joined error
            // reasons. A null join result becomes an empty string, and the input list itself may
            // be null.
            14 -> {
                val it = input as List<Bit24Error>?
                val target = target as MobileScreenUiModel
                StickyState.Success(
                    target.copy(
                        mobileTextFieldViewState = ViewState.Content,
                        buttonViewState = ViewState.Content,
                        mobileDescription = InfoType.Error(UiText.DynamicString(it.joinAllReasons() ?: ""))
                    )
                )
            }
            // Kind 15 registers lifecycle callbacks built from the application and the given
            // config on the application itself.
            15 -> {
                val it = input as WebEngageConfig
                (target as Bit24ProApplication).registerActivityLifecycleCallbacks(
                    WebEngageActivityLifeCycleCallbacks(
                        target,
                        it
                    )
                )
            }
            // Kind 16 starts a version comparison. Missing data compares against "0", and both
            // handlers are given the view model so they can act later.
            16 -> {
                val it = input as DataResult.Success<*>
                val mainViewModel = target as MainViewModel

                val appLastVersion = it.data as AppLastVersion?

                compareAppVersion(
                    version = appLastVersion?.version ?: "0",
                    onUpdateAvailable = AppVersionChecker(appLastVersion, mainViewModel, 0),
                    onError = ShowErrorHandler(mainViewModel, 1),
                )

                // The current UI model is returned unchanged; any follow-up comes from the
                // handlers.
                StickyState.Success(mainViewModel.currentState().uiModel)
            }
            // Kind 17 sets the cache's l flag for any IOException, whatever its message.
            17 -> {
                input as IOException
                (target as DiskLruCache).l = true
                Unit
            }
            // Kind 18 starts from defaultUiModel. Null data or a null isLoggedIn counts as logged
            // out, and the profitable bot id is copied from the action held in target.
            18 -> {
                val it = input as DataResult.Success<*>
                StickyState.Success(
                    defaultUiModel.copy(
                        userIsLoggedIn = (it.data as UserInfo?)?.isLoggedIn ?: false,
                        profitableBotId = (target as CreateMartingaleUiAction.CheckUserLoggedIn).profitableBotId
                    )
                )
            }
            // Kind 19 turns a list index into the id of the order at that position in the current
            // orders paging state.
            19 -> {
                val it = input as Int
                (target as MartingaleDetailsUiModel)
                    .currentOrdersPagingState
                    .items[it]
                    .id
            }
            // Kind 20 maps field errors onto the edit sheet state after setting its view state to
            // Content. If the current state is null, the result is Success(null).
            20 -> {
                val it = input as List<Bit24Error>?
                val model = (target as EditBotBottomSheetViewModel)
                val currentState = (model.currentState().uiModel) as EditBotBottomSheetUiState?
                var mappedState = currentState?.copy(
                    viewState = ViewState.Content
                )

                // Each error's reasons are joined with newlines. The keys entry_price, loss_limit
                // and profit_limit set their matching field, and other keys are ignored. A
                // repeated key keeps the last error, and an entry_price error also marks the entry
                // price as ENTERED.
                it?.forEach { error ->
                    val errorMessage = InfoType.Error(
                        UiText.DynamicString(
                            error.reasons.joinToString(separator = "\n")
                                .orPlaceholder("-")
                        )
                    )
                    when (error.key) {
                        "entry_price" -> mappedState = mappedState?.copy(
                            entryPriceError = errorMessage,
                            entryPriceFilled = EntryPriceFilled.ENTERED,
                        )

                        "loss_limit" -> mappedState =
                            mappedState?.copy(lossLimitError = errorMessage)

                        "profit_limit" -> mappedState =
                            mappedState?.copy(profitLimitError = errorMessage)
                    }
                }
                StickyState.Success(mappedState)
            }
            // Kinds 21 to 24 each turn a list index into the customId of the item at that position
            // in the matching ranking tab's paging state.
            21 -> {
                val it = input as Int
                (target as InfinityGridRankingTabUiModel)
                    .pagingState
                    .items[it]
                    .customId
            }
            22 -> {
                val it = input as Int
                (target as MartingaleRankingTabUiModel)
                    .pagingState
                    .items[it]
                    .customId
            }
            23 -> {
                val it = input as Int
                (target as SmartRebalanceRankingTabUiModel)
                    .pagingState
                    .items[it]
                    .customId
            }
            24 -> {
                val it = input as Int
                (target as SpotGridRankingTabUiModel)
                    .pagingState
                    .items[it]
                    .customId
            }
            // Kind 25 appends one page of profitable bots and advances paging. A null UI model
            // makes the branch return null.
            25 -> {
                val it = input as DataResult.Success<*>
                (target as SpotGridRankingTabViewModel).let { viewModel ->
                    viewModel.currentState().uiModel?.let { model ->
                        val pagingState = model.pagingState
                        val result = (it.data as ProfitableBotsResponse?)?.profitableBots?.results
                        val lastPage = (it.data as ProfitableBotsResponse?)?.profitableBots?.lastPage
                        // The last page is detected by comparing lastPage with nextKey as text.
                        // For example, nextKey 3 and lastPage "3" keep nextKey at 3, while
                        // lastPage "5" moves it to 4.
                        val isLastPage = lastPage == pagingState.nextKey.toString()
                        val items = result ?: emptyList()

                        // Items are appended to the existing list in place before the state is
                        // copied. isEmpty reflects only this page, and is true when results are
                        // null or empty.
                        pagingState.items.addAll(items)

                        val newState = pagingState.copy(
                            isLoading = false,
                            isEmpty = result?.isEmpty() ?: true,
                            isError = false,
                            nextKey = if (isLastPage) pagingState.nextKey else pagingState.nextKey + 1,
                            isLastPage = isLastPage,
                        )

                        // the model is read again so that changes made meanwhile are kept
                        val state = viewModel.currentState().uiModel?.copy(
                            pagingState = newState,
                            updateDataTime = (it.data as ProfitableBotsResponse?)?.lastUpdateTime ?: "---"
                        )
                        // A missing update time shows "---".
                        StickyState.Success(state)
                    }
                }
            }
            // Kind 26 forwards the string input to the tutorials view model as an OpenArticle
            // action.
            26 -> {
                (target as BotsTutorialsViewModel).onAction(
                    BotsTutorialsBottomSheetAction.OpenArticle(
                        input as String
                    )
                )
                Unit
            }
            // Kind 27 returns a dispose handle wrapping the ObjectRef held in target.
            27 -> {
                input as DisposableEffectScope
                val url = target as Ref.ObjectRef<*>
                `BotsTutorialsBottomSheetKt$BotsTutorialsContent$lambda$1$0$0$3$1$3$$inlined$onDispose$1`(url)
            }
            // Kind 28 sends the active lottery time to the view model before copying the new home
            // page into its current state. A missing lottery or time gives 0.
            28 -> {
                val result = input as DataResult.Success<*>

                val lotteryTime =
                    (result.data as ClubHomePage?)?.activeLottery?.time?.toLong() ?: 0L
                (target as CustomerClubTabViewModel).onAction(
                    CustomerClubTabUiActions.OnObserveActiveLotteryTime(
                        lotteryTime
                    )
                )
                StickyState.Success((target.currentState().uiModel)?.copy(clubHomePage = result.data as ClubHomePage?))
            }
            else -> {
                (target as HistoryTabViewModel).onAction(
                    HistoryTabUiActions.OnTabSelected(
                        input as ScoreHistoryTab
                    )
                )
                // The else branch handles every kind outside 0 to 28. It forwards the selected
                // ScoreHistoryTab to the history view model as OnTabSelected and returns Unit.
                Unit
            }
        }

    }
}
