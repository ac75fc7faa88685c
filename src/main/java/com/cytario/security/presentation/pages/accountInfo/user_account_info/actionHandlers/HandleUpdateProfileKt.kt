package com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenUiActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenViewModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField
import com.cytario.services.sso.users.domain.entity.profile.ProfileUpdate
import com.cytario.util.common.ext.toServerDate

import ir.myter.bit24.R

/**
 * Validates only the field being edited, then sends the whole stored profile with just that field
 * replaced by its temp value.
 */
fun handleUpdateProfile(
    model: UserAccountInfoScreenViewModel,
    updatingField: UpdatingField
) {
    // Validating the input field
    when (updatingField) {
        // First name is checked before last name, so when both are empty only the first-name error
        // is shown until it is filled.
        UpdatingField.NameAndLastName -> {
            if (model.uiModel.tempFirstName.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            firstNameError = InfoType.Error(
                                UiText.StringResource(R.string.nameFieldIsMandatory)
                            )
                        )
                    )
                )
                // Each failed check puts the error on a copy of the current ui model and returns
                // before any request is built.
                return
            }

            if (model.uiModel.tempLastName.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            lastNameError = InfoType.Error(
                                UiText.StringResource(R.string.lastNameFieldIsMandatory)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.NationalCode -> {
            if (model.uiModel.tempNationalCode.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            nationalCodeError = InfoType.Error(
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

        // Birth date, city and province have no check here; a null temp value is sent as null.
        UpdatingField.BirthDate -> Unit

        UpdatingField.FatherName -> {
            if (model.uiModel.tempFathersName.isEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            fathersNameError = InfoType.Error(
                                UiText.StringResource(R.string.fathersNameFieldIsMandatory)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.ForeignNationalCode -> {
            if (model.uiModel.tempForeignNationalCode.isNullOrEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            foreignNationalCodeError = InfoType.Error(
                                UiText.StringResource(R.string.foreignNationalCodeIsMandatory)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.Address -> {
            if (model.uiModel.tempAddressForEdit.isNullOrEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            addressError = InfoType.Error(
                                UiText.StringResource(R.string.addressIsMandatory1)
                            )
                        )
                    )
                )
                return
            }
        }

        UpdatingField.PhoneNumber -> {
            // The number passes only if it is exactly 11 characters; the empty branch lets
            // execution fall through to building the request.
            if (!model.uiModel.tempPhoneNumberForEdit.isNullOrEmpty() &&
                model.uiModel.tempPhoneNumberForEdit?.length == 11
            ) {

            } else {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            phoneNumberError = if (model.uiModel.tempPhoneNumberForEdit.isNullOrEmpty()) {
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
            if (model.uiModel.tempPostalCode.isNullOrEmpty()) {
                model.setState(
                    StickyState.Success(
                        model.uiModel.copy(
                            postalCodeError = InfoType.Error(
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
    val newUser = with(model.uiModel.profile) {
        ProfileUpdate(
            firstName = this?.users?.firstName,
            lastName = this?.users?.lastName,
            // Foreign nationals send their code as foreignNationalCode instead
            nationalCode = if (model.uiModel.isForeignNational) {
                null
            } else {
                this?.users?.nationalCode
            },
            birthday = this?.users?.birthday,
            telephone = this?.users?.telephone,
            foreignNationalCode = if (model.uiModel.isForeignNational) {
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

    // Only the edited field is overwritten; this when is exhaustive, so a new UpdatingField value
    // must be added here and in the validation above.
    val newUserFromTempValues = when (updatingField) {
        //-------------------------------------------------------------------------------------- NameAndLastName
        UpdatingField.NameAndLastName -> newUser.copy(
            firstName = model.uiModel.tempFirstName,
            lastName = model.uiModel.tempLastName
        )

        // This sets nationalCode even when isForeignNational is true, while ForeignNationalCode
        // below leaves nationalCode as chosen above.
        UpdatingField.NationalCode -> newUser.copy(
            nationalCode = model.uiModel.tempNationalCode
        )

        UpdatingField.BirthDate -> newUser.copy(
            birthday = model.uiModel.tempBirthDate?.toServerDate()
        )

        UpdatingField.FatherName -> newUser.copy(
            fatherName = model.uiModel.tempFathersName
        )

        UpdatingField.ForeignNationalCode -> newUser.copy(
            foreignNationalCode = model.uiModel.tempForeignNationalCode
        )

        UpdatingField.Address -> newUser.copy(address = model.uiModel.tempAddressForEdit)
        UpdatingField.PhoneNumber -> newUser.copy(telephone = model.uiModel.tempPhoneNumberForEdit)
        UpdatingField.PostalCode -> newUser.copy(postalCode = model.uiModel.tempPostalCode)
        // Only the selected item's id is sent; no selection sends null for cityId or provinceId.
        UpdatingField.City -> newUser.copy(cityId = model.uiModel.tempCityForEdit?.id)
        UpdatingField.Province -> newUser.copy(provinceId = model.uiModel.tempProvinceForEdit?.id)
    }

    // The use case result is passed to callService, which runs it with the callbacks below.
    val changedUserFieldsResponse = model.updateProfileUseCase(
        newUserFromTempValues
    )

    // Loading is off because per-field updating state is set through onSaveStateToReLoadingState
    // instead of a full-screen loader.
    model.callService(
        serviceCall = changedUserFieldsResponse,

        onSuccess = { model.onProfileFieldUpdated(updatingField) },

        onError = { model.onProfileFieldUpdateFailed(updatingField, it) },

        shouldShowLoading = false,

        serviceAction = UserAccountInfoScreenUiActions.UpdateProfile(updatingField = updatingField),

        ifResponseIsNull = {},

        onReloadState = { model.setState(StickyState.Success(model.uiModel)) },

        onSaveStateToReLoadingState = { model.onProfileFieldUpdating(updatingField) },

        onSaveStateToReFailedState = { model.onProfileFieldUpdateCancelled(updatingField) }
    )
}
