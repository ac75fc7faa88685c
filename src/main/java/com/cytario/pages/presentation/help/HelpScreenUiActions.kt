/*
 * Actions the help screen sends to its view model: choosing a tab or pressing back.
 */
package com.cytario.pages.presentation.help

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.content.domain.entity.help.HelpType

sealed interface HelpScreenUiActions : UiAction {
    data class OnTabSelected(val tab: HelpType) : HelpScreenUiActions
    data object OnBackClicked : HelpScreenUiActions
}
