/*
 * Validates the one profile field being edited and builds a full profile update from the loaded
 * profile, with only that field replaced by its pending temp value. It then sends the update
 * through the view model's update use case. A failed check copies the screen model with an error
 * on that field's InfoType, sets it as StickyState.Success, and returns before any request. The
 * resulting flow is collected with callbacks keyed by the same UpdatingField, so loading, failure
 * and success are all reported for that field.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenViewModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField
import com.cytario.services.sso.users.domain.entity.profile.ProfileUpdate
import com.cytario.util.common.ext.toServerDate

import ir.myter.bit24.R

/**
 * Each step reads model.currentModel() afresh, so every error copy is built from the latest state.
 * Fields other than the edited one keep the values of the loaded profile.
 */
internal fun handleUpdateProfile(
    model: UserAccountInfoScreenViewModel,
    updatingField: UpdatingField
) {
    // Validating the input field
    when (updatingField) {
        UpdatingField.NameAndLastName -> {
            // Only emptiness is checked. First name is tested before last name, so when both are
            // empty only nameFieldInfoType gets an error in this call.
            if (model.currentModel().tempFirstName.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            nameFieldInfoType = InfoType.Error(
                                UiText.StringResource(R.string.nameFieldIsMandatory)
                            )
                        )
                    )
                )
                return
            }

            if (model.currentModel().tempLastName.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            lastNameFieldInfoType = InfoType.Error(
                                UiText.StringResource(R.string.lastNameFieldIsMandatory)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.NationalCode -> {
            // Only emptiness is checked, not length or format; an empty code sets the error and
            // sends nothing.
            if (model.currentModel().tempNationalCode.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            nationalCodeFieldInfoType = InfoType.Error(
                                UiText.StringResource(
                                    R.string.nationalCodeFieldIsMandatory,
                                )
                            )
                        )
                    )
                )
                return
            }
        }

        // BirthDate, City and Province have no check, so a null temp value passes and is sent as
        // null in the update.
        UpdatingField.BirthDate -> Unit

        UpdatingField.FatherName -> {
            if (model.currentModel().tempFathersName.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            fathersNameFieldInfoType = InfoType.Error(
                                UiText.StringResource(R.string.fathersNameFieldIsMandatory)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.ForeignNationalCode -> {
            // This temp value is nullable, so both null and empty fail here.
            if (model.currentModel().tempForeignNationalCode.isNullOrEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            foreignNationalCodeFieldInfoType = InfoType.Error(
                                UiText.StringResource(R.string.foreignNationalCodeIsMandatory)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.Address -> {
            // A null or empty address puts addressIsMandatory1 on addressEditWarning and stops.
            if (model.currentModel().tempAddressForEdit.isNullOrEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            addressEditWarning = InfoType.Error(
                                UiText.StringResource(R.string.addressIsMandatory1)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.PhoneNumber -> {
            // The value is accepted only when it is non-empty and exactly 11 characters long; the
            // characters themselves are not checked. The empty branch falls through to the update.
            if (!model.currentModel().tempPhoneNumberForEdit.isNullOrEmpty() &&
                model.currentModel().tempPhoneNumberForEdit?.length == 11
            ) {

            } else {
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            phoneEditWarning = if (model.currentModel().tempPhoneNumberForEdit.isNullOrEmpty()) {
                                InfoType.Error(
                                    UiText.StringResource(R.string.emptyPhoneError)
                                )
                            } else {
                                InfoType.Error(
                                    UiText.StringResource(R.string.wrongePhoneError)
                                )
                            }
                        )
                    )
                )

                return
            }
        }

        UpdatingField.PostalCode -> {
            // Validation of empty field
            if (model.currentModel().tempPostalCode.isNullOrEmpty()) {
                // Null and empty are treated alike; there is no length or format check on the
                // postal code.
                model.setState(
                    StickyState.Success(
                        model.currentModel().copy(
                            postalCodeEditWarning = InfoType.Error(
                                UiText.StringResource(R.string.postalCodeIsMandatory)
                            )
                        )
                    )
                )

                return
            }
        }

        UpdatingField.City -> Unit

        UpdatingField.Province -> Unit
    }
    // Extracting the old user for after the update
    val newUser = with(model.currentModel().profile) {
        // Every field starts from the loaded profile, so the request carries the whole current
        // profile and not only the edited field. A null profile or null users leaves every field
        // null.
        ProfileUpdate(
            firstName = this?.users?.firstName,
            lastName = this?.users?.lastName,
            // Foreign nationals send their code as foreignNationalCode instead
            nationalCode = if (model.currentModel().isForeignNational) {
                null
            } else {
                this?.users?.nationalCode
            },
            birthday = this?.users?.birthday,
            telephone = this?.users?.telephone,
            foreignNationalCode = if (model.currentModel().isForeignNational) {
                this?.users?.nationalCode
            } else {
                null
            },
            fatherName = this?.users?.fatherName,
            address = this?.users?.address,
            postalCode = this?.users?.postalCode,
            provinceId = this?.users?.provinceId,
            cityId = this?.users?.cityId
        )
    }

    // Only the edited field is overwritten. For PostalCode, for example, the request keeps the
    // loaded name, address and ids and replaces only postalCode with tempPostalCode.
    val newUserFromTempValues = when (updatingField) {
        //-------------------------------------------------------------------------------------- NameAndLastName
        UpdatingField.NameAndLastName -> newUser.copy(
            firstName = model.currentModel().tempFirstName,
            lastName = model.currentModel().tempLastName
        )

        UpdatingField.NationalCode -> newUser.copy(
            nationalCode = model.currentModel().tempNationalCode
        )

        // toServerDate is applied only when tempBirthDate is non-null; otherwise birthday is sent
        // as null, replacing the loaded date.
        UpdatingField.BirthDate -> newUser.copy(
            birthday = model.currentModel().tempBirthDate?.toServerDate()
        )

        UpdatingField.FatherName -> newUser.copy(
            fatherName = model.currentModel().tempFathersName
        )

        UpdatingField.ForeignNationalCode -> newUser.copy(
            foreignNationalCode = model.currentModel().tempForeignNationalCode
        )

        UpdatingField.Address -> newUser.copy(address = model.currentModel().tempAddressForEdit)
        UpdatingField.PhoneNumber -> newUser.copy(telephone = model.currentModel().tempPhoneNumberForEdit)
        UpdatingField.PostalCode -> newUser.copy(postalCode = model.currentModel().tempPostalCode)
        // City and Province send only the id of the picked item, so a null pick sends a null id
        // for that field.
        UpdatingField.City -> newUser.copy(cityId = model.currentModel().tempCityForEdit?.id)
        UpdatingField.Province -> newUser.copy(provinceId = model.currentModel().tempProvinceForEdit?.id)
    }

    // This point is reached only after the field's check passed. The use case returns a flow that
    // is handed to collectFlow below.
    val changedUserFieldsResponse = model.updateProfileUseCase(
        newUserFromTempValues
    )

    // The use case's flow is collected with the field's own updating state in place of a
    // full-screen loader.
    model.collectFlow(
        flow = changedUserFieldsResponse,
        showLoading = false,
        onLoading = { model.onProfileFieldUpdating(updatingField) },
        onError = { model.onProfileFieldUpdateFailed(updatingField, it) },
        onSuccess = { model.onProfileFieldUpdated(updatingField, it) },
    )
}
