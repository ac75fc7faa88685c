/*
 * Drives the step that submits an email address for activation. The constructor builds the form,
 * UI and loading flows and reads isChanging and dataTokenNavArg from savedStateHandle. It wires a
 * ResendTimer whose callbacks get this view model, and outside change mode it puts the user's
 * stored email into the form. toggleFlag flips the form's checked value. submitEmail checks the
 * email and starts SubmitEmailAction, and onCleared cancels a countdown built from the timer.
 */
package cash.bit24.presentation.profile.securitySettings.twoFa.activateEmail;

import utils.ResendCountDown;
import utils.ResendTimer;
import utils.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineLaunchKt;

import messages.UiMessage;

import ir.myter.bit24.R;

import timercallbacks.TimerTick;

import java.util.regex.Pattern;

import activateemailrepo.ActivateEmailRepo;

import base.BaseViewModel;
import base.DefaultTradeKind;
import base.ResourceText;
import base.SubmitState;

import activateemailstate.EmailState;
import activateemailstate.EmailUiState;
import activateemailstate.SubmitEmailAction;
import activateemailstate.TimerFinish;

import scopes.FlowKt;

import flows.MutableStateFlow;

import intrinsics.Intrinsics;

import loading.LoadingState;

import stateflows.StateFlowKt;

public final class ActivateEmailViewModel extends BaseViewModel {

    public final ActivateEmailRepo repo;

    public final UserUtil userUtil;

    /**
     * When true, the constructor leaves the email field empty instead of filling in the stored
     * address.
     */
    public final boolean isChanging;

    public final String email;

    public final String dataToken;

    public final MutableStateFlow emailState;

    public final MutableStateFlow uiState;

    public final ResendTimer resendTimer;

    public String currentToken;

    public final MutableStateFlow loadingState;

    public ActivateEmailViewModel(ActivateEmailRepo repo, UserUtil userUtil, SavedStateHandle savedStateHandle) {
        Intrinsics.c0(repo, "repo");
        Intrinsics.c0(userUtil, "userUtil");
        Intrinsics.c0(savedStateHandle, "savedStateHandle");
        this.repo = repo;
        this.userUtil = userUtil;
        this.emailState = StateFlowKt.G(new EmailState("", false, "", false));
        EmailUiState initialUiState = new EmailUiState(DefaultTradeKind.INSTANCE, null, "");
        this.uiState = StateFlowKt.G(initialUiState);
        this.loadingState = StateFlowKt.G(new LoadingState(false, 15));
        String userEmail = userUtil.getEmail();
        this.email = userEmail;
        Object isChangingArg = savedStateHandle.b("isChanging");
        Intrinsics.Z(isChangingArg);
        // The argument is cast to Boolean and unboxed, so a stored value of another type fails
        // with ClassCastException.
        this.isChanging = ((Boolean) isChangingArg).booleanValue();
        // A plain cast, so dataToken is null when the key holds nothing.
        this.dataToken = (String) savedStateHandle.b("dataTokenNavArg");
        this.currentToken = "";
        // Both callbacks are built with this view model, so timer ticks and the finish event can
        // reach its state.
        this.resendTimer = new ResendTimer(new TimerTick(this, 9), new TimerFinish(this, 1));
        // Change mode returns here, and the form keeps its empty email.
        if (this.isChanging) {
            return;
        }
        MutableStateFlow stateFlow = this.emailState;
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.k(value, EmailState.copy((EmailState) value, userEmail, false, null, false, 14)));
    }

    @Override
    public final void onCleared() {
        ResendTimer resendTimer = this.resendTimer;
        // Builds a countdown from the timer's settings and cancels it.
        long millisInFuture = resendTimer.seconds * 1000;
        // As an example, a timer with seconds 60 gives a countdown of 60000 ms.
        long interval = resendTimer.interval;
        new ResendCountDown(resendTimer, millisInFuture, interval).cancel();
    }

    public final void toggleFlag() {
        MutableStateFlow stateFlow = this.emailState;
        Object value;
        EmailState state;
        do {
            value = stateFlow.getValue();
            state = (EmailState) value;
        } while (!stateFlow.k(value, EmailState.copy(state, null, false, null, !state.checked, 7)));
    }

    public final void submitEmail() {
        MutableStateFlow formFlow = this.emailState;
        // i is 1 for an empty email, which shows the enterEmail message and returns before the
        // format check.
        int i = ((EmailState) formFlow.getValue()).email.length() == 0 ? 1 : 0;
        MutableStateFlow uiFlow = this.uiState;
        if (i != 0) {
            Object value;
            do {
                value = uiFlow.getValue();
            } while (!uiFlow.k(value, EmailUiState.copy((EmailUiState) value, null, new UiMessage(new ResourceText(R.string.enterEmail, null)), null, 5)));
            return;
        }
        String enteredEmail = ((EmailState) formFlow.getValue()).email;
        Intrinsics.c0(enteredEmail, "<this>");
        Pattern compile = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
        Intrinsics.b0(compile, "compile(pattern)");
        if (!compile.matcher(enteredEmail).matches()) {
            Object value;
            do {
                value = uiFlow.getValue();
            } while (!uiFlow.k(value, EmailUiState.copy((EmailUiState) value, null, new UiMessage(new ResourceText(R.string.enteredEmailFormatIsIncorrect, null)), null, 5)));
            return;
        }
        MutableStateFlow loadingFlow = this.loadingState;
        // A non-null pending value means a submission is already under way, so a repeated tap does
        // nothing.
        if (((LoadingState) loadingFlow.getValue()).pending != null) {
            return;
        }
        Object uiValue;
        do {
            uiValue = uiFlow.getValue();
        } while (!uiFlow.k(uiValue, EmailUiState.copy((EmailUiState) uiValue, SubmitState.INSTANCE, null, null, 6)));
        Object loadingValue;
        do {
            loadingValue = loadingFlow.getValue();
        } while (!loadingFlow.k(loadingValue, LoadingState.copy((LoadingState) loadingValue, SubmitState.INSTANCE, null, false, false, 14)));
        // SubmitEmailAction receives this view model and runs in the scope obtained for it.
        CoroutineLaunchKt.launch(FlowKt.O0(this), null, 0, new SubmitEmailAction(this, null), 3);
    }
}
