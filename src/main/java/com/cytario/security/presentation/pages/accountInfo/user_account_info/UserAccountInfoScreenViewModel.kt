/*
 * Keeps the account info screen's state in one UserAccountInfoScreenUiModel, read with
 * currentModel() and replaced by copies, so each step builds on the latest model. On creation it
 * queues GetProfile and watches the stored pro user config. The profile's arrival decides which
 * fields may be edited. Each field edit runs the same path: its UpdateTextField action copies the
 * saved value into a temp field and expands the field's sheet, and the value-change callbacks
 * update that temp field and clear its warning. Confirm passes the field to handleUpdateProfile,
 * and the internal onProfileFieldUpdating, onProfileFieldUpdated and onProfileFieldUpdateFailed
 * take the update's loading, success and failure.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import android.text.TextUtils
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.datePicker.SheetDateType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers.handleUpdateProfile
import com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers.isAcceptedOrRejected
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.usecase.GetLocalUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.City
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.services.sso.users.domain.entity.UserStatusDetail
import com.cytario.services.sso.users.domain.entity.profile.UpdatedProfile
import com.cytario.services.sso.users.domain.usecase.profile.GetProfileInfoUseCase
import com.cytario.services.sso.users.domain.usecase.profile.UpdateProfileUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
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
    internal val updateProfileUseCase: UpdateProfileUseCase,
) : BaseViewModel<UserAccountInfoScreenUiModel, UiState<UserAccountInfoScreenUiModel>, UserAccountInfoScreenViewModel.Action>(
    StickyState.Loading(initialModel(userUtil))
) {

    /**
     * Both UserInfo.UpgradeAccount and Profile.UpgradeAccountBtnClicked are handled by one branch
     * in reduceState, so either starts the same navigation.
     */
    sealed interface Action : UiAction {
        sealed interface UserInfo : Action {
            data object UpgradeAccount : UserInfo
        }

        sealed interface Profile : Action {
            /**
             * The field is a key that reduceState compares with the field constants; a key that
             * matches none of them does nothing.
             */
            data class UpdateTextField(val field: String) : Profile
            data object UpgradeAccountBtnClicked : Profile
        }

        sealed interface NavigationAction : Action {
            data object BackClicked : NavigationAction
        }

        data object GetProfile : Action
    }

    /**
     * GetProfile goes through sendAction, so the profile load runs in reduceState like any other
     * action. The config flow is collected with showLoading = false, so its updates never cover
     * the screen with loading. Each emission sets proState to Content, even when it carries no
     * user, in which case the user inside is null.
     */
    init {
        sendAction(Action.GetProfile)
        collectFlow(getLocalUserConfigUseCase.getData(), showLoading = false) { result ->
            updateModel(currentModel().copy(proState = ProUserInfoState(result.data as ProUserInfo?, ViewState.Content)))
        }
    }

    /**
     * Turns each Action into a model update, a new state or a one-off LooseState such as
     * navigation or a pop-up.
     */
    override fun reduceState(action: Action) {
        when (action) {
            is Action.GetProfile -> collectFlow(getProfileInfoUseCase(), action = action) { result ->
                val profile = result.data as Profile?
                val user = profile?.users
                // The mobile number falls back to the one initialModel read from userUtil, and a
                // missing user counts as not a foreign national. For example, a national whose
                // level is neither accepted nor rejected gets address and province and city on,
                // but postal code, national code and passport off. A foreign national in the same
                // state gets all five off.
                val model = currentModel().copy(
                    profile = profile,
                    mobileNumber = user?.mobile ?: currentModel().mobileNumber,
                    isForeignNational = user?.isForeignNational == true,
                    userStatusDetail = UserStatusDetail.fromCode(user?.statusDetail),
                )
                // Which fields can be edited, by the rules the profile's compiled reducer shows these
                // fields by: the postal code once the base level is accepted or a level refused
                // (isAcceptedOrRejected), the national code (a national's) or passport number (a
                // foreign national's) on the same rule, the address and the province and city for a
                // national and on the same rule for a foreign national; the phone, name, father's
                // name and birth date always (the reducer shows them without a rule).
                setState(
                    StickyState.Success(
                        model.copy(
                            canEditPostalCode = model.isAcceptedOrRejected(),
                            canEditNationalCode = !model.isForeignNational && model.isAcceptedOrRejected(),
                            canEditPassport = model.isForeignNational && model.isAcceptedOrRejected(),
                            canEditAddress = !model.isForeignNational || model.isAcceptedOrRejected(),
                            canEditProvinceAndCity = !model.isForeignNational || model.isAcceptedOrRejected(),
                            canEditPhoneNumber = true,
                            canEditNameAndLastName = true,
                            canEditFathersName = true,
                            canEditBirthDate = true,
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

            // A field's edit opens its sheet with the value it holds; the province and city's
            // opens the province picker, whose choice opens the city picker (provinceSheetEffect).
            is Action.Profile.UpdateTextField -> currentModel().profile?.users.let { user ->
                when (action.field) {
                    // Each branch seeds the sheet with the saved value and clears the warning left
                    // by an earlier refusal, so a reopened sheet starts clean. With no user
                    // loaded, the temp value is null, or empty where orEmpty is used.
                    POSTAL_CODE -> updateModel(currentModel().copy(tempPostalCode = user?.postalCode, postalCodeEditWarning = null, postalCodeEditSheetValue = BottomSheetValue.Expanded))
                    PHONE_NUMBER -> updateModel(currentModel().copy(tempPhoneNumberForEdit = user?.telephone, phoneEditWarning = null, phoneEditSheetValue = BottomSheetValue.Expanded))
                    HOME_ADDRESS -> updateModel(currentModel().copy(tempAddressForEdit = user?.address, addressEditWarning = null, addressSheetValue = BottomSheetValue.Expanded))
                    // Both the first and last name are seeded, and both of their warnings are
                    // cleared, because one sheet edits them together.
                    USERNAME -> updateModel(currentModel().copy(tempFirstName = user?.firstName.orEmpty(), tempLastName = user?.lastName.orEmpty(), nameFieldInfoType = null, lastNameFieldInfoType = null, nameEditSheetValue = BottomSheetValue.Expanded))
                    FATHER_NAME -> updateModel(currentModel().copy(tempFathersName = user?.fatherName.orEmpty(), fathersNameFieldInfoType = null, fathersNameEditSheetValue = BottomSheetValue.Expanded))
                    NATIONAL_CODE -> updateModel(currentModel().copy(tempNationalCode = user?.nationalCode.orEmpty(), nationalCodeFieldInfoType = null, nationalCodeEditSheetValue = BottomSheetValue.Expanded))
                    // Unlike the name fields, the passport number stays null rather than empty
                    // when the user has none.
                    FOREIGN_NATIONAL_CODE -> updateModel(currentModel().copy(tempForeignNationalCode = user?.foreignNationalCode, foreignNationalCodeFieldInfoType = null, foreignNationalCodeSheetValue = BottomSheetValue.Expanded))
                    // Nothing is seeded for the birth date; tempBirthDate is only set when a date
                    // is picked in onEditBirthdayClick.
                    BIRTH_DATE -> updateModel(currentModel().copy(datePickerSheetValue = BottomSheetValue.Expanded))
                    // Both temp picks are cleared so that a province or city chosen earlier is not
                    // reused when the picker reopens.
                    CITY -> updateModel(currentModel().copy(tempProvinceForEdit = null, tempCityForEdit = null, provincePickerSheetValue = BottomSheetValue.Expanded))
                    else -> Unit
                }
            }

            is Action.NavigationAction.BackClicked -> emitLooseState(LooseState.PopUp(needRefresh = false))
        }
    }

    // The edit sheets' input (the limits of the profile's input handler: a postal code of ten
    // digits at most, a phone of eleven), confirm and cancel.
    fun onPostalCodeValueChange(value: String) {
        // A longer value is dropped whole rather than cut. For example, pasting twelve digits
        // leaves the previous value in place.
        if (value.length <= 10) updateModel(currentModel().copy(tempPostalCode = value, postalCodeEditWarning = null))
    }

    fun onPhoneValueChange(value: String) {
        // The same rule as the postal code, at eleven characters.
        if (value.length <= 11) updateModel(currentModel().copy(tempPhoneNumberForEdit = value, phoneEditWarning = null))
    }

    /**
     * The address has no length limit here.
     */
    fun onAddressValueChange(value: String) = updateModel(currentModel().copy(tempAddressForEdit = value, addressEditWarning = null))

    /**
     * Confirm passes this view model and the field to handleUpdateProfile, which is where the
     * request is made.
     */
    fun onEditPostalCodeConfirmClick() = handleUpdateProfile(this, UpdatingField.PostalCode)

    fun onEditPhoneConfirmClick() = handleUpdateProfile(this, UpdatingField.PhoneNumber)

    fun onEditAddressConfirmClick() = handleUpdateProfile(this, UpdatingField.Address)

    // The national code's sheet (digits only, as the input handler takes it) and the birth date's
    // picker: a date picked is sent at once.
    fun onNationalCodeValueChange(value: String) {
        // isDigitsOnly is true for an empty string, so clearing the field is accepted. A single
        // non-digit anywhere drops the whole change.
        if (TextUtils.isDigitsOnly(value)) updateModel(currentModel().copy(tempNationalCode = value, nationalCodeFieldInfoType = null))
    }

    fun onEditNationalCodeConfirmClick() = handleUpdateProfile(this, UpdatingField.NationalCode)

    /**
     * Cancel only collapses the sheet. The temp value stays, but the next UpdateTextField
     * overwrites it.
     */
    fun onEditNationalCodeCanceled() = updateModel(currentModel().copy(nationalCodeEditSheetValue = BottomSheetValue.Collapsed))

    fun onEditBirthdayClick(date: PersianCalendar) {
        // The month gets 1 added, so a PersianCalendar with year 1370, month 5 and day 3 gives
        // "1370/06/03". Locale.US keeps the digits ASCII. The picker closes in the same update.
        updateModel(currentModel().copy(tempBirthDate = "%04d/%02d/%02d".format(Locale.US, date.year, date.month + 1, date.dayOfMonth), datePickerSheetValue = BottomSheetValue.Collapsed))
        // This runs after tempBirthDate is set, so the update sees the date just picked.
        handleUpdateProfile(this, UpdatingField.BirthDate)
    }

    // The name's, father's name's and passport number's sheets (their text as NameInputFilter
    // lets it through), confirm and cancel.
    fun onFirstNameValueChange(value: String) = updateModel(currentModel().copy(tempFirstName = value, nameFieldInfoType = null))

    /**
     * The last name has its own warning, which is cleared apart from the first name's.
     */
    fun onLastNameValueChange(value: String) = updateModel(currentModel().copy(tempLastName = value, lastNameFieldInfoType = null))

    fun onFathersNameValueChange(value: String) = updateModel(currentModel().copy(tempFathersName = value, fathersNameFieldInfoType = null))

    /**
     * The passport number is taken as typed, with no length or digit check.
     */
    fun onForeignNationalCodeValueChange(value: String) = updateModel(currentModel().copy(tempForeignNationalCode = value, foreignNationalCodeFieldInfoType = null))

    fun onEditNameConfirmClick() = handleUpdateProfile(this, UpdatingField.NameAndLastName)

    fun onEditFathersNameConfirmClick() = handleUpdateProfile(this, UpdatingField.FatherName)

    fun onEditForeignNationalCodeConfirmClick() = handleUpdateProfile(this, UpdatingField.ForeignNationalCode)

    fun onEditNameCanceled() = updateModel(currentModel().copy(nameEditSheetValue = BottomSheetValue.Collapsed))

    fun onEditFathersNameCanceled() = updateModel(currentModel().copy(fathersNameEditSheetValue = BottomSheetValue.Collapsed))

    fun onEditForeignNationalCodeCanceled() = updateModel(currentModel().copy(foreignNationalCodeSheetValue = BottomSheetValue.Collapsed))

    // The province and city pickers (provinceSheetEffect and citySelectionEffect drive them): the
    // province picked, its sheet closed and the city's opened; the city picked, its sheet closed,
    // then the profile sent with it.
    fun onEnteredProvince(province: Province) = updateModel(currentModel().copy(tempProvinceForEdit = province))

    /**
     * Picking a city only stores it; the profile is sent by onEditCityConfirm.
     */
    fun onEnteredCity(city: City) = updateModel(currentModel().copy(tempCityForEdit = city))

    fun collapseProvinceSheet() = updateModel(currentModel().copy(provincePickerSheetValue = BottomSheetValue.Collapsed))

    fun expandCitySheet() = updateModel(currentModel().copy(cityPickerSheetValue = BottomSheetValue.Expanded))

    fun collapseCitySheet() = updateModel(currentModel().copy(cityPickerSheetValue = BottomSheetValue.Collapsed))

    /**
     * The City field is sent; its loading flag is cityIsUpdating, the same one Province uses.
     */
    fun onEditCityConfirm() = handleUpdateProfile(this, UpdatingField.City)

    /**
     * Closes only the date picker; every other sheet has its own collapse or cancel.
     */
    fun dismissBottomSheet() = updateModel(currentModel().copy(datePickerSheetValue = BottomSheetValue.Collapsed))

    fun onEditPostalCodeCanceled() = updateModel(currentModel().copy(postalCodeEditSheetValue = BottomSheetValue.Collapsed))

    fun onEditPhoneCanceled() = updateModel(currentModel().copy(phoneEditSheetValue = BottomSheetValue.Collapsed))

    fun onEditAddressCanceled() = updateModel(currentModel().copy(addressSheetValue = BottomSheetValue.Collapsed))

    /** The field's update is sent: its row shows loading, its sheet's button too. */
    internal fun onProfileFieldUpdating(field: UpdatingField) =
        updateModel(currentModel().withFieldUpdating(field, true).copy(editButtonViewState = ViewState.Loading))

    /** The field is updated: the profile the answer gives is shown, the field's sheet closed. */
    internal fun onProfileFieldUpdated(field: UpdatingField, result: DataResult.Success<UpdatedProfile>) {
        // Clearing the field's updating flag first means every branch below starts without the
        // row's loading.
        val model = currentModel().withFieldUpdating(field, false)
        // When the answer carries no users, the users already shown stay; a profile that was never
        // loaded stays null.
        val updated = result.data as UpdatedProfile?
        setState(
            StickyState.Success(
                model.copy(
                    profile = model.profile?.copy(users = updated?.users ?: model.profile.users),
                    editButtonViewState = ViewState.Content,
                    postalCodeEditSheetValue = if (field == UpdatingField.PostalCode) BottomSheetValue.Collapsed else model.postalCodeEditSheetValue,
                    phoneEditSheetValue = if (field == UpdatingField.PhoneNumber) BottomSheetValue.Collapsed else model.phoneEditSheetValue,
                    addressSheetValue = if (field == UpdatingField.Address) BottomSheetValue.Collapsed else model.addressSheetValue,
                    nationalCodeEditSheetValue = if (field == UpdatingField.NationalCode) BottomSheetValue.Collapsed else model.nationalCodeEditSheetValue,
                    nameEditSheetValue = if (field == UpdatingField.NameAndLastName) BottomSheetValue.Collapsed else model.nameEditSheetValue,
                    fathersNameEditSheetValue = if (field == UpdatingField.FatherName) BottomSheetValue.Collapsed else model.fathersNameEditSheetValue,
                    foreignNationalCodeSheetValue = if (field == UpdatingField.ForeignNationalCode) BottomSheetValue.Collapsed else model.foreignNationalCodeSheetValue,
                )
            )
        )
        // The server's message is shown only if it is non-empty, and only after the new state is
        // set.
        updated?.message?.takeIf { it.isNotEmpty() }?.let { emitLooseState(LooseState.ShowMessage(message = it)) }
    }

    /**
     * The update is refused: the server's reasons stand under the field, the sheet stays open; a
     * birth date's or a city's, which have no field in a sheet, show as a message (the compiled
     * reducer's showFieldErrors for birthday and province_id).
     */
    internal fun onProfileFieldUpdateFailed(field: UpdatingField, error: DataResult.Error) {
        // All errors' reasons are flattened and joined with new lines. For example, errors with
        // ["a"] and ["b", "c"] give "a\nb\nc". With no errors or no reasons, the error's own
        // message is used.
        val reasons = error.errors?.flatMap { it.reasons }?.joinToString("\n")?.ifEmpty { null } ?: error.message
        val info = InfoType.Error(UiText.DynamicString(reasons))
        // The field's loading and the sheet button's Loading are both reset, so the user can edit
        // and confirm again.
        val model = currentModel().withFieldUpdating(field, false).copy(editButtonViewState = ViewState.Content)
        // Each field with a sheet gets the reasons as its warning. BirthDate, City and Province
        // keep the model unchanged apart from the reset above.
        updateModel(
            when (field) {
                UpdatingField.PostalCode -> model.copy(postalCodeEditWarning = info)
                UpdatingField.PhoneNumber -> model.copy(phoneEditWarning = info)
                UpdatingField.Address -> model.copy(addressEditWarning = info)
                UpdatingField.NationalCode -> model.copy(nationalCodeFieldInfoType = info)
                UpdatingField.NameAndLastName -> model.copy(nameFieldInfoType = info)
                UpdatingField.FatherName -> model.copy(fathersNameFieldInfoType = info)
                UpdatingField.ForeignNationalCode -> model.copy(foreignNationalCodeFieldInfoType = info)
                else -> model
            }
        )
        // Province gets neither a warning nor a message; only BirthDate and City are told through
        // a message.
        if (field == UpdatingField.BirthDate || field == UpdatingField.City) emitLooseState(LooseState.ShowMessage(message = reasons, isError = true))
    }

    /**
     * Maps each field to its loading flag. The phone and the passport number use their "editing"
     * flags, and City and Province share cityIsUpdating. As an expression without else, the when
     * must cover every UpdatingField.
     */
    private fun UserAccountInfoScreenUiModel.withFieldUpdating(field: UpdatingField, updating: Boolean) = when (field) {
        UpdatingField.PostalCode -> copy(postalCodeIsUpdating = updating)
        UpdatingField.PhoneNumber -> copy(isEditingPhoneNumber = updating)
        UpdatingField.Address -> copy(addressIsUpdating = updating)
        UpdatingField.NationalCode -> copy(nationalCodeIsUpdating = updating)
        UpdatingField.BirthDate -> copy(birthdateIsUpdating = updating)
        UpdatingField.NameAndLastName -> copy(nameIsUpdating = updating)
        UpdatingField.FatherName -> copy(fathersNameIsUpdating = updating)
        UpdatingField.ForeignNationalCode -> copy(isForeignNationalsCodeEditing = updating)
        UpdatingField.City, UpdatingField.Province -> copy(cityIsUpdating = updating)
    }

    /**
     * initialModel sits in the companion because the model is needed for the superclass call,
     * before the view model itself exists.
     */
    companion object {
        /**
         * authType is read once here, and nothing in this class updates it, so the upgrade route
         * follows the auth type at creation. Every can-edit flag starts false and every sheet
         * collapsed until the profile arrives. proState stays Loading until the config flow emits.
         */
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
