/*
 * Applies request results to the view model as a one-argument function, picked by the branch fixed
 * at construction. Branches 0, 1 and the fallback cast the input to DataResult.Success, so any
 * other input throws. Branch 2 expects a list of error reasons. Branch 1 and the fallback set
 * givePasswordForAllActions in the shared two-factor status on userUtil to true or false. They
 * also clear the password, set the switch state, and return a ShowMessage when the response
 * carries a message, or null otherwise.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import com.cytario.util.common.ext.isNonBlankText

class SettingsResultHandler(
    private val viewModel: AdvancedSecuritySettingsViewModel,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(res: Any?): Any? {
        return when (branch) {
            0 -> {
                // A null res throws here as well, since the target type is non-null.
                val success = res as DataResult.Success<*>
                StickyState.Success(
                    payload = viewModel.uiState.uiModel?.copy(
                        hasAntiPhishingPhrase = (success.data as AntiPhishingStatus?)?.antiPhishingPhrase?.isNonBlankText() == true
                    )
                )
            }

            1 -> {
                val success = res as DataResult.Success<*>
                val userUtil = viewModel.userUtil
                val twoFaStatus = userUtil.twoFaStatusFlow.value
                // A null status is passed on as null, and null actions stay null, so the flag is
                // not set in either case.
                userUtil.updateTwoFaStatus(
                    twoFaStatus?.copy(
                        actions = twoFaStatus.actions?.copy(
                            givePasswordForAllActions = true
                        )
                    )
                )
                // Unlike the fallback branch, this leaves isPasswordSheetExpanded unchanged.
                viewModel.setModel(
                    viewModel.currentModel().copy(
                        password = "",
                        passwordSwitchState = SwitchState.Activated,
                    )
                )
                (success.data as ResponseMessage?)?.message?.let {
                    // Returns null when the data or its message is null, so no message is shown.
                    LooseState.ShowMessage(
                        message = it,
                        title = null,
                    )
                }
            }

            2 -> {
                // Only the first reason under the "password" key is shown; with none, the model is
                // left unchanged. This branch always returns null.
                firstReasonByKey("password", res as List<Nothing>)?.let { error ->
                    val model = viewModel.currentModel()
                    viewModel.setModel(model.copy(error = InfoType.Error(UiText.DynamicString(error))))
                }
                null
            }

            else -> {
                val success = res as DataResult.Success<*>
                val userUtil = viewModel.userUtil
                val twoFaStatus = userUtil.twoFaStatusFlow.value
                userUtil.updateTwoFaStatus(
                    twoFaStatus?.copy(
                        actions = twoFaStatus.actions?.copy(
                            givePasswordForAllActions = false
                        )
                    )
                )
                // The message is built before the model update but is returned only after it;
                // isError is set to false explicitly.
                val message = (success.data as ResponseMessage?)?.message?.let {
                    LooseState.ShowMessage(
                        isError = false,
                        message = it,
                        title = null,
                    )
                }
                // Setting the flag to false makes the content's LaunchedEffect collapse the
                // password sheet.
                viewModel.setModel(
                    viewModel.currentModel().copy(
                        password = "",
                        passwordSwitchState = SwitchState.Deactivated,
                        isPasswordSheetExpanded = false,
                    )
                )
                message
            }
        }
    }
}
