/*
 * Holds five captured values and an integer tag, and runs one of ten unrelated callback bodies
 * when invoked, chosen by that tag. Each branch casts the captured fields b to f to the types it
 * needs, casts the single argument the same way, performs its side effect, and then returns.
 * Branch 0 returns a dispose object, branch 7 returns null, and every other branch returns Unit.
 * The tag is fixed at construction, and the captured values must match what that tag's branch
 * expects, or the casts throw ClassCastException when the function is invoked.
 */
package androidx.activity.compose

import android.os.Bundle

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.i0_2
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl

import lambdas.ComposableContentLambda

import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.auth.presentation.login.screen.edit_base_info.EditBaseInfoLambda
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserContent
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.ui.replaceItem
import com.cytario.core.ui.component.addPagingItems
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.price.presentation.prices.PricesScreenViewModel
import com.cytario.security.presentation.pages.update_email.UpdateEmailActionDispatcher
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.wallet.presentation.deposit.cash.online_gateway.OnlineGatewayDispatchLambda
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.NetworkChooserNavigation
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsModelUpdater

import io.ktor.client.engine.cio.ConnectionFactory
import io.ktor.client.engine.cio.Endpoint
import io.ktor.client.engine.cio.EndpointKt
import io.ktor.client.utils.ExceptionUtilsJvmKt
import io.ktor.network.sockets.Connection
import io.ktor.network.sockets.SocketAddress
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannelOperationsKt

import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

