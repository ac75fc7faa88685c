/*
 * Decorates a numeric text field by choosing its prefix, suffix and error slots from isManualMode.
 * The instance is called with the inner text field, a Composer and a change mask, and it tests the
 * mask before any slot is built. In manual mode, PrefixCollapsedContent and SuffixContent are
 * wired to viewState and onValueChange, and error content is built from errorText. Otherwise hint
 * and supportingText both go through SupportingContent, and the error slot stays null. Everything
 * is then passed to textFieldDefaults.b along with value, visualTransformation, interactionSource,
 * a themed shape, colors and padding.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import com.cytario.authorization.presentation.manual_authorization.PrefixCollapsedContent
import com.cytario.bot.presentation.component.SupportingContent
import com.cytario.bot.presentation.home.SuffixContent
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.util.ext.PrefixedNumericInputVisualTransformation

/**
 * All ten values are fixed at construction and read on every invocation. hint and supportingText
 * are used only outside manual mode, and errorText only inside it.
 */
class PrefixedNumericTextFieldDecorator(
    @JvmField val isManualMode: Boolean,
    @JvmField val value: String,
    @JvmField val visualTransformation: PrefixedNumericInputVisualTransformation,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val enabled: Boolean,
    @JvmField val viewState: ViewState,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val hint: String,
    @JvmField val supportingText: String,
    @JvmField val errorText: String,
) : Function3<Function2<*, *, *>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<*, *, *>, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller set neither the 2 bit nor the 4 bit, one of them is derived here: 4 when
        // composer.A accepts innerTextField, 2 otherwise. Later masks therefore always see at
        // least one of them set.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.A(innerTextField)) 4 else 2
        }
        // Skips the body when nothing relevant changed since the last composition
        if (composer.q(dirty and 1, (dirty and 0x13) != 18)) {
            val textFieldDefaults = TextFieldDefaults.a

            val contentPadding: PaddingValuesImpl = PaddingKt.a(0.0f, Bit24ThemeKt.dimens(composer).textFieldVerticalPadding, 1)
            val prefixContent: ComposableLambdaImpl
            // Each branch calls N with its own key before H, so the manual and non-manual paths
            // never share a key.
            if (isManualMode) {
                composer.N(1455333202)
                prefixContent = ComposableLambdaKt.c(
                    751204188,
                    composer,
                    PrefixCollapsedContent(enabled, viewState, onValueChange),
                )
                composer.H()
            } else {
                composer.N(1456035507)
                prefixContent = ComposableLambdaKt.c(-946162075, composer, SupportingContent(hint, 2))
                composer.H()
            }

            val suffixContent: ComposableLambdaImpl
            if (isManualMode) {
                composer.N(1456875607)
                suffixContent = ComposableLambdaKt.c(-1696830338, composer, SuffixContent(5, viewState, onValueChange))
                composer.H()
            } else {
                composer.N(1457542262)
                suffixContent = ComposableLambdaKt.c(900770695, composer, SupportingContent(supportingText, 3))
                composer.H()
            }

            val shape: RoundedCornerShape = RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).cornerRadius)
            val transparent = Color.g
            val textFieldColors: TextFieldColors = TextFieldDefaults.d(
                0L, 0L, 0L, transparent, transparent, transparent, transparent, 0L, null, transparent, transparent,
                transparent, transparent, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147452687, 4095,
            )
            val errorContent: ComposableLambdaImpl?
            if (isManualMode) {
                composer.N(1459145985)
                errorContent = ComposableLambdaKt.c(-1912961277, composer, SupportingContent(errorText, 4))
                composer.H()
            } else {
                // N and H still run with nothing between them, so the call pair is kept in both
                // branches even though no error content is built.
                composer.N(1459655624)
                composer.H()
                errorContent = null
            }

            // Only bits 1 to 3 of dirty reach this mask. With changed 0 and composer.A true, dirty
            // is 4; 4 shl 3 is 32, 32 and 0x70 is 32, and or-ing with 0x36d80 gives 0x36da0.
            textFieldDefaults.b(
                value,
                innerTextField,
                true,
                true,
                visualTransformation,
                interactionSource,
                errorContent,
                null,
                null,
                prefixContent,
                suffixContent,
                shape,
                textFieldColors,
                contentPadding,
                null,
                composer,
                ((dirty shl 3) and 0x70) or 0x36d80,
                100663296,
                140992,
            )
        } else {
            composer.F()
        }
    }
}
