package com.cytario.security.presentation.pages.google_code

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Reason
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
import com.cytario.wallet.core.viewModelExtension.loadTwoFaSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.delay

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
	 * Read from the same route as initialModel; used only as the old code in the VerifyNew
	 * request.
	 */
	private val verifyCode = savedStateHandle.toRoute<NavRoutes.SecuritySettings.GoogleVerifyCode>().googleCode

	private val resendTimer: Bit24ProTimer = Bit24ProTimer(
		this::onTimerFinished,
		this::onTimerUpdated
	)

	init {
		// Runs once at creation, sending the SMS code as soon as the screen opens unless the
		// action is VerifyOld.
		sendSmsCode()
	}

	override fun onAction(action: GoogleCodeAction) {
		when (action) {
			GoogleCodeAction.NavigateBack -> {
				emitLoose(LooseState.PopUp(false))
			}

			GoogleCodeAction.OnVerifyCode -> {
				if (currentModel().googleOtp.isEmpty()) {
					updateModel(
						model = currentModel().copy(
							googleCodeDescription = InfoType.Error(
								UiText.StringResource(
									R.string.pleaseEnterGoogleOtp
								)
							)
						)
					)
				}
				// The SMS field is not checked for VerifyOld, because sendSmsCode never sends an
				// SMS for that action.
				if (currentModel().smsOtp.isEmpty() && currentModel().actionType !is GoogleTwoFaAction.VerifyOld) {
					updateModel(
						model = currentModel().copy(
							smsFieldInfoType = InfoType.Error(
								UiText.StringResource(
									R.string.pleaseEnterSmsOtp
								)
							)
						)
					)
				}

				// Both checks above run before this one, so a single submit can flag both the
				// Google and SMS fields; a request is sent only when neither holds an error.
				if (
					currentModel().googleCodeDescription == null &&
					currentModel().smsFieldInfoType == null
				) {
					emitLoose(LooseState.DismissKeyboard)

					when (currentModel().actionType) {
						GoogleTwoFaAction.Delete -> {
							collectResult(
								source = disableGoogleTwoFaUseCase.disableGoogleTwoFa(
									googleOtp = currentModel().googleOtp,
									smsOtp = currentModel().smsOtp
								),
								onStartAction = { updateModel { it.copy(viewState = ViewState.Loading) } },
								onFailureAction = { showServerErrors(it) },
								onSuccessAction = { disableGoogleAfterDelay() },
								resultHandler = this::onResult
							)
						}

						GoogleTwoFaAction.Enable -> {
							collectResult(
								source = enableGoogleTwoFaUseCase(
									googleOtp = currentModel().googleOtp,
									smsOtp = currentModel().smsOtp
								),
								onStartAction = { updateModel { it.copy(viewState = ViewState.Loading) } },
								onFailureAction = { showServerErrors(it) },
								onSuccessAction = { enableGoogleAfterDelay() },
								resultHandler = this::onResult
							)
						}

						GoogleTwoFaAction.VerifyNew -> {
							collectResult(
								source = changeGoogleTwoFaUseCase.changeGoogleTwoFa(
									googleOtp = verifyCode.orPlaceholder("-"),
									googleNewOtp = currentModel().googleOtp,
									smsCode = currentModel().smsOtp
								),
								onStartAction = { updateModel { it.copy(viewState = ViewState.Loading) } },
								onFailureAction = { showServerErrors(it) },
								onSuccessAction = { verifyNewGoogleAfterDelay() },
								resultHandler = this::onResult
							)
						}

						GoogleTwoFaAction.VerifyOld -> {
							collectResult(
								source = verifyGoogleTwoFaUseCase(googleOtp = currentModel().googleOtp),
								onStartAction = { updateModel { it.copy(viewState = ViewState.Loading) } },
								onFailureAction = { showServerErrors(it) },
								onSuccessAction = { verifyOldGoogleAfterDelay(it) },
								resultHandler = this::onResult
							)
						}
					}
				}
			}

			is GoogleCodeAction.OnEnteredOTP -> {
				// The code is stored before the error is cleared, so the next submit validates the
				// newly entered value.
				updateModel(currentModel().copy(googleOtp = action.otp))
				if (currentModel().googleCodeDescription != null) {
					updateModel(
						model = currentModel().copy(googleCodeDescription = null)
					)
				}
			}

			is GoogleCodeAction.OnEnteredSmsOtp -> {
				// Typing clears any earlier SMS error so the next submit starts without it.
				if (currentModel().smsFieldInfoType != null) {
					updateModel(
						model = currentModel().copy(smsFieldInfoType = null)
					)
				}
				updateModel {
					it.copy(smsOtp = action.sms)
				}
			}

			GoogleCodeAction.ResendSmsCode -> sendSmsCode()
			GoogleCodeAction.NavigateToSendTicket -> {
				emitLoose(
					looseState = LooseState.Navigation(
						route = NavRoutes.Profile.TicketNavigationRoute
					)
				)
			}
		}
	}

	/**
	 * A result of 1 only clears loading; any other value also shows a generic error snackbar
	 * before restoring content.
	 */
	private fun onResult(action: Int) {
		when (action) {
			1 -> updateModel { it.copy(viewState = ViewState.Content) }
			else ->
			{
				showSnackBar(
					UiText.StringResource(R.string.errorOccurred),
					InfoType.Error(UiText.StringResource(R.string.errorOccurred))
				)
				updateModel { it.copy(viewState = ViewState.Content) }
			}

		}
	}

	private fun onTimerFinished() {
		// A null remaining time means no countdown is running, which is what sendSmsCode checks
		// before sending again.
		updateModel { it.copy(timerState = it.timerState.copy(remainingTime = null)) }
	}

	private fun onTimerUpdated(remainingTime: String) {
		updateModel { it.copy(timerState = it.timerState.copy(remainingTime = remainingTime)) }
	}

	private fun currentModel(): GoogleCodeModel {
		val stickyState = stickyState()
		// Falls back to an empty model when the sticky state holds none, so callers never get
		// null.
		return stickyState.uiModel ?: GoogleCodeModel()
	}

	/**
	 * Server reasons keyed "google_code" and "code" both go to the Google field; "code" is applied
	 * last, so it replaces a "google_code" message. "sms_code" goes to the SMS field. Unmatched
	 * reasons leave the model unchanged.
	 */
	private fun showServerErrors(errors: List<Reason>) {
		firstReasonByKey(
			key = "google_code",
			reasons = errors
		)?.let { reasonKey ->
			updateModel {
				it.copy(
					viewState = ViewState.Content,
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
			reasons = errors
		)?.let { reasonKey ->
			updateModel {
				it.copy(
					viewState = ViewState.Content,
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
			reasons = errors
		)?.let { reasonKey ->
			updateModel {
				it.copy(
					viewState = ViewState.Content,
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
		if (currentModel().actionType !is GoogleTwoFaAction.VerifyOld && currentModel().timerState.remainingTime == null) {
			// A successful send starts a 90-step timer ticking every 1000 ms; a failed send resets
			// it so the user can retry at once.
			collectResult(
				source = sendUserSmsOtpUseCase(),
				onSuccessAction = {
					resendTimer.startTimer(90L, 1000L)
				},
				onFailureAction = {
					resendTimer.resetTimer()
				},
				resultHandler = this::onResult
			)
		}
	}

	private suspend fun disableGoogleAfterDelay() {
		delay(100L)
		loadTwoFaSettings(
			getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
			updateModel = {
				updateModel { it.copy(viewState = ViewState.Loading) }
			},
			onFailure = {
				updateModel { it.copy(viewState = ViewState.Content) }
			},
			onSuccess = {
				emitLoose(
					looseState = LooseState.PopUp(false)
				)
				updateModel {
					it.copy(viewState = ViewState.Content)
				}
			}
		)
	}

	private suspend fun enableGoogleAfterDelay() {
		delay(100L)
		// The enable path patches the cached two-factor status locally instead of reloading
		// settings, marking Google login and status as enabled; a null cached status stays null.
		val currentTwoFaStatus = userUtil.twoFaStatusFlow.value

		val updatedTwoFaStatus = currentTwoFaStatus?.copy(
			actions = currentTwoFaStatus.actions?.copy(
				login2faGoogle = true
			),
			settings = currentTwoFaStatus.settings?.copy(
				google2faStatus = true
			)
		)
		userUtil.updateTwoFaStatus(updatedTwoFaStatus)

		emitLoose(
			looseState = LooseState.Navigation(
				route = NavRoutes.SecuritySettings.SecuritySettingsDestination,
				target = NavRoutes.Profile.ProfileNavigationRoute
			)
		)
	}

	private suspend fun verifyNewGoogleAfterDelay() {
		delay(100L)
		loadTwoFaSettings(
			getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
			updateModel = {
				updateModel { it.copy(viewState = ViewState.Loading) }
			},
			onFailure = {
				updateModel { it.copy(viewState = ViewState.Content) }
			},
			onSuccess = {
				emitLoose(
					looseState = LooseState.PopUp(false)
				)
				updateModel {
					it.copy(viewState = ViewState.Content)
				}
			}
		)
	}

	private suspend fun verifyOldGoogleAfterDelay(it: DataResult.Success<GoogleVerifyResponse>) {
		delay(100L)
		// The current screen is popped before navigating on, so returning from the next screen
		// skips this one.
		emitLoose(
			looseState = LooseState.PopUp(false)
		)

		val name = it.data?.token
		val secret = it.data?.google2faSecret
		// The QR payload is UTF-8 encoded and then URL-safe Base64 encoded without wrapping or
		// padding, so it can travel as a single route argument.
		val qrCode = it.data?.qrcode?.toByteArray(Charsets.UTF_8)?.let {
			Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
		}

		emitLoose(
			looseState = LooseState.Navigation(
				route = NavRoutes.SecuritySettings.GetGoogleSupportCode(
					name = name,
					secret = secret,
					qrCode = qrCode,
					isChange = true
				)
			)
		)

	}
}

private fun initialModel(
	userUtil: UserUtil,
	savedStateHandle: SavedStateHandle
): GoogleCodeModel {
	val mobile = userUtil.getFormattedPhone().orDash()
	val route = savedStateHandle.toRoute<NavRoutes.SecuritySettings.GoogleVerifyCode>()
	// Maps the route's numeric action: 1 Enable, 2 VerifyOld, 3 VerifyNew, 4 Delete; any other
	// value falls back to Enable.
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
