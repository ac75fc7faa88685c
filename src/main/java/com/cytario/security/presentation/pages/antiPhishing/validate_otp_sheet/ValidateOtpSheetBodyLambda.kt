/*
 * Draws the body of the OTP validation sheet for one ui model. It shows an SMS icon box, a
 * right-to-left description, the OTP input, a countdown timer box and a submit button, separated
 * by themed spacers. The four untyped arguments are cast to the model, the snackbar host state,
 * the composer and the change flags, and a null model produces no content. Each callback handed to
 * a child is kept in a remember slot. It is rebuilt only when the view model, validation type or
 * model instance it captures changes, so typing, finishing the code, timer end and submit all
 * reach the view model this object holds.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpHelpers
import com.cytario.core.ui.ImageKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProOTPKt
import com.cytario.core.ui.component.Bit24ProTimerItemKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.market_detail.presentation.MarketDetailCallbackLambda
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType

import ir.myter.bit24.R

import layout.LayoutHelpers

import shared.SharedHelpers

/**
 * Holds the view model and validation type captured by the completion, submit, value-change and
 * timer callbacks built in invoke.
 */
class ValidateOtpSheetBodyLambda(
    val viewModel: ValidateOtpSheetViewModel,
    val validationType: OtpValidationType,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        // A null p1 is allowed and leads to the empty branch. p2, p3 and p4 must be non-null
        // values of the named types, or the casts throw.
        val uiModel = p1 as ValidateOtpSheetUiModel?
        val snackbarHostState = p2 as SnackbarHostState
        val composer = p3 as Composer
        var changedFlags = p4 as Int
        // When neither bit of 6 is set, the model's change state is worked out here. Bit 8 picks
        // changedInstance over changed, and the result adds 4 if the model changed or 2 if not.
        // Example: flags 0 with an unchanged model give flags 2.
        if ((changedFlags and 6) == 0) {
            val modelChanged =
                if ((changedFlags and 8) == 0) composer.changed(uiModel) else composer.changedInstance(uiModel)
            changedFlags = changedFlags or (if (modelChanged) 4 else 2)
        }
        // Continuing the example, flags 2 gives 2 and 0x83 = 2, which differs from 130, so the
        // second argument to composer.q is true. When the check fails, the whole body is skipped
        // with skipToGroupEnd.
        if (composer.q(changedFlags and 1, (changedFlags and 0x83) != 130)) {
            // The null and non-null branches pass keys one apart to composer.N, so the two shapes
            // of content never share a key. Both branches end with composer.H.
            if (uiModel == null) {
                composer.N(-1325311868)
                composer.H()
            } else {
                composer.N(-1325311867)
                val focusManager = composer.consume(CompositionLocalsKt.i) as FocusManager
                // The FocusRequester is created only while the slot is still Composer.Empty, and
                // it has no key. The same requester therefore survives every recomposition and
                // stays attached to the OTP input modifier below.
                var rememberedRequester = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedRequester === empty) {
                    rememberedRequester = FocusRequester()
                    composer.updateRememberedValue(rememberedRequester)
                }
                val focusRequester = rememberedRequester as FocusRequester
                val otpEnabled: Boolean = uiModel.isOtpEnabled()
                // Bitwise or instead of || makes both changedInstance calls run on every pass.
                // Short-circuiting would skip one call and shift the slots that later calls read,
                // since remember slots are read in a fixed order.
                val effectChanged = composer.changedInstance(uiModel) or composer.changedInstance(focusManager)
                var focusEffect = composer.rememberedValue()
                if (effectChanged || focusEffect === empty) {
                    // The focus routine captures the model, the focus manager and the requester,
                    // so it is rebuilt whenever the model or focus manager instance changes.
                    focusEffect = `ValidateOtpSheetKt$ValidateOtpSheet$5$2$1$1$1`(uiModel, focusManager, focusRequester, null)
                    composer.updateRememberedValue(focusEffect)
                }
                EffectsKt.e(composer, otpEnabled, focusEffect as Function2<*, *, *>)
                val companion = Modifier
                val boxModifier = SizeKt.f(companion, 1.0f)
                val alignment: BiasAlignment = Alignment.Companion.f

                // Inlined Box holding the SMS icon
                val measurePolicy = BoxKt.d(alignment, false)
                // The icon box node is set up in a fixed order: measure policy, local map, key
                // hash, then the materialized modifier. The timer box below repeats the same
                // sequence with its own values.
                val keyHash = composer.l().hashCode()
                val localMap = composer.o()
                val materializedModifier = ComposedModifierKt.c(composer, boxModifier)
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.g
                Updater.b(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.f
                Updater.b(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.j
                // The key hash is written on first creation, or when the remembered value no
                // longer equals the boxed hash. Kotlin != compares with equals, so equal ints
                // boxed separately still match.
                if (composer.f() || composer.rememberedValue() != Integer.valueOf(keyHash)) {
                    SharedHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.b(composer, materializedModifier, setModifier)
                // The icon size comes from the theme spaces rather than a fixed number.
                ImageKt.Image(
                    SizeKt.o(companion, Bit24ThemeKt.spaces(composer).iconSize), R.drawable.ic_sms, null,
                    null, null, composer, 0, 28,
                )
                composer.s()

                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).spacerSmall))
                val validationType = this.validationType
                // Only the description is wrapped with LayoutDirection.Rtl. The icon, input, timer
                // and button keep the surrounding direction.
                CompositionLocalKt.a(
                    CompositionLocalsKt.n.b(LayoutDirection.Rtl),
                    ComposableLambdaKt.c(1102672661, composer, ValidateOtpSheetDescriptionLambda(validationType, uiModel)),
                    composer,
                    56,
                )
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.spaces(composer).v2Xl))

                val otpCode = uiModel.otpCode
                val otpInputEnabled = uiModel.isOtpEnabled()
                val errorMessage = uiModel.errorMessage
                // A null error message is passed to the input as an empty string.
                val errorText = errorMessage ?: ""
                val otpModifier =
                    FocusRequesterModifierKt.a(
                        PaddingKt.h(SizeKt.f(companion, 1.0f), Bit24ThemeKt.spaces(composer).mediumPadding, 0.0f, 2),
                        focusRequester,
                    )
                // Completion and submit both use ValidateOtpSheetSubmitLambda with the same view
                // model and type. They differ only by the index, 1 here and 0 for the button.
                val viewModel = this.viewModel
                val completeChanged = composer.changedInstance(viewModel) or composer.changedInstance(validationType)
                var onCompleteOtp = composer.rememberedValue()
                if (completeChanged || onCompleteOtp === empty) {
                    onCompleteOtp = ValidateOtpSheetSubmitLambda(viewModel, validationType, 1)
                    composer.updateRememberedValue(onCompleteOtp)
                }
                val onComplete = onCompleteOtp as Function0<*>
                var rememberedClick = composer.rememberedValue()
                // This click callback has no key and is created once; it captures only the number
                // 23.
                if (rememberedClick === empty) {
                    rememberedClick = MarketDetailCallbackLambda(23)
                    composer.updateRememberedValue(rememberedClick)
                }
                val onClickButton = rememberedClick as Function1<*, *>
                val valueChanged = composer.changedInstance(viewModel)
                var onValueChanged = composer.rememberedValue()
                if (valueChanged || onValueChanged === empty) {
                    // Index 3 of ValidateOtpSheetCallbackLambda wraps each typed string in
                    // OtpChanged and sends it to the view model.
                    onValueChanged = ValidateOtpSheetCallbackLambda(viewModel, 3)
                    composer.updateRememberedValue(onValueChanged)
                }
                Bit24ProOTPKt.Bit24ProOTP(
                    otpModifier, otpCode, 0, false, otpInputEnabled, false, onComplete, errorText, false, 0L, 0L,
                    onClickButton, onValueChanged as Function1<*, *>, composer, 0, 1836,
                )

                // Inlined Box holding the timer
                val timerBoxModifier =
                    LayoutHelpers.spacedModifier(companion, Bit24ThemeKt.spaces(composer).spacerSmall, composer, companion, 1.0f)
                // The timer box reuses the icon box's node factory and setter values, with its own
                // measure policy, local map, key hash and modifier.
                val timerMeasurePolicy = BoxKt.d(alignment, false)
                val timerKeyHash = composer.l().hashCode()
                val timerLocalMap = composer.o()
                val timerMaterializedModifier = ComposedModifierKt.c(composer, timerBoxModifier)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.b(composer, timerMeasurePolicy, setMeasurePolicy)
                Updater.b(composer, timerLocalMap, setLocalMap)
                if (composer.f() || composer.rememberedValue() != Integer.valueOf(timerKeyHash)) {
                    SharedHelpers.applyCompositeKeyHash(timerKeyHash, composer, timerKeyHash, setKeyHash)
                }
                Updater.b(composer, timerMaterializedModifier, setModifier)
                val timerViewState = uiModel.timerViewState
                val timerChanged = composer.changedInstance(viewModel)
                var onEndTimer = composer.rememberedValue()
                if (timerChanged || onEndTimer === empty) {
                    // The end-of-timer callback is rebuilt only when the view model instance
                    // changes; index 0 selects its branch in ValidateOtpSheetTimerLambda.
                    onEndTimer = ValidateOtpSheetTimerLambda(viewModel, 0)
                    composer.updateRememberedValue(onEndTimer)
                }
                Bit24ProTimerItemKt.Bit24ProTimerItem(companion, timerViewState, onEndTimer as Function0<*>, composer, 6, 0)
                composer.s()

                val buttonModifier =
                    LayoutHelpers.spacedModifier(companion, Bit24ThemeKt.spaces(composer).mediumPadding, composer, companion, 1.0f)
                val horizontalPadding = Bit24ThemeKt.spaces(composer).mediumPadding
                // The button's look and state come from two places. The theme supplies the fill
                // colours and the label style, and the ui model supplies submitViewState; the size
                // is fixed at Large.
                val type = ButtonType.Fill(Bit24Theme.colors(composer).buttonFill)
                val size = ButtonSize.Large
                val submitViewState = uiModel.submitViewState
                val textStyle = Bit24ThemeKt.textStyles(composer).labelLarge
                val iconTint = Bit24Theme.colors(composer).iconWhite
                val contentColor = Bit24Theme.colors(composer).onButtonFill
                val buttonText: Int? = R.string.submit
                val submitChanged = composer.changedInstance(viewModel) or composer.changedInstance(validationType)
                var onSubmit = composer.rememberedValue()
                if (submitChanged || onSubmit === empty) {
                    onSubmit = ValidateOtpSheetSubmitLambda(viewModel, validationType, 0)
                    composer.updateRememberedValue(onSubmit)
                }
                Bit24ProNewButtonKt.Bit24ProNewButton(
                    buttonModifier, null, size, type, null, null, null, null, null, 0L, buttonText, null,
                    horizontalPadding, null, 0L, iconTint, false, false, submitViewState, textStyle, contentColor, null,
                    onSubmit as Function0<*>, composer, 6, 0, 0, 4642802,
                )
                ConfirmOtpHelpers.bottomSpacer(companion, Bit24ThemeKt.spaces(composer).mediumPadding, composer)
                composer.H()
            }
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned on every path, including the skipped and null-model cases.
        return Unit
    }
}
