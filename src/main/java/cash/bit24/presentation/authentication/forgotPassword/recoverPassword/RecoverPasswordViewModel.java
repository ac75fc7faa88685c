/*
 * Backs a password-recovery screen. It takes the mobile number from the saved navigation arguments
 * and puts the normalized value into the phone state. On submit it either writes a prompt message
 * into the UI state or launches RecoverPasswordSubmit in the view-model scope. Loading changes go
 * to RecoverPasswordLoadingCollector for as long as that scope lives.
 */
package cash.bit24.presentation.authentication.forgotPassword.recoverPassword;

import a7.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import d1.CoroutineLaunchKt;

import eu.FlowExtensions;

import g7.TextMessage;

import h8.RecoverPasswordLoadingCollector;
import h8.RecoverPasswordState;
import h8.RecoverPasswordSubmit;
import h8.RecoverPasswordUiState;

import i8.RecoverPasswordRepo;

import ir.myter.bit24.R;

import j2.StateFlowHelpers;

import lp.Intrinsics;

import o6.DefaultTradeKind;
import o6.ResourceText;
import o6.ScreenViewModel;

import qu.MutableStateFlow;

public final class RecoverPasswordViewModel extends ScreenViewModel {
    public final RecoverPasswordRepo repository;
    public final UserUtil userUtil;
    public final MutableStateFlow<RecoverPasswordState> _phoneState;
    public final MutableStateFlow<RecoverPasswordUiState> _uiState;
    public final MutableStateFlow<Boolean> _loading;
    /**
     * Raw "mobileArg" value; SavedStateHandle.get returns null when the key is absent, so this can
     * be null.
     */
    public final String mobile;

    public RecoverPasswordViewModel(RecoverPasswordRepo recoverPasswordRepo, UserUtil userUtil, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(recoverPasswordRepo, "repo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = recoverPasswordRepo;
        this.userUtil = userUtil;
        this.mobile = (String) savedStateHandle.get("mobileArg");
        this._phoneState = StateFlowHelpers.newState(new RecoverPasswordState(""));
        this._uiState = StateFlowHelpers.newState(new RecoverPasswordUiState(DefaultTradeKind.DEFAULT, DefaultTradeKind.DEFAULT, null));
        this._loading = StateFlowHelpers.newState(Boolean.FALSE);
        // The collector is bound to viewModelScope, so it stops when the view model is cleared.
        FlowExtensions.launchIn(
            FlowExtensions.onEach(this._loading, new RecoverPasswordLoadingCollector(this, null)),
            FlowExtensions.viewModelScope(this)
        );
        // Prefill the phone field with the mobile number passed as navigation argument
        RecoverPasswordState oldState;
        String normalizedMobile;
        // Retry loop: read the current state, build the replacement, then compareAndSet. If
        // another writer changed the value in between, the CAS fails and the loop repeats, calling
        // normalize again each time.
        do {
            oldState = this._phoneState.getValue();
            normalizedMobile = CoroutineLaunchKt.normalize(this.mobile);
        } while (!this._phoneState.compareAndSet(oldState, new RecoverPasswordState(normalizedMobile)));
    }

    public final void submit() {
        // Only the stored phone state is checked, so an empty result from normalize at
        // construction leads straight to the error branch.
        String mobile = this._phoneState.getValue().mobile;
        if (mobile.length() == 0) {
            MutableStateFlow<RecoverPasswordUiState> uiState;
            RecoverPasswordUiState value;
            // Mask 3 keeps the first two fields of the current UI state and replaces only the
            // third with the enterPhoneNumber message. Nothing is launched, so no request is made
            // for an empty number.
            do {
                uiState = this._uiState;
                value = uiState.getValue();
            } while (!uiState.compareAndSet(value, RecoverPasswordUiState.copy$default(value, null, null, new TextMessage(new ResourceText(R.string.enterPhoneNumber, null)), 3)));
        } else {
            // Mask 3 leaves both the context and start arguments at their defaults, so no
            // dispatcher is passed here, unlike the login screen's Dispatchers.IO.
            CoroutineLaunchKt.launch$default(FlowExtensions.viewModelScope(this), null, 0, new RecoverPasswordSubmit(this, null), 3);
        }
    }
}
