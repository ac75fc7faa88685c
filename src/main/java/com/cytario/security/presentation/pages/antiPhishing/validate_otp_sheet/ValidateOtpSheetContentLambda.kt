/*
 * Provides two composable bodies for the OTP sheet, chosen by which constructor built the object.
 * The (view model, type) constructor sets caseIndex 0 for the sheet content, and the (type, ui
 * model) constructor sets 1 for the description text. target keeps whichever object was passed and
 * is cast back to that type in invoke. The content branch passes the collected state, the effect,
 * a send-action reference and the navigation controller to CommonScreen, with
 * ValidateOtpSheetBodyLambda as its content. The description branch writes three texts into the
 * flow row scope.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavHostController

import com.cytario.core.navigation.NavUtilKt
import com.cytario.core.ui.CommonScreenKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType

import ir.myter.bit24.R

import kotlin.NoWhenBranchMatchedException

import shared.SharedHelpers

class ValidateOtpSheetContentLambda : Function3<Any?, Any?, Any?, Any?> {
    val caseIndex: Int
    val validationType: OtpValidationType
    /**
     * Typed Any because it holds either the view model (case 0) or the ui model (case 1).
     */
    val target: Any

    constructor(validationType: OtpValidationType, uiModel: ValidateOtpSheetUiModel) {
        caseIndex = 1
        this.validationType = validationType
        target = uiModel
    }

    constructor(viewModel: ValidateOtpSheetViewModel, validationType: OtpValidationType) {
        caseIndex = 0
        target = viewModel
        this.validationType = validationType
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Bottom sheet content
                val viewModel = target as ValidateOtpSheetViewModel
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // Example: flags 0 gives 0 and 0x11 = 0, not 16, so the second argument is true.
                // When the check fails, the content is skipped with skipToGroupEnd.
                if (composer.q(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // uiState comes from FlowExtKt.c over viewModel.uiState, while effect is
                    // passed on as the view model's own object.
                    val uiState = FlowExtKt.c(viewModel.uiState, composer, 0)
                    val effect = viewModel.effect
                    val containerColor = Bit24Theme.colors(composer).topBackgroundContainer
                    val instanceChanged = composer.changedInstance(viewModel)
                    var sendActionRef = composer.rememberedValue()
                    if (instanceChanged || sendActionRef === Composer.Empty) {
                        // A function reference to sendAction with arity 1 is kept in a remember
                        // slot. It is rebuilt only when the view model instance changes, so
                        // CommonScreen gets the same onAction across recompositions.
                        val reference = `ValidateOtpSheetKt$ValidateOtpSheet$5$1$1`(
                            1,
                            viewModel,
                            ValidateOtpSheetViewModel::class.java,
                            "sendAction",
                            "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;",
                            8,
                        )
                        composer.updateRememberedValue(reference)
                        sendActionRef = reference
                    }
                    val onAction = sendActionRef as Function1<*, *>
                    // The navigation controller comes from LocalNavController; the cast throws if
                    // the provided value is not a NavHostController.
                    val navController = composer.consume(NavUtilKt.LocalNavController) as NavHostController
                    val modifier = PaddingKt.h(Modifier, Bit24ThemeKt.spaces(composer).mediumPadding, 0.0f, 2)
                    // The body lambda gets the same view model and validation type, so its
                    // callbacks act on this view model.
                    val content = ComposableLambdaKt.c(
                        -611469297,
                        composer,
                        ValidateOtpSheetBodyLambda(viewModel, validationType),
                    )
                    CommonScreenKt.CommonScreen(
                        modifier, navController, uiState, effect, onAction, false, false, null, containerColor, 0L,
                        false, null, false, null, null, false, null, `ComposableSingletons$ValidateOtpSheetKt`.a,
                        content, null, null, null, null, composer, 1572864, 805306368, 6, 31980960,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Description text shown above the OTP input
                val uiModel = target as ValidateOtpSheetUiModel
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.q(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Each of the four validation subtypes picks its own lead text; any other
                    // subtype throws NoWhenBranchMatchedException.
                    val textRes =
                        when (validationType) {
                            is OtpValidationType.Set.DEFAULT -> R.string.dearUserPleaseEnterTheCodeSent
                            is OtpValidationType.Set.EDIT -> R.string.editAntiPhishingTextBeforeNumber
                            is OtpValidationType.Toggle.DISABLE -> R.string.disableAntiPhishingTextBeforeNumber
                            is OtpValidationType.Toggle.ENABLE -> R.string.enableAntiPhishingTextBeforeNumber
                            else -> throw NoWhenBranchMatchedException()
                        }
                    TextKt.Text(
                        null, null, StringResources_androidKt.b(composer, textRes),
                        Bit24ThemeKt.textStyles(composer).bodyMedium, 0L, null, 0, 0, null, composer, 0, 499,
                    )
                    // The target from the ui model sits between the lead text and the enter-code
                    // text, with a space added on each side.
                    val targetText = SharedHelpers.concat(" ", uiModel.target, " ")
                    val bodyMedium = Bit24ThemeKt.textStyles(composer).bodyMedium
                    // Copy of the style with left-to-right text direction
                    TextKt.Text(
                        null, null, targetText,
                        TextStyle.a(bodyMedium, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679),
                        0L, null, 0, 0, null, composer, 0, 499,
                    )
                    // The closing text is the same for every validation type.
                    TextKt.Text(
                        null, null, StringResources_androidKt.b(composer, R.string.enterTwoFaCode),
                        Bit24ThemeKt.textStyles(composer).bodyMedium, 0L, null, 0, 0, null, composer, 0, 499,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
