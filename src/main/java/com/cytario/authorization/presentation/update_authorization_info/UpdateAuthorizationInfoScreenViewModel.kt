package com.cytario.authorization.presentation.update_authorization_info

import android.text.TextUtils
import callbacks.ViewModelCallback
import callbacks.ViewModelResponseCallback
import cash.bit24.main.mainActivity.action_handlers.UseCaseFlowFactory
import cash.bit24.main.mainActivity.action_handlers.UseCaseResultFactory
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import com.cytario.services.sso.users.domain.usecase.general.EditBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.profile.GetProfileInfoUseCase
import com.cytario.util.common.ext.convertDateToPostFormat
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.auth.callbacks.ProfileLoadHandler
import javax.inject.Inject

/**
 * Screen state for editing basic identity details; it starts as a sticky success with an empty
 * model, so every field edit works on a non-null model.
 */
@HiltViewModel
class UpdateAuthorizationInfoScreenViewModel @Inject constructor(
    private val editBasicInformationUseCase: EditBasicInformationUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val userUtil: UserUtil
) :
    BaseViewModel<UpdateAuthorizationInfoScreenUiModel,
            UiState<UpdateAuthorizationInfoScreenUiModel>,
            UpdateAuthorizationInfoScreenUiActions>(
        StickyState.Success(
            UpdateAuthorizationInfoScreenUiModel()
        )
    ) {

    /**
     * Loading the profile is queued as soon as the view model is created, so the screen fills
     * itself without waiting for a UI event.
     */
    init {
        sendAction(UpdateAuthorizationInfoScreenUiActions.GetUserInfo)
    }

    /**
     * Throws if the current state carries no model; handlers rely on the initial success state,
     * which always holds one.
     */
    val currentModel: UpdateAuthorizationInfoScreenUiModel
        get() = currentState().uiModel()!!

    override fun handleAction(action: UpdateAuthorizationInfoScreenUiActions) {
        when (action) {
            is UpdateAuthorizationInfoScreenUiActions.GoToSendTicket -> emitLooseState(
                LooseState.Navigation(
                    navRoutes = NavRoutes.Profile.AddTicketNavigationRoute(false)
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.GoToOnlineChat -> emitLooseState(
                LooseState.Navigation(
                    navRoutes = NavRoutes.SupportChat
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.SetBirthDate -> updateUiModel(
                currentModel.copy(
                    birthDate = action.birthDate,
                    birthdayTextInfo = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnFirstNameChanged -> updateUiModel(
                currentModel.copy(
                    firstName = action.firstName,
                    firstNameInfo = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnLastNameChanged -> updateUiModel(
                currentModel.copy(
                    lastName = action.lastName,
                    lastNameInfo = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnNationalCodeChanged -> {
                // Input with any non-digit character is dropped whole and the previous value
                // stays, so pasted text with spaces or dashes leaves the field unchanged. An empty
                // string passes and clears the field.
                if (TextUtils.isDigitsOnly(action.nationalCode))
                    updateUiModel(
                        currentModel.copy(
                            nationalCode = action.nationalCode,
                            nationalCodeInfo = null
                        )
                    )
            }

            is UpdateAuthorizationInfoScreenUiActions.OnPassportNumberChanged -> updateUiModel(
                currentModel.copy(
                    passportNumber = action.passportNumber,
                    foreignNationalCodeInfo = null
                )
            )

            // The national code typed so far is parked in tmpNationalCode while the user is marked as a foreigner
            is UpdateAuthorizationInfoScreenUiActions.ToggleIsForeigner -> updateUiModel(
                currentModel.copy(
                    isForeigner = currentModel.isForeigner.not(),
                    nationalCode = if (currentModel.isForeigner) currentModel.tmpNationalCode else "",
                    tmpNationalCode = if (currentModel.isForeigner.not()) currentModel.nationalCode else "",
                    nationalCodeInfo = null,
                    address = "",
                    addressInfo = null,
                    phoneNumber = "",
                    phoneNumberInfo = null,
                    passportNumber = "",
                    foreignNationalCodeInfo = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnAddressChanged -> updateUiModel(
                currentModel.copy(
                    address = action.address,
                    addressInfo = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnPhoneNumberChanged -> updateUiModel(
                currentModel.copy(
                    phoneNumber = action.phoneNumber,
                    phoneNumberInfo = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.GetUserProfile -> {
                // Basic information and user info are fetched together; both tasks are also handed
                // to the response handler, which needs their results once the two finish.
                val basicInformationTask = CollectTask(UseCaseFlowFactory(getBasicInformationUseCase, 7))
                val userInfoTask = CollectTask(UseCaseResultFactory(getUserInfoUseCase, 7))
                collectTasks(
                    collectTask = arrayOf(basicInformationTask, userInfoTask),
                    showFullScreenLoading = false,
                    onSuccess = ViewModelCallback(this, 2),
                    action = action,
                    showHttpSuccessMessage = true,
                    autoShowHttpErrorMessage = ViewModelCallback(this, 3),
                    onHttpResponse = ProfileLoadHandler(basicInformationTask, userInfoTask, userUtil, 1)
                )
            }

            is UpdateAuthorizationInfoScreenUiActions.OnSubmitClicked -> {
                // Built from the model as it stands, with the birth date still in display form, so
                // validation checks what the user sees.
                val updateBasicInformation = UpdateBasicInformation(
                    firstName = currentModel.firstName,
                    lastName = currentModel.lastName,
                    isForeigner = currentModel.isForeigner,
                    nationalCode = currentModel.nationalCode,
                    birthday = currentModel.birthDate,
                    phoneNumber = currentModel.phoneNumber,
                    passportNumber = currentModel.passportNumber,
                    address = currentModel.address
                )

                // Error keys are matched by name to the model's info fields; a key missing here
                // leaves that field's info null, which also clears any earlier error on it. Keys
                // the map does not name are never shown.
                val errors = updateBasicInformation.validate()
                // With any error, nothing is sent; all seven info fields are overwritten together,
                // so a field that is now valid loses its old message.
                if (errors.isNotEmpty()) {
                    updateUiModel(
                        currentModel.copy(
                            nationalCodeInfo = errors["national_code"],
                            firstNameInfo = errors["first_name"],
                            lastNameInfo = errors["last_name"],
                            foreignNationalCodeInfo = errors["foreign_national_code"],
                            addressInfo = errors["address"],
                            birthdayTextInfo = errors["birthday"],
                            phoneNumberInfo = errors["telephone"]
                        )
                    )
                } else {
                    // Only the request copy gets the converted birth date; the model keeps the
                    // display form, so a failed submit can be retried without converting twice. A
                    // null birth date is sent as null.
                    collectFlow(
                        flow = editBasicInformationUseCase(
                            updateBasicInformation.copy(
                                birthday = currentModel.birthDate?.convertDateToPostFormat()
                            ),
                            null
                        ),
                        autoShowHttpErrorMessage = ViewModelCallback(this, 4),
                        action = action,
                        showHttpSuccessMessage = false,
                        showErrorScreenOnFail = ViewModelCallback(this, 5),
                        onError = ViewModelResponseCallback(this, 1),
                        onHttpError = ViewModelResponseCallback(this, 2),
                        onSuccess = ViewModelResponseCallback(this, 3)
                    )
                }
            }

            is UpdateAuthorizationInfoScreenUiActions.ExpandSupportSheet -> updateUiModel(
                currentModel.copy(
                    moreChatSheetState = BottomSheetValue.Expanded
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.CollapseSupportSheet -> updateUiModel(
                currentModel.copy(
                    moreChatSheetState = BottomSheetValue.Collapsed
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.ExpandDatePickerSheet -> updateUiModel(
                currentModel.copy(
                    datePickerSheetState = BottomSheetValue.Expanded
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.CollapseDatePickerSheet -> updateUiModel(
                currentModel.copy(
                    datePickerSheetState = BottomSheetValue.Collapsed
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnBackClicked -> emitLooseState(LooseState.PopUp(false))

            is UpdateAuthorizationInfoScreenUiActions.GetUserInfo -> collectFlow(
                flow = getProfileInfoUseCase(),
                autoShowHttpErrorMessage = ViewModelCallback(this, 0),
                action = action,
                showHttpSuccessMessage = true,
                showErrorScreenOnFail = ViewModelCallback(this, 1),
                onSuccess = ViewModelResponseCallback(this, 0)
            )

        }
    }

}
