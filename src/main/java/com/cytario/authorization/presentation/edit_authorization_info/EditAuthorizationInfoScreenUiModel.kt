/*
 * Holds what the screen shows. The view model starts with null optionals and empty strings, and
 * the profile fills them in later.
 */
package com.cytario.authorization.presentation.edit_authorization_info

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.UserStatusDetail

data class EditAuthorizationInfoScreenUiModel(
    val rejectedMessage: String?,
    val statusDetail: UserStatusDetail?,
    val name: String,
    val lastName: String,
    val nationalCode: String,
    val birthDate: String,
    val authVideo: String?,
    val authImage: String?,
    val verificationType: Int?,
    ) : UiModel
