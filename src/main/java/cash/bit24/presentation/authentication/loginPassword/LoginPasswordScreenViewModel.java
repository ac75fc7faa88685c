/*
 * Backs a password login screen. It holds the typed password, a UI state whose third field carries
 * a message, and a loading flag observed by LoginPasswordCollector. submit sets the
 * enterYourPassword message when the password is empty; otherwise it starts LoginPasswordSubmit on
 * the IO dispatcher. The mobile number comes from the "mobile" navigation argument and is stored
 * unchanged.
 */
package cash.bit24.presentation.authentication.loginPassword;

import a7.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import d1.CoroutineLaunchKt;

import eu.FlowExtensions;

import g7.TextMessage;

import ir.myter.bit24.R;

import j2.StateFlowHelpers;

import j8.LoginPasswordCollector;
import j8.LoginPasswordSubmit;
import j8.LoginPasswordUiState;
import j8.PasswordState;

import k8.LoginPasswordRepo;

import lp.Intrinsics;

import nu.Dispatchers;

import o6.DefaultTradeKind;
import o6.ResourceText;
import o6.ScreenViewModel;

import qu.MutableStateFlow;

public final class LoginPasswordScreenViewModel extends ScreenViewModel {
    public final LoginPasswordRepo repository;
    public final UserUtil userUtil;
    public final MutableStateFlow<PasswordState> _passwordState;
    public final MutableStateFlow<LoginPasswordUiState> _uiState;
    public final MutableStateFlow<Boolean> _loading;
    /**
     * Read once from SavedStateHandle under "mobile"; null if the argument was not supplied.
     */
    public final String mobile;

    public LoginPasswordScreenViewModel(LoginPasswordRepo loginPasswordRepo, UserUtil userUtil, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(loginPasswordRepo, "repo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = loginPasswordRepo;
        this.userUtil = userUtil;
        this.mobile = (String) savedStateHandle.get("mobile");
        this._passwordState = StateFlowHelpers.newState(new PasswordState(""));
        this._uiState = StateFlowHelpers.newState(new LoginPasswordUiState(DefaultTradeKind.DEFAULT, DefaultTradeKind.DEFAULT, null));
        this._loading = StateFlowHelpers.newState(Boolean.FALSE);
        // Runs for the lifetime of viewModelScope, forwarding each loading value to
        // LoginPasswordCollector.
        FlowExtensions.launchIn(
            FlowExtensions.onEach(this._loading, new LoginPasswordCollector(this, null)),
            FlowExtensions.viewModelScope(this)
        );
    }

    public final void submit() {
        String password = this._passwordState.getValue().password;
        if (password.length() == 0) {
            MutableStateFlow<LoginPasswordUiState> uiState;
            LoginPasswordUiState value;
            // Same compareAndSet retry as the recovery screen: mask 3 keeps the first two UI
            // fields and swaps in only the message, retrying if the state changed between the read
            // and the write.
            do {
                uiState = this._uiState;
                value = uiState.getValue();
            } while (!uiState.compareAndSet(value, LoginPasswordUiState.copy$default(value, null, null, new TextMessage(new ResourceText(R.string.enterYourPassword, null)), 3)));
        } else {
            // Mask 2 means the context argument is used and only the start mode is defaulted, so
            // the submit coroutine runs on Dispatchers.IO.
            CoroutineLaunchKt.launch$default(FlowExtensions.viewModelScope(this), Dispatchers.IO, 0, new LoginPasswordSubmit(this, null), 2);
        }
    }
}
