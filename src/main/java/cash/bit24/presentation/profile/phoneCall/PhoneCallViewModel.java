/*
 * Holds the phone-call screen's state as a call state flow and a dialog flow, both seeded with
 * defaults, and starts a PhoneCallInit coroutine on the IO dispatcher as soon as it is built.
 */
package cash.bit24.presentation.profile.phoneCall;

import userutil.UserUtil;

import coroutines.CoroutineLaunchKt;

import flow.FlowKt;

import stateflow.StateFlowKt;

import intrinsics.Intrinsics;

import calldefaults.CallDefaults;

import dispatchers.DispatchersIO;

import common.NoDialog;

import flows.MutableStateFlow;

import phonecall.CallState;
import phonecall.PhoneCallInit;

import phonecallrepo.PhoneCallRepo;

import base.BaseViewModel;

import userinfo.UserInfoRepo;

public final class PhoneCallViewModel extends BaseViewModel {

    public final PhoneCallRepo phoneCallRepo;
    public final UserUtil userUtil;
    public final MutableStateFlow callState;
    public final MutableStateFlow dialogState;

    public PhoneCallViewModel(PhoneCallRepo repo, UserUtil userUtil, UserInfoRepo userInfoRepo) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");

        this.phoneCallRepo = repo;
        this.userUtil = userUtil;
        CallDefaults callDefaults = CallDefaults.DEFAULT;
        // Three of the five CallState arguments share the single CallDefaults.DEFAULT value and
        // two start null; the dialog flow starts at NoDialog.
        this.callState = StateFlowKt.MutableStateFlow(new CallState(callDefaults, callDefaults, null, callDefaults, null));
        this.dialogState = StateFlowKt.MutableStateFlow(NoDialog.INSTANCE);

        // The init work runs on DispatchersIO.IO rather than the scope's own context. It is
        // launched last, so both state flows are already assigned when it starts.
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), DispatchersIO.IO, 0, new PhoneCallInit(this, null), 2);
    }
}
