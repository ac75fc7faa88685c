/*
 * Turns the outcome of a commitment-letter load, a successful upload, a failed upload or a list of
 * validation errors into a new screen UI model wrapped in StickyState.Success. caseIndex is fixed
 * per instance and picks the branch, and the branch casts p1Raw to the type it expects, so a
 * mismatched value throws ClassCastException. Each branch reads viewModel.currentUiModel() at the
 * moment of the call and copies it, so fields the branch does not set keep their current values.
 */
package com.cytario.authorization.presentation.manual_authorization

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinReasonsByKey
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.CommitmentLetter

class ManualAuthorizationStateMapper(
    @JvmField val viewModel: ManualAuthorizationScreenViewModel,
    @JvmField val caseIndex: Int,
) : Function1<Any, Any> {

    override fun invoke(p1Raw: Any): Any {
        return when (caseIndex) {
            0 -> {
                val response = p1Raw as DataResult.Success<*>
                val prev = viewModel.currentUiModel()
                // A null data payload or a null commitmentLetter inside it both become an empty
                // string, so the model never holds a null letter.
                val letter = (response.data as CommitmentLetter?)?.commitmentLetter ?: ""
                StickyState.Success(prev.copy(commitmentLetter = letter))
            }

            1 -> {
                @Suppress("UNUSED_VARIABLE")
                val paths = p1Raw as List<*>
                val prev = viewModel.currentUiModel()
                // Only the button is reset to Content here; any errorInfoType already on the model
                // is left as it was.
                StickyState.Success(prev.copy(buttonState = ViewState.Content))
            }

            2 -> {
                val response = p1Raw as DataResult.Error
                val prev = viewModel.currentUiModel()
                // Only non-numeric messages are shown as an error
                val errorInfo = response.message.let { msg ->
                    val json = msg.toIntOrNull()
                    // For example, a message of "401" parses to 401 and clears errorInfoType to
                    // null, while "File too large" fails to parse and is shown as a dynamic-string
                    // error.
                    if (json != null) null
                    else InfoType.Error(UiText.DynamicString(json?.toString() ?: msg))
                }
                StickyState.Success(
                    prev.copy(
                        buttonState = ViewState.Content,
                        errorInfoType = errorInfo
                    )
                )
            }

            else -> {
                val errors = p1Raw as List<Bit24Error>
                val prev = viewModel.currentUiModel()
                // The joined reasons are filtered by the key "image"; when joinReasonsByKey yields
                // null, errorInfoType is cleared rather than kept from the previous model.
                val errorInfo = joinReasonsByKey(key = "image", errors = errors)
                    ?.let { InfoType.Error(UiText.DynamicString(it)) }
                StickyState.Success(
                    prev.copy(
                        buttonState = ViewState.Content,
                        errorInfoType = errorInfo
                    )
                )
            }
        }
    }
}
