/*
 * Turns one numbered branch into a zero-argument callback for the gift card screen. Branches 0 to
 * 11 send a fixed CreateGiftCardUiAction to the view model's onAction and return Unit. Branches 12
 * to 17 return a StickyState.Success that holds a copy of currentUiModel() with submitState or
 * coinState set to ViewState.Loading or ViewState.Content. Any other value checks the entered
 * amount. CreateGiftCardFormItems builds instances with branches 8, 9 and 10 and reuses them
 * across recompositions.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.CalcUtilKt
import com.cytario.util.common.ext.ConversionUtil
import java.math.BigDecimal
import kotlin.jvm.functions.Function0

/**
 * target is typed Any and cast inside each branch, so it must be a CreateGiftCardViewModel for 0
 * to 17 and a CreateGiftCardUiModel for every other value, negatives included. A mismatch throws
 * ClassCastException when invoked, not when constructed.
 */
class CreateGiftCardActionCallback(
    val target: Any,
    val branch: Int,
) : Function0<Any> {
    /**
     * The result is Unit for the dispatch branches, a StickyState for the model-copy branches and
     * a Boolean for the amount check, so a caller must know which branch it built to use the Any
     * result.
     */
    override fun invoke(): Any {
        return when (branch) {
            0 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.ActivateAuthenticator)
                Unit
            }
            1 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.EnteredTwoFaCode(""))
                Unit
            }
            2 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.DismissActivateAuthenticatorDialog)
                Unit
            }
            3 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.DismissAuthorizationPendingDialog)
                Unit
            }
            4 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.NavigateToAuthorization)
                Unit
            }
            5 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.DismissAuthorizationWarningDialog)
                Unit
            }
            6 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.DismissPasswordChangeLimitWarning)
                Unit
            }
            7 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.OnTwoFaConfirmed)
                Unit
            }
            8 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.OnDelayedSendClicked)
                Unit
            }
            9 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.OnSubmitClicked)
                Unit
            }
            10 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.OnDepositCoinClicked)
                Unit
            }
            11 -> {
                (target as CreateGiftCardViewModel).onAction(CreateGiftCardUiAction.OnBackClicked)
                Unit
            }
            12 -> {
                val viewModel = target as CreateGiftCardViewModel
                // Only submitState changes in the copy; every other field comes from the model
                // currentUiModel() returns at call time, so a later call picks up newer values.
                StickyState.Success(viewModel.currentUiModel().copy(submitState = ViewState.Loading))
            }
            13 -> {
                val viewModel = target as CreateGiftCardViewModel
                StickyState.Success(viewModel.currentUiModel().copy(submitState = ViewState.Content))
            }
            14 -> {
                val viewModel = target as CreateGiftCardViewModel
                StickyState.Success(viewModel.currentUiModel().copy(submitState = ViewState.Loading))
            }
            15 -> {
                val viewModel = target as CreateGiftCardViewModel
                StickyState.Success(viewModel.currentUiModel().copy(submitState = ViewState.Content))
            }
            16 -> {
                val viewModel = target as CreateGiftCardViewModel
                StickyState.Success(viewModel.currentUiModel().copy(coinState = ViewState.Loading))
            }
            17 -> {
                val viewModel = target as CreateGiftCardViewModel
                StickyState.Success(viewModel.currentUiModel().copy(coinState = ViewState.Content))
            }
            // Compares the entered amount with zero
            else -> {
                // Example: with branch 18, the target's amount string goes through
                // ConversionUtil.parseDecimal(amount, 7, false), and the result is what
                // CalcUtilKt.isGreaterThan returns for that decimal against BigDecimal.ZERO, a
                // Boolean returned as Any.
                val decimal: BigDecimal = ConversionUtil.parseDecimal((target as CreateGiftCardUiModel).amount, 7, false)
                val zero = BigDecimal.ZERO
                CalcUtilKt.isGreaterThan(decimal, zero)
            }
        }
    }
}
