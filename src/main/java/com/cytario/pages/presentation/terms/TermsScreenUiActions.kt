/*
 * Actions the terms view model handles: load the rules or navigate back.
 */
package com.cytario.pages.presentation.terms

import com.cytario.core.ui.viewmodel.UiAction

sealed interface TermsScreenUiActions : UiAction {
    data object OnLoadTerms : TermsScreenUiActions
    data object OnBackClicked : TermsScreenUiActions
}
