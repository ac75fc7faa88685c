/*
 * Holds small top-level helpers that each run a fixed sequence of calls. They report several
 * values to a ComposerImpl in order, build strings with StringBuilder, combine hash codes, collect
 * measured results into a list, or create exception objects after calling a failure helper. Most
 * return their final string, hash or exception so the caller can use it in one expression. The
 * exception helpers return the exception rather than throw it.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.`CanvasDrawScope$drawContext$1`
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.ListUtilsKt

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import kotlin.KotlinNothingValueException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * The values reach V in argument order, and reordering the arguments changes the sequence the
 * composer receives.
 */
public fun changedThree(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean) {
    composer.V(first)
    composer.V(second)
    composer.V(third)
}

public fun resetAndSet(drawContext: `CanvasDrawScope$drawContext$1`, size: Long) {
    // The call on a() runs before h(size), and that order is kept.
    drawContext.a().j()
    drawContext.h(size)
}

public fun concatObjectToString(value: Any?, prefix: String): String {
    // The second toString() is called on a String and returns it unchanged, so the result equals
    // concatObject; for example, concatObjectToString(null, "x=") gives "x=null".
    return StringBuilder(prefix).append(value).toString().toString()
}

/**
 * The exception is created only after c returns, and it is handed back rather than thrown.
 */
public fun inlineClassFailure(message: String): KotlinNothingValueException {
    InlineClassHelperKt.c(message)
    return KotlinNothingValueException()
}

public fun hashCombineInt(value: Int, hash: Int, factor: Int): Int {
    // Hash combining computes (hash of value + hash) * factor with wrapping Int overflow, so
    // chained calls fold fields in order. For an Int the hash is the value itself: value 3, hash
    // 10, factor 31 gives 403.
    return (value.hashCode() + hash) * factor
}

public fun hashCombineStyle(hash: Int, factor: Int, style: TextStyle): Int {
    return (style.hashCode() + hash) * factor
}

public fun hashCombineString(hash: Int, factor: Int, text: String): Int {
    return (text.hashCode() + hash) * factor
}

public fun hashCombineList(hash: Int, factor: Int, list: List<*>): Int {
    return (list.hashCode() + hash) * factor
}

public fun hashCombineBoolean(hash: Int, factor: Int, value: Boolean): Int {
    // A Boolean's hashCode is 1231 for true and 1237 for false, so hash 0, factor 31 and true
    // gives 38161.
    return (value.hashCode() + hash) * factor
}

public fun hashCombineLong(value: Long, hash: Int, factor: Int): Int {
    // A Long hashes as the XOR of its upper and lower 32 bits, so 1L contributes 1.
    return (value.hashCode() + hash) * factor
}

public fun measureInto(
    measurable: Measurable,
    constraints: Long,
    placeables: ArrayList<Any?>,
    offset: Int,
    increment: Int,
): Int {
    // The placeable is appended at the end of the caller's list, and the return value advances the
    // caller's index; offset 2 with increment 1 gives 3.
    placeables.add(measurable.N(constraints))
    return offset + increment
}

public fun concatLong(value: Long, suffix: String, builder: StringBuilder): String {
    // This writes into the caller's builder, so the returned string includes any earlier content,
    // and the builder keeps the new text after the call.
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

public fun concatObject(value: Any?, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

public fun concatTwoInts(prefix: String, first: Int, separator: String, second: Int): String {
    // For example, ("size=", 3, "x", 4) gives "size=3x4".
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}

public fun concatLongBetween(prefix: String, suffix: String, value: Long): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

public fun appendObjectAndChar(builder: StringBuilder, value: Any?, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

public fun appendStringAndChar(builder: StringBuilder, text: String?, c: Char): String {
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

public fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

public fun formatArgs(args: Array<Any?>, count: Int, format: String, expression: String): String {
    // Only the first count arguments are formatted. A count above the array length pads with
    // nulls, and a negative count throws. With args [5, "a", z], count 2 and "%d-%s", the result
    // is "5-a".
    val formatted = String.format(format, *Arrays.copyOf(args, count))
    // The expression text is used only in the failure message if the formatted string is null.
    Intrinsics.checkNotNullExpressionValue(formatted, expression)
    return formatted
}

public fun startBuilder(text: String?): StringBuilder {
    // A null text appends the four characters "null" rather than leaving the builder empty.
    return StringBuilder().append(text)
}

public fun startBuilderPair(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

public fun listUtilsFailure(message: String): KotlinNothingValueException {
    ListUtilsKt.c(message)
    return KotlinNothingValueException()
}

public fun noWhenBranchAfterGroup(composer: Composer, key: Int): NoWhenBranchMatchedException {
    // The composer calls run in the order N then H before the unthrown exception is returned.
    composer.N(key)
    composer.H()
    return NoWhenBranchMatchedException(0)
}

public fun noWhenBranchAfterChanged(composer: ComposerImpl, key: Int, value: Boolean): NoWhenBranchMatchedException {
    composer.N(key)
    composer.V(value)
    return NoWhenBranchMatchedException(0)
}

public fun mutablePropertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
    // The raw reference is passed through Reflection so the returned KMutableProperty1 is
    // registered with Kotlin reflection.
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
}

public fun appendDp(value: Float, suffix: String, builder: StringBuilder) {
    // Boxing the result of Dp.b to Any? makes append use its toString form.
    builder.append(Dp.b(value) as Any?)
    builder.append(suffix)
}

public fun convertKeyCodes(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    // The five codes are passed in argument order, and each call's return value is ignored.
    Key_androidKt.a(first)
    Key_androidKt.a(second)
    Key_androidKt.a(third)
    Key_androidKt.a(fourth)
    Key_androidKt.a(fifth)
}

public fun putIntPair(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String, secondValue: Int, secondKey: String) {
    // Both ints are boxed on insertion, and existing keys are overwritten; if the two keys are
    // equal, the second value wins.
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
}

public fun invokeWithFlags(
    changed: Int,
    content: (Any?, Any?) -> Any?,
    composer: ComposerImpl,
    first: Boolean,
    second: Boolean,
) {
    // The content lambda receives the composer and the boxed changed value before the two flags
    // are reported.
    content.invoke(composer, changed)
    composer.V(first)
    composer.V(second)
}

public fun appendColor(value: Long, suffix: String, builder: StringBuilder) {
    // Like appendDp, the result of Color.i is boxed so that append uses its toString form before
    // the suffix.
    builder.append(Color.i(value) as Any?)
    builder.append(suffix)
}
