/*
 * Runs a PIN dialog that either checks a four-digit PIN or takes a new PIN plus a repeat of it,
 * and also offers biometric unlock and logout. Key presses arrive as actions in handleAction,
 * which adds digits to or removes them from pinCode or tempPinCode according to processState.
 * Outcomes leave through the events flow as Success, Failed or Logout. Four wrong PINs in
 * Confirming start a lockout timer, whose text is written into the model on each tick and blocks
 * key input until it finishes. The init collectors copy that text into isTimerWorking and turn
 * biometric results into events.
 */
package com.cytario.security.presentation.pages.pin_code_dialog

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.KeyType
import com.cytario.security.presentation.util.PinCodeEvent
import com.cytario.security.presentation.util.biometric.BioManager
import com.cytario.security.presentation.util.biometric.BiometricEvent
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import com.cytario.services.club.domain.club.entities.ClubUtil
import com.cytario.services.sso.users.domain.usecase.general.LogoutUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.ext.isNonBlankText
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The initial model is built once, when the view model is created. supportsBiometric needs strong
 * biometrics to be available. canShowBiometric also needs sharedPref.isBiometricAllowed(), so a
 * later change to either is not reflected here.
 */
@HiltViewModel
class PinCodeDialogViewModel @Inject constructor(
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val userUtil: UserUtil,
    private val bioManager: BioManager,
    private val proSocketManager: ProSocketManager,
    private val sharedPref: SharedPref,
    private val logoutUseCase: LogoutUseCase,
    private val clubUtil: ClubUtil
) : BaseViewModel<PinCodeDialogModel, UiState<PinCodeDialogModel>, PinCodeDialogAction>(
    StickyState.Success(
        PinCodeDialogModel(
            supportsBiometric = bioManager.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS,
            canShowBiometric = bioManager.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS && sharedPref.isBiometricAllowed()
        )
    )
) {
    /**
     * No replay is given, so an event emitted while nothing is collecting is dropped rather than
     * kept for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<PinCodeEvent>()
    val events = mutableEvents.asSharedFlow()
    /**
     * Kept so that a new logout tap can cancel the previous logout flow before starting another
     * one.
     */
    private var logoutJob: Job? = null
    /**
     * Counts wrong PINs in Confirming only. It goes back to 0 on a correct PIN, on a matching new
     * PIN, when the lockout starts and when the dialog is closed.
     */
    private var failedAttempts = 0
    /**
     * Stores whether the new PIN was being entered for Activating or Changing. Deleting back out
     * of ConfirmingNewPin can then return to that state.
     */
    private var newPinProcessState: PinCodeProcessState? = null
    /**
     * Each tick writes the timer text into the model, and that text is what locks the keypad. On
     * finish the text is cleared and timerStopped is set, which unlocks input again.
     */
    private val timer: Bit24ProTimer = Bit24ProTimer(
        currentSecond = { text ->
            updateStateModel(
                currentModel().run {
                    copy(timerViewState = timerViewState.copy(timerText = text))
                }
            )
        },
        onFinished = {
            updateStateModel(
                currentModel().run {
                    copy(timerViewState = timerViewState.copy(timerText = null, timerStopped = true))
                }
            )
        }
    )


    init {
        // A biometric success counts the same as a correct PIN. A failed scan is ignored so the
        // user can try again or type the PIN, and an error shows a message.
        bioManager.events
            .onEach { event ->
                when (event) {
                    BiometricEvent.Succeed -> mutableEvents.emit(PinCodeEvent.Success)
                    BiometricEvent.Failed -> Unit
                    BiometricEvent.Error -> sendLooseState(
                        LooseState.ShowMessage(
                            isError = true,
                            message = R.string.errorInServerPleaseTryAgain.toString()
                        )
                    )
                }
            }.flowOn(Dispatchers.IO).launchIn(viewModelScope)

        // isTimerWorking is derived from the timer text: for example, any non-blank tick text
        // gives true, and null after onFinished gives false.
        stateFlow.map { it.uiModel?.timerViewState?.timerText }
            .mapLatest { it.isNonBlankText() }.onEach { isTimerWorking ->
                updateStateModel(
                    currentModel().copy(
                        isTimerWorking = isTimerWorking
                    )
                )
            }.launchIn(viewModelScope)
    }


    override fun handleAction(action: PinCodeDialogAction) {
        when (action) {
            is PinCodeDialogAction.ToggleBiometricDialog -> {
                // The prompt is built on the activity carried by the action and runs its callbacks
                // on the main executor. Its outcome goes to bioManager.authCallback rather than
                // being returned here.
                BiometricPrompt(action.activity, ContextCompat.getMainExecutor(bioManager.context), bioManager.authCallback).authenticate(bioManager.promptInfo)
            }

            is PinCodeDialogAction.LogoutClicked -> onLogoutClicked()

            is PinCodeDialogAction.Dismiss -> sendLooseState(LooseState.PopUp(false))

            is PinCodeDialogAction.OnDialogClosed -> {
                // Both PIN buffers and the failure count are reset, so the next time the dialog
                // opens it starts from empty.
                updateStateModel(
                    currentModel().copy(
                        pinCode = "", tempPinCode = ""
                    )
                )
                failedAttempts = 0
            }

            is PinCodeDialogAction.EnteredKey -> {
                // Key input is handled in the state in which it arrives, and each update reads
                // currentModel() again so that it sees the previous step's change.
                val key = action.key
                // Input is ignored while the lockout timer is running
                if (!currentModel().timerViewState.timerText.isNonBlankText()) {
                    // Any earlier "incorrect PIN" error is cleared on the next accepted key press.
                    updateStateModel(currentModel().copy(error = null))
                    when (key) {
                        is KeyType.Biometric -> Unit

                        is KeyType.Delete ->
                            when (currentModel().processState) {
                                // While the repeat is being typed, Delete first removes digits
                                // from tempPinCode. Once that is empty, Delete reaches back into
                                // the first PIN. For example, with pinCode "1234" and tempPinCode
                                // "", Delete gives "123" and returns to Activating or Changing.
                                PinCodeProcessState.ConfirmingNewPin -> {
                                    if (currentModel().run { processState == PinCodeProcessState.ConfirmingNewPin && tempPinCode.isNotEmpty() }) {
                                        updateStateModel(
                                            currentModel().run {
                                                copy(
                                                    tempPinCode = tempPinCode.dropLast(1)
                                                )
                                            }
                                        )
                                    } else if (currentModel().pinCode.isNotBlank()) {
                                        updateStateModel(
                                            currentModel().run {
                                                copy(pinCode = pinCode.dropLast(1), processState = newPinProcessState ?: processState)
                                            }
                                        )
                                    }
                                }

                                else -> {
                                    // In the other states, Delete on an empty PIN does nothing.
                                    if (currentModel().pinCode.isNotBlank()) {
                                        updateStateModel(
                                            currentModel().run {
                                                copy(pinCode = pinCode.dropLast(1))
                                            }
                                        )
                                    }
                                }
                            }


                        is KeyType.Number ->
                            when (currentModel().processState) {
                                // Digits are appended to pinCode. The fourth digit, for example
                                // "123" plus 4 giving "1234", records the current mode and
                                // switches to ConfirmingNewPin.
                                PinCodeProcessState.Activating, PinCodeProcessState.Changing -> {
                                    val newPin = "${currentModel().pinCode}${key.num}"
                                    updateStateModel(
                                        currentModel().run {
                                            copy(pinCode = newPin)
                                        }
                                    )
                                    if (newPin.length == 4) {
                                        newPinProcessState = currentModel().processState
                                        updateStateModel(
                                            currentModel().run {
                                                copy(processState = PinCodeProcessState.ConfirmingNewPin)
                                            }
                                        )
                                    }
                                }

                                // A full four-digit PIN blocks further digits. This also covers
                                // the 800 ms wait after a wrong PIN, before the buffer is cleared.
                                PinCodeProcessState.Confirming -> {
                                    if (currentModel().pinCode.length == 4) return
                                    val pin =
                                        if (currentModel().pinCode.length == 4) currentModel().pinCode else "${currentModel().pinCode}${key.num}"
                                    updateStateModel(
                                        currentModel().run {
                                            copy(pinCode = pin)
                                        }
                                    )
                                    // The check runs in a coroutine, so the model already holds
                                    // the fourth digit when checkPinCode reads it.
                                    if (pin.length == 4) {
                                        viewModelScope.launch {
                                            if (userUtil.checkPinCode(currentModel().pinCode)) {
                                                failedAttempts = 0
                                                mutableEvents.emit(PinCodeEvent.Success)
                                            } else {
                                                updateStateModel(
                                                    currentModel().copy(
                                                        error = R.string.pinCodeIsNotCorrect
                                                    )
                                                )
                                                // Wrong attempts 1 to 3 emit Failed, wait 800 ms,
                                                // then clear the PIN. On the fourth, the lockout
                                                // timer starts with 120 and the count restarts at 0.
                                                failedAttempts++
                                                if (failedAttempts == 4) {
                                                    updateStateModel(
                                                        currentModel().run {
                                                            copy(
                                                                timerViewState = timerViewState.copy(
                                                                    timerStopped = false
                                                                )
                                                            )
                                                        }
                                                    )
                                                    // timerStopped is set to false before start so that
                                                    // the model shows a running timer from the first
                                                    // tick.
                                                    timer.start(120)
                                                    failedAttempts = 0
                                                    updateStateModel(
                                                        currentModel().run {
                                                            copy(pinCode = "")
                                                        }
                                                    )
                                                } else {
                                                    mutableEvents.emit(PinCodeEvent.Failed)
                                                    delay(800L)
                                                    updateStateModel(
                                                        currentModel().run {
                                                            copy(pinCode = "")
                                                        }
                                                    )
                                                }

                                            }
                                        }
                                    }
                                }

                                // Once tempPinCode has four digits, further key presses keep it at
                                // four, so it cannot grow while the comparison coroutine is still
                                // running.
                                PinCodeProcessState.ConfirmingNewPin -> {
                                    val tempPin =
                                        if (currentModel().tempPinCode.length == 4) currentModel().tempPinCode else "${currentModel().tempPinCode}${key.num}"
                                    updateStateModel(
                                        currentModel().run {
                                            copy(tempPinCode = tempPin)
                                        }
                                    )
                                    if (tempPin.length == 4) {
                                        viewModelScope.launch {
                                            // A matching repeat stores the enabled flag and the
                                            // PIN in shared preferences before Success is emitted.
                                            // A mismatch clears only the repeat, so the user stays
                                            // in ConfirmingNewPin with the first PIN kept.
                                            if (currentModel().tempPinCode == currentModel().pinCode) {
                                                failedAttempts = 0
                                                sharedPref.putBoolean(
                                                    "pinCodeEnabled", true
                                                )
                                                sharedPref.putString(
                                                    "pinCode",
                                                    currentModel().tempPinCode
                                                )
                                                mutableEvents.emit(PinCodeEvent.Success)
                                            } else {
                                                updateStateModel(
                                                    currentModel().copy(
                                                        error = R.string.pinCodeIsNotCorrect
                                                    )
                                                )
                                                mutableEvents.emit(PinCodeEvent.Failed)
                                                updateStateModel(
                                                    currentModel().copy(tempPinCode = "")
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
            }

            is PinCodeDialogAction.SetProcessState -> {
                // Only the mode changes here and the buffers are left as they are, so this should
                // be sent before any keys are entered.
                updateStateModel(currentModel().copy(processState = action.state))
            }
        }
    }

    /**
     * collectFlow is the base class's helper. Here it drives the logout button between Loading and
     * Content, and on error the button becomes tappable again.
     */
    private fun onLogoutClicked() {
        logoutJob?.cancel()
        logoutJob = collectFlow(
            logoutUseCase(),
            showLoading = false,
            onLoading = {
                updateStateModel(currentModel().copy(logoutBtnState = ViewState.Loading))
            },
            onError = {
                updateStateModel(currentModel().copy(logoutBtnState = ViewState.Content))
            },
            // The session ends on this device too: the stored token and logged-in flag, the user and the club go.
            onSuccess = {
                sharedPref.resetPreferences { analyticsRepository.logEvent(WebEngageAction.LogoutUser) }
                userUtil.updateUserState(UserInfoState(null, false))
                clubUtil.setInfo(null)
                viewModelScope.launch {
                    // The socket is disconnected before Logout is emitted, so collectors react
                    // only once the connection has been closed.
                    proSocketManager.disconnectWS()
                    mutableEvents.emit(PinCodeEvent.Logout)
                }
            }
        )
    }


    // currentModel() is the base's: the state always holds the dialog's model.

    override fun onCleared() {
        // Cancelling the timer stops its callbacks from writing into the model of a view model
        // that is being cleared.
        timer.cancel()
    }
}
