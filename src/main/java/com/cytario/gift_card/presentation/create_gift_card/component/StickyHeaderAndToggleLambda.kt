/*
 * Supplies four composable bodies, chosen by caseId, that all read or write one shared
 * MutableState. Case 0 draws a full-width text field with the searchCoinNameEnFa label, bound to a
 * String in that state. The other cases draw a round icon button showing ic_minez or ic_plus.
 * Arguments arrive untyped and each branch casts them: p3 to Composer, p4 to Int, and p2 to
 * Boolean in case 2 only. Each handler is fetched with composer.y(), and a new one is built and
 * passed to composer.r() only when that branch's condition holds.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewIconButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldProperties
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.CurveType
import com.cytario.trade.presentation.pro.navigation.MutableStateAction
import ir.myter.bit24.R

/**
 * Every case uses valueState. Case 0 expects a String in it, while case 1 and the else case expect
 * a Boolean. An instance built with a caseId that does not match what its state holds fails at the
 * cast.
 */
class StickyHeaderAndToggleLambda(
    val valueState: MutableState<Any?>,
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every path returns Unit. p1 is never read, p2 is read only in case 2, and p4 only in cases 0
     * and 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // caseId 0, 1 and 2 are matched exactly, and any other value takes the else branch.
        when (caseId) {
            0 -> {
                val composer = p3 as Composer
                val flags = p4 as Int
                // The second argument is false only when bits 0x01 and 0x80 of flags read exactly
                // 0x80. Flags 128 gives false, while flags 0 or 129 gives true.
                if (composer.q(flags and 1, (flags and 0x81) != 128)) {
                    val state = valueState
                    // The cast fails if the state holds null or any value that is not a String.
                    val text = state.value as String
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    val shape = CurveType.Full
                    val inputProperties: TextFieldProperties =
                        Bit24ProNewTextFieldKt.createTextFieldProperties(TextFieldSize.Medium, composer)
                    val label: Int? = R.string.searchCoinNameEnFa
                    // remembered change handler, recreated when the state changes
                    val changed = composer.M(state)
                    var onChange = composer.y()
                    if (changed || onChange === Composer.Companion.b) {
                        // Built from the same state object that supplies the text, with the fixed
                        // id 14.
                        onChange = androidx.compose.foundation.text.contextmenu.provider.c(state, 14)
                        composer.r(onChange)
                    }
                    // Only modifier, text, label, properties, shape and onChange carry values from
                    // this branch. All the other arguments are fixed.
                    Bit24ProNewTextFieldKt.newTextField(
                        modifier, text, null, 0L, null, null, label, null, null, inputProperties,
                        shape, null, false, null, null, 0, 0, null, 0, 0, null, false, null, null, null, null,
                        false, 0, 0L, null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null,
                        0L, 0L, 0L, null, false, 0, null, null, false, null, true, false, false, 0, 0,
                        onChange as (String) -> Unit, null, composer, 6, 0, 0, 0, 0, 3072, 2147482044, 398458879
                    )
                } else {
                    // Reached when composer.q returns false, and the field is not drawn.
                    composer.F()
                }
                // Case 0 returns here, while the other cases fall through to the final return.
                return Unit
            }
            // Draws the button from the shared state alone. p4 is not read, so no flag test guards
            // this case.
            1 -> {
                val composer = p3 as Composer
                val type = IconButtonType.Icon()
                val state = valueState
                // A true state shows ic_minez and false shows ic_plus. A null or non-Boolean value
                // fails the cast.
                val icon = if (state.value as Boolean) R.drawable.ic_minez else R.drawable.ic_plus
                val padding = Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace
                val size = Bit24ThemeKt.getCurrentProDimensions(composer).iconButtonSize
                val iconSize = Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace
                // mediumSpace is passed twice, as iconSize and as padding, around iconButtonSize.
                val size2 = IconButtonSize.Custom(iconSize, size, padding)
                val shape = CurveType.Full
                val color = Bit24Theme.getCurrentColorSystem(composer).iconButtonColor
                // Unlike case 0, the state is never passed to M. Only the comparison with
                // Composer.Companion.b decides whether a new handler is built.
                var onClick = composer.y()
                if (onClick === Composer.Companion.b) {
                    onClick = androidx.compose.foundation.text.contextmenu.provider.d_2(state, 23)
                    composer.r(onClick)
                }
                Bit24ProNewIconButtonKt.IconButton(
                    null, type, icon, size2, shape, null, 0L, 0.0f, color, false, false, null, 0L,
                    onClick as () -> Unit, composer, 0, 24576, 16097
                )
            }
            // The icon follows the isInActionMode flag read from p2, not the state's value.
            // valueState is used only to build the handler.
            2 -> {
                val isInActionMode = p2 as Boolean
                val composer = p3 as Composer
                val flags = p4 as Int
                val type = IconButtonType.Icon()
                val leadingIcon = if (isInActionMode) R.drawable.ic_minez else R.drawable.ic_plus
                val padding = Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace
                val size = Bit24ThemeKt.getCurrentProDimensions(composer).iconButtonSize
                val iconSize = Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace
                val size2 = IconButtonSize.Custom(iconSize, size, padding)
                val shape = CurveType.Full
                val color = Bit24Theme.getCurrentColorSystem(composer).iconButtonColor
                // recreate the handler when the mode flag changed
                val changed = ((flags and 0x70) xor 0x30) > 32 && composer.b(isInActionMode) || (flags and 0x30) == 32
                var onClick = composer.y()
                if (changed || onClick === Composer.Companion.b) {
                    // The handler is built from both isInActionMode and valueState, with the fixed
                    // id 2.
                    onClick = androidx.activity.compose.c(isInActionMode, valueState, 2)
                    composer.r(onClick)
                }
                Bit24ProNewIconButtonKt.IconButton(
                    null, type, leadingIcon, size2, shape, null, 0L, 0.0f, color, false, false, null, 0L,
                    onClick as () -> Unit, composer, 0, 0, 16097
                )
            }
            else -> {
                // The else case matches case 1 except for the secondary icon button colour and a
                // handler of type MutableStateAction.
                val composer = p3 as Composer
                val type = IconButtonType.Icon()
                val state = valueState
                val icon = if (state.value as Boolean) R.drawable.ic_minez else R.drawable.ic_plus
                val padding = Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace
                val size = Bit24ThemeKt.getCurrentProDimensions(composer).iconButtonSize
                val iconSize = Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace
                val size2 = IconButtonSize.Custom(iconSize, size, padding)
                val shape = CurveType.Full
                val color = Bit24Theme.getCurrentColorSystem(composer).secondaryIconButtonColor
                var onClick = composer.y()
                if (onClick === Composer.Companion.b) {
                    // The handler is a MutableStateAction on the same state with id 12, instead of
                    // the provider function that case 1 uses.
                    onClick = MutableStateAction(state, 12)
                    composer.r(onClick)
                }
                Bit24ProNewIconButtonKt.IconButton(
                    null, type, icon, size2, shape, null, 0L, 0.0f, color, false, false, null, 0L,
                    onClick as () -> Unit, composer, 0, 24576, 16097
                )
            }
        }
        // Cases 1, 2 and the else case end here, because case 0 has already returned.
        return Unit
    }
}
