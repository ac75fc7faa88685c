/*
 * Collects a one-time code for Google two-factor verification and starts checking it. The
 * constructor keeps the repo and user helper. It builds a code flow starting empty and a UI flow
 * starting at DefaultTradeKind with no message, and it reads four boolean flags and a data token
 * from savedStateHandle. submitCode stops an empty code with the enterOtpCode message and
 * otherwise launches VerifyCodeJob. The job is built with this view model, so it can read the
 * repo, the flags and the token.
 */
package cash.bit24.presentation.profile.securitySettings.twoFa.google.googleCode;

import utils.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineLaunchKt;

import scopes.FlowKt;

import ir.myter.bit24.R;

import stateflows.StateFlowKt;

import intrinsics.Intrinsics;

import base.DefaultTradeKind;
import base.BaseViewModel;
import base.ResourceText;

import flows.MutableStateFlow;

import googlecodestate.GoogleCodeState;
import googlecodestate.GoogleCodeUiState;
import googlecodestate.VerifyCodeJob;

import googlerepo.GoogleRepo;

public final class GoogleCodeViewModel extends BaseViewModel {
    public final GoogleRepo repo;
    public final UserUtil userUtil;
    public final boolean verifyToEnable;
    public final boolean verifyToChangeOld;
    public final boolean verifyToChangeNew;
    public final boolean verifyToDelete;
    public final String dataToken;

    public final MutableStateFlow codeState;

    public final MutableStateFlow uiState;

    public GoogleCodeViewModel(GoogleRepo repo, UserUtil userUtil, SavedStateHandle savedStateHandle) {
        Intrinsics.c0(repo, "repo");
        Intrinsics.c0(userUtil, "userUtil");
        Intrinsics.c0(savedStateHandle, "savedStateHandle");
        this.repo = repo;
        this.userUtil = userUtil;
        this.codeState = StateFlowKt.G(new GoogleCodeState(""));
        this.uiState = StateFlowKt.G(new GoogleCodeUiState(DefaultTradeKind.INSTANCE, null));
        Boolean trueValue = Boolean.TRUE;
        this.verifyToEnable = Intrinsics.N(savedStateHandle.b("verifyToEnable"), trueValue);
        this.verifyToChangeOld = Intrinsics.N(savedStateHandle.b("verifyToChangeOld"), trueValue);
        this.verifyToChangeNew = Intrinsics.N(savedStateHandle.b("verifyToChangeNew"), trueValue);
        this.verifyToDelete = Intrinsics.N(savedStateHandle.b("verifyToDelete"), trueValue);
        // A plain cast, so dataToken is null when the data_token key holds nothing.
        this.dataToken = (String) savedStateHandle.b("data_token");
    }

    public final void submitCode() {
        // Only an empty code is stopped here, and any non-empty text such as "12" goes on to
        // VerifyCodeJob.
        if (((GoogleCodeState) this.codeState.getValue()).code.length() == 0) {
            MutableStateFlow stateFlow = this.uiState;
            Object value;
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.k(value, GoogleCodeUiState.copy((GoogleCodeUiState) value, null, new ResourceText(R.string.enterOtpCode, null), 1)));
            return;
        }
        // Launching needs no further check in this method, so every call with a non-empty code
        // starts a new job.
        CoroutineLaunchKt.launch(FlowKt.O0(this), null, 0, new VerifyCodeJob(this, null), 3);
    }
}
