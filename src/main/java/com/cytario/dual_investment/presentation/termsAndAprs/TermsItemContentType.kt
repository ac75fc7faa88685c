package com.cytario.dual_investment.presentation.termsAndAprs

import com.cytario.services.dual_investment.domain.entity.Term

/**
 * Adapts an item-based content-type function into an index-based one by first reading the term at
 * that index from the list.
 */
class TermsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Term?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
