/*
 * Sends text typed into a profile field to the view model as the matching UI action, after a check
 * that depends on the field. The index is fixed when the object is built, so each instance serves
 * one field.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import android.text.TextUtils

import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField

// actionIndex selects which profile field the entered text is sent to.
class UserInfoInputHandler(private val viewModel: UserAccountInfoScreenViewModel, private val actionIndex: Int) :
    (String) -> Unit {
    override fun invoke(input: String) {
        when (actionIndex) {
            0 -> {
                // Input longer than 11 characters is not dispatched: 11 characters pass, 12 do
                // not.
                if (input.length <= 11) viewModel.onAction(UserAccountInfoScreenUiActions.OnEnterPhoneNumber(phoneNumber = input))
            }

            1 -> {
                // Same kind of length cap, here 10 characters.
                if (input.length <= 10) viewModel.onAction(UserAccountInfoScreenUiActions.OnEnterPostalCode(postalCode = input))
            }

            2 -> {
                // The selected date is dispatched before the BirthDate update request, so the
                // update comes after the selection.
                viewModel.onAction(UserAccountInfoScreenUiActions.OnDateSelected(date = input))
                viewModel.onAction(UserAccountInfoScreenUiActions.UpdateProfile(field = UpdatingField.BirthDate))
            }

            3 -> {
                // "123" is dispatched and "12a" is not; unlike the phone and postal code, there is
                // no length cap.
                if (TextUtils.isDigitsOnly(input)) viewModel.onAction(
                    UserAccountInfoScreenUiActions.OnEnteredNationalCode(
                        nationalCode = input
                    )
                )
            }

            else -> {
                // Any other index, negatives included, sends the text unchanged as an address.
                viewModel.onAction(UserAccountInfoScreenUiActions.OnEnterAddress(address = input))
            }
        }
    }
}
