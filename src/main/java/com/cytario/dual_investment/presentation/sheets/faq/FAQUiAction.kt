/*
 * Actions the FAQ sheet emits: a tapped entry carried by its title, or the tutorial.
 */
package com.cytario.dual_investment.presentation.sheets.faq

import com.cytario.core.ui.viewmodel.UiAction

sealed class FAQUiAction : UiAction {
    data class FAQClicked(val title: String) : FAQUiAction()
    data object TutorialClicked : FAQUiAction()
}
