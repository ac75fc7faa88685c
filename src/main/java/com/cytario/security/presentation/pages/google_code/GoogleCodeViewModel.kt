/*
 * Runs a screen that checks a Google authenticator code, and in most modes an SMS code, to enable,
 * disable or change Google two-factor sign-in. The mode comes from a number in the navigation
 * route. On creation it requests an SMS code and starts a resend timer, except in VerifyOld.
 * OnVerifyCode validates the fields and then calls one of four use cases. Each success waits 100
 * ms before a follow-up step: reloading or patching the two-factor status held in UserUtil, then
 * closing or navigating. Server errors are mapped onto the Google or SMS field by reason key.
 */
package com.cytario.security.presentation.pages.google_code

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse
import com.cytario.services.sso.users.domain.usecase.security.ChangeGoogleTwoFaUseCase
import com.cytario.services.sso.users.domain.usecase.security.DisableGoogleTwoFaUseCase
import com.cytario.services.sso.users.domain.usecase.security.EnableGoogleTwoFaUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.sso.users.domain.usecase.security.SendUserSmsOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyGoogleTwoFaUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The starting state is built by the top-level initialModel, because constructor arguments are
 * evaluated before any property of this class exists.
 */
@HiltViewModel
class GoogleCodeViewModel @Inject constructor(
	private val userUtil: UserUtil,
	savedStateHandle: SavedStateHandle,
	private val sendUserSmsOtpUseCase: SendUserSmsOtpUseCase,
	private val enableGoogleTwoFaUseCase: EnableGoogleTwoFaUseCase,
	private val disableGoogleTwoFaUseCase: DisableGoogleTwoFaUseCase,
	private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
	private val verifyGoogleTwoFaUseCase: VerifyGoogleTwoFaUseCase,
	private val changeGoogleTwoFaUseCase: ChangeGoogleTwoFaUseCase,
) : BaseViewModel<GoogleCodeModel, UiState<GoogleCodeModel>, GoogleCodeAction>(
	initialState = StickyState.Success(
		initialModel(
			userUtil,
			savedStateHandle
		)
	)
) {
	/**
	 * Read from the same route as initialModel: the token of the old code's check, which the
	 * support-code step passes on; used only in the VerifyNew request.
	 */
	private val verifyCode = savedStateHandle.toRoute<NavRoutes.SecuritySettings.GoogleVerifyCode>().secret

	/**
	 * Each tick writes the remaining-time text into timerState.timerText, and finishing sets it
	 * back to null. sendSmsCode reads that null as "no timer running".
	 */
	private val resendTimer: Bit24ProTimer = Bit24ProTimer(
		this::onTimerUpdated,
		this::onTimerFinished
	)

	/**
	 * Property initializers and init blocks run in declaration order, so verifyCode and
	 * resendTimer are already set when sendSmsCode may start the timer.
	 */
	init {
		sendSmsCode()
	}

	override fun onAction(action: GoogleCodeAction) {
		when (action) {
			GoogleCodeAction.NavigateBack -> {
				emitLooseState(LooseState.PopUp(false))
			}

			GoogleCodeAction.OnVerifyCode -> {
				// Both field checks run before anything is decided, so both error messages can
				// appear at once. The request goes out only if neither field carries an error
				// afterwards.
				if (currentModel().googleOtp.isEmpty()) {
					updateModel(
						currentModel().copy(
							googleCodeDescription = InfoType.Error(
								UiText.StringResource(
									R.string.pleaseEnterGoogleOtp
								)
							)
						)
					)
				}
				// VerifyOld sends no SMS, so only the Google code is required in that mode.
				if (currentModel().smsOtp.isEmpty() && currentModel().actionType !is GoogleTwoFaAction.VerifyOld) {
					updateModel(
						currentModel().copy(
							smsFieldInfoType = InfoType.Error(
								UiText.StringResource(
									R.string.pleaseEnterSmsOtp
								)
							)
						)
					)
				}

				// A server error left on a field also blocks this step. It is cleared only when
				// the user edits that field.
				if (
					currentModel().googleCodeDescription == null &&
					currentModel().smsFieldInfoType == null
				) {
					// The keyboard is dismissed before the request so the loading button is
					// visible.
					emitLooseState(LooseState.DismissKeyboard)

					when (currentModel().actionType) {
						GoogleTwoFaAction.Delete -> {
							// The button shows Loading during the request, and onComplete's
							// onResult(1) returns it to Content. The follow-up, launched after a
							// 100 ms delay, may set Loading again while settings reload.
							collectFlow(
								disableGoogleTwoFaUseCase(
									googleCode = currentModel().googleOtp,
									smsCode = currentModel().smsOtp
								),
								showLoading = false,
								onLoading = { updateUiModel { it.copy(buttonState = ViewState.Loading) } },
								onError = { showServerErrors(it) },
								onSuccess = { viewModelScope.launch { disableGoogleAfterDelay() } },
								onComplete = { onResult(1) }
							)
						}

						GoogleTwoFaAction.Enable -> {
							collectFlow(
								enableGoogleTwoFaUseCase(
									googleCode = currentModel().googleOtp,
									smsCode = currentModel().smsOtp
								),
								showLoading = false,
								onLoading = { updateUiModel { it.copy(buttonState = ViewState.Loading) } },
								onError = { showServerErrors(it) },
								onSuccess = { viewModelScope.launch { enableGoogleAfterDelay() } },
								onComplete = { onResult(1) }
							)
						}

						GoogleTwoFaAction.VerifyNew -> {
							collectFlow(
								changeGoogleTwoFaUseCase(
									token = verifyCode.orPlaceholder("-"),
									googleCode = currentModel().googleOtp,
									smsCode = currentModel().smsOtp
								),
								showLoading = false,
								onLoading = { updateUiModel { it.copy(buttonState = ViewState.Loading) } },
								onError = { showServerErrors(it) },
								onSuccess = { viewModelScope.launch { verifyNewGoogleAfterDelay() } },
								onComplete = { onResult(1) }
							)
						}

						// Only the Google code is sent here. A success carries the new secret data
						// used in verifyOldGoogleAfterDelay.
						GoogleTwoFaAction.VerifyOld -> {
							collectFlow(
								verifyGoogleTwoFaUseCase(googleCode = currentModel().googleOtp),
								showLoading = false,
								onLoading = { updateUiModel { it.copy(buttonState = ViewState.Loading) } },
								onError = { showServerErrors(it) },
								onSuccess = { viewModelScope.launch { verifyOldGoogleAfterDelay(it) } },
								onComplete = { onResult(1) }
							)
						}
					}
				}
			}

			is GoogleCodeAction.OnEnteredOTP -> {
				updateModel(currentModel().copy(googleOtp = action.otp))
				// Typing into the field clears a previous error so the check in OnVerifyCode can
				// pass on the next attempt.
				if (currentModel().googleCodeDescription != null) {
					updateModel(
						currentModel().copy(googleCodeDescription = null)
					)
				}
			}

			is GoogleCodeAction.OnEnteredSmsOtp -> {
				// The SMS field error is cleared the same way before the new text is stored.
				if (currentModel().smsFieldInfoType != null) {
					updateModel(
						currentModel().copy(smsFieldInfoType = null)
					)
				}
				updateUiModel {
					it.copy(smsOtp = action.sms)
				}
			}

			GoogleCodeAction.ResendSmsCode -> sendSmsCode()
			GoogleCodeAction.NavigateToSendTicket -> {
				emitLooseState(
					LooseState.Navigation(
						route = NavRoutes.Profile.TicketNavigationRoute
					)
				)
			}
		}
	}

	/**
	 * An argument of 1 only resets the button. Any other value, such as the 0 from a failed SMS
	 * send, also emits an error message first.
	 */
	private fun onResult(action: Int) {
		when (action) {
			1 -> updateUiModel { it.copy(buttonState = ViewState.Content) }
			else ->
			{
				emitLooseState(LooseState.ShowMessage(isError = true, message = R.string.errorOccurred.toString()))
				updateUiModel { it.copy(buttonState = ViewState.Content) }
			}

		}
	}

	/**
	 * A null timerText hides the countdown and lets ResendSmsCode send again.
	 */
	private fun onTimerFinished() {
		updateUiModel { it.copy(timerState = it.timerState.copy(timerText = null)) }
	}

	private fun onTimerUpdated(remainingTime: String) {
		updateUiModel { it.copy(timerState = it.timerState.copy(timerText = remainingTime)) }
	}

	/**
	 * Server reasons keyed "google_code" and "code" both go to the Google field; "code" is applied
	 * last, so it replaces a "google_code" message. "sms_code" goes to the SMS field. An error
	 * with no reasons shows its message; unmatched reasons leave the model unchanged.
	 */
	private fun showServerErrors(error: DataResult.Error) {
		// A null error list is treated as empty.
		val errors: List<Bit24Error> = error.errors.orEmpty()
		// Execution continues after the message, but the three lookups below find nothing in an
		// empty list.
		if (errors.isEmpty()) emitLooseState(LooseState.ShowMessage(isError = true, message = error.message))
		firstReasonByKey(
			key = "google_code",
			errors = errors
		)?.let { reasonKey ->
			updateUiModel {
				// Every matched reason also returns the button to Content, even if onComplete has
				// not run yet.
				it.copy(
					buttonState = ViewState.Content,
					googleCodeDescription = InfoType.Error(
						UiText.DynamicString(
							reasonKey
						)
					)
				)
			}
		}

		firstReasonByKey(
			key = "sms_code",
			errors = errors
		)?.let { reasonKey ->
			updateUiModel {
				it.copy(
					buttonState = ViewState.Content,
					smsFieldInfoType = InfoType.Error(
						UiText.DynamicString(
							reasonKey
						)
					)
				)
			}
		}

		firstReasonByKey(
			key = "code",
			errors = errors
		)?.let { reasonKey ->
			updateUiModel {
				it.copy(
					buttonState = ViewState.Content,
					googleCodeDescription = InfoType.Error(
						UiText.DynamicString(
							reasonKey
						)
					)
				)
			}
		}
	}

	private fun sendSmsCode() {
		// No SMS is needed to verify the old code, and none is sent while the resend timer runs
		if (currentModel().actionType !is GoogleTwoFaAction.VerifyOld && currentModel().timerState.timerText == null) {
			// On success the timer starts from 90L. On failure the timer is cancelled, and
			// onResult(0) shows an error and resets the button.
			collectFlow(
				sendUserSmsOtpUseCase(),
				showLoading = false,
				onSuccess = {
					resendTimer.start(90L)
				},
				onError = {
					resendTimer.cancel()
					onResult(0)
				},
			)
		}
	}

	/**
	 * Reloads the 2FA settings into UserUtil, which the security hub follows, then calls
	 * [onSuccess]; [updateModel] runs as the request starts.
	 */
	private fun loadTwoFaSettings(
		getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
		updateModel: () -> Unit,
		onFailure: () -> Unit,
		onSuccess: () -> Unit,
	) {
		// The trailing lambda is the success handler. updateModel is passed as onLoading, and the
		// response data is cast to TwoFaStatus? before it is stored.
		collectFlow(getTwoFaSettingsUseCase(), showLoading = false, onLoading = updateModel, onError = { onFailure() }) {
			userUtil.updateTwoFaStatus(it.data as TwoFaStatus?)
			onSuccess()
		}
	}

	/**
	 * After the disable call succeeds, the settings are fetched again so UserUtil reflects the
	 * removal. Only a successful reload closes the screen; on failure the button is reset and the
	 * screen stays open.
	 */
	private suspend fun disableGoogleAfterDelay() {
		delay(100L)
		loadTwoFaSettings(
			getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
			updateModel = {
				updateUiModel { it.copy(buttonState = ViewState.Loading) }
			},
			onFailure = {
				updateUiModel { it.copy(buttonState = ViewState.Content) }
			},
			onSuccess = {
				emitLooseState(
					LooseState.PopUp(false)
				)
				updateUiModel {
					it.copy(buttonState = ViewState.Content)
				}
			}
		)
	}

	/**
	 * Enabling does not refetch settings. It copies the cached status with login2faGoogle and
	 * google2faStatus set to true.
	 */
	private suspend fun enableGoogleAfterDelay() {
		delay(100L)
		val currentTwoFaStatus = userUtil.twoFaStatusFlow.value

		// If no status is cached, this is null and null is stored. If actions or settings is null,
		// that part stays null.
		val updatedTwoFaStatus = currentTwoFaStatus?.copy(
			actions = currentTwoFaStatus.actions?.copy(
				login2faGoogle = true
			),
			settings = currentTwoFaStatus.settings?.copy(
				google2faStatus = true
			)
		)
		userUtil.updateTwoFaStatus(updatedTwoFaStatus)

		// The screen goes to security settings and pops back to the profile route, so the enable
		// flow's screens leave the back stack.
		emitLooseState(
			LooseState.Navigation(
				route = NavRoutes.SecuritySettings.SecuritySettingsDestination,
				popUpTo = NavRoutes.Profile.ProfileNavigationRoute
			)
		)
	}

	/**
	 * After a change succeeds, the same reload-then-close steps as disable run.
	 */
	private suspend fun verifyNewGoogleAfterDelay() {
		delay(100L)
		loadTwoFaSettings(
			getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
			updateModel = {
				updateUiModel { it.copy(buttonState = ViewState.Loading) }
			},
			onFailure = {
				updateUiModel { it.copy(buttonState = ViewState.Content) }
			},
			onSuccess = {
				emitLooseState(
					LooseState.PopUp(false)
				)
				updateUiModel {
					it.copy(buttonState = ViewState.Content)
				}
			}
		)
	}

	/**
	 * This screen is popped first, then the support-code step is opened with isChanging set, so
	 * going back from that step skips this screen.
	 */
	private suspend fun verifyOldGoogleAfterDelay(result: DataResult.Success<GoogleVerifyResponse>) {
		val it = result.data as GoogleVerifyResponse?
		delay(100L)
		emitLooseState(
			LooseState.PopUp(false)
		)

		val name = it?.token
		val secret = it?.google2faSecret
		// The QR string's UTF-8 bytes are Base64-encoded with the URL-safe alphabet, no line
		// breaks and no padding. The result is one line with no '+', '/' or '=' characters, ready
		// to be passed as a route argument.
		val qrCode = it?.qrcode?.toByteArray(Charsets.UTF_8)?.let {
			Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
		}

		emitLooseState(
			LooseState.Navigation(
				route = NavRoutes.SecuritySettings.GetGoogleSupportCode(
					// The token goes on as the step's secret (the change request sends it); the new
					// secret is the code it shows.
					secret = name,
					code = secret,
					qrData = qrCode,
					isChanging = true
				)
			)
		)

	}

	/**
	 * The timer is cancelled so its callbacks cannot update state after the ViewModel is cleared.
	 */
	override fun onCleared() {
		resendTimer.cancel()
		super.onCleared()
	}
}

/**
 * This function is top-level because it is called in the superclass constructor argument, before
 * this ViewModel's properties exist.
 */
private fun initialModel(
	userUtil: UserUtil,
	savedStateHandle: SavedStateHandle
): GoogleCodeModel {
	val mobile = userUtil.getFormattedPhone().orDash
	val route = savedStateHandle.toRoute<NavRoutes.SecuritySettings.GoogleVerifyCode>()
	// Route codes 1 to 4 select Enable, VerifyOld, VerifyNew and Delete. Any other number, for
	// example 0, falls back to Enable.
	val actionType = when (route.actionType) {
		1 -> GoogleTwoFaAction.Enable
		2 -> GoogleTwoFaAction.VerifyOld
		3 -> GoogleTwoFaAction.VerifyNew
		4 -> GoogleTwoFaAction.Delete
		else -> GoogleTwoFaAction.Enable
	}
	return GoogleCodeModel(
		mobile = mobile,
		actionType = actionType
	)
}
