/*
 * Actions the academy view model handles: fetching a temporary token and leaving the screen.
 */
package com.cytario.user.presentation.academy

import com.cytario.core.ui.viewmodel.UiAction

sealed interface AcademyScreenUiActions : UiAction {
    data object GetTempToken : AcademyScreenUiActions
    data object OnBackClicked : AcademyScreenUiActions
}
