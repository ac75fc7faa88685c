/*
 * Maps each caseId to a callback that the view model passes to its requests; case 11 builds more
 * of these for its own call. Success cases show the returned message, then launch the next step or
 * reload settings. List<OtpError> cases set actionType back to Content and then mark the code
 * fields. DataResult.Error cases only set actionType back to Content. Cases 12 and 13 start the
 * countdown and update its text.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.StateType
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.wallet.core.viewModelExtension.loadTwoFaSettings
import kotlinx.coroutines.launch

/** Seperated lambdas from [GoogleAndSmsVerificationVM]. */
internal class GoogleAndSmsVerificationResultHandler<T>(
    private val caseId: Int,
    private val viewModel: GoogleAndSmsVerificationVM,
) : (T) -> Unit {
    /**
     * p1 is cast unchecked to the type its case expects, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: T) {
        when (caseId) {
            // A null data or null message shows nothing, but the next step is launched either way.
            0 -> { ((p1 as DataResult.Success<*>).data as Message?)?.message?.let { viewModel.emitState(LooseState.ShowMessage(isError = false, message = it)) }; viewModel.viewModelScope.launch { changeAddressToWhitelistStep(viewModel) } }
            1 -> { ((p1 as DataResult.Success<*>).data as Message?)?.message?.let { viewModel.emitState(LooseState.ShowMessage(isError = false, message = it)) }; viewModel.viewModelScope.launch { disableWhitelistStep(viewModel) } }
            // Content is restored before showCodeErrors, so the error display works on a model
            // that is no longer loading; cases 6 and 8 do the same.
            2 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)); viewModel.showCodeErrors(p1 as List<OtpError>) }
            // The cast only asserts the type, and the error's contents are not read; cases 5, 7, 9
            // and the default behave the same.
            3 -> { p1 as DataResult.Error; viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)) }
            // Each key writes its own field: the google reason to googleOtp, the sms reason to
            // smsOtp.
            4 -> { val errors = p1 as List<OtpError>; viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)); firstReasonByKey("google_2fa_code", errors)?.let { viewModel.updateModel(viewModel.currentModel.copy(googleOtp = InfoType.Error(UiText.DynamicString(it)))) }; firstReasonByKey("sms_2fa_code", errors)?.let { viewModel.updateModel(viewModel.currentModel.copy(smsOtp = InfoType.Error(UiText.DynamicString(it)))) } }
            // Same as case 3: the error is type-checked and the view leaves the loading state.
            5 -> { p1 as DataResult.Error; viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)) }
            6 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)); viewModel.showCodeErrors((p1 as List<OtpError>)) }
            7 -> { p1 as DataResult.Error; viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)) }
            8 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)); viewModel.showCodeErrors((p1 as List<OtpError>)) }
            9 -> { p1 as DataResult.Error; viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)) }
            // Uses the keys google_code and sms_code, not the _2fa_ keys of case 4. A field whose
            // key has no reason keeps its state, so with neither key only actionType changes.
            10 -> { val errors = p1 as List<OtpError>; viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)); firstReasonByKey("google_code", errors)?.let { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content, googleOtp = InfoType.Error(UiText.DynamicString(it)))) }; firstReasonByKey("sms_code", errors)?.let { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content, smsOtp = InfoType.Error(UiText.DynamicString(it)))) } }
            // After the message, 2FA settings are reloaded: updater 7 sets the loading state,
            // handler 14 takes the result and updater 8 raises the error.
            11 -> { ((p1 as DataResult.Success<*>).data as ResponseMessage?)?.message?.let { viewModel.emitState(LooseState.ShowMessage(isError = false, message = it)) }; viewModel.loadTwoFaSettings(viewModel.getTwoFaSettingsUseCase, GoogleAndSmsVerificationStateUpdater(7, viewModel), onSuccess = GoogleAndSmsVerificationResultHandler<TwoFaStatus>(14, viewModel), onError = GoogleAndSmsVerificationStateUpdater(8, viewModel)) }
            // Timer length comes from expiresIn, or 150 seconds when the data or expiresIn is
            // null; expiresIn 120 starts start(120). timerStopped is cleared before the timer
            // starts.
            12 -> { val result = p1 as DataResult.Success<*>; (result.data as OtpDetails?)?.message?.let { viewModel.emitState(LooseState.ShowMessage(isError = false, message = it)) }; val seconds = (result.data as OtpDetails?)?.expiresIn?.toLong() ?: 150L; viewModel.currentModel.let { viewModel.updateModel(it.copy(timerState = it.timerState.copy(timerStopped = false))) }; viewModel.countDownTimer.start(seconds) }
            // p1 must be a String; only timerText is replaced and the timer's other fields are
            // kept.
            13 -> { viewModel.currentModel.let { viewModel.updateModel(it.copy(timerState = it.timerState.copy(timerText = p1 as String))) } }
            // The status is stored and the Google method is switched off for Login before the
            // model returns to Content and the PopUp is emitted.
            14 -> { val twoFaTypes = p1 as TwoFaStatus; viewModel.userUtil.updateTwoFaStatus(twoFaTypes); viewModel.userUtil.setTwoFaMethodEnabled(stateType = StateType.Login, type = SecuritySettingMenuType.Google, isEnabled = false); viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)); viewModel.emitState(LooseState.PopUp(needRefresh = false)) }
            else -> { p1 as DataResult.Error; viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)) }
        }
    }
}
