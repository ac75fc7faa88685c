/*
 * Turns form actions into new ChangePasswordModel states and, on submit, checks the form locally
 * before calling ChangePasswordUseCase. Editing a field changes that password and clears its
 * error; submitting runs every check, so all faulty fields get a message at once, then clears the
 * errors and collects the use case's flow. The flow's callbacks set the button state, show the
 * server's field errors or a message, and on success leave the screen. One-off messages and
 * navigation go out as loose states, not through the model.
 */
package com.cytario.security.presentation.pages.change_password

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.services.sso.users.domain.usecase.security.ChangePasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
) : BaseViewModel<ChangePasswordModel, UiState<ChangePasswordModel>, ChangePasswordAction>(
    StickyState.Success(
        ChangePasswordModel(

        )
    )
) {

    /**
     * Read anew from currentState() on every access, so each copy starts from the latest state; if
     * the state holds no model, a blank default form is used.
     */
    val currentModel: ChangePasswordModel
        get() = currentState().uiModel ?: ChangePasswordModel()

    override fun reduceState(action: ChangePasswordAction) {
        // The when covers every subtype of the sealed action class, so a new action does not
        // compile until it is handled here.
        when (action) {
            is ChangePasswordAction.OnEnteredCurrentPassword -> {
                // Each edit clears only its own field's error, so a message set on submit goes
                // away as soon as the user changes that field.
                updateModel(
                    currentModel.copy(
                        currentPassword = action.password,
                        passwordDescription = null
                    )
                )
            }


            is ChangePasswordAction.OnEnteredNewPassword -> {
                updateModel(
                    currentModel.copy(
                        newPassword = action.password,
                        newPasswordDescription = null,

                    )
                )
            }

            is ChangePasswordAction.OnEnteredReNewPassword -> {
                updateModel(
                    currentModel.copy(
                        reNewPassword = action.password,
                        reNewPasswordDescription = null,
                    )
                )
            }

            is ChangePasswordAction.OnChangePassword -> {

                // No check returns early; invalid records whether any check failed, so every
                // failing field still gets its message while the request is skipped. Each check
                // copies currentModel again, so earlier errors are kept as long as updateModel is
                // already reflected in currentState().
                var invalid = false

                if (currentModel.currentPassword.isEmpty()) {
                    updateModel(currentModel.copy(passwordDescription = InfoType.Error(UiText.StringResource(R.string.enterCurrentPassword))))
                    invalid = true
                }

                if (currentModel.newPassword.isEmpty()) {
                    updateModel(
                        currentModel.copy(
                            newPasswordDescription = InfoType.Error(
                                UiText.StringResource(
                                    R.string.enterNewPassword
                                )
                            )
                        )
                    )
                    invalid = true
                }

                if (currentModel.reNewPassword.isEmpty()) {
                    updateModel(
                        currentModel.copy(
                            reNewPasswordDescription = InfoType.Error(
                                UiText.StringResource(
                                    R.string.enterNewRePassword
                                )
                            )
                        )
                    )
                    invalid = true
                }

                // Runs after the empty check and writes the same field, so its message wins: with
                // new "abc" and confirm "", the confirm field says the passwords do not match.
                // When both are empty they are equal, and the "enter" message stays.
                if (currentModel.newPassword != currentModel.reNewPassword) {
                    updateModel(
                        currentModel.copy(
                            reNewPasswordDescription = InfoType.Error(
                                UiText.StringResource(
                                    R.string.passwordsDoNotMatch
                                )
                            )
                        )
                    )
                    invalid = true
                }

                // Also runs after the empty check on the same field, so whenever any rule rejects
                // the new password, this message replaces the "enter new password" one.
                if (!currentModel.validationList.all { it.isValid(currentModel.newPassword) }) {
                    updateModel(
                        currentModel.copy(
                            newPasswordDescription = InfoType.Error(
                                UiText.StringResource(
                                    R.string.enterPasswordIsNotValid
                                )
                            )
                        )
                    )
                    invalid = true
                }

                if (invalid) return

                // Clears errors left by an earlier server answer on fields not edited since then,
                // so the next answer starts from a form with no errors.
                updateModel(
                    currentModel.copy(
                        passwordDescription = null,
                        newPasswordDescription = null,
                        reNewPasswordDescription = null
                    )
                )

                // The confirmation is passed to the use case as well. showLoading is false, and
                // onLoading puts the button into Loading instead. On success the button returns to
                // Content, the text of a ResponseMessage is shown when present, and NavigateBack
                // leaves the screen.
                collectFlow(
                    flow = changePasswordUseCase(
                        currentModel.currentPassword,
                        currentModel.newPassword,
                        currentModel.reNewPassword
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = { updateModel(currentModel.copy(buttonState = ViewState.Loading)) },
                    // The server's field errors show under their fields (the current password, the
                    // new one); any other error as a message.
                    onError = { error ->
                        val current = firstReasonByKey("current_password", error.errors)
                        val new = firstReasonByKey("password", error.errors)
                        updateModel(
                            currentModel.copy(
                                buttonState = ViewState.Content,
                                passwordDescription = current?.let { InfoType.Error(UiText.DynamicString(it)) },
                                newPasswordDescription = new?.let { InfoType.Error(UiText.DynamicString(it)) },
                            )
                        )
                        if (current == null && new == null) {
                            // A general message appears only when neither field key is present;
                            // otherwise the field texts carry the error. The confirm field's error
                            // stays cleared, since no server key maps to it.
                            setLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                        }
                    },
                    onSuccess = { result ->
                        updateModel(currentModel.copy(buttonState = ViewState.Content))
                        (result.data as? ResponseMessage)?.message?.let { setLooseState(LooseState.ShowMessage(message = it)) }
                        reduceState(ChangePasswordAction.NavigateBack)
                    }
                )
            }

            is ChangePasswordAction.NavigateBack -> setLooseState(LooseState.PopUp(false))

            is ChangePasswordAction.OnPasswordFieldFocusChanged -> updateModel(
                currentModel.copy(
                    isPasswordFieldFocused = action.isFocused
                )
            )
        }
    }
}
