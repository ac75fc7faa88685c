package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.datePicker.SheetDateType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.usecase.GetLocalUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.usecase.profile.GetProfileInfoUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The account info screen: the user's profile (name, national code, birth date, phone, postal
 * code, province and city, address), the verification level and the pro fee level, and the button
 * that moves the verification on.
 */
@HiltViewModel
class UserAccountInfoScreenViewModel @Inject constructor(
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getLocalUserConfigUseCase: GetLocalUserConfigUseCase,
    private val userUtil: UserUtil,
) : BaseViewModel<UserAccountInfoScreenUiModel, UiState<UserAccountInfoScreenUiModel>, UserAccountInfoScreenViewModel.Action>(
    StickyState.Loading(initialModel(userUtil))
) {

    sealed interface Action : UiAction {
        sealed interface UserInfo : Action {
            data object UpgradeAccount : UserInfo
        }

        sealed interface Profile : Action {
            data class UpdateTextField(val field: String) : Profile
            data object UpgradeAccountBtnClicked : Profile
        }

        sealed interface NavigationAction : Action {
            data object BackClicked : NavigationAction
        }

        data object GetProfile : Action
    }

    init {
        sendAction(Action.GetProfile)
        collectFlow(getLocalUserConfigUseCase.getData(), showLoading = false) { result ->
            updateModel(currentModel().copy(proState = ProUserInfoState(result.data as ProUserInfo?, ViewState.Content)))
        }
    }

    override fun reduceState(action: Action) {
        when (action) {
            is Action.GetProfile -> collectFlow(getProfileInfoUseCase(), action = action) { result ->
                val profile = result.data as Profile?
                val user = profile?.users
                setState(
                    StickyState.Success(
                        currentModel().copy(
                            profile = profile,
                            mobileNumber = user?.mobile ?: currentModel().mobileNumber,
                            isForeignNational = user?.isForeignNational == true,
                        )
                    )
                )
            }

            // The verification moves on by the account's state: a call to book, else identity
            // verification (a rejected one is sent again from there).
            is Action.UserInfo.UpgradeAccount, is Action.Profile.UpgradeAccountBtnClicked -> emitLooseState(
                LooseState.Navigation(
                    when (currentModel().authType) {
                        is AuthType.NeedCall -> NavRoutes.Profile.PhoneCallDestination
                        else -> NavRoutes.Authorization.AuthorizationNavigation
                    }
                )
            )

            // The fields' edit sheets are not in the build (README), so no field is editable.
            is Action.Profile.UpdateTextField -> Unit

            is Action.NavigationAction.BackClicked -> emitLooseState(LooseState.PopUp(needRefresh = false))
        }
    }

    companion object {
        private fun initialModel(userUtil: UserUtil) = UserAccountInfoScreenUiModel(
            authType = userUtil.getAuthType(),
            profile = null,
            tempPhoneNumberForEdit = null,
            mobileNumber = userUtil.userInfoStateFlow.value.profile?.mobile,
            tempAddressForEdit = null,
            tempFirstName = "",
            tempFathersName = "",
            tempNationalCode = "",
            tempPostalCode = null,
            tempLastName = "",
            tempBirthDate = null,
            tempProvinceForEdit = null,
            tempCityForEdit = null,
            cityIsUpdating = false,
            birthdateIsUpdating = false,
            nameIsUpdating = false,
            nationalCodeIsUpdating = false,
            fathersNameIsUpdating = false,
            addressIsUpdating = false,
            editButtonViewState = ViewState.Content,
            phoneEditWarning = null,
            postalCodeEditWarning = null,
            addressEditWarning = null,
            nameFieldInfoType = null,
            lastNameFieldInfoType = null,
            nationalCodeFieldInfoType = null,
            fathersNameFieldInfoType = null,
            foreignNationalCodeFieldInfoType = null,
            isActiveProvinceSheet = false,
            currentSheetDateType = SheetDateType.Year,
            isSelectingCity = false,
            isEditingPhoneNumber = false,
            proState = ProUserInfoState(null, ViewState.Loading),
            postalCodeIsUpdating = false,
            isForeignNational = false,
            tempForeignNationalCode = null,
            isForeignNationalsCodeEditing = false,
            canEditNameAndLastName = false,
            canEditNationalCode = false,
            canEditBirthDate = false,
            canEditFathersName = false,
            canEditPhoneNumber = false,
            canEditPostalCode = false,
            canEditProvinceAndCity = false,
            canEditAddress = false,
            canEditPassport = false,
            hasActiveBankCard = false,
            userStatus = null,
            userStatusLevel = null,
            userStatusDetail = null,
            provincePickerSheetValue = BottomSheetValue.Collapsed,
            cityPickerSheetValue = BottomSheetValue.Collapsed,
            phoneEditSheetValue = BottomSheetValue.Collapsed,
            postalCodeEditSheetValue = BottomSheetValue.Collapsed,
            addressSheetValue = BottomSheetValue.Collapsed,
            datePickerSheetValue = BottomSheetValue.Collapsed,
            nameEditSheetValue = BottomSheetValue.Collapsed,
            fathersNameEditSheetValue = BottomSheetValue.Collapsed,
            nationalCodeEditSheetValue = BottomSheetValue.Collapsed,
            foreignNationalCodeSheetValue = BottomSheetValue.Collapsed,
        )
    }
}
