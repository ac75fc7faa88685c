/*
 * Holds the state of a form where the user fills in basic personal details during login, and turns
 * each UI action into either a new copy of that model or a request. Field-change actions store the
 * new value and clear that field's error. Sheet actions expand or collapse the two bottom sheets,
 * and the foreigner toggle empties the identity and contact fields. Submit builds an
 * UpdateBasicInformation from the model and either shows the validation errors or sends the edit
 * with the route's token. On success it saves the session and dispatches GetUserAllConfig, whose
 * loader then navigates home.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import android.text.TextUtils

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import com.cytario.services.sso.users.domain.usecase.general.EditBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.socket.pro.ProSocketManager
import com.cytario.services.sso.users.domain.entity.EditUserBasicInfo
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.ext.normalizeNumber
import com.cytario.wallet.core.viewModelExtension.getAllUserConfigs
import com.dokar.sheets.BottomSheetValue

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Starts in a sticky Success state around a default UiModel, so the form opens with that model's
 * default field values.
 */
@HiltViewModel
class LoginEditBaseInfoScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val editBasicInformationUseCase: EditBasicInformationUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val chatManager: ChatManager,
    private val sharedPref: SharedPref,
    private val userUtil: UserUtil,
    private val setUserConfigUseCase: SetUserConfigUseCase,
    private val proSocketManager: ProSocketManager
) : BaseViewModel<LoginEditBaseInfoScreenUiModel, UiState<LoginEditBaseInfoScreenUiModel>, LoginEditBaseInfoScreenUiActions>(
    StickyState.Success(
        LoginEditBaseInfoScreenUiModel()
    )
) {
    /**
     * The route's token is read once from the saved navigation arguments. It is the credential for
     * the edit request and also the session saved after that request succeeds.
     */
    private val loginEditBaseInfoRoute =
        savedStateHandle.toRoute<NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute>()

    /**
     * Each branch reads the latest model when it runs and replaces it whole with a copy, so fields
     * not named in copy keep their values.
     */
    override fun handleAction(action: LoginEditBaseInfoScreenUiActions) {
        when (action) {
            is LoginEditBaseInfoScreenUiActions.ExpandWhyNeedThisSheet -> {
                updateModel(
                    getCurrentModel().copy(whyThisInfoNeededSheetValue = BottomSheetValue.Expanded)
                )
            }

            is LoginEditBaseInfoScreenUiActions.OnFirstNameChanged -> {
                // Typing in a field clears only that field's error; other errors stay until their
                // own field changes or the next submit.
                updateModel(getCurrentModel().copy(firstName = action.firstName, firstNameInfoType = null))
            }

            is LoginEditBaseInfoScreenUiActions.OnAddressChanged -> {
                updateModel(getCurrentModel().copy(address = action.address, addressInfoType = null))
            }

            is LoginEditBaseInfoScreenUiActions.OnLastNameChanged -> {
                updateModel(getCurrentModel().copy(lastName = action.lastName, lastNameInfoType = null))
            }

            is LoginEditBaseInfoScreenUiActions.ExpandDatePickerSheet -> {
                updateModel(getCurrentModel().copy(datePickerSheetValue = BottomSheetValue.Expanded))
            }

            is LoginEditBaseInfoScreenUiActions.CollapseDatePickerSheet -> {
                updateModel(getCurrentModel().copy(datePickerSheetValue = BottomSheetValue.Collapsed))
            }

            is LoginEditBaseInfoScreenUiActions.CollapseWhyNeedThisSheet -> {
                updateModel(getCurrentModel().copy(whyThisInfoNeededSheetValue = BottomSheetValue.Collapsed))
            }

            is LoginEditBaseInfoScreenUiActions.OnPhoneNumberChanged -> {
                updateModel(getCurrentModel().copy(phoneNumber = action.phoneNumber, phoneNumberInfoType = null))
            }

            // Back is emitted as a one-off PopUp state and leaves the model and typed values
            // untouched.
            LoginEditBaseInfoScreenUiActions.OnBackClicked -> {
                emitLooseState(LooseState.PopUp(false))
            }

            is LoginEditBaseInfoScreenUiActions.OnSubmitClicked -> {
                // The model is captured once, so the request and the success callback both use the
                // values present at submit time. After onLoading shows Loading, an error restores
                // Content at once, while success leaves Loading until the GetUserAllConfig
                // loader's onComplete restores it.
                val currentModel = getCurrentModel()
                with(currentModel) {
                    // isForeigner maps to isForeignNational and passportNumber to
                    // foreignNationalCode; the birthday is still the raw fullBirthday at this
                    // point.
                    UpdateBasicInformation(
                        firstName = firstName,
                        lastName = lastName,
                        isForeignNational = isForeigner,
                        nationalCode = nationalCode,
                        birthday = fullBirthday,
                        telephone = phoneNumber,
                        foreignNationalCode = passportNumber,
                        address = address
                    )
                }.apply {
                    // validate maps server field names to error types. Each key read below sets
                    // one field's error, and a missing key sets that error to null. For example, a
                    // map holding only "birthday" shows the birthday error and clears the other
                    // six.
                    val errorMap = validate()
                    if (errorMap.isNotEmpty()) {
                        updateModel(
                            currentState().uiModel?.copy(
                                firstNameInfoType = errorMap["first_name"],
                                lastNameInfoType = errorMap["last_name"],
                                nationalCodeInfoType = errorMap["national_code"],
                                birthdayInfoType = errorMap["birthday"],
                                addressInfoType = errorMap["address"],
                                phoneNumberInfoType = errorMap["telephone"],
                                passportNumberInfoType = errorMap["foreign_national_code"],
                            )
                        )
                        // Returning skips the request entirely, so a form with errors never shows
                        // Loading.
                        return
                    } else {
                        // The birth date is sent in Latin digits, while validation saw the raw
                        // value. A failed request shows the server's message under the form.
                        launchRequest(
                            request = editBasicInformationUseCase(
                                copy(birthday = currentModel.fullBirthday.normalizeNumber()),
                                loginEditBaseInfoRoute.token
                            ),
                            action = action,
                            showLoading = false,
                            onLoading = {
                                updateModel(getCurrentModel().copy(screenViewState = ViewState.Loading))
                            },
                            onError = { error ->
                                updateModel(getCurrentModel().copy(screenViewState = ViewState.Content))
                                emitLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                            },
                            onSuccess = { result ->
                                // The login completes here: the session of the route's token is
                                // saved for the user the answer names, the user's configs are
                                // kept, then home.
                                sharedPref.saveSession(
                                    loginEditBaseInfoRoute.token,
                                    (result.data as? EditUserBasicInfo)?.id.orEmpty()
                                )
                                sharedPref.setNationalCode(currentModel.nationalCode)
                                sendAction(LoginEditBaseInfoScreenUiActions.GetUserAllConfig)
                            }
                        )
                    }
                }
            }

            is LoginEditBaseInfoScreenUiActions.SetBirthDate -> {
                // The value is stored exactly as received; LoginEditBaseInfoActionHandler sends it
                // whenever its selector is outside 0 to 4.
                updateModel(getCurrentModel().copy(fullBirthday = action.birthDate, birthdayInfoType = null))
            }

            // Switching between national and foreign identity empties both identity codes, the
            // address and the phone number, along with their errors. Values typed in one mode are
            // therefore not carried into the other, while names and birthday are kept.
            LoginEditBaseInfoScreenUiActions.ToggleIsForeigner -> {
                updateModel(
                    getCurrentModel().copy(
                        isForeigner = !getCurrentModel().isForeigner,
                        nationalCode = "",
                        nationalCodeInfoType = null,
                        passportNumber = "",
                        passportNumberInfoType = null,
                        address = "",
                        addressInfoType = null,
                        phoneNumber = "",
                        phoneNumberInfoType = null
                    )
                )
            }

            is LoginEditBaseInfoScreenUiActions.OnNationalCodeChanged -> {
                // A value containing any non-digit is dropped whole, leaving the previous code and
                // error in place; after "123", typing "123a" keeps "123". isDigitsOnly accepts any
                // Unicode digit and returns true for an empty string, so clearing the field is
                // accepted.
                if (TextUtils.isDigitsOnly(action.nationalCode)) {
                    updateModel(
                        getCurrentModel().copy(nationalCode = action.nationalCode, nationalCodeInfoType = null)
                    )
                }
            }

            is LoginEditBaseInfoScreenUiActions.OnPassportNumberChanged -> {
                // Unlike the national code, the passport number is stored as typed.
                updateModel(
                    getCurrentModel().copy(passportNumber = action.passportNumber, passportNumberInfoType = null)
                )
            }

            is LoginEditBaseInfoScreenUiActions.OnShowSupportSheet -> {
                // The support chat is bound using the action's context, a copy of the model set to
                // Content, and no loading callback.
                bindChatManager(
                    chatManager = chatManager,
                    context = action.context,
                    onLoading = null,
                    model = getCurrentModel().copy(screenViewState = ViewState.Content)
                )
            }

            // The shared loader keeps what the splash keeps for a session; then home.
            LoginEditBaseInfoScreenUiActions.GetUserAllConfig -> getAllUserConfigs(
                getBasicInformationUseCase = getBasicInformationUseCase,
                getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
                getUserInfoUseCase = getUserInfoUseCase,
                getUserConfigUseCase = getUserConfigUseCase,
                setUserConfigUseCase = setUserConfigUseCase,
                userUtil = userUtil,
                action = action,
                result = { _, _, _ -> emitLooseState(LooseState.Navigation(NavRoutes.HomeNav.Home, NavRoutes.HomeNav)) },
                onLoading = {},
                onComplete = { updateModel(getCurrentModel().copy(screenViewState = ViewState.Content)) },
                onError = {},
            )
        }
    }

}
