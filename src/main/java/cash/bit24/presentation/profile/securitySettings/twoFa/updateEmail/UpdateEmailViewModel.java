/*
 * Sets up the email update or delete screen and starts loading as soon as the view model is built.
 * The constructor creates the form, UI and loading flows and reads isDelete from savedStateHandle.
 * It wires a ResendTimer with tick and finish callbacks built on this view model, then launches
 * LoadEmailJob.
 */
package cash.bit24.presentation.profile.securitySettings.twoFa.updateEmail;

import utils.ResendTimer;
import utils.UserUtil;

import updateemailrepo.UpdateEmailRepo;

import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineLaunchKt;

import scopes.FlowKt;

import timercallbacks.TimerTick;

import intrinsics.Intrinsics;

import resendcallbacks.ResendCallback;

import base.DefaultTradeKind;
import base.BaseViewModel;

import flows.MutableStateFlow;

import loading.LoadingState;

import stateflows.StateFlowKt;

import updateemailstate.LoadEmailJob;
import updateemailstate.UpdateEmailState;
import updateemailstate.UpdateEmailUiState;

public final class UpdateEmailViewModel extends BaseViewModel {
    public final UpdateEmailRepo repo;
    public final UserUtil userUtil;
    public final boolean isDelete;

    public final MutableStateFlow emailState;

    public final MutableStateFlow uiState;

    public final MutableStateFlow loadingState;

    public final ResendTimer resendTimer;

    /**
     * Starts as an empty string in the constructor.
     */
    public String currentToken;

    public UpdateEmailViewModel(UpdateEmailRepo repo, UserUtil userUtil, SavedStateHandle savedStateHandle) {
        Intrinsics.c0(repo, "repo");
        Intrinsics.c0(userUtil, "userUtil");
        Intrinsics.c0(savedStateHandle, "savedStateHandle");
        this.repo = repo;
        this.userUtil = userUtil;
        this.emailState = StateFlowKt.G(new UpdateEmailState(""));
        this.uiState = StateFlowKt.G(new UpdateEmailUiState(DefaultTradeKind.INSTANCE, null));
        this.loadingState = StateFlowKt.G(new LoadingState(false, 15));
        this.currentToken = "";
        Object isDeleteArg = savedStateHandle.b("isDelete");
        Intrinsics.Z(isDeleteArg);
        // The argument is cast to Boolean and unboxed, so it must hold a Boolean.
        this.isDelete = ((Boolean) isDeleteArg).booleanValue();
        // Both callbacks receive this view model, so timer events can update its state.
        this.resendTimer = new ResendTimer(new TimerTick(this, 10), new ResendCallback(this, 11));
        // The launch comes after every field is assigned, because the job receives this view model
        // and may read them.
        CoroutineLaunchKt.launch(FlowKt.O0(this), null, 0, new LoadEmailJob(this, null), 3);
    }
}
