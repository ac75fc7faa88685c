/*
 * Routes each result of the Google two-factor verification requests to a reaction on
 * VerifyGoogleTwoFaVM, picked by the branch fixed at construction. Branches 0, 2 and 3 show the
 * server's Message, if there is one, and then launch the next step in the view model's scope.
 * Branch 1 logs two withdraw analytics events before it launches the withdraw step. The other
 * branches set buttonState back to Content, and some of them also copy the first reason for known
 * error keys into the code description or into error messages.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

/**
 * Success and error callbacks of the Google two-factor verification requests; [branch] selects the callback.
 */
class VerifyGoogleTwoFaResultHandler(
    val viewModel: VerifyGoogleTwoFaVM,
    val branch: Int
) : (Any?) -> Any? {
    /**
     * p1 is cast according to the branch: a DataResult.Success for 0, 2 and 3, and a
     * List<Bit24Error> for 4, 6, 8, 11, 12 and 14. A p1 of another class throws
     * ClassCastException. The branches that only reset the button ignore p1, and every branch
     * returns null.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
    0 -> {
        // The message is shown only when data is a Message with a non-null message. The next step
        // is launched either way.
        val result = p1 as com.cytario.core.domain.new_base.entity.DataResult.Success<*>
        (result.data as? Message)?.message?.let { msg ->
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = false,
                    message = msg
                )
            )
        }
        // Because the step is launched in viewModelScope, invoke returns before the step finishes,
        // and the step is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.enableWhitelistStep()
        }
        return null
    }
    1 -> {
        // Branch 1 ignores p1. It reads the pending withdraw request that is held on
        // depositWithdraw, so that request must already be filled in when this callback runs.
        val eventData = viewModel.depositWithdraw.withdrawRequest
        viewModel.analyticsRepository.logEvent(
            MetrixEvents.Withdraw(
                symbol = eventData.symbol.orPlaceholder("-"),
                amount = eventData.value.orPlaceholder("-"),
                twoFa = "google"
            )
        )
        viewModel.analyticsRepository.logEvent(
            WEEvent.CoinWithdrawInitiated(
                symbol = eventData.symbol.orPlaceholder("-"),
                network = eventData.networkLayer.orPlaceholder("-"),
                balance = eventData.balance.orPlaceholder("-"),
                amount = eventData.value.orPlaceholder("-")
            )
        )
        // Both events are logged synchronously before withdrawStep is launched, so they are
        // recorded whatever the step does afterwards.
        viewModel.viewModelScope.launch {
            viewModel.withdrawStep()
        }
        return null
    }
    2 -> {
        // Branch 2 has the same message handling as branch 0, and it then continues with
        // changeWhitelistToRegularStep.
        val result = p1 as com.cytario.core.domain.new_base.entity.DataResult.Success<*>
        (result.data as? Message)?.message?.let { msg ->
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = false,
                    message = msg
                )
            )
        }
        viewModel.viewModelScope.launch {
            viewModel.changeWhitelistToRegularStep()
        }
        return null
    }
    3 -> {
        // Branch 3 has the same message handling as branch 0, and it then continues with
        // deleteAddressFromAddressBookStep.
        val result = p1 as com.cytario.core.domain.new_base.entity.DataResult.Success<*>
        (result.data as? Message)?.message?.let { msg ->
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = false,
                    message = msg
                )
            )
        }
        viewModel.viewModelScope.launch {
            viewModel.deleteAddressFromAddressBookStep()
        }
        return null
    }
    4 -> {
        // buttonState is reset first, so the button comes back even when no error has the key
        // "google_code". For example, a list holding an error with key "google_code" and reason
        // "invalid" ends with codeDescription set to DynamicString("invalid").
        val errors = p1 as List<Bit24Error>
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        firstReasonByKey("google_code", errors)?.let {
            // The model is read again here so that this copy keeps the buttonState update made
            // just above, instead of writing back the older snapshot.
            val oldState2 = viewModel.getCurrentModel()
            viewModel.updateModel(
                oldState2.copy(
                    codeDescription = UiText.DynamicString(it)
                )
            )
        }
        return null
    }
    5 -> {
        // Branch 5 and branches 7, 9, 10 and 13 ignore p1 and only re-enable the button.
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        return null
    }
    6 -> {
        // Branch 6 splits the reasons. "two_fa_verification_code" goes to the field description,
        // while "address", "value" and "password" each send their own error message. One list can
        // therefore produce up to three messages as well as the description.
        val errors = p1 as List<Bit24Error>
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        firstReasonByKey("two_fa_verification_code", errors)?.let {
            val oldState2 = viewModel.getCurrentModel()
            viewModel.updateModel(
                oldState2.copy(
                    buttonState = ViewState.Content,
                    codeDescription = UiText.DynamicString(it)
                )
            )
        }
        firstReasonByKey("address", errors)?.let {
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = true,
                    message = it
                )
            )
        }
        firstReasonByKey("value", errors)?.let {
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = true,
                    message = it
                )
            )
        }
        firstReasonByKey("password", errors)?.let {
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = true,
                    message = it
                )
            )
        }
        return null
    }
    7 -> {
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        return null
    }
    8 -> {
        // Branch 8 works like branch 4. Setting buttonState again inside the copy changes nothing,
        // because it is already Content.
        val errors = p1 as List<Bit24Error>
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        firstReasonByKey("google_code", errors)?.let {
            val oldState2 = viewModel.getCurrentModel()
            viewModel.updateModel(
                oldState2.copy(
                    buttonState = ViewState.Content,
                    codeDescription = UiText.DynamicString(it)
                )
            )
        }
        return null
    }
    9 -> {
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        return null
    }
    10 -> {
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        return null
    }
    11 -> {
        // Branch 11 works the same way as branch 8.
        val errors = p1 as List<Bit24Error>
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        firstReasonByKey("google_code", errors)?.let {
            val oldState2 = viewModel.getCurrentModel()
            viewModel.updateModel(
                oldState2.copy(
                    buttonState = ViewState.Content,
                    codeDescription = UiText.DynamicString(it)
                )
            )
        }
        return null
    }
    12 -> {
        // Branch 12 looks up "google_2fa_code" rather than "google_code". It also shows any
        // "password" reason as an error message.
        val errors = p1 as List<Bit24Error>
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        firstReasonByKey("google_2fa_code", errors)?.let {
            val oldState2 = viewModel.getCurrentModel()
            viewModel.updateModel(
                oldState2.copy(
                    codeDescription = UiText.DynamicString(it)
                )
            )
        }
        firstReasonByKey("password", errors)?.let {
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = true,
                    message = it
                )
            )
        }
        return null
    }
    13 -> {
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        return null
    }
    14 -> {
        // Branch 14 works the same way as branch 8.
        val errors = p1 as List<Bit24Error>
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        firstReasonByKey("google_code", errors)?.let {
            val oldState2 = viewModel.getCurrentModel()
            viewModel.updateModel(
                oldState2.copy(
                    buttonState = ViewState.Content,
                    codeDescription = UiText.DynamicString(it)
                )
            )
        }
        return null
    }
    else -> {
        // Any branch number outside 0 to 14 lands here and only re-enables the button.
        val oldState = viewModel.getCurrentModel()
        viewModel.updateModel(
            oldState.copy(
                buttonState = ViewState.Content
            )
        )
        return null
    }
}
    }
}
