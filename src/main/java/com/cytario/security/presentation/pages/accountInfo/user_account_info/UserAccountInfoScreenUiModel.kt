/*
 * Holds one immutable snapshot of everything the account-info screen shows and edits. The saved
 * profile and user status sit beside temporary edit values, and each editable field has its own
 * in-progress flag, message type and permission. Every bottom sheet's open or closed state is kept
 * here too. As a data class, it is changed by copying it with new values, and two snapshots count
 * as equal only when every property matches.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.presentation.datePicker.SheetDateType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.services.sso.users.domain.entity.City
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.services.sso.users.domain.entity.UserStatus
import com.cytario.services.sso.users.domain.entity.UserStatusDetail
import com.cytario.services.sso.users.domain.entity.UserStatusLevel
import com.dokar.sheets.BottomSheetValue

/**
 * The temp fields hold values being typed or picked, kept apart from profile so unsaved edits
 * leave the loaded profile untouched. Each IsUpdating flag, InfoType or warning, and canEdit flag
 * belongs to one field or group of fields, so changing one field's state doesn't touch the others.
 * isLeapYear is the only property with a default (false), so every other property must be supplied
 * whenever an instance is built. Each sheet has its own BottomSheetValue, so more than one can be
 * in a non-hidden state at once.
 */
data class UserAccountInfoScreenUiModel(
    val authType: AuthType?,
    val profile: Profile?,
    val tempPhoneNumberForEdit: String?,
    val mobileNumber: String?,
    val tempAddressForEdit: String?,
    val tempFirstName: String,
    val tempFathersName: String,
    val tempNationalCode: String,
    val tempPostalCode: String?,
    val tempLastName: String,
    val tempBirthDate: String?,
    val tempProvinceForEdit: Province?,
    val tempCityForEdit: City?,
    val cityIsUpdating: Boolean,
    val birthdateIsUpdating: Boolean,
    val nameIsUpdating: Boolean,
    val nationalCodeIsUpdating: Boolean,
    val fathersNameIsUpdating: Boolean,
    val addressIsUpdating: Boolean,
    val isLeapYear: Boolean = false,
    val editButtonViewState: ViewState,
    val phoneEditWarning: InfoType?,
    val postalCodeEditWarning: InfoType?,
    val addressEditWarning: InfoType?,
    val nameFieldInfoType: InfoType?,
    val lastNameFieldInfoType: InfoType?,
    val nationalCodeFieldInfoType: InfoType?,
    val fathersNameFieldInfoType: InfoType?,
    val foreignNationalCodeFieldInfoType: InfoType?,
    val isActiveProvinceSheet: Boolean,
    val currentSheetDateType: SheetDateType,
    val isSelectingCity: Boolean,
    val isEditingPhoneNumber: Boolean,
    val proState: ProUserInfoState,
    val postalCodeIsUpdating: Boolean,
    val isForeignNational: Boolean,
    val tempForeignNationalCode: String?,
    val isForeignNationalsCodeEditing: Boolean,
    val canEditNameAndLastName: Boolean,
    val canEditNationalCode: Boolean,
    val canEditBirthDate: Boolean,
    val canEditFathersName: Boolean,
    val canEditPhoneNumber: Boolean,
    val canEditPostalCode: Boolean,
    val canEditProvinceAndCity: Boolean,
    val canEditAddress: Boolean,
    val canEditPassport: Boolean,
    val hasActiveBankCard: Boolean,
    val userStatus: UserStatus?,
    val userStatusLevel: UserStatusLevel?,
    val userStatusDetail: UserStatusDetail?,
    val provincePickerSheetValue: BottomSheetValue,
    val cityPickerSheetValue: BottomSheetValue,
    val phoneEditSheetValue: BottomSheetValue,
    val postalCodeEditSheetValue: BottomSheetValue,
    val addressSheetValue: BottomSheetValue,
    val datePickerSheetValue: BottomSheetValue,
    val nameEditSheetValue: BottomSheetValue,
    val fathersNameEditSheetValue: BottomSheetValue,
    val nationalCodeEditSheetValue: BottomSheetValue,
    val foreignNationalCodeSheetValue: BottomSheetValue
) : UiModel
