/*
 * Screen model wrapping the single Rule whose title and content are displayed.
 */
package com.cytario.pages.presentation.terms

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.content.domain.entity.terms.Rule

data class TermsScreenUiModel(val rule: Rule) : UiModel {
}
