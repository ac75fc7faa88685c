/*
 * Holds the state of the registration form where a new user enters basic personal details, and
 * turns each UI action into a changed copy of the current model or a side effect. A field edit
 * replaces one value and clears that field's error, while the foreigner toggle wipes every field
 * that depends on nationality. Submitting builds an UpdateBasicInformation, validates it locally
 * and maps any error keys onto the model. Only when no error remains is it sent with the
 * identifier chosen at construction. A successful save dispatches GetUserAllConfigs, and GoToApp
 * and GoToAuthorization end the flow by clearing loading, collapsing the success sheet and
 * emitting navigation.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenUiActions.*
import com.cytario.auth.presentation.register.screen.update_user_info.actionHandlers.handleDeleteAllHighRiskAlertItems
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes.AuthenticationNav.RegisterUpdateUserInfoRoute
import com.cytario.core.navigation.NavRoutes.Authorization.AuthorizationTypeSelectorRoute
import com.cytario.core.navigation.NavRoutes.HomeNav
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import com.cytario.services.sso.users.domain.usecase.general.EditBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.socket.pro.ProSocketManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.ext.normalizeNumber
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.core.viewModelExtension.getAllUserConfigs
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument, and the state starts as a sticky success holding a
 * default RegisterUpdateUserInfoScreenUiModel, so the form begins from the model's defaults rather
 * than from a loading state.
 */
