/*
 * Holds the successful-authorization screen state, a single id defaulting to zero.
 */
package com.cytario.authorization.presentation.successful_authorization

import com.cytario.core.ui.viewmodel.UiModel

data class SuccessfulAuthorizationScreenUiModel(
    val id: Int = 0
) : UiModel
