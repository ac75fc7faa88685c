/*
 * The screen state holds only the ViewState that the deactivate button is drawn with.
 */
package com.cytario.auth.presentation.deactivate_account

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class DeactivateAccountScreenUiModel(
    val deactivateButtonViewState: ViewState
) : UiModel
