/*
 * Manages mobile-number confirmation. Form, country-picker and resend data live in three state
 * holders, and the user's state is read once from UserUtil. Construction wires a ResendTimer to
 * tick and finish listeners that receive this view model. It then sends a code when the status is
 * PendingStatus, or otherwise calls startTimer(150L), and finally fills the form from the user's
 * phone, attempts, resend seconds and status. sendCode launches SendCodeJob only when the resend
 * state records no job.
 */
package cash.bit24.presentation.authentication.confirmMobile;

import utils.CountryCode;
import utils.RequestType;
import utils.ResendCountDown;
import utils.ResendTimer;
import utils.SmsRequest;
import utils.UserUtil;

import authdata.AuthRepository;

import d1.m1_2;

import eu.r_2;

import listeners.TickListener;

import lp.a_2;

import callbacks.FinishListener;

import base.BaseViewModel;
import base.DefaultTradeKind;

import qu.i1_2;

import models.ResendState;

import userstate.DoneStatus;
import userstate.NoStatus;
import userstate.PendingStatus;
import userstate.UserState;
import userstate.VerificationStatus;

import confirmmobile.CountryPickerState;
import confirmmobile.MobileFormState;
import confirmmobile.SendCodeJob;

public final class ConfirmMobileViewModel extends BaseViewModel {
    public final AuthRepository repository;
    public final UserUtil userUtil;
    public final i1_2 formState;
    public final i1_2 countryState;
    public final i1_2 resendState;
    public final UserState userState;
    public final ResendTimer resendTimer;

    public ConfirmMobileViewModel(AuthRepository repository, UserUtil userUtil) {
        a_2.c0(repository, "repository");
        a_2.c0(userUtil, "userUtil");
        super();
        this.repository = repository;
        this.userUtil = userUtil;
        this.formState = j2.c_2.G(new MobileFormState("", "", 0, 0, NoStatus.INSTANCE));
        this.countryState = j2.c_2.G(new CountryPickerState(DefaultTradeKind.DEFAULT, null, new SmsRequest(null, m1_2.l1(new CountryCode[]{new CountryCode(cw.a_2.g, 6)}), RequestType.Single), false, null, false));
        this.resendState = j2.c_2.G(new ResendState(false, 15));
        this.userState = userUtil.state;
        // The timer must exist before the branch below, because startTimer calls
        // resendTimer.start.
        this.resendTimer = new ResendTimer(new TickListener(this, 23), new FinishListener(this, 2));
        if (this.userState.status instanceof PendingStatus) {
            sendCode();
        } else {
            startTimer(150L);
        }
        i1_2 formState = this.formState;
        Object previous;
        MobileFormState current;
        String phone;
        UserState state;
        VerificationStatus status;
        int resendSeconds;
        do {
            Object value;
            previous = value = formState.getValue();
            current = (MobileFormState) value;
            UserState user = this.userState;
            boolean isDone = user.status instanceof DoneStatus;
            phone = user.phone;
            // Any phone whose status is not DoneStatus is passed through j2.c_2.M2; a DoneStatus
            // user's number goes into the form unchanged.
            if (!isDone) {
                phone = j2.c_2.M2(phone);
            }
            state = this.userState;
            status = state.status;
            resendSeconds = state.resendSeconds;
        } while (!formState.k(previous, MobileFormState.copy(current, phone, null, state.attempts, resendSeconds, status, 2)));
    }

    @Override
    public final void onCleared() {
        // Cancellation goes through a new ResendCountDown built from the timer's seconds times
        // 1000 and its interval, so a seconds value of 60 passes 60000.
        ResendTimer resendTimer = this.resendTimer;
        new ResendCountDown(resendTimer, resendTimer.seconds * 1000, resendTimer.interval).cancel();
    }

    /**
     * Checking the recorded job stops repeated calls from launching another SendCodeJob while one
     * is recorded.
     */
    public final void sendCode() {
        if (((ResendState) this.resendState.getValue()).job == null) {
            m1_2.W0(r_2.O0(this), null, 0, new SendCodeJob(this, null), 3);
        }
    }

    /**
     * The resend state is updated, with false passed twice, before the timer is started.
     */
    public final void startTimer(long delayMillis) {
        i1_2 state;
        Object value;
        do {
            state = this.resendState;
        } while (!state.k(value = state.getValue(), ResendState.copy((ResendState) value, null, null, false, false, 11)));
        this.resendTimer.start(delayMillis);
    }
}
