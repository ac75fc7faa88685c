/*
 * Drives the form where a user edits basic identity details before authorization. It starts from
 * an empty model in a success state, then loads the profile to fill the fields. Each edit action
 * copies the current model with the new value and clears that field's error. Submit validates
 * locally and maps errors onto fields; otherwise it sends the edit request. On success, basic and
 * user info are fetched in parallel and saved, and the user moves on to the authorization type
 * selector. Navigation, messages and pop-ups go out as loose states, while sheet positions and
 * button progress live in the model.
 */
package com.cytario.authorization.presentation.update_authorization_info

import android.text.TextUtils
import com.cytario.auth.presentation.user_banned.actionHandlers.saveUserLocally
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
import com.cytario.core.ui.component.ViewState
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.util.common.ext.convertTimestampToJalaliDate
import com.cytario.util.common.ext.normalizeNumber
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The state is seeded with a StickyState.Success holding a default model. This lets currentModel
 * copy from a model before any load finishes.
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

    init {
        // Requests the profile load as soon as the view model is created, so the form is filled
        // without any UI call.
        sendAction(UpdateAuthorizationInfoScreenUiActions.GetUserInfo)
    }

    /**
     * The non-null assertion throws if the current state holds no uiModel. Every branch below
     * copies from this getter, so each update is based on the state at the moment it runs,
     * including inside async callbacks.
     */
    val currentModel: UpdateAuthorizationInfoScreenUiModel
        get() = currentState().uiModel!!

    /**
     * Every branch either emits a one-shot LooseState or replaces the model with a modified copy.
     * Edit branches set the matching InfoType to null, so a stale validation message disappears as
     * soon as that field changes.
     */
    override fun handleAction(action: UpdateAuthorizationInfoScreenUiActions) {
        when (action) {
            is UpdateAuthorizationInfoScreenUiActions.GoToSendTicket -> emitLooseState(
                LooseState.Navigation(
                    route = NavRoutes.Profile.AddTicketNavigationRoute(false)
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.GoToOnlineChat -> emitLooseState(
                LooseState.Navigation(
                    route = NavRoutes.SupportChat
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.SetBirthDate -> updateUiModel(
                currentModel.copy(
                    fullBirthday = action.birthDate,
                    birthdayInfoType = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnFirstNameChanged -> updateUiModel(
                currentModel.copy(
                    firstName = action.firstName,
                    firstNameInfoType = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnLastNameChanged -> updateUiModel(
                currentModel.copy(
                    lastName = action.lastName,
                    lastNameInfoType = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnNationalCodeChanged -> {
                // Any input containing a non-digit is dropped, and the model keeps its previous
                // value. An empty string passes, because isDigitsOnly returns true for it, so the
                // field can still be cleared. For example, "12a" is ignored while "123" is stored.
                if (TextUtils.isDigitsOnly(action.nationalCode))
                    updateUiModel(
                        currentModel.copy(
                            nationalCode = action.nationalCode,
                            nationalCodeInfoType = null
                        )
                    )
            }

            is UpdateAuthorizationInfoScreenUiActions.OnPassportNumberChanged -> updateUiModel(
                currentModel.copy(
                    passportNumber = action.passportNumber,
                    passportNumberInfoType = null
                )
            )

            // The national code typed so far is parked in tmpNationalCode while the user is marked as a foreigner
            is UpdateAuthorizationInfoScreenUiActions.ToggleIsForeigner -> updateUiModel(
                currentModel.copy(
                    isForeigner = currentModel.isForeigner.not(),
                    nationalCode = if (currentModel.isForeigner) currentModel.tmpNationalCode else "",
                    tmpNationalCode = if (currentModel.isForeigner.not()) currentModel.nationalCode else "",
                    nationalCodeInfoType = null,
                    address = "",
                    addressInfoType = null,
                    phoneNumber = "",
                    phoneNumberInfoType = null,
                    passportNumber = "",
                    passportNumberInfoType = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnAddressChanged -> updateUiModel(
                currentModel.copy(
                    address = action.address,
                    addressInfoType = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnPhoneNumberChanged -> updateUiModel(
                currentModel.copy(
                    phoneNumber = action.phoneNumber,
                    phoneNumberInfoType = null
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.GetUserProfile -> {
                // Basic information and user info are fetched together; once both answered the
                // user's profile is kept (as the splash keeps it) and the user goes on to choose
                // how to verify (ProfileLoadHandler's kind 1, of another LooseState).
                val basicInformationTask = CollectTask { getBasicInformationUseCase() }
                // The two tasks are handed to collectParallel, and their models are read only in
                // its success callback.
                val userInfoTask = CollectTask { getUserInfoUseCase() }
                // If either task's model is null in the callback, the lambda returns early:
                // nothing is saved locally and no navigation is emitted.
                collectParallel(
                    basicInformationTask, userInfoTask,
                    action = action,
                    onSuccessCallback = {
                        userUtil.saveUserLocally(basicInformationTask.model ?: return@collectParallel, userInfoTask.model ?: return@collectParallel)
                        emitLooseState(LooseState.Navigation(NavRoutes.Authorization.AuthorizationTypeSelectorRoute))
                    }
                )
            }

            is UpdateAuthorizationInfoScreenUiActions.OnSubmitClicked -> {
                // The request is built from the model as displayed, with the birthday still in
                // display form. Validation runs on this copy, and the birthday is converted only
                // for the request sent below.
                val updateBasicInformation = UpdateBasicInformation(
                    firstName = currentModel.firstName,
                    lastName = currentModel.lastName,
                    isForeignNational = currentModel.isForeigner,
                    nationalCode = currentModel.nationalCode,
                    birthday = currentModel.fullBirthday,
                    telephone = currentModel.phoneNumber,
                    foreignNationalCode = currentModel.passportNumber,
                    address = currentModel.address
                )

                // validate returns a map keyed by request field names. Each key is read into the
                // matching InfoType, so a key missing from the map clears that field's error. For
                // example, errors {first_name: X} sets firstNameInfoType to X and the six other
                // InfoTypes to null.
                val errors = updateBasicInformation.validate()
                if (errors.isNotEmpty()) {
                    // Nothing is sent while any error exists; the user sees the messages and must
                    // edit and submit again.
                    updateUiModel(
                        currentModel.copy(
                            nationalCodeInfoType = errors["national_code"],
                            firstNameInfoType = errors["first_name"],
                            lastNameInfoType = errors["last_name"],
                            passportNumberInfoType = errors["foreign_national_code"],
                            addressInfoType = errors["address"],
                            birthdayInfoType = errors["birthday"],
                            phoneNumberInfoType = errors["telephone"]
                        )
                    )
                } else {
                    // Only the request copy gets the converted birth date; the model keeps the
                    // display form, so a failed submit can be retried without converting twice. A
                    // null birth date is sent as null.
                    // The button shows the request's progress; an error is told and the form stays;
                    // a success loads the profile again (GetUserProfile) as the reducer's last mode did.
                    collectFlow(
                        flow = editBasicInformationUseCase(
                            updateBasicInformation.copy(
                                birthday = currentModel.fullBirthday.normalizeNumber()
                            ),
                            null
                        ),
                        action = action,
                        showLoading = false,
                        onLoading = { updateUiModel(currentModel.copy(buttonState = ViewState.Loading)) },
                        onError = { error ->
                            updateUiModel(currentModel.copy(buttonState = ViewState.Content))
                            emitLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                        },
                        onSuccess = {
                            updateUiModel(currentModel.copy(buttonState = ViewState.Content))
                            sendAction(UpdateAuthorizationInfoScreenUiActions.GetUserProfile)
                        }
                    )
                }
            }

            is UpdateAuthorizationInfoScreenUiActions.ExpandSupportSheet -> updateUiModel(
                currentModel.copy(
                    supportSheetValue = BottomSheetValue.Expanded
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.CollapseSupportSheet -> updateUiModel(
                currentModel.copy(
                    supportSheetValue = BottomSheetValue.Collapsed
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.ExpandDatePickerSheet -> updateUiModel(
                currentModel.copy(
                    datePickerSheetValue = BottomSheetValue.Expanded
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.CollapseDatePickerSheet -> updateUiModel(
                currentModel.copy(
                    datePickerSheetValue = BottomSheetValue.Collapsed
                )
            )

            is UpdateAuthorizationInfoScreenUiActions.OnBackClicked -> emitLooseState(LooseState.PopUp(false))

            // The form starts from the profile's info (UpdateAuthorizationInfoReducer's mode 0).
            is UpdateAuthorizationInfoScreenUiActions.GetUserInfo -> collectFlow(
                flow = getProfileInfoUseCase(),
                action = action,
            ) { success ->
                val user = (success.data as Profile?)?.users
                // The data is cast to Profile?, so null data yields a null user. Missing values
                // become empty strings and false flags, and a missing birthday reaches
                // convertTimestampToJalaliDate as an empty string. All these fields are
                // overwritten, so anything typed before the load returns is replaced. The
                // InfoTypes are left as they were.
                updateUiModel(
                    currentModel.copy(
                        firstName = user?.firstName.orEmpty(),
                        lastName = user?.lastName.orEmpty(),
                        nationalCode = user?.nationalCode.orEmpty(),
                        isForeigner = user?.isForeignNational == true,
                        fullBirthday = (user?.birthday ?: "").convertTimestampToJalaliDate(),
                        address = user?.address.orEmpty(),
                        phoneNumber = user?.telephone.orEmpty(),
                        passportNumber = user?.foreignNationalCode.orEmpty(),
                        hasActiveCard = user?.hasActiveCard == true,
                    )
                )
            }

        }
    }

}
