/*
 * Small stand-alone helpers that append to or build strings, combine hash codes, scale integers,
 * format and normalize BigDecimal values, build FieldDescriptor objects and make paired calls on
 * Compose Composer objects. No function keeps state or calls another function here; each works
 * only on its arguments. The StringBuilder-based functions change the builder the caller passes
 * in. The functions taking two Composer parameters act on the first one and then return
 * currentProDimensions read from the second.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24ProDimensions
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.data.remote.network.setQueryParams
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.formatWithGrouping
import com.dokar.sheets.BottomSheetValue
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.collections.immutable.PersistentList

/**
 * Appends the four parts in argument order, with the InfoType going in through its string form;
 * the caller's builder grows and nothing is returned.
 */
fun appendInfoType(builder: StringBuilder, prefix: String, middle: String, type: InfoType, suffix: String) {
    builder.append(prefix); builder.append(middle); builder.append(type); builder.append(suffix)
}

fun appendBoolean(builder: StringBuilder, prefix: String, middle: String, flag: Boolean, suffix: String) {
    builder.append(prefix); builder.append(middle); builder.append(flag); builder.append(suffix)
}

/**
 * Booleans are written as the words true or false, so (true, "/", false, ".") adds true/false. to
 * the builder.
 */
fun appendBooleanPair(builder: StringBuilder, first: Boolean, middle: String, second: Boolean, suffix: String) {
    builder.append(first); builder.append(middle); builder.append(second); builder.append(suffix)
}

fun spacerWidthWithTheme(
    companion: Modifier.Companion,
    width: Float,
    composer: Composer,
    themeComposer: Composer
): Bit24ProDimensions {
    // The call on composer comes before the dimensions are read, and the returned dimensions come
    // only from themeComposer.
    SpacerKt.a(composer, SizeKt.t(companion, width))
    return currentProDimensions(themeComposer)
}

fun computeTaggedSize(a: Int, b: Int, c: Int): Int =
    com.google.android.gms.internal.measurement.zzlm.zzz(a) + b + c

/**
 * Integer division truncates before the offset is added: value 10, numerator 3, denominator 4,
 * offset 2 and min 5 give 30 / 4 = 7, then 9, then max(9, 5) = 9. A denominator of 0 throws
 * ArithmeticException, and a product past Int range wraps silently.
 */
fun scaleAndClampMin(value: Int, numerator: Int, denominator: Int, offset: Int, min: Int): Int =
    java.lang.Math.max(value * numerator / denominator + offset, min)

/**
 * The result can be passed back in as the next seed to chain values: a hashCode of 7 with seed 3
 * and multiplier 31 gives (7 + 3) * 31 = 310. Int overflow wraps.
 */
fun hashPagingState(seed: Int, multiplier: Int, state: PagingState): Int =
    (state.hashCode() + seed) * multiplier

fun hashPersistentList(seed: Int, multiplier: Int, list: PersistentList<*>): Int =
    (list.hashCode() + seed) * multiplier

fun hashViewState(state: ViewState, seed: Int, multiplier: Int): Int =
    (state.hashCode() + seed) * multiplier

