/*
 * Builds a new sticky success state for the base-info edit screen by copying the view model's
 * current UI model. Kind 0 ignores its input and only returns the four field states to content.
 * Any other kind treats the input as a list of field errors and also sets each field's info type.
 * Both branches read the UI state at call time.
 */
package login.editbaseinfo

import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiModel
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

class EditBaseInfoStateMapper(
    @JvmField val viewModel: LoginEditBaseInfoScreenViewModel,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        // On an error only the field states are reset to content.
        0 -> {
            // With no UI model yet, the copy is skipped and Success wraps null.
            val model = viewModel.uiState().uiModel as LoginEditBaseInfoScreenUiModel?
            StickyState.Success(
                model?.copy(
                    firstNameFieldsState = ViewState.Content,
                    lastNameFieldsState = ViewState.Content,
                    dataFieldsState = ViewState.Content,
                    birthdayFieldsState = ViewState.Content,
                )
            )
        }
        // The input is the list of field errors, shown at the matching fields.
        else -> {
            // Kind 0 is not 2, so the lookup takes its error branch. Each key yields an error info
            // from the joined reasons, or null when none exist, which clears that field's info
            // type. Note that the key "telephone" feeds phoneNumberInfoType.
            val lookup = EditBaseInfoLookup(input as List<*>, 0)
            val model = viewModel.uiState().uiModel as LoginEditBaseInfoScreenUiModel?
            StickyState.Success(
                model?.copy(
                    birthdayInfoType = lookup("birthday") as InfoType?,
                    addressInfoType = lookup("address") as InfoType?,
                    firstNameInfoType = lookup("first_name") as InfoType?,
                    lastNameInfoType = lookup("last_name") as InfoType?,
                    foreignNationalCodeInfoType = lookup("foreign_national_code") as InfoType?,
                    phoneNumberInfoType = lookup("telephone") as InfoType?,
                    nationalCodeInfoType = lookup("national_code") as InfoType?,

                    firstNameFieldsState = ViewState.Content,
                    lastNameFieldsState = ViewState.Content,
                    dataFieldsState = ViewState.Content,
                    birthdayFieldsState = ViewState.Content,
                )
            )
        }
    }
}
