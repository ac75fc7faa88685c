/*
 * Prepares the screen that shows a support code for Google two-factor setup. It reads is_changing,
 * new_data_token, new_secret_code and new_qr_code from savedStateHandle and builds a fixed list of
 * four info items. In change mode it fills state from the passed secret and QR values and sets
 * screenState to ScreenIdle without launching anything. Otherwise it launches LoadSupportJob with
 * this view model.
 */
package cash.bit24.presentation.profile.securitySettings.twoFa.google.supportCode;

import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineLaunchKt;

import scopes.FlowKt;

import stateflows.StateFlowKt;

import java.util.List;

import intrinsics.Intrinsics;

import collections.CollectionsKt;

import infoitems.InfoItem;

import base.BaseViewModel;
import base.ScreenIdle;

import flows.MutableStateFlow;

import googlerepo.GoogleRepo;

import supportcodestate.LoadSupportJob;
import supportcodestate.SupportCodeState;
import supportcodestate.SupportItems;

public final class GoogleSupportCodeViewModel extends BaseViewModel {

    public final GoogleRepo repo;

    public final boolean isChanging;

    public final String newDataToken;

    public final List items;

    public final MutableStateFlow state;

    public final String newSecretCode;

    public final String qrCode;

    public GoogleSupportCodeViewModel(GoogleRepo repo, SavedStateHandle savedStateHandle) {
        Intrinsics.c0(repo, "repo");
        Intrinsics.c0(savedStateHandle, "savedStateHandle");
        this.repo = repo;
        Object isChangingArg = savedStateHandle.b("is_changing");
        Intrinsics.Z(isChangingArg);
        // The argument is cast to Boolean and unboxed, so it must hold a Boolean.
        this.isChanging = ((Boolean) isChangingArg).booleanValue();
        this.newDataToken = (String) savedStateHandle.b("new_data_token");
        this.newSecretCode = (String) savedStateHandle.b("new_secret_code");
        String qrCodeArg = (String) savedStateHandle.b("new_qr_code");
        // k1 is applied only when a QR argument exists, and a missing one leaves qrCode null.
        this.qrCode = qrCodeArg != null ? StateFlowKt.k1(qrCodeArg) : null;
        // The items keep the order FIRST, SECOND, THIRD, FOURTH.
        this.items = CollectionsKt.U0(new InfoItem[]{SupportItems.FIRST, SupportItems.SECOND, SupportItems.THIRD, SupportItems.FOURTH});
        this.state = StateFlowKt.G(new SupportCodeState("", null, false));
        // Change mode takes its values from the navigation arguments instead of running a job.
        if (this.isChanging) {
            MutableStateFlow stateFlow = this.state;
            Object value;
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.k(value, SupportCodeState.copy((SupportCodeState) value, CoroutineLaunchKt.orEmpty(this.newSecretCode), CollectionsKt.y0(CoroutineLaunchKt.orEmpty(this.qrCode)), false, 4)));
            // screenState is inherited from BaseViewModel, and here it is set to ScreenIdle
            // because no load job runs on this path.
            MutableStateFlow screenFlow = this.screenState;
            Object screenValue;
            do {
                screenValue = screenFlow.getValue();
            } while (!screenFlow.k(screenValue, ScreenIdle.INSTANCE));
            return;
        }
        // This runs only when isChanging is false, after items and state are set, so the job sees
        // both in place.
        CoroutineLaunchKt.launch(FlowKt.O0(this), null, 0, new LoadSupportJob(this, null), 3);
    }
}
