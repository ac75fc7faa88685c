/*
 * Builds the next sticky state of the update user info model after a base info update returns.
 * Both mappers read the view model's current mutable model and copy it with its four view states
 * set back to the default content. The copy is wrapped in StickyState.Success, and a null current
 * model gives Success(null). The lookup list version also fills each field's status from the
 * lookups.
 */
package com.cytario.auth.presentation.register.screen.update_user_info.actionHandlers

import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenUiModel
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import login.editbaseinfo.EditBaseInfoLookup

/**
 * Puts the current model's states back to content after updating the base info failed.
 */
internal fun DataResult.Error.mapUpdateUserInfoStateToNewState(
    viewModel: RegisterUpdateUserInfoScreenViewModel
): StickyState<RegisterUpdateUserInfoScreenUiModel?> {
    // Only these four states are reset, and field statuses set by an earlier lookup mapping stay
    // as they were.
    return viewModel.getMutableModel().value?.let {
        StickyState.Success(
            it.copy(
                userInfoState = ViewState.Content.Default,
                updateUserBaseInfoState = ViewState.Content.Default,
                updateUserBaseInfoResult = ViewState.Content.Default,
                submitButtonState = ViewState.Content.Default
            )
        )
    } ?: StickyState.Success(null)
}

/**
 * Puts the info type of every updated field into the current model.
 */
internal fun List<EditBaseInfoLookup>.mapUpdateUserInfoStateToNewState(
    viewModel: RegisterUpdateUserInfoScreenViewModel
): StickyState<RegisterUpdateUserInfoScreenUiModel?> {
    // This takes the first lookup that has the key and asks it for that key's info type. When no
    // lookup has the key, or the list is empty, the status becomes null.
    val infoTypeOf: (String) -> InfoType? = { key ->
        firstOrNull { it.hasKey(key) }?.invoke(key = key)
    }

    return viewModel.getMutableModel().value?.let {
        StickyState.Success(
            it.copy(
                updateBirthDateStatus = infoTypeOf("birthday"),
                updateAddressStatus = infoTypeOf("address"),
                updateFirstNameStatus = infoTypeOf("first_name"),
                updateLastNameStatus = infoTypeOf("last_name"),
                updateForeignNationalCodeStatus = infoTypeOf("foreign_national_code"),
                updateTelephoneStatus = infoTypeOf("telephone"),
                updateNationalCodeStatus = infoTypeOf("national_code"),
                userInfoState = ViewState.Content.Default,
                updateUserBaseInfoState = ViewState.Content.Default,
                updateUserBaseInfoResult = ViewState.Content.Default,
                submitButtonState = ViewState.Content.Default
            )
        )
    } ?: StickyState.Success(null)
}
