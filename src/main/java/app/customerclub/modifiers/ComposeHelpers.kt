/*
 * Small composable helpers that each emit a Spacer of the given height into the current
 * composition and then return a modifier, theme value or string, plus plain string and map
 * builders. Because the Spacer is emitted at the moment the helper is called, the call site's
 * position decides where the gap appears in the layout.
 */
package app.customerclub.modifiers

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.cytario.core.ui.theme.Bit24ColorSystem
import com.cytario.core.ui.theme.Bit24ProDimensions
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun Modifier.spacedModifier(
    spacerHeight: Dp,
    fillFraction: Float
): Modifier {
    // Emitted into the caller's layout even though only a Modifier is returned, so calling this
    // inside a Row or Column adds the gap there.
    Spacer(Modifier.height(spacerHeight))
    return fillMaxWidth(fillFraction)
}

@Composable
fun spacedColors(spacerHeight: Dp): Bit24ColorSystem {
    Spacer(Modifier.height(spacerHeight))
    return Bit24Theme.currentColorSystem
}

@Composable
fun spacedDimensions(spacerHeight: Dp): Bit24ProDimensions {
    Spacer(Modifier.height(spacerHeight))
    return currentProDimensions
}

@Composable
fun spacedStringResource(spacerHeight: Dp, @StringRes id: Int): String {
    Spacer(Modifier.height(spacerHeight))
    return stringResource(id)
}

/**
 * For example true.concatWith("a=", ";") gives "a=true;".
 */
fun Boolean.concatWith(prefix: String, suffix: String): String = buildString {
    append(prefix)
    append(this@concatWith)
    append(suffix)
}

/**
 * A null number is appended as the text null, so appendParts(null, "x", ...) starts with "xnull".
 */
fun appendParts(
    number: Int?,
    p1: String,
    p2: String,
    p3: String,
    p4: String,
): StringBuilder = StringBuilder()
    .append(p1)
    .append(number)
    .append(p2)
    .append(p3)
    .append(p4)

fun singletonMap(
    key: String,
    value: String,
): Map<String, String> = mapOf(key to value)

/**
 * Returns a one-entry map of third to fourth, so pairMap("a", "b", "c", "d") gives {c=d}.
 */
fun pairMap(
    first: String,
    second: String,
    third: String,
    fourth: String,
): Map<String, String> = mapOf(third to fourth)

fun StringBuilder.appendBooleanParts(
    bool: Boolean?,
    p1: String,
    p2: String,
    p3: String,
) {
    // A null bool is written as the text null, ahead of the three strings.
    append(bool)
        .append(p1)
        .append(p2)
        .append(p3)
}

fun StringBuilder.appendMixedParts(
    p1: String,
    p2: String,
    bool: Boolean?,
    p3: String,
) {
    // Here the flag lands between p2 and p3.
    append(p1)
        .append(p2)
        .append(bool)
        .append(p3)
}
