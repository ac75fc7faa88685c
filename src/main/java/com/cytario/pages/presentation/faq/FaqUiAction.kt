/*
 * Actions the FAQ view model accepts: load the list, or go back.
 */
package com.cytario.pages.presentation.faq

import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface FaqUiAction : UiAction {

    data object LoadFaqs : FaqUiAction

    data object OnBackClicked : FaqUiAction
}
