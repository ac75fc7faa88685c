/*
 * Renders one slot of a picker through a four-argument function with untyped parameters, with
 * `caseId` choosing among ten renderings. `p2` carries the slot's index, or a `SwitchState` for
 * case 6, and `p3` carries the `Composer`; `p1` and `p4` are not read. Cases 0–2 and 7–9 look the
 * index up in a `PersistentList<Number>` and pass it through `formatTwoDigits`. Cases 3–5 look it
 * up in a `PersistentList<Int>` and apply `"%02d"`. Within each group of three, the first uses
 * emphasized typography with `textPrimary`, the second regular typography with `textSecondary`,
 * and the third regular typography with `textTertiary`. Every branch returns `Unit`.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatString
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlin.jvm.functions.Function4

/**
 * What `valueState` must hold depends on `caseId`: a list of numbers for every case except 6, and
 * a `Color` for case 6. A value of the wrong type makes the cast in that branch throw
 * `ClassCastException`.
 */
class DatePickerSlotContent(
    val valueState: State<Any?>,
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * `p2` must be an index inside the current list, otherwise the lookup throws
     * `IndexOutOfBoundsException`. `p3` must be the `Composer`, because every branch casts it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (caseId) {
            0 -> {
                val it = p2 as Int
                val composer = p3 as Composer
                // `toInt()` truncates a fractional `Number`, so a stored 7.9 is passed on as 7.
                plainText(
                    label = formatTwoDigits((valueState.value as PersistentList<Number>)[it].toInt()),
                    typography = currentTypography(composer).emphasized,
                    color = Bit24Theme.currentColorSystem(composer).textPrimary
                )
                return Unit
            }

            1 -> {
                val it = p2 as Int
                val composer = p3 as Composer
                // Same lookup as case 0, drawn in the secondary style.
                plainText(
                    label = formatTwoDigits((valueState.value as PersistentList<Number>)[it].toInt()),
                    typography = currentTypography(composer).regular,
                    color = Bit24Theme.currentColorSystem(composer).textSecondary
                )
                return Unit
            }

            2 -> {
                val it = p2 as Int
                val composer = p3 as Composer
                // Same lookup as case 0, drawn in the tertiary style.
                plainText(
                    label = formatTwoDigits((valueState.value as PersistentList<Number>)[it].toInt()),
                    typography = currentTypography(composer).regular,
                    color = Bit24Theme.currentColorSystem(composer).textTertiary
                )
                return Unit
            }

            3 -> {
                val i = p2 as Int
                val composer = p3 as Composer
                // The `%02d` pattern zero-pads to at least two digits, so 5 is shown as 05 while
                // 123 stays 123. The element is used as an `Int` directly, with no `toInt()`
                // conversion.
                plainText(
                    label = String.formatString("%02d", (valueState.value as PersistentList<Int>)[i]),
                    typography = currentTypography(composer).emphasized,
                    color = Bit24Theme.currentColorSystem(composer).textPrimary
                )
                return Unit
            }

            4 -> {
                val i = p2 as Int
                val composer = p3 as Composer
                // Same as case 3, drawn in the secondary style.
                plainText(
                    label = String.formatString("%02d", (valueState.value as PersistentList<Int>)[i]),
                    typography = currentTypography(composer).regular,
                    color = Bit24Theme.currentColorSystem(composer).textSecondary
                )
                return Unit
            }

            5 -> {
                val i = p2 as Int
                val composer = p3 as Composer
                // Same as case 3, drawn in the tertiary style.
                plainText(
                    label = String.formatString("%02d", (valueState.value as PersistentList<Int>)[i]),
                    typography = currentTypography(composer).regular,
                    color = Bit24Theme.currentColorSystem(composer).textTertiary
                )
                return Unit
            }

            6 -> {
                // Here `p2` is the target `SwitchState` rather than an index, and the `Composer`
                // comes from the transition that supplies that state.
                val targetState = p2 as SwitchState
                val transitionComposer = p3 as Composer
                // This `when` is used as a value and has no `else`, so it compiles only while
                // these two branches cover every `SwitchState` value. A new state would need its
                // own icon here.
                val iconRes = when (targetState) {
                    SwitchState.Activated -> R.drawable.tick_checker
                    SwitchState.Deactivated -> R.drawable.close_icon_new
                }
                // The icon is square-sized from `iconSize`, and its tint is the `Color` held in
                // `valueState`.
                Bit24ProIcon(
                    modifier = Modifier.o(currentProDimensions(transitionComposer).iconSize),
                    pixelDrawableRes = iconRes,
                    tint = valueState.value as Color
                )
                return Unit
            }

            7 -> {
                // Cases 7, 8 and the `else` branch repeat the rendering of cases 0, 1 and 2.
                val it = p2 as Int
                val composer = p3 as Composer
                plainText(
                    label = formatTwoDigits((valueState.value as PersistentList<Number>)[it].toInt()),
                    typography = currentTypography(composer).emphasized,
                    color = Bit24Theme.currentColorSystem(composer).textPrimary
                )
                return Unit
            }

            8 -> {
                val it = p2 as Int
                val composer = p3 as Composer
                plainText(
                    label = formatTwoDigits((valueState.value as PersistentList<Number>)[it].toInt()),
                    typography = currentTypography(composer).regular,
                    color = Bit24Theme.currentColorSystem(composer).textSecondary
                )
                return Unit
            }

            else -> {
                // This branch handles 9 and every other `caseId` not matched above.
                val it = p2 as Int
                val composer = p3 as Composer
                plainText(
                    label = formatTwoDigits((valueState.value as PersistentList<Number>)[it].toInt()),
                    typography = currentTypography(composer).regular,
                    color = Bit24Theme.currentColorSystem(composer).textTertiary
                )
                return Unit
            }
        }
    }
}
