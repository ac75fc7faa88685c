/*
 * Holds the PIN-code form and the state of its submit button, each in a MutableStateFlow created
 * in the constructor. The form starts with empty pin and confirmPin and a null option, and the
 * button starts Idle. updateSubmitState reads the current form and writes a new PinCodeUiState.
 */
package cash.bit24.presentation.profile.securitySettings.pinCodeSettings;

import stateflows.StateFlowKt;

import intrinsics.Intrinsics;

import pincodestate.PinCodeUiState;
import pincodestate.PinForm;

import base.BaseViewModel;
import base.ButtonState;
import base.DefaultTradeKind;
import base.Idle;

import prefs.SharedPrefs;

import flows.MutableStateFlow;

public final class PinCodeSettingsViewModel extends BaseViewModel {
    public final SharedPrefs sharedPref;

    public final MutableStateFlow pinForm;

    public final MutableStateFlow uiState;

    public PinCodeSettingsViewModel(SharedPrefs sharedPref) {
        Intrinsics.c0(sharedPref, "sharedPref");
        this.sharedPref = sharedPref;
        this.pinForm = StateFlowKt.G(new PinForm("", "", null, null));
        this.uiState = StateFlowKt.G(new PinCodeUiState(Idle.INSTANCE));
    }

    public final void updateSubmitState() {
        MutableStateFlow stateFlow = this.uiState;
        Object value;
        ButtonState buttonState;
        do {
            value = stateFlow.getValue();
            // The button becomes DefaultTradeKind only when pin and confirmPin are each exactly
            // four characters and option is non-null. For example, pin "1234" with confirmPin "12"
            // gives Idle. pinForm is read again on each pass of the loop.
            buttonState = ((PinForm) this.pinForm.getValue()).pin.length() == 4 && ((PinForm) this.pinForm.getValue()).confirmPin.length() == 4 && ((PinForm) this.pinForm.getValue()).option != null ? DefaultTradeKind.INSTANCE : Idle.INSTANCE;
        } while (!stateFlow.k(value, new PinCodeUiState(buttonState)));
    }
}