class a_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    /**
     * The second argument is stored in field d and the third in field c. Branches 0 and 8 read
     * their text from d, so they rely on this ordering. Because the primary constructor has the
     * same arity, overload resolution picks this one whenever the second argument's static type is
     * String or String?.
     */
    constructor(b: Any?, d: String?, c: Any?, e: Any?, f: Any?, a: Int) : this(b, c, d, e, f, a)

    /**
     * Always builds a tag-1 instance and drops the Int argument. The list may be null, in which
     * case sizes are computed but never collected.
     */
    constructor(
        b: ArrayList<Int>?,
        c: Ref.IntRef,
        d: List<*>,
        e: Function1<*, *>?,
        ignored: Int,
        f: LazyGridMeasureResult
    ) : this(b, c, d, e, f, 1)

    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                // The result of the registry call, made with the key, the contract and a b_2
                // wrapping resultState, is stored in holder.a. The returned onDispose object is
                // built from that same holder, so it sees whatever was stored there.
                val holder = b as ActivityResultLauncherHolder<Any?>
                val registry = c as ActivityResultRegistry
                val key = d as String
                val contract = e as ActivityResultContract<Any?, Any?>
                val resultState = f as MutableState<Any?>
                holder.a = registry.e(key, contract, b_2(resultState, 0))
                return `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$8$lambda$7$$inlined$onDispose$1`(holder)
            }

            1 -> {
                val list = b as MutableList<Int>?
                val outScope = c as Ref.IntRef
                val items = d as List<*>
                val outHandleClear = e as Function1<Any?, Any?>?
                val measureResult = f as LazyGridMeasureResult
                val scope = arg as LazyLayoutPrefetchState.PrefetchResultScope

                // Sum the main-axis sizes of the prefetched placeables
                val count = scope.c()
                var size = 0
                for (i in 0 until count) {
                    // A vertical grid takes the low half of the packed value and a horizontal grid
                    // takes the high half. For two such items, vertical gives 200 + 200 = 400 and
                    // horizontal gives 100 + 100 = 200.
                    size += if (measureResult.q == Orientation.Vertical) {
                        (scope.a(i) and 0xffffffffL).toInt()
                    } else {
                        (scope.a(i) shr 32).toInt()
                    }
                }
                // When the list is null, the computed size is discarded, but the counter below
                // still advances.
                list?.add(size)

                // The counter counts each prefetched item; once every item of the line has
                // arrived, the callback gets the whole accumulated list.
                outScope.element++
                if (outScope.element == items.size) {
                    // The callback fires only on the exact call whose count equals items.size.
                    // Extra calls after that never fire it again, and a null list or a null
                    // callback suppresses it entirely.
                    if (outHandleClear != null && list != null) {
                        outHandleClear.invoke(LazyGridPrefetchResultScopeImpl(list))
                    }
                }
            }

            2 -> {
                val animationState = b as CursorAnimationState
                val offsetMapping = c as OffsetMapping
                val value = d as TextFieldValue
                val state = e as LegacyTextFieldState
                val brush = f as Brush

                val scope: ContentDrawScope = arg as ContentDrawScope
                scope.g2()
                val alpha = (animationState.c as SnapshotMutableFloatStateImpl).a()
                // A zero alpha draws no cursor for this frame. Only the content drawn by g2
                // remains.
                if (alpha != 0f) {
                    // Draw cursor based on the current selection
                    val cursorOffset = offsetMapping.b((value.b shr 32).toInt())
                    val layoutResult: TextLayoutResultProxy? = state.d()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(cursorOffset)
                    } else {
                        Rect(0f, 0f, 0f, 0f)
                    }
                    // The width is floored and then raised to at least one pixel. For example, 2.6
                    // becomes 2 and 0.4 becomes 1.
                    var cursorWidth = floor(scope.N1(TextFieldCursor_androidKt.a).toDouble()).toFloat()
                    if (cursorWidth < 1f) {
                        cursorWidth = 1f
                    }
                    val halfWidth = cursorWidth / 2
                    var left = cursorRect.a + halfWidth
                    // The right bound is the high 32-bit float of scope.b() minus half the width.
                    // For example, with width 2, a bound of 100 and a rect edge of 99.5, left
                    // starts at 100.5 and is clamped to 99.
                    val right = Float.fromBits((scope.b() shr 32).toInt()) - halfWidth
                    if (left > right) {
                        left = right
                    }
                    // The lower clamp runs last, so when the drawing area is narrower than the
                    // cursor it wins over the right bound.
                    if (left < halfWidth) {
                        left = halfWidth
                    }

                    // Odd widths are centered on half pixels, even widths on whole pixels
                    val centerX = if (cursorWidth.toInt() % 2 == 1) {
                        floor(left.toDouble()).toFloat() + 0.5f
                    } else {
                        round(left.toDouble()).toFloat()
                    }

                    // Both endpoints share centerX in their high 32 bits. Their low 32 bits carry
                    // the raw float bits of cursorRect.b and cursorRect.d, which gives a vertical
                    // line.
                    DrawScope.h2(
                        scope,
                        brush,
                        (centerX.toRawBits().toLong() shl 32) or (cursorRect.b.toRawBits().toLong() and 0xffffffffL),
                        (centerX.toRawBits().toLong() shl 32) or (cursorRect.d.toRawBits().toLong() and 0xffffffffL),
                        cursorWidth,
                        alpha,
                        432
                    )
                }
            }

            3 -> {
                val value = b as TextFieldValue
                val adapter: LegacyPlatformTextInputServiceAdapter = c as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = d as ImeOptions
                val inputSession = e as i0_2
                val onImeActionPerformed = f as Function1<Any?, Any?>

                arg as LegacyTextInputMethodRequest

                // All fields are overwritten on every call. When adapter.a is null, e, f and g
                // become null instead of keeping earlier values.
                arg.apply {
                    h = value
                    i = imeOptions
                    c = inputSession
                    d = onImeActionPerformed
                    val textLayoutCoordinates = adapter.a?.c2()
                    e = textLayoutCoordinates
                    f = adapter.a?.w1()
                    g = adapter.a?.viewConfiguration
                }
            }

            4 -> {
                val newEntryAdded = b as Ref.BooleanRef
                val newBackStack = c as ArrayList<NavBackStackEntry>
                val previousIndex = d as Ref.IntRef
                val controller = e as NavControllerImpl
                val args = f as Bundle?

                arg as NavBackStackEntry
                // This flag is set for every entry, including entries that are not found in
                // newBackStack.
                newEntryAdded.element = true
                val destinationIndex = newBackStack.indexOf(arg)
                // Entries are handed over in slices that end at the found entry. For example, with
                // previousIndex 0 and the entry at index 2, items 0 to 2 are passed and
                // previousIndex becomes 3. An entry later found at index 4 then passes items 3 and
                // 4. Entries must arrive in back-stack order, because a destinationIndex below
                // previousIndex - 1 makes subList throw. An entry that is not found passes an
                // empty list and leaves previousIndex unchanged.
                val popOperations = if (destinationIndex != -1) {
                    newBackStack.subList(previousIndex.element, destinationIndex + 1)
                        .also { previousIndex.element = destinationIndex + 1 }
                } else {
                    emptyList()
                }
                controller.a(arg.b, args, arg, popOperations)
            }

            5 -> {
                val uiModel = b as CoinsPairChooserUiModel
                val onListEnd = c as Function0<Any?>
                val onItemClick = d as Function1<Any?, Any?>
                val columnScope = e as ColumnScope
                val modifier = f as Modifier

                arg as LazyListScope

                // All four slot lambdas are wrapped so addPagingItems can compose them for the
                // current paging state, and onListEnd is passed through unchanged. The item and
                // loadingNext content differ only in the last CoinsPairChooserContent argument, 0
                // or 1.
                val pagingState = uiModel.pagingState
                val header = ComposableLambdaImpl(ComposableContentLambda(8, uiModel, onItemClick), true, 1849005677)
                val empty = ComposableLambdaImpl(androidx.compose.animation.core.c(uiModel, 6), true, 758892160)
                val item = ComposableLambdaImpl(CoinsPairChooserContent(columnScope, modifier, 0), true, 1283698271)
                val loadingNext = CoinsPairChooserContent(columnScope, modifier, 1)
                arg.addPagingItems(
                    pagingState,
                    onListEnd,
                    header = header,
                    empty = empty,
                    item = item,
                    loadingNext = ComposableLambdaImpl(loadingNext, true, 1808504382)
                )
            }

            6 -> {
                val analyticsRepository = b as AnalyticsRepository
                val viewModel = c as PricesScreenViewModel
                val symbol = d as String
                val pricing = e as CoinPricing
                val updatedPricing = f as CoinPricing

                // Both events are logged before the state is checked, so they are recorded even
                // when there is no model or no paging items to update.
                analyticsRepository.logEvent(MetrixEvents.AddToWishList(symbol))
                analyticsRepository.logEvent(WEEvent.AddedToFavorites(symbol))
                (viewModel.state.value as PricesScreenUiModel?)?.let { uiModel ->
                    uiModel.pagingState?.items?.replaceItem(pricing, updatedPricing)
                }
            }

            7 -> {
                val coinsModelUpdater = b as WithdrawDepositCryptoCoinsModelUpdater
                val onWithdraw72HourAlert = c as OnlineGatewayDispatchLambda
                val onWithdrawAlert = d as UpdateEmailActionDispatcher
                val onStopSiteWallet = e as UpdateEmailActionDispatcher
                val onWithdrawNotice = f as NetworkChooserNavigation
                val result = arg as DataResult.Success<*>

                // The updater runs on every successful result, before any alert is chosen.
                coinsModelUpdater.invoke()
                val data = result.data as WithdrawStatus?
                when {
                    data?.stopWithdraw72Hour == true -> onWithdraw72HourAlert.invoke(
                        data?.stopWithdraw72HourMessage ?: ""
                    )
                    data?.stopWithdraw == true -> onWithdrawAlert.invoke(
                        data?.stopWithdrawMessage ?: ""
                    )
                    data?.stopSiteWallet == true -> onStopSiteWallet.invoke(
                        data?.stopSiteWalletMessage ?: ""
                    )
                    else -> onWithdrawNotice.invoke(data?.withdrawAlert)
                }
                // Unlike the other branches, this branch returns null rather than Unit.
                return null
            }

            8 -> {
                val primaryText = d as String
                val secondaryText = c as String
                val botState = e as BotActiveState
                val modifier = f as Modifier

                arg as LazyListScope

                // The captured b is handed to the content lambda unchanged, together with both
                // texts, the bot state and the modifier.
                val content = EditBaseInfoLambda(b, primaryText, secondaryText, botState, modifier, 10)
                LazyListScope.e(arg, null, ComposableLambdaImpl(content, true, -1046113009), 3)
            }

            else -> {
                // Any tag outside 0 to 8 lands in this branch, so a wrong tag fails at these
                // casts.
                val readChannel = b as ByteChannel
                val writeChannel = c as ByteChannel
                val connection = d as Connection
                val endpoint = e as Endpoint
                val connectionFactory: ConnectionFactory = endpoint.f
                val address = f as SocketAddress
                val throwable = arg as Throwable?

                val cause: Throwable? = if (throwable != null) ExceptionUtilsJvmKt.a(throwable) else null

                // A failure while closing is logged and swallowed, so the callback itself never
                // throws from the close steps.
                try {
                    readChannel.d(cause)
                    ByteWriteChannelOperationsKt.b(writeChannel, cause)
                    connection.a.close()
                } catch (closeError: Throwable) {
                    EndpointKt.a.g("An error occurred while closing connection", closeError)
                } finally {
                    // Give back the per-address and the global connection permits
                    (connectionFactory.c.a.get(address) as Semaphore?)?.release()
                    (connectionFactory.b as SemaphoreAndMutexImpl).release()
                    Endpoint.m.decrementAndGet(endpoint)
                }
            }
        }

        // Reached by every branch except 0 and 7, which return their own values earlier.
        return Unit
    }
}