@HiltViewModel
class RegisterUpdateUserInfoScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val editBasicInformationUseCase: EditBasicInformationUseCase,
    val analyticsRepository: AnalyticsRepositoryImpl,
    private val sharedPref: SharedPref,
    private val deleteAllHighRiskAlertItemsUseCase: DeleteAllHighRiskAlertItemsUseCase,
    private val chatManager: ChatManager,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val userUtil: UserUtil,
    private val setUserConfigUseCase: SetUserConfigUseCase,
    private val proSocketManager: ProSocketManager
) : BaseViewModel<
        RegisterUpdateUserInfoScreenUiModel,
        UiState<RegisterUpdateUserInfoScreenUiModel>,
        RegisterUpdateUserInfoScreenUiActions>(
    initialState = StickyState.Success(RegisterUpdateUserInfoScreenUiModel())
) {

    /**
     * Both values are read once in init and never reassigned: the identifier goes into the edit
     * request, and the contact goes into the login analytics event, where a null falls back to
     * sharedPref.getUserId().
     */
    private val authIdentifier: String?
    private val authContact: String?

    init {
        // Opened from the auth flow: take the pending authorization, otherwise the stored values
        val args = savedStateHandle.toRoute<RegisterUpdateUserInfoRoute>()
        // Both vals have no initializer, so each must be assigned in init; toRoute reads the
        // navigation arguments kept in savedStateHandle, and userAuthorization may be null, giving
        // null here.
        authIdentifier =
            if (args.isFromAuth) userUtil.userAuthorization?.token else sharedPref.getTruncatedToken()
        authContact =
            if (args.isFromAuth) userUtil.userAuthorization?.userId else sharedPref.getUserId()
    }

    /**
     * Most branches copy the current model and change only the named fields, so other inputs and
     * their error messages survive each edit.
     */
    override fun onAction(action: RegisterUpdateUserInfoScreenUiActions) {
        when (action) {
            // Leaves the screen with needRefresh set to false, so the previous screen is not asked
            // to reload.
            OnBackClicked -> sendLooseState(
                LooseState.PopUp(
                    needRefresh = false
                )
            )

            is OnFirstNameChanged -> updateUiModel(
                getCurrentModel()
                    .copy(
                        firstName = action.firstName,
                        firstNameError = null
                    )
            )

            is OnLastNameChanged -> updateUiModel(
                getCurrentModel()
                    .copy(
                        lastName = action.lastName,
                        lastNameError = null
                    )
            )

            // Switching between citizen and foreigner clears the national code, passport number,
            // address and phone number together with their errors, so a value typed in one mode is
            // not submitted in the other; names and birth date are kept.
            ToggleIsForeigner -> updateUiModel(
                getCurrentModel()
                    .copy(
                        nationalCode = "",
                        nationalCodeError = null,
                        isForeigner = !getCurrentModel().isForeigner,
                        address = "",
                        addressError = null,
                        phoneNumber = "",
                        phoneNumberError = null,
                        passportNumber = "",
                        passportNumberError = null
                    )
            )

            is OnNationalCodeChanged -> {
                // Input with any non-digit is ignored and the previous value stays, e.g. "12a"
                // leaves the field unchanged; an empty string passes isDigitsOnly, so the field
                // can be cleared, and Character.isDigit also accepts non-ASCII digits.
                if (TextUtils.isDigitsOnly(action.nationalCode)) {
                    updateUiModel(
                        getCurrentModel()
                            .copy(
                                nationalCode = action.nationalCode,
                                nationalCodeError = null
                            )
                    )
                }
            }

            is CollapseDatePickerSheet -> updateUiModel(
                getCurrentModel()
                    .copy(
                        dateSheetState = BottomSheetValue.Collapsed
                    )
            )

            is ExpandDatePickerSheet -> updateUiModel(
                getCurrentModel()
                    .copy(
                        dateSheetState = BottomSheetValue.Expanded
                    )
            )

            // Each sheet's visibility is a BottomSheetValue kept in the model, so opening or
            // closing a sheet is just a model update.
            CollapseSuccessfulRegistrationSheet -> updateUiModel(
                getCurrentModel()
                    .copy(
                        successfulRegistrationSheetState = BottomSheetValue.Collapsed
                    )
            )

            is ExpandSuccessfulRegistrationSheet -> updateUiModel(
                getCurrentModel()
                    .copy(
                        successfulRegistrationSheetState = BottomSheetValue.Expanded
                    )
            )

            is CollapseWhyNeedThisSheet -> updateUiModel(
                getCurrentModel()
                    .copy(
                        whyNeedThisSheetState = BottomSheetValue.Collapsed
                    )
            )

            is ExpandWhyNeedThisSheet -> updateUiModel(
                getCurrentModel()
                    .copy(
                        whyNeedThisSheetState = BottomSheetValue.Expanded
                    )
            )

            is SetBirthDate -> updateUiModel(
                getCurrentModel()
                    .copy(
                        birthDate = action.date,
                        birthDateError = null
                    )
            )

            is OnAddressChanged -> updateUiModel(
                getCurrentModel()
                    .copy(
                        address = action.address,
                        addressError = null
                    )
            )

            is RegisterUpdateUserInfoScreenUiActions.OnPassportNumberChanged -> updateUiModel(
                getCurrentModel()
                    .copy(
                        passportNumber = action.passportNumber,
                        passportNumberError = null
                    )
            )

            is RegisterUpdateUserInfoScreenUiActions.OnPhoneNumberChanged -> updateUiModel(
                getCurrentModel()
                    .copy(
                        phoneNumber = action.phoneNumber,
                        phoneNumberError = null
                    )
            )

            is GoToApp -> {
                // Runs three steps in this order: clear isLoading, close the success sheet, then
                // emit the navigation event.
                updateUiModel(
                    getCurrentModel()
                        .copy(
                            isLoading = false
                        )
                )

                // Closing goes through the CollapseSuccessfulRegistrationSheet action rather than
                // a direct copy here.
                sendAction(CollapseSuccessfulRegistrationSheet)

                // The target is HomeNav, with popUpTo also HomeNav and inclusive set to true;
                // GoToAuthorization passes no inclusive value.
                sendLooseState(
                    LooseState.Navigation(
                        route = HomeNav,
                        popUpTo = HomeNav,
                        inclusive = true
                    )
                )
            }

            is GoToAuthorization -> {
                // Follows the same order as GoToApp: clear isLoading, collapse the success sheet,
                // then navigate.
                updateUiModel(
                    getCurrentModel().copy(
                        isLoading = false
                    )
                )

                sendAction(CollapseSuccessfulRegistrationSheet)

                // Goes to the authorization-type selector with popUpTo HomeNav and no inclusive
                // argument.
                sendLooseState(
                    LooseState.Navigation(
                        route = AuthorizationTypeSelectorRoute,
                        popUpTo = HomeNav
                    )
                )
            }

            is OnSubmitClicked -> {
                // The model is read once, so the validated data and the birthday sent below come
                // from the same snapshot.
                val currentModel = getCurrentModel()
                // The arguments are positional, so their order must follow
                // UpdateBasicInformation's constructor; a swap would send one field's value as
                // another.
                val userInfo = UpdateBasicInformation(
                    currentModel.firstName,
                    currentModel.lastName,
                    currentModel.isForeigner,
                    currentModel.nationalCode,
                    currentModel.birthDate,
                    currentModel.phoneNumber,
                    currentModel.passportNumber,
                    currentModel.address,
                )

                // validate() returns a map from field key to message, and an empty map means the
                // form may be sent.
                val errors = userInfo.validate()

                if (errors.isNotEmpty()) {
                    // Every error is set from its key, so a key missing from the map sets that
                    // error to null and a fixed field loses its old message. Passport errors come
                    // under "foreign_national_code" and phone errors under "telephone".
                    updateUiModel(
                        currentState().uiModel
                            ?.copy(
                                firstNameError = errors["first_name"],
                                lastNameError = errors["last_name"],
                                nationalCodeError = errors["national_code"],
                                passportNumberError = errors["foreign_national_code"],
                                birthDateError = errors["birthday"],
                                addressError = errors["address"],
                                phoneNumberError = errors["telephone"]
                            )
                    )

                    // Returns early so that no request is sent while any field has an error.
                    return
                }
                // showLoading is false, and loading is shown through the model's viewState
                // instead. Only the copy sent to the server has its birthday passed through
                // normalizeNumber, so the model keeps the date as picked. A null identifier is
                // replaced through orPlaceholder("-").
                launchRequest(
                    editBasicInformationUseCase(
                        userInfo.copy(birthday = currentModel.birthDate?.normalizeNumber()),
                        authIdentifier.orPlaceholder("-")
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateUiModel(getCurrentModel().copy(viewState = ViewState.Loading))
                    },
                    // The user's configs are kept next; their result opens the success sheet.
                    onSuccess = {
                        analyticsRepository.logEvent(WebEngageAction.LoginUser(authContact ?: sharedPref.getUserId()))
                        sendAction(GetUserAllConfigs)
                    },
                    // A failed request shows the server's message; the form stays as it was.
                    onError = { error ->
                        updateUiModel(getCurrentModel().copy(viewState = ViewState.Content))
                        sendLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                    },
                )
            }

            // Delegates to a shared handler extension that gets the use case; that handler decides
            // what, if anything, changes.
            DeleteAllHighRiskAlertItems -> handleDeleteAllHighRiskAlertItems(deleteAllHighRiskAlertItemsUseCase)
            is OnShowSupportSheet -> {
                // Hands the chat manager the Android context carried by the action, a null third
                // argument and a copy of the model with viewState set to Content; that copy is
                // only passed along and is not stored through updateUiModel.
                bindChatManager(
                    chatManager,
                    action.context,
                    null,
                    getCurrentModel().copy(viewState = ViewState.Content)
                )
            }

            // The shared loader keeps what the splash keeps for a session; UpdateUserInfoContent
            // then opens the success sheet.
            is GetUserAllConfigs -> getAllUserConfigs(
                getBasicInformationUseCase = getBasicInformationUseCase,
                getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
                getUserInfoUseCase = getUserInfoUseCase,
                getUserConfigUseCase = getUserConfigUseCase,
                setUserConfigUseCase = setUserConfigUseCase,
                userUtil = userUtil,
                action = action,
                result = UpdateUserInfoContent(this),
                onLoading = {},
                onComplete = { updateUiModel(getCurrentModel().copy(viewState = ViewState.Content)) },
                onError = {},
            )
        }
    }

}