fun hashBottomSheetValue(value: BottomSheetValue, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

fun hashBigDecimal(decimal: BigDecimal, seed: Int, multiplier: Int): Int =
    (decimal.hashCode() + seed) * multiplier

fun applyBooleansWithTheme(
    composer: ComposerImpl,
    first: Boolean,
    second: Boolean,
    themeComposer: ComposerImpl
): Bit24ProDimensions {
    composer.V(first)
    composer.V(second)
    return currentProDimensions(themeComposer)
}

fun spacerHeightWithTheme(
    companion: Modifier.Companion,
    height: Float,
    composer: Composer,
    themeComposer: Composer
): Bit24ProDimensions {
    SpacerKt.a(composer, SizeKt.h(companion, height))
    return currentProDimensions(themeComposer)
}

/**
 * Each call makes a fresh zzay, hands i to it through zza, and attaches its zzb result as the only
 * property before build.
 */
fun buildFieldDescriptorWithTag(i: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    val tag = com.google.android.gms.internal.mlkit_common.zzay()
    tag.zza(i)
    return builder.withProperty(tag.zzb()).build()
}

fun buildFieldDescriptorWithProtobuf(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor =
    builder.withProperty(protobuf.build()).build()

/**
 * zzh.zza gets the descriptor's name, expected and the whole list before any indexing. list[index]
 * still throws IndexOutOfBoundsException when index is outside 0 until list.size.
 */
fun getListElementChecked(descriptor: com.google.android.gms.internal.measurement.zzbk, expected: Int, list: List<Any?>, index: Int): Any? {
    com.google.android.gms.internal.measurement.zzh.zza(descriptor.name(), expected, list)
    return list[index]
}

/**
 * The resource lookup on resourceComposer runs after composer.N(groupKey) and before composer.H(),
 * so it sits between those two calls. The text is returned unchanged.
 */
fun stringResourceWithGroup(composer: Composer, groupKey: Int, resId: Int, resourceComposer: Composer): String {
    composer.N(groupKey)
    val text = StringResources_androidKt.b(resourceComposer, resId)
    composer.H()
    return text
}

fun concatDateRange(prefix: String, range: SelectedRange, suffix: String): String =
    StringBuilder(prefix).append(range).append(suffix).toString()

fun concatMarketItem(prefix: String, item: MarketListItem, suffix: String): String =
    StringBuilder(prefix).append(item).append(suffix).toString()

/**
 * Parts are joined as prefix, first, second, the list's toString such as [1, 2], then suffix, so
 * the items come after both strings.
 */
fun concatWithList(prefix: String, first: String, second: String, suffix: String, items: List<*>): String =
    StringBuilder(prefix).append(first).append(second).append(items).append(suffix).toString()

fun concatListString(prefix: String, suffix: String, items: List<*>): String =
    StringBuilder(prefix).append(items).append(suffix).toString()

/**
 * A null value appends the text null instead of failing. The returned string also holds whatever
 * the builder contained before the call.
 */
fun appendIntegerAndBuild(builder: StringBuilder, value: Int?, suffix: String): String {
    builder.append(value); builder.append(suffix)
    return builder.toString()
}

fun appendListAndBuild(builder: StringBuilder, items: List<*>, suffix: String): String {
    builder.append(items); builder.append(suffix)
    return builder.toString()
}

/**
 * Rounding comes first and grouping last: 1234.5678 at scale 2 with HALF_UP becomes "1234.57"
 * before grouping. toPlainString keeps exponent notation out, and RoundingMode.UNNECESSARY throws
 * ArithmeticException when digits would be lost.
 */
fun formatDecimalScaled(decimal: BigDecimal, scale: Int, mode: RoundingMode, message: String): String =
    decimal.setScale(scale, mode).toPlainString().formatWithGrouping()

fun formatDecimalPlain(decimal: BigDecimal, message: String): String =
    decimal.toPlainString().formatWithGrouping()

/**
 * Zero is handled separately so any zero, such as 0.00, comes back with scale 0. Other values lose
 * trailing zeros: 12.500 becomes 12.5, and 1200 becomes 1.2E+2 with scale -2.
 */
fun normalizeDecimal(decimal: BigDecimal): BigDecimal =
    when {
        decimal.signum() == 0 -> java.math.BigDecimal(java.math.BigInteger.ZERO, 0)
        else -> decimal.stripTrailingZeros()
    }

/**
 * Unlike spacerHeightWithTheme, reads no dimensions and follows the SpacerKt.a call with
 * composer.H().
 */
fun spacerHeightEnd(companion: Modifier.Companion, height: Float, composer: Composer) {
    SpacerKt.a(composer, SizeKt.h(companion, height))
    composer.H()
}

fun appendViewStates(builder: StringBuilder, first: ViewState, middle: String, second: ViewState, suffix: String) {
    builder.append(first); builder.append(middle); builder.append(second); builder.append(suffix)
}
