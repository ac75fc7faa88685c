package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.SpacerThemeHelpers
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.dual_investment.core.bottomSheet.UiActionForwarder
import app.tordatro.modifiers.ComposeHelpers
import ir.myter.bit24.R

/**
 * Two bottom-sheet bodies share these fields, picked by caseId. Case 0 asks for an authenticator
 * code and every other id asks for the card password.
 */
class ConfirmSecretSheetContent(
    val inputValue: String,
    val infoType: InfoType?,
    val onValueChange: Function1<String, Unit>,
    val viewState: ViewState,
    val onConfirm: Function0<Unit>,
    val caseId: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        when (caseId) {
            0 -> {
                val composer = p2
                val flags = p3
                // The bits under 0x11 of flags equal 16 when nothing changed. In that case the
                // group may be skipped and its earlier output is kept.
                if (composer.q(flags and 1, (flags and 0x11) != 16)) {
                    val style = Bit24ThemeKt.getCurrentTypography(composer).titleStyle
                    val color = Bit24Theme.getCurrentColorSystem(composer).titleText
                    val companion = Modifier
                    Bit24ProTextKt.stringResourceText(
                        SizeKt.f(
                            PaddingKt.h(
                                companion,
                                Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                                0.0f,
                                2
                            ),
                            1.0f
                        ),
                        R.string.enter_authenticator_code, style, color, false, null, 0, 0, composer, 0, 240
                    )
                    // The field's modifier bakes in the title spacing through spacedModifier, so
                    // the gap above the input goes with the field and not with the title.
                    val modifier = PaddingKt.h(
                        ComposeHelpers.spacedModifier(
                            companion,
                            Bit24ThemeKt.getCurrentProDimensions(composer).titleSpace,
                            composer,
                            companion,
                            1.0f
                        ),
                        Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                        0.0f,
                        2
                    )
                    val placeholder: Int? = R.string.two_fa_code_placeholder
                    val onValueChange = this.onValueChange
                    // onValueChange is wrapped in a forwarder that is cached in the slot table. It
                    // must be rebuilt when the caller passes a new callback, or input would reach
                    // a stale one.
                    val changed = composer.M(onValueChange)
                    var onChange = composer.y()
                    if (changed || onChange === Composer.Companion.b) {
                        onChange = UiActionForwarder(6, onValueChange)
                        composer.r(onChange)
                    }
                    // infoType is passed straight through, so the field's info or error display
                    // follows the caller. A null value shows no info state.
                    Bit24ProNewTextFieldKt.newTextField(
                        modifier, inputValue, null, 0L, null, null, placeholder, null,
                        Alignment.Companion.f, null, null, infoType, false, null, null, 6, 3, null, 0, 0, null,
                        false, null, null, null, null, false, 0, 0L, null, null, false, 0, null, 0L, null, null,
                        0L, false, null, null, null, 0L, 0L, 0L, null, false, 0, null, null, false, null, false,
                        false, false, 0, 3, onChange as (String) -> Unit, null, composer, 100663296, 1769472,
                        0, 0, 0, 0, 2147382972, 335544319
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace))
                    val fill = ButtonType.Fill(Bit24Theme.getCurrentColorSystem(composer).buttonFill)
                    val size = ButtonSize.Large
                    val contentColor = Bit24Theme.getCurrentColorSystem(composer).buttonContent
                    // viewState is forwarded to the button, so the button's look comes from the
                    // caller's state. onConfirm is passed unwrapped.
                    Bit24ProNewButtonKt.newButton(
                        PaddingKt.h(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                            0.0f,
                            2
                        ),
                        null, size, fill, null, null, null, null, null, 0L,
                        R.string.confirmCode, null, 0.0f, null, 0L, 0L, false, false, viewState, null,
                        contentColor, null, onConfirm, composer, 0, 0, 0, 5765106
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.getCurrentProDimensions(composer).bottomSpace))
                } else {
                    composer.F()
                }
            }

            else -> {
                val composer = p2
                val flags = p3
                if (composer.q(flags and 1, (flags and 0x11) != 16)) {
                    val companion = Modifier
                    // The section spacing is applied inside the helper that also returns the
                    // typography. Removing the helper call would drop that gap along with the
                    // style.
                    val style = com.google.android.gms.internal.mlkit_common.a_2.d(
                        companion,
                        Bit24ThemeKt.getCurrentProDimensions(composer).sectionSpace,
                        composer,
                        composer
                    ).bodyStyle
                    Bit24ProTextKt.stringResourceText(
                        PaddingKt.h(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                            0.0f,
                            2
                        ),
                        R.string.enter_password_to_get_gift, style, 0L, false, null, 0, 0, composer,
                        0, 248
                    )
                    // The medium spacer is built by spacerHeightWithTheme, and the same call
                    // supplies horizontalPadding. The gap and the padding come from one call, so
                    // they cannot be split without adding a separate spacer.
                    val modifier = SizeKt.f(
                        PaddingKt.h(
                            companion,
                            SpacerThemeHelpers.spacerHeightWithTheme(
                                companion,
                                Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace,
                                composer,
                                composer
                            ).horizontalPadding,
                            0.0f,
                            2
                        ),
                        1.0f
                    )
                    val label: Int? = R.string.card_password
                    // Unlike case 0, this branch passes onValueChange directly without remembering
                    // a wrapper. A new lambda from the caller therefore reaches the field without
                    // any slot-table caching.
                    Bit24ProNewTextFieldKt.newTextField(
                        modifier, inputValue, null, 0L, label, null, null, null, null, null,
                        null, infoType, false, null, null, 0, 0, null, 0, 0, null, false, null, null, null, null,
                        false, 0, 0L, null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null,
                        0L, 0L, 0L, null, false, 0, null, null, false, null, false, false, false, 0, 0,
                        onValueChange, null, composer, 0, 0, 0, 0, 0, 0, 2147481580, 402653183
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.getCurrentProDimensions(composer).buttonSpace))
                    val size = ButtonSize.Large
                    val fill = ButtonType.Fill(Bit24Theme.getCurrentColorSystem(composer).buttonFill)
                    val contentColor = Bit24Theme.getCurrentColorSystem(composer).buttonContent
                    Bit24ProNewButtonKt.newButton(
                        PaddingKt.h(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.getCurrentProDimensions(composer).horizontalPadding,
                            0.0f,
                            2
                        ),
                        null, size, fill, null, null, null, null, null, 0L, R.string.confirm,
                        null, 0.0f, null, 0L, 0L, false, false, viewState, null, contentColor, null, onConfirm,
                        composer, 0, 0, 0, 5765106
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.getCurrentProDimensions(composer).mediumSpace))
                } else {
                    composer.F()
                }
            }
        }
    }
}
