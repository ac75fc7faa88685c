/*
 * Runs the PIN-code settings screen: a PinCodeSettingsModel is seeded from shared preferences and
 * the device's strong-biometric support, and each PinCodeSettingsAction then writes preferences,
 * copies the model through updateUiModel and emits one-off LooseState events for messages and
 * navigation. Turning the PIN on takes two steps: the toggle only opens the PIN dialog in
 * Activating mode, and the enabled flag is stored only when PinCodeProcessSuccess arrives while
 * that mode is set. Changing the PIN uses the same dialog under Changing. Turning it off clears
 * the stored PIN data and the biometric permission at once.
 */
package com.cytario.security.presentation.pages.pin_code_settings

import androidx.biometric.BiometricManager
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.biometric.BioManager
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PinCodeSettingsViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val userUtil: UserUtil,
    bioManager: BioManager
) : BaseViewModel<PinCodeSettingsModel, UiState<PinCodeSettingsModel>, PinCodeSettingsAction>(
    initialState = StickyState.Success(
        initialPinCodeSettingsModel(sharedPref, bioManager)
    )
) {

    override fun onAction(action: PinCodeSettingsAction) {
        when (action) {
            PinCodeSettingsAction.TogglePinCodeSwitch -> {
                // The branch follows the in-memory model, not a fresh preference read, so every
                // path that writes the pinCodeEnabled preference also updates the model to match.
                when (model.isPinCodeEnabled) {
                    true -> {
                        // Biometric permission is revoked along with the PIN because the initial
                        // model shows biometrics as Activated only when both flags are set.
                        userUtil.sharedPref.run {
                            putBoolean("pinCodeEnabled", false)
                            putString("pinCode", "")
                            setBiometricAllowed(false)
                        }
                        // Both switches are reset in one copy, so the screen matches the cleared
                        // preferences without reloading.
                        updateUiModel {
                            it.copy(
                                isPinCodeEnabled = false,
                                pinCodeSwitchState = SwitchState.Deactivated,
                                biometricSwitchState = SwitchState.Deactivated,
                            )
                        }
                        sendLooseState(
                            LooseState.ShowMessage(
                                isError = false,
                                message = R.string.pinCodeDeactivatedSuccessfully.toString()
                            )
                        )
                    }

                    // Nothing is saved here. The flag stays off until the dialog reports
                    // PinCodeProcessSuccess.
                    false -> viewModelScope.launch {
                        updateUiModel {
                            it.copy(
                                showPinCodeDialog = true,
                                pinCodeProcessState = PinCodeProcessState.Activating
                            )
                        }
                    }
                }
            }

            PinCodeSettingsAction.ToggleBiometricSwitch -> {
                // Without strong biometric support, the toggle is ignored and no preference is
                // written.
                when (model.deviceSupportsBiometric) {
                    false -> Unit
                    true -> {
                        // Each of the two switch states first saves the opposite value and then
                        // flips the model, so the preference and the switch stay in step.
                        when (model.biometricSwitchState) {
                            SwitchState.Activated -> {
                                sharedPref.setBiometricAllowed(value = false)
                                updateUiModel {
                                    it.copy(biometricSwitchState = SwitchState.Deactivated)
                                }
                            }

                            SwitchState.Deactivated -> {
                                sharedPref.setBiometricAllowed(value = true)
                                updateUiModel {
                                    it.copy(biometricSwitchState = SwitchState.Activated)
                                }
                            }
                        }
                    }
                }
            }

            PinCodeSettingsAction.ChangePinCode -> {
                viewModelScope.launch {
                    updateUiModel {
                        it.copy(
                            showPinCodeDialog = true,
                            pinCodeProcessState = PinCodeProcessState.Changing
                        )
                    }
                }
            }

            // Logout only navigates to the Home top-level destination and pops the back stack. No
            // preference is touched here.
            PinCodeSettingsAction.LogoutClicked -> {
                viewModelScope.launch {
                    sendLooseState(
                        LooseState.NavigateToTopLevel(
                            topLevelDestination = TopLevelDestination.Home,
                            isWithPopBackStack = true
                        )
                    )
                }
            }

            is PinCodeSettingsAction.SelectRequestTime -> {
                // The stored value is the time's sortOrder. The initial model maps it back, so a
                // stored 3 reopens as AfterAnHour.
                sharedPref.setPinCodeRequestTime(time = action.requestTime.sortOrder)
                updateUiModel {
                    it.copy(selectedRequestTime = action.requestTime)
                }
            }

            PinCodeSettingsAction.PinCodeProcessSuccess -> {
                // The outcome depends on the mode set when the dialog was opened. Success in any
                // other process state is ignored.
                when (model.pinCodeProcessState) {
                    PinCodeProcessState.Activating -> {
                        viewModelScope.launch {
                            // This is the only place the enabled flag is set to true.
                            sharedPref.putBoolean("pinCodeEnabled", true)
                            updateUiModel {
                                it.copy(
                                    isPinCodeEnabled = true,
                                    showPinCodeDialog = false,
                                    pinCodeSwitchState = SwitchState.Activated
                                )
                            }
                            sendLooseState(
                                LooseState.ShowMessage(
                                    isError = false,
                                    message = R.string.pinCodeActivatedSuccessfully.toString()
                                )
                            )
                        }
                    }

                    // A change leaves pinCodeEnabled untouched because the PIN stays on. Only the
                    // dialog closes and a message is shown.
                    PinCodeProcessState.Changing -> {
                        viewModelScope.launch {
                            updateUiModel {
                                it.copy(showPinCodeDialog = false)
                            }
                            sendLooseState(
                                LooseState.ShowMessage(
                                    isError = false,
                                    message = R.string.pinCodeChangedSuccessfully.toString()
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }

            // Dismissing hides the dialog but leaves pinCodeProcessState as it was.
            PinCodeSettingsAction.DismissPinCodeDialog -> {
                updateUiModel {
                    it.copy(showPinCodeDialog = false)
                }
            }

            PinCodeSettingsAction.NavigateBack -> {
                // The screen is popped with needRefresh false.
                sendLooseState(LooseState.PopUp(needRefresh = false))
            }
        }
    }

    // The base's updateUiModel applies an update to the current model and sets the result.

    private val model: PinCodeSettingsModel
        get() = currentState.uiModel ?: PinCodeSettingsModel()
}

/**
 * Builds the starting model from preferences and the device's biometric support. It is called
 * once, when the view model is created.
 */
private fun initialPinCodeSettingsModel(
    sharedPref: SharedPref,
    bioManager: BioManager,
): PinCodeSettingsModel {
    return PinCodeSettingsModel(
        deviceSupportsBiometric = bioManager.biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS,
        isPinCodeEnabled = sharedPref.isPinCodeEnabled(),
        selectedRequestTime = when (sharedPref.getPinCodeRequestTime()) {
            2 -> PinCodeRequestTime.AfterFiveMinutes
            3 -> PinCodeRequestTime.AfterAnHour
            4 -> PinCodeRequestTime.AfterFiveHours
            else -> PinCodeRequestTime.AfterAMinute
        },
        pinCodeSwitchState = when (sharedPref.isPinCodeEnabled()) {
            true -> SwitchState.Activated
            else -> SwitchState.Deactivated
        },
        biometricSwitchState = when {
            // Biometrics show as on only when the PIN is enabled too, so a leftover biometric flag
            // alone cannot activate the switch.
            sharedPref.isPinCodeEnabled() && sharedPref.isBiometricAllowed() -> SwitchState.Activated
            else -> SwitchState.Deactivated
        }
    )
}
