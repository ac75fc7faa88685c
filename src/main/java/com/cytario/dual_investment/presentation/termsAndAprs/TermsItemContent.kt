/*
 * Draws one chip in the terms row. Its label is the term's day count, it is enabled when the term
 * equals the model's selectedTerm, and a click sends SelectTerm for that term.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.dual_investment.domain.entity.Term
import ir.myter.bit24.R

@Composable
fun TermsItemContent(
    scope: LazyItemScope,
    index: Int,
    terms: List<Term?>,
    termsModel: TermsModel,
    sendAction: (TermsUiAction) -> Unit,
) {
    // The entry must be non-null; a null entry throws here.
    val key = terms[index]!!
    // The click lambda is remembered per sendAction and term, so it is rebuilt only when either of
    // them changes.
    ProChip(
        title = stringResource(R.string.days_format, key.day),
        enabled = key == termsModel.selectedTerm,
        onClicked = remember(sendAction, key) {
            {
                sendAction(TermsUiAction.SelectTerm(key))
            }
        }
    )
}
