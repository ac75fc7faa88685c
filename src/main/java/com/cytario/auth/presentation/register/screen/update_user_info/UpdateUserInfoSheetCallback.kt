/*
 * Provides two small callbacks for the update-user-info screen. One decides whether the bottom
 * sheet may move to a requested state, and the other forwards a picked birth date to the view
 * model as a SetBirthDate action.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import com.dokar.sheets.BottomSheetValue

internal class UpdateUserInfoSheetCallback(private val uiModel: RegisterUpdateUserInfoScreenUiModel) :
    (BottomSheetValue) -> Boolean {
    override fun invoke(bottomSheetValue: BottomSheetValue): Boolean {
        return when (bottomSheetValue) {
            // Collapsing is allowed only when the flag on the uiModel captured at construction is
            // true, and every other target state is always accepted.
            BottomSheetValue.Collapsed -> uiModel.isSheetCollapsible
            else -> true
        }
    }
}

internal class UpdateUserInfoBirthDateCallback(private val viewModel: RegisterUpdateUserInfoScreenViewModel) :
    (String) -> Unit {
    override fun invoke(birthDate: String) {
        viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.SetBirthDate(birthDate))
    }
}
