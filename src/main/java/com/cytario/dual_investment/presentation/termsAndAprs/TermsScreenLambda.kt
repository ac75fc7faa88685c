package com.cytario.dual_investment.presentation.termsAndAprs

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.support.chat.core.enum_.OnlineChatType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Called when the user picks an online chat type in the support sheet.
internal fun onlineChatTypeSelected(
    context: Context,
    onAction: (TermsUiAction) -> Unit,
    scope: CoroutineScope
): (OnlineChatType) -> Unit = { type ->
    scope.launch { openOnlineChat(onAction, type, context) }
}

// Row of terms offered by the given contract.
internal fun termsRowContent(
    contract: Contract,
    model: TermsModel,
    onAction: (TermsUiAction) -> Unit
): LazyListScope.() -> Unit = {
    val terms = contract.terms
    items(terms) { term ->
        TermsItem(
            term = term,
            selectedTerm = model.selectedTerm,
            selectedContract = model.selectedContract,
            selectedContractType = model.selectedContractType,
            isLoading = model.contractDetails == null,
            onAction = onAction,
            isLast = term == terms.last()
        )
    }
}
