/*
 * Drives the advanced security settings screen. Two flows from userUtil keep the password switch
 * and the whitelist status in the screen model current. Menu clicks either toggle the
 * password-for-all-actions setting, open a whitelist dialog, or emit a navigation event.
 * Anti-phishing status is loaded once at start and again after each successful toggle. All state
 * lives in one model, and every change copies currentModel and passes the copy to updateModel.
 * One-off navigation goes through emitLooseState, so it is not kept in the sticky state.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.security.presentation.util.AdvancedSecuritySettingType
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetAntiPhishingStatusUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.sso.users.domain.usecase.security.TogglePasswordForAllActionsUseCase
import com.cytario.wallet.core.viewModelExtension.loadTwoFaAndUserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts as StickyState.Success holding a default model, so currentState.uiModel is non-null from
 * the first frame.
 */
@HiltViewModel
class AdvancedSecuritySettingsViewModel @Inject constructor(
    private val userUtil: UserUtil,
    private val togglePasswordForAllActionsUseCase: TogglePasswordForAllActionsUseCase,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    private val getAntiPhishingStatusUseCase: GetAntiPhishingStatusUseCase,
) : BaseViewModel<AdvancedSecuritySettingsModel, UiState<AdvancedSecuritySettingsModel>, AdvancedSecuritySettingsAction>(
        initialState = StickyState.Success(AdvancedSecuritySettingsModel()),
    ) {
    /**
     * Holds the most recent toggle request so that dismissing the password sheet can cancel it.
     * The initial Job runs no request, so cancelling it before any toggle changes nothing.
     */
    private var activeJob: Job = Job()

    /**
     * Falls back to a default model when uiModel is null. Any copy made in that case starts from
     * default fields instead of earlier values.
     */
    private val currentModel: AdvancedSecuritySettingsModel
        get() = currentState.uiModel ?: AdvancedSecuritySettingsModel()

    init {
        // mapNotNull drops a null status or a null flag, so the switch keeps its last value until
        // a real one arrives. For example, givePasswordForAllActions = true gives Activated. The
        // switch changes only here, never directly after a toggle request.
        userUtil.twoFaStatusFlow
            .mapNotNull { it?.actions?.givePasswordForAllActions }
            .onEach { enabled ->
                updateModel(
                    currentModel.copy(
                        passwordSwitchState = if (enabled) SwitchState.Activated else SwitchState.Deactivated,
                    ),
                )
            }.launchIn(viewModelScope)

        // Mirrors the profile's whitelist status into the model, which SafeWithdraws reads to
        // choose between the enable and disable dialogs. A missing profile or status is skipped.
        userUtil.userInfoStateFlow
            .mapNotNull { it.profile?.whitelistStatus }
            .onEach { status ->
                updateModel(
                    currentModel.copy(
                        whitelistStatus = status,
                    ),
                )
            }.launchIn(viewModelScope)

        // Runs after both collectors are started, so the first anti-phishing load happens once per
        // ViewModel.
        dispatch(AdvancedSecuritySettingsAction.GetBasicInformation)
    }

    override fun onAction(action: AdvancedSecuritySettingsAction) {
        when (action) {
            is AdvancedSecuritySettingsAction.OnEnteredPassword -> {
                // The button is enabled only for non-blank input, so "  " leaves it Disabled.
                // Every keystroke also clears the previous error.
                val password = action.password
                updateModel(
                    currentModel.copy(
                        password = password,
                        passwordButtonState = if (password.isNotBlank()) ViewState.Content else ViewState.Disabled,
                        error = null,
                    ),
                )
            }

            is AdvancedSecuritySettingsAction.OnMenuItemClicked -> {
                when (action.type) {
                    // Turning the setting off needs the password, so an Activated switch only
                    // opens the sheet. Turning it on sends status true with a null password right
                    // away. A success with non-null data dispatches GetBasicInformation, while
                    // errors go to the model's error field.
                    AdvancedSecuritySettingType.PasswordForTransactions ->
                        if (currentModel.passwordSwitchState is SwitchState.Activated) {
                            updateModel(
                                currentModel.copy(
                                    isPasswordSheetExpanded = true,
                                ),
                            )
                        } else {
                            activeJob =
                                launchRequest(
                                    request = togglePasswordForAllActionsUseCase(request = LoginPasswordRequest(password = null, status = true)),
                                    showLoading = false,
                                    onError = { updateModel(currentModel.copy(error = it.toInfoType())) },
                                ) { data ->
                                    data.data?.let { dispatch(AdvancedSecuritySettingsAction.GetBasicInformation) }
                                }
                        }

                    // Both whitelist choices require two-factor authentication. Without it, the
                    // user sees GoogleWarning, which leads to activating Google authentication.
                    AdvancedSecuritySettingType.SafeWithdraws -> if (userUtil.isTwoFaEnabled()) {
                        when (currentModel.whitelistStatus) {
                            WhitelistStatus.Activated -> showWhitelistDialog(WhitelistDialogType.DisableWhitelist)
                            WhitelistStatus.DeActivated -> showWhitelistDialog(WhitelistDialogType.EnableWhitelist)
                        }
                    } else {
                        showWhitelistDialog(WhitelistDialogType.GoogleWarning)
                    }

                    // Wallet addresses and anti-phishing open their own screens and change no
                    // model state.
                    AdvancedSecuritySettingType.WalletAddresses ->
                        emitLooseState(LooseState.Navigation(NavRoutes.SecuritySettings.AddressListScreenDestination))

                    AdvancedSecuritySettingType.AntiPhishingProtection ->
                        emitLooseState(LooseState.Navigation(NavRoutes.SecuritySettings.AntiPhishingSettingsDestination))
                }
            }

            // isRefreshing goes true here, and the postLoading callback sets it back to false.
            AdvancedSecuritySettingsAction.OnRefresh -> {
                updateModel(
                    currentModel.copy(
                        isRefreshing = true,
                    ),
                )
                loadTwoFaAndUserInfo(
                    getBasicInformationUseCase = getBasicInformationUseCase,
                    getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
                    getUserInfoUseCase = getUserInfoUseCase,
                    userUtil = userUtil,
                    action = AdvancedSecuritySettingsAction.OnRefresh,
                    postLoading = {
                        updateModel(currentModel.copy(isRefreshing = false))
                    },
                )
            }

            AdvancedSecuritySettingsAction.OnDisablePassword -> {
                // Only an empty string is rejected. A whitespace-only password passes this check
                // and is sent, although the button stays Disabled for it.
                if (currentModel.password.isEmpty()) {
                    updateModel(
                        currentModel.copy(
                            error = InfoType.Error(UiText.StringResource(R.string.enterPassword)),
                        ),
                    )
                } else {
                    // On success the sheet closes and the password and button reset, whatever the
                    // data is. The reload happens only when data is non-null.
                    activeJob =
                        launchRequest(
                            request = togglePasswordForAllActionsUseCase(request = LoginPasswordRequest(password = currentModel.password, status = false)),
                            showLoading = false,
                            onError = { updateModel(currentModel.copy(error = it.toInfoType())) },
                        ) { data ->
                            updateModel(currentModel.copy(isPasswordSheetExpanded = false, password = "", passwordButtonState = ViewState.Disabled))
                            data.data?.let { dispatch(AdvancedSecuritySettingsAction.GetBasicInformation) }
                        }
                }
            }

            // Each handled dialog type falls through to the OnDismissDialog dispatch at the end.
            // The return statements skip that dispatch: when no dialog is set, or when
            // EnableWhitelist has just been swapped for GoogleWarning, which would otherwise be
            // cleared at once.
            AdvancedSecuritySettingsAction.OnDialogActionButtonClicked -> {
                when (currentModel.whitelistWarningDialog) {
                    WhitelistDialogType.DisableWhitelist -> {
                        // The verification purpose is stored in userUtil before navigating,
                        // because the route itself carries no argument.
                        userUtil.verificationForGoogleAndSms = VerificationForGoogleAndSms.DisableWhitelist
                        emitLooseState(LooseState.Navigation(NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute))
                    }

                    WhitelistDialogType.EnableWhitelist -> {
                        // Two-factor status is checked again here because it may have changed
                        // since the dialog opened.
                        if (userUtil.isTwoFaEnabled()) {
                            userUtil.verificationFor = VerificationFor.EnableWhitelist
                            emitLooseState(LooseState.Navigation(NavRoutes.TwoFa.TwoFaRoute))
                        } else {
                            showWhitelistDialog(WhitelistDialogType.GoogleWarning)
                            return
                        }
                    }

                    WhitelistDialogType.GoogleWarning -> {
                        // Clears the dialog and then waits before emitting navigation. The
                        // OnDismissDialog dispatch below also runs right away without waiting for
                        // this coroutine, and clearing the dialog twice is harmless.
                        viewModelScope.launch {
                            updateModel(
                                currentModel.copy(
                                    whitelistWarningDialog = null,
                                ),
                            )
                            // give the dialog time to close before navigating
                            delay(timeMillis = 100)
                            // Navigation is emitted from inside the coroutine, so it comes about
                            // 100 ms after the click.
                            emitLooseState(LooseState.Navigation(NavRoutes.SecuritySettings.ActivateGoogleRoute))
                        }
                    }

                    else -> return
                }
                dispatch(AdvancedSecuritySettingsAction.OnDismissDialog)
            }

            // Setting whitelistWarningDialog to null hides whichever dialog is showing.
            AdvancedSecuritySettingsAction.OnDismissDialog -> {
                updateModel(
                    currentModel.copy(
                        whitelistWarningDialog = null,
                    ),
                )
            }

            is AdvancedSecuritySettingsAction.NavigateBack -> emitLooseState(LooseState.PopUp(false))

            is AdvancedSecuritySettingsAction.OnDismissPasswordSheet -> {
                // Closing the sheet keeps the typed password and button state; only a successful
                // disable clears them.
                updateModel(
                    currentModel.copy(
                        isPasswordSheetExpanded = false,
                    ),
                )
                // Cancels the latest toggle request so its callbacks should not run after the
                // sheet is gone. If the request has already finished, this does nothing.
                activeJob.cancel()
            }

            is AdvancedSecuritySettingsAction.GetBasicInformation -> {
                // This request is not stored in activeJob, so dismissing the sheet does not cancel
                // it.
                launchRequest(
                    request = getAntiPhishingStatusUseCase(),
                    action = action,
                    showLoading = false,
                    onError = { updateModel(currentModel.copy(error = it.toInfoType())) },
                ) { result ->
                    val currentAntiPhishingStatus = (result.data as AntiPhishingStatus?)?.antiPhishingEnabled == true
                    updateModel(
                        currentModel.copy(hasAntiPhishingPhrase = currentAntiPhishingStatus),
                    )
                }
            }
        }
    }

    /** A failed request's message as the field's error. */
    private fun DataResult.Error.toInfoType() = InfoType.Error(messageText(message.orEmpty()))

    /**
     * A non-null whitelistWarningDialog shows that dialog, and setting a new type replaces the one
     * already shown.
     */
    private fun showWhitelistDialog(dialogType: WhitelistDialogType) {
        updateModel(
            currentModel.copy(
                whitelistWarningDialog = dialogType,
            ),
        )
    }
}
