/*
 * Applies the result of a successful account-field edit to the account info screen's state. One
 * extension closes the edit bottom sheet of the field that was saved and emits the updated model
 * as a sticky success state. The other copies that field's edit values into the stored profile,
 * emits a non-error message taken from the response, and returns a new sticky success state
 * holding that profile. Both use UpdatingField to choose the branch and read the view model's
 * current model.
 */
package accountinfo.update

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenUiModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenViewModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField
import com.cytario.services.sso.users.domain.entity.profile.UpdatedProfile
import com.cytario.util.common.ext.toProfileDate
import com.dokar.sheets.BottomSheetValue

// Closes the bottom sheet that belongs to the field that has just been updated.
fun UserAccountInfoScreenViewModel.collapseUpdatedFieldBottomSheet(
    updatingField: UpdatingField,
    success: DataResult.Success<UpdatedProfile?>,
) {
    // Each branch copies the current model and changes only the sheet flag matching the field, so
    // any other open sheet and all edit values stay as they are.
    val newModel =
        when (updatingField) {
            UpdatingField.Address ->
                currentModel().copy(showBottomSheetEditAddress = BottomSheetValue.Collapsed)

            UpdatingField.BirthDate ->
                currentModel().copy(showBottomSheetEditBirthDate = BottomSheetValue.Collapsed)

            UpdatingField.FatherName ->
                currentModel().copy(showBottomSheetEditFathersName = BottomSheetValue.Collapsed)

            UpdatingField.ForeignNationalCode ->
                currentModel().copy(showBottomSheetEditForeignNationalCode = BottomSheetValue.Collapsed)

            UpdatingField.NameAndLastName ->
                currentModel().copy(showBottomSheetEditFirstAndLastName = BottomSheetValue.Collapsed)

            UpdatingField.NationalCode ->
                currentModel().copy(showBottomSheetEditNationalCode = BottomSheetValue.Collapsed)

            UpdatingField.PhoneNumber ->
                currentModel().copy(showBottomSheetEditPhoneNumber = BottomSheetValue.Collapsed)

            UpdatingField.PostalCode ->
                currentModel().copy(showBottomSheetEditPostalCode = BottomSheetValue.Collapsed)

            UpdatingField.City ->
                currentModel().copy(showBottomSheetEditCity = BottomSheetValue.Collapsed)

            UpdatingField.Province ->
                currentModel().copy(showBottomSheetEditProvince = BottomSheetValue.Collapsed)
        }

    // Emitting a sticky state replaces the screen model, which is how the collapsed sheet reaches
    // the UI.
    emit(StickyState.Success(newModel))
}

// Copies the edited value into the stored profile, shows the server message
// and returns the new sticky state.
fun UserAccountInfoScreenViewModel.accountInfoUpdateHandler(
    updatingField: UpdatingField,
    success: DataResult.Success<UpdatedProfile?>,
): StickyState.Success<UserAccountInfoScreenUiModel?> {
    // Each branch copies only the profile fields that belong to the edited field and leaves all
    // other user data as it was. If the profile or its users object is null, the safe calls give
    // null here.
    val newProfile =
        when (updatingField) {
            UpdatingField.NameAndLastName -> {
                // The display name joins first and last name with one space, so first name A and
                // last name B give "A B", and the two separate fields are also updated.
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        dispayName = "${currentModel().firstName} ${currentModel().lastName}",
                        firstName = currentModel().firstName,
                        lastName = currentModel().lastName
                    )
                )
            }

            // The birth date is converted with toProfileDate before it is stored, and a null birth
            // date stays null because of the safe call.
            UpdatingField.BirthDate -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        birthDate = currentModel().birthDate?.toProfileDate()
                    )
                )
            }

            UpdatingField.FatherName -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        fathersName = currentModel().fathersNameForEdit
                    )
                )
            }

            UpdatingField.ForeignNationalCode -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        foreignNationalCode = currentModel().foreignNationalCodeForEdit
                    )
                )
            }

            UpdatingField.Address -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        address = currentModel().addressForEdit,
                    )
                )
            }

            UpdatingField.NationalCode -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        nationalCode = currentModel().nationalCodeForEdit
                    )
                )
            }

            UpdatingField.PhoneNumber -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        phoneNumber = currentModel().phoneNumberForEdit
                    )
                )
            }

            UpdatingField.PostalCode -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        postalCode = currentModel().postalCodeForEdit
                    )
                )
            }

            // A city edit writes the province name and id as well as the city name and id, because
            // a city is picked together with its province.
            UpdatingField.City -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        province = currentModel().provinceForEdit?.name,
                        provinceId = currentModel().provinceForEdit?.id,

                        city = currentModel().cityForEdit?.name,
                        cityId = currentModel().cityForEdit?.id,
                    )
                )
            }

            // A province edit writes only the province name and id and leaves the stored city
            // fields unchanged.
            UpdatingField.Province -> {
                currentModel().profile?.copy(
                    users = currentModel().profile?.users?.copy(
                        province = currentModel().provinceForEdit?.name,
                        provinceId = currentModel().provinceForEdit?.id
                    )
                )
            }
        }

    // The message comes from the response data and is always sent as a non-error message, since
    // this handler runs only on success.
    emit(
        LooseState.ShowMessage(
            message = success.data?.message ?: "",
            isError = false
        )
    )
    // The profile is placed into the data of the current sticky state, not into currentModel(). If
    // that state has no data, the result wraps null. If newProfile is null, the stored profile is
    // replaced with null. This function only returns the state and does not emit it.
    return StickyState.Success(
        currentStickyState().dataOrNull()?.copy(
            profile = newProfile
        )
    )
}
