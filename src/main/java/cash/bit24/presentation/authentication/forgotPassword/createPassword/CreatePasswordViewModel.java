/*
 * Backs the create-password step. The password and its confirmation live in one holder, validation
 * results in a second and a submitting flag in a third, and the data token is read once through
 * savedStateHandle.b with the key "dataTokenArg". The constructor attaches ValidatePasswordForm to
 * a FlowMapper over the form, and attaches both ObserveLoading and ObserveSubmission to the
 * submitting flag. isFormValid checks password against confirmation and records the result in the
 * password state.
 */
package cash.bit24.presentation.authentication.forgotPassword.createPassword;

import androidx.lifecycle.SavedStateHandle;

import passwordform.ObserveLoading;
import passwordform.ObserveSubmission;
import passwordform.PasswordForm;
import passwordform.PasswordState;
import passwordform.ValidatePasswordForm;

import passworddata.PasswordRepository;

import eu.r_2;

import lp.a_2;

import base.BaseViewModel;
import base.DefaultTradeKind;

import qu.i1_2;

import flows.FlowMapper;

public final class CreatePasswordViewModel extends BaseViewModel {
    public final PasswordRepository repository;
    public final i1_2 passwordForm;
    public final i1_2 passwordState;
    public final String dataToken;
    public final i1_2 isSubmitting;

    public CreatePasswordViewModel(PasswordRepository repo, SavedStateHandle savedStateHandle) {
        a_2.c0(repo, "repo");
        a_2.c0(savedStateHandle, "savedStateHandle");
        super();
        this.repository = repo;
        this.passwordForm = j2.c_2.G(new PasswordForm("", ""));
        DefaultTradeKind defaultKind = DefaultTradeKind.DEFAULT;
        this.passwordState = j2.c_2.G(new PasswordState(defaultKind, defaultKind, null, null, false, false));
        // The token is cast to String and kept in a final field, so it stays fixed for this view
        // model's lifetime.
        this.dataToken = (String) savedStateHandle.b("dataTokenArg");
        this.isSubmitting = j2.c_2.G(Boolean.FALSE);
        r_2.X0(r_2.e1(new FlowMapper(this.passwordForm, 2), new ValidatePasswordForm(this, null)), r_2.O0(this));
        r_2.X0(r_2.e1(this.isSubmitting, new ObserveLoading(this, null)), r_2.O0(this));
        r_2.X0(r_2.e1(this.isSubmitting, new ObserveSubmission(this, null)), r_2.O0(this));
    }

    /**
     * Passes password and confirmPassword to a_2.N, writes the result into the password state
     * through the read, rebuild and retry loop, and then returns that same value.
     */
    public final boolean isFormValid() {
        i1_2 form = this.passwordForm;
        boolean isMatching = a_2.N(((PasswordForm) form.getValue()).password, ((PasswordForm) form.getValue()).confirmPassword);
        i1_2 state;
        Object value;
        do {
            state = this.passwordState;
        } while (!state.k(value = state.getValue(), PasswordState.copy((PasswordState) value, null, null, null, null, isMatching, false, 47)));
        return isMatching;
    }
}
