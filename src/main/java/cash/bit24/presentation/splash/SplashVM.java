/*
 * Runs the splash startup flow: the screen is marked ready at once and an InitTask is launched on
 * construction. checkPinCode either raises the pin-code flag or launches SkipPinCodeTask, and
 * continueStartup launches ContinueStartupTask. Each task is given this view model.
 */
package cash.bit24.presentation.splash;

import common.ReadyState;

import d1.m1_2;

import j2.c_2;

import lt.r_2;

import mo.g_2;

import qu.i1_2;

import splashdata.SplashRepository;

import splashscreen.ContinueStartupTask;
import splashscreen.InitTask;
import splashscreen.SkipPinCodeTask;
import splashscreen.SplashState;

import user.UserUtil;

import userinfo.UserInfoRepo;

import viewmodel.BaseViewModel;

public final class SplashVM extends BaseViewModel {
    public final SplashRepository repository;
    public final UserUtil userUtil;
    /**
     * Starts false. Only checkPinCode sets it to true, and nothing here resets it.
     */
    public final i1_2 _showPinCode;
    public final i1_2 _uiState;

    public SplashVM(SplashRepository repository, UserUtil userUtil, UserInfoRepo userInfoRepo) {
        super(userInfoRepo, userUtil);
        this.repository = repository;
        this.userUtil = userUtil;
        this._showPinCode = c_2.G(Boolean.FALSE);
        this._uiState = c_2.G(new SplashState(false, false, r_2.d, null, null, null));
        i1_2 _state = this.screenState;
        Object value;
        do {
            value = _state.getValue();
        } while (!_state.k(value, ReadyState.INSTANCE));
        m1_2.W0(eu.r_2.O0(this), null, 0, new InitTask(this, null), 3);
    }

    public final void checkPinCode() {
        // Checks the "pinCodeEnabled" key in the user preferences through g_2.Z; when that yields
        // false, the pin step is skipped.
        if (g_2.Z(this.userUtil.prefs, "pinCodeEnabled")) {
            i1_2 showPinCode = this._showPinCode;
            Object value;
            do {
                value = showPinCode.getValue();
            } while (!showPinCode.k(value, Boolean.TRUE));
        } else {
            m1_2.W0(eu.r_2.O0(this), null, 0, new SkipPinCodeTask(this, null), 3);
        }
    }

    public final void continueStartup() {
        m1_2.W0(eu.r_2.O0(this), null, 0, new ContinueStartupTask(this, null), 3);
    }
}
