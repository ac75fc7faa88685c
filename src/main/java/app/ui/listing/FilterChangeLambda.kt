// CombinedContext and the serializer lookup helpers below are internal to their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.listing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.bot.presentation.details.component.BotOrderItemSkeleton
import com.cytario.bot.presentation.home.view.BotsListItemPlaceholder
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet.presentation.smallBalance.component.dialog.ConvertAcceptedDialogRoute
import com.cytario.wallet.presentation.withdraw.cash.component.dialog.vpn_is_on.VpnIsOnDialogScreen

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.HttpMethod

import ir.myter.bit24.R

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Runs one of many unrelated two-argument bodies, chosen by caseIndex, so one class can serve as
 * many different Function2 values. Each instance fixes its case when it is built, and every invoke
 * call runs that case. Composable cases treat p1 as the Composer and p2 as the changed-flag Int.
 * Other cases cast p1 and p2 to whatever types they need, so an argument of the wrong type fails
 * with ClassCastException.
 */
class FilterChangeLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

  // The first argument is not used
  @Suppress("UNUSED_PARAMETER")
  constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // An index outside 0..28 is not rejected; it falls through to the else branch, which renders
    // centered text.
    return when (caseIndex) {
        // Cases 0 and 1 render the same small, secondary-colored tip text and differ only in the
        // string resource.
        0 -> invokeComposable(p1, p2) {
            StyledText(
                            text = stringResource(R.string.bots_infinity_grid_each_grid_profit_percentage_tip),
                            style = currentTypography.bodySmall,
                            color = currentColorSystem.textSecondary,
                        )
        }
        1 -> invokeComposable(p1, p2) {
            StyledText(
                            text = stringResource(R.string.bots_spot_grid_grid_count_tip),
                            style = currentTypography.bodySmall,
                            color = currentColorSystem.textSecondary,
                        )
        }
        // Renders the order skeleton with a plain Modifier, so it gets no extra size or padding
        // from this call.
        2 -> invokeComposable(p1, p2) {
            BotOrderItemSkeleton(
                        modifier = Modifier,
                    )
        }
        // Always recomposes, whatever flags were passed
        3 -> invokeComposable(p1, 1) {
            ConvertAcceptedDialogRoute()
        }
        // Cases 4 and 6 are identical full-width dividers, using the themed thickness and color.
        4 -> invokeComposable(p1, p2) {
            Divider(
                                        modifier = Modifier.fillMaxWidth(),
                                        thickness = currentProDimensions.dividerThickness,
                                        color = currentColorSystem.dividerColor,
                                    )
        }
        // Cases 5 and 7 are identical list-item placeholders.
        5 -> invokeComposable(p1, p2) {
            BotsListItemPlaceholder(
                    modifier = Modifier,
                )
        }
        6 -> invokeComposable(p1, p2) {
            Divider(
                                        modifier = Modifier.fillMaxWidth(),
                                        thickness = currentProDimensions.dividerThickness,
                                        color = currentColorSystem.dividerColor,
                                    )
        }
        7 -> invokeComposable(p1, p2) {
            BotsListItemPlaceholder(
                    modifier = Modifier,
                )
        }
        // Cases 8 and 9 change the URLBuilder in place and return Unit, not the builder. Case 8
        // switches only the protocol and leaves any port already set.
        8 -> {
            val builder = p1 as URLBuilder
            builder.protocol = URLProtocol.HTTPS
            Unit
        }
        9 -> {
            val builder = p1 as URLBuilder
            builder.protocol = URLProtocol.HTTPS
            // The port is read after the protocol has been assigned, so it takes the HTTPS
            // default. Swapping these two lines would copy the old protocol's default port.
            builder.port = builder.protocol.defaultPort
            Unit
        }
        // Returns the character at index p2 of the pair's first value, which must be a String. An
        // index outside 0 until length throws.
        10 -> {
            ((p1 as Pair<*, *>).first as kotlin.String).get(index = p2 as Int)
        }
        // Ignores both arguments and always answers false.
        11 -> {
            false
        }
        // Cases 12 and 13 match only the plain space character, so tabs and other whitespace give
        // false. p2 is ignored.
        12 -> {
            (p1 as Char) == ' '
        }
        13 -> {
            (p1 as Char) == ' '
        }
        // Cases 14 and 15 are character accessors. For example, with an HttpMethod whose value is
        // "GET" and index 0, case 15 yields 'G'.
        14 -> {
            (p1 as CharSequence).get(index = p2 as Int)
        }
        15 -> {
            (p1 as HttpMethod).value.get(index = p2 as Int)
        }
        // Always recomposes, whatever flags were passed
        16 -> invokeComposable(p1, 1) {
            VpnIsOnDialogScreen()
        }
        // One fold step that joins elements into a comma-separated string. With acc "" and element
        // A the result is "A"; then element B gives "A, B".
        17 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        // One fold step that adds an element to a context. The element's key is removed first, so
        // an element with the same key is replaced rather than duplicated.
        18 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            val removed = context.minusKey(element.key)
            when {
                // If nothing else is left, the element is returned by itself with no
                // CombinedContext wrapper.
                removed === EmptyCoroutineContext -> element
                // make sure interceptor is always last in the context (and thus positioned first
                // in the resulting combined context)
                else -> {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // Only the interceptor was left, so the new element sits directly to its
                        // left.
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }
        // Once acc is true it stays true. Folded from false, the result is true exactly when at
        // least one element is a CopyableThreadContextElement.
        19 -> {
            val acc = p1 as Boolean
            val element = p2 as CoroutineContext.Element
            acc || element is CopyableThreadContextElement<*>
        }
        // Rebuilds a context one element at a time. Because + replaces an element with the same
        // key, a later element overwrites an earlier one.
        20 -> {
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Copyable elements are replaced with a copy
            if (element is CopyableThreadContextElement<*>) {
                acc + element.copyForChild()
            } else {
                acc + element
            }
        }
        // Uses equals, so two nulls compare equal and a null on only one side gives false.
        21 -> {
            p1 == p2
        }
        // A counting step; at Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
        22 -> {
            (p1 as Int) + 1
        }
        // Looks up a serializer for a generic class by first resolving one serializer per type
        // argument from an empty module. The !! turns a null result from that resolution into a
        // NullPointerException.
        23 -> {
            val clazz = p1 as KClass<Any>
            val types = p2 as List<KType>
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
        }
        24 -> {
            val clazz = p1 as KClass<Any>
            val types = p2 as List<KType>
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            // Same lookup as case 23, but any serializer found is wrapped to accept null. A failed
            // lookup still returns null through ?.
            clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }?.nullable
        }
        25 -> invokeComposable(p1, p2) {
            // Reads the resource once into a local and passes it as plain text across the full
            // width.
            val profileInputHint = stringResource(id = R.string.writeYourMessage)
                        plainText(
                            text = profileInputHint,
                            style = currentTypography.labelLarge,
                            color = currentColorSystem.textPrimary,
                            modifier = Modifier.fillMaxWidth(),
                        )
        }
        26 -> invokeComposable(p1, p2) {
            // Full-width secondary label, centered through textAlign rather than through a
            // wrapping Box.
            stringResourceText(
                id = R.string.closeTicket,
                style = currentTypography.labelLarge,
                color = currentColorSystem.textSecondary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
        27 -> invokeComposable(p1, p2) {
            // Cases 27 and 28 center their text horizontally by placing it inside a full-width Box
            // aligned TopCenter.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                        stringResourceText(
                            id = R.string.upToBitClubsFirstSeasonLottery,
                            style = currentTypography.titleSmall,
                        )
                    }
        }
        28 -> invokeComposable(p1, p2) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                        stringResourceText(
                            id = R.string.tordaTroLotteryIntroduction,
                            style = currentTypography.bodySmall,
                        )
                    }
        }
        else -> invokeComposable(p1, p2) {
            // Center alignment of the Box, together with TextAlign.Center, keeps wrapped lines
            // centered as well.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        stringResourceText(
                            id = R.string.remainingTimeToThisSeasonsLottery,
                            style = currentTypography.titleSmall,
                            textAlign = TextAlign.Center,
                        )
                    }
        }
    }
  }

  // Runs composable content with the given composer and change flags
  @Suppress("UNCHECKED_CAST")
  private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
      (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
