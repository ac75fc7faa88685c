/*
 * Turns the results of account-info requests into new screen states by reading the view model's
 * current UI model and returning a copy with some fields replaced. The integer given at
 * construction fixes which branch every call to invoke takes. Each branch casts its input to the
 * type it expects, so an input of another type throws ClassCastException. Most branches return a
 * StickyState wrapping the updated model. The branch for mode 2 instead sets a Loading state on
 * the view model itself, then dispatches GetProUserInfo and returns Unit.
 */
package accountinfo.update

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenUiActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenViewModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers.isAcceptedOrRejected
import com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers.canRetryRejectedProfile
import com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers.getFieldError
import com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers.showFieldErrors
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.services.sso.users.domain.entity.City
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.services.sso.users.domain.entity.UserStatus
import com.cytario.services.sso.users.domain.entity.UserStatusDetail
import com.cytario.services.sso.users.domain.entity.UserStatusLevel

// One class serves several result callbacks of the view model; mode picks the handler.
class UserAccountInfoReducer(
    val viewModel: UserAccountInfoScreenViewModel,
    val mode: Int
) : (Any?) -> Any {

    /**
     * The input is untyped; each branch decides what it must be, and the result is a StickyState
     * in every branch except mode 2.
     */
    override fun invoke(value: Any?): Any {

        // Only 0 to 3 have their own handlers; any other value, for example 7, treats the input as
        // a list of field errors.
        return when (mode) {
            0 -> {
                // This cast only checks the type, since the error's contents are never read; the
                // previous userInfo is kept and only viewState becomes Failed.
                value as DataResult.Error
                StickyState.Success(
                    viewModel.currentUiModel().copy(
                        proState = ProUserInfoState(
                            userInfo = viewModel.currentUiModel().proState.userInfo,
                            viewState = ViewState.Failed
                        )
                    )
                )
            }

            1 -> {
                // A null response is accepted, and then userInfo becomes null while viewState is
                // still Content.
                val item = (value as DataResult.Success<*>).data as ProUserInfoResponse?
                StickyState.Success(
                    viewModel.currentUiModel().copy(
                        proState = ProUserInfoState(
                            userInfo = item?.userInfo,
                            viewState = ViewState.Content
                        )
                    )
                )
            }

            2 -> {
                value as DataResult.Success<*>
                // The foreigner flag decides which code field's visibility is set; the other code
                // field's flag is not passed to copy, so it keeps its current value.
                val uiModel = if (viewModel.currentUiModel().isForeigner) {
                    viewModel.currentUiModel().copy(
                        isButtonVisible = viewModel.currentUiModel().canRetryRejectedProfile(),
                        isForeignNationalCodeFieldVisible = viewModel.currentUiModel().isAcceptedOrRejected(),
                        isPostalCodeFieldVisible = viewModel.currentUiModel().isAcceptedOrRejected(),
                        isAddressFieldVisible = viewModel.currentUiModel().isAcceptedOrRejected(),
                        isProvinceAndCityFieldVisible = viewModel.currentUiModel().isAcceptedOrRejected()
                    )
                } else {
                    // For non-foreigners the address and province/city fields are always shown,
                    // whatever the profile status.
                    viewModel.currentUiModel().copy(
                        isButtonVisible = viewModel.currentUiModel().canRetryRejectedProfile(),
                        isNationalCodeFieldVisible = viewModel.currentUiModel().isAcceptedOrRejected(),
                        isPostalCodeFieldVisible = viewModel.currentUiModel().isAcceptedOrRejected(),
                        isAddressFieldVisible = true,
                        isProvinceAndCityFieldVisible = true
                    )
                }
                // The Loading state with the new visibility flags is set before the pro-info
                // request is dispatched, so the request starts from that model.
                viewModel.setState(StickyState.Loading(uiModel))
                viewModel.onAction(UserAccountInfoScreenUiActions.GetProUserInfo)
                // The caller gets Unit here rather than a state, because the state was already set
                // on the view model.
                Unit
            }

            3 -> {
                // When the profile or its users part is null, the text fields become empty
                // strings, phone and address become null, and province is built only when
                // provinceId is non-null.
                val item = (value as DataResult.Success<*>).data as Profile?
                StickyState.Loading(
                    viewModel.currentUiModel().copy(
                        userProfile = item,
                        phone = item?.users?.phone,
                        address = item?.users?.address,
                        firstName = item?.users?.firstName ?: "",
                        fathersName = item?.users?.fatherName ?: "",
                        nationalCode = item?.users?.nationalCode ?: "",
                        postalCode = item?.users?.postalCode ?: "",
                        lastName = item?.users?.lastName ?: "",
                        province = item?.users?.provinceId?.let { Province(item.users?.province, item.users?.provinceId) },
                        city = item?.users?.cityId?.let {
                            // City is built only when cityId is non-null, so the 0 fallback for
                            // cityId is reached only if a second read of cityId returns null.
                            City(
                                item.users?.city ?: "",
                                item.users?.cityId ?: 0
                            ) },
                        foreignNationalCode = item?.users?.foreignNationalCode,
                        isForeigner = item?.users?.foreignNationalCodeFlag == true,
                        hasActiveCard = item?.users?.hasActiveCard == true,
                        userStatus = UserStatus.valueOf(item?.users?.statusOrNull ?: 0),
                        userStatusDetail = UserStatusDetail.fromStatusDetailCode(
                            item?.users?.statusDetailOrNull ?: 0
                        ),
                        userStatusLevel = UserStatusLevel.valueOf(
                            item?.users?.statusLevelOrNull ?: 0
                        )
                    )
                )
            }

            else -> {
                // A null list gives a null map; otherwise errors are grouped by key, so two errors
                // keyed "address" end up in one list under "address".
                @Suppress("UNCHECKED_CAST")
                val mapErrors = (value as List<Bit24Error>?)?.groupBy { it.key }

                // Birthday and province errors are handed to showFieldErrors together with the
                // view model instead of being copied into the model below.
                showFieldErrors(mapErrors, viewModel, "birthday")
                showFieldErrors(mapErrors, viewModel, "province_id")

                // Each error property is looked up by its snake_case key; note that "fathers_name"
                // feeds fatherNameError.
                StickyState.Success(
                    viewModel.currentUiModel().copy(
                        telephoneError = getFieldError("telephone", mapErrors),
                        postalCodeError = getFieldError("postal_code", mapErrors),
                        addressError = getFieldError("address", mapErrors),
                        firstNameError = getFieldError("first_name", mapErrors),
                        lastNameError = getFieldError("last_name", mapErrors),
                        nationalCodeError = getFieldError("national_code", mapErrors),
                        fatherNameError = getFieldError("fathers_name", mapErrors),
                        foreignNationalCodeError = getFieldError("foreign_national_code", mapErrors)
                    )
                )
            }
        }
    }
}
