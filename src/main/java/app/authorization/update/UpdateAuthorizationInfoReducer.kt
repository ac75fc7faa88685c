/*
 * Maps each result of the update-authorization-info screen's work onto a new StickyState.Success
 * that wraps a copy of viewModel.model. The constructor's mode picks the branch for the whole
 * instance: 0 fills the profile fields, 1 reports an error and keeps the model, 2 attaches
 * per-field InfoType markers, and any other value asks the view model to load the profile again.
 * Each branch casts result to the type it expects, so an instance must only receive results of
 * that type.
 */
package app.authorization.update

import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenUiActions
import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.util.common.ext.formatBirthday
import login.editbaseinfo.EditBaseInfoLookup

/**
 * Turns a result into the screen's next sticky state; [mode] selects which kind of result is handled.
 */
class UpdateAuthorizationInfoReducer(
    val viewModel: UpdateAuthorizationInfoScreenViewModel,
    val mode: Int,
) : (Any?) -> Any {
    /**
     * Throws ClassCastException when result does not match the type the mode expects, for example
     * a DataResult.Error passed to an instance built with mode 0.
     */
    override fun invoke(result: Any?): Any {
        return when (mode) {
            0 -> {
                val success = result as DataResult.Success<*>
                // Null data or a profile without users leaves every text field empty and both
                // flags false, and a null isForeignNational or hasActiveCard also becomes false
                // through the == true checks.
                val user = (success.data as Profile?)?.users
                StickyState.Success(
                    viewModel.model.copy(
                        firstName = user?.firstName.orEmpty(),
                        lastName = user?.lastName.orEmpty(),
                        nationalCode = user?.nationalCode.orEmpty(),
                        isForeigner = user?.isForeignNational == true,
                        fullBirthday = (user?.birthday ?: "").formatBirthday(),
                        address = user?.address.orEmpty(),
                        phoneNumber = user?.telephone.orEmpty(),
                        passportNumber = user?.foreignNationalCode.orEmpty(),
                        hasActiveCard = user?.hasActiveCard == true,
                    )
                )
            }

            1 -> {
                val error = result as DataResult.Error
                // The message goes out as a one-off loose state before the unchanged model is
                // returned, so the error is shown without touching the screen's sticky fields.
                viewModel.handleAction(LooseState.ShowMessage(isError = true, message = error.message))
                StickyState.Success(viewModel.model)
            }

            2 -> {
                // Each InfoType field below is read by key from this lookup and cast to InfoType?,
                // so any other kind of value stored under one of these keys throws.
                val lookup = EditBaseInfoLookup(result as List<*>, 3)
                // Both flags keep whatever the loaded profile said.
                StickyState.Success(
                    viewModel.model.copy(
                        isForeigner = viewModel.model.isForeigner,
                        hasActiveCard = viewModel.model.hasActiveCard,
                        firstNameInfoType = lookup("first_name") as InfoType?,
                        lastNameInfoType = lookup("last_name") as InfoType?,
                        nationalCodeInfoType = lookup("national_code") as InfoType?,
                        passportNumberInfoType = lookup("foreign_national_code") as InfoType?,
                        phoneNumberInfoType = lookup("telephone") as InfoType?,
                        fullBirthdayInfoType = lookup("birthday") as InfoType?,
                        addressInfoType = lookup("address") as InfoType?,
                    )
                )
            }

            else -> {
                result as DataResult.Success<*>
                // Any mode other than 0, 1 or 2, such as 3, only requires a success, then asks for
                // the profile again and returns the model unchanged.
                viewModel.onUiAction(UpdateAuthorizationInfoScreenUiActions.GetUserProfile)
                StickyState.Success(viewModel.model)
            }
        }
    }

}
