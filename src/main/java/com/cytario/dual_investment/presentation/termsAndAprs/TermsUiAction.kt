/*
 * Lists every event the terms screen sends through onAction, from loading terms and APRs to
 * picking a term, contract or contract type and navigating away. Each sheet has a Show and Dismiss
 * pair, which together set and clear its flag in TermsModel.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.Term

sealed class TermsUiAction : UiAction {
    data object NavigateBack : TermsUiAction()
    data object GetTerms : TermsUiAction()
    data class GetAprs(val isRefresh: Boolean) : TermsUiAction()
    data class SelectTerm(val term: Term) : TermsUiAction()
    data object ShowFAQBottomSheet : TermsUiAction()
    data object DismissFAQBottomSheet : TermsUiAction()
    data object ShowVideoBottomSheet : TermsUiAction()
    data object DismissVideoBottomSheet : TermsUiAction()
    /**
     * TermsBottomSheetsContent sends the Dismiss member of each pair when the user closes that
     * sheet.
     */
    data object ShowSupportBottomSheet : TermsUiAction()
    data object DismissSupportBottomSheet : TermsUiAction()
    data class ChangeContractType(val side: TextSwitcherSide) : TermsUiAction()
    /**
     * The contract is chosen by its position in a list, not by a Contract value.
     */
    data class SelectContract(val index: Int) : TermsUiAction()
    data class NavigateToInvestmentCalculator(val apr: Apr) : TermsUiAction()
    data object NavigateToWallet : TermsUiAction()
    data object NavigateToTickets : TermsUiAction()
    data object NavigateToOnlineChat : TermsUiAction()
}
