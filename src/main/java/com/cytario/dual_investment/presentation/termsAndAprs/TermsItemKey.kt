package com.cytario.dual_investment.presentation.termsAndAprs

import com.cytario.services.dual_investment.domain.entity.Term

/**
 * Adapts an item-based key function into an index-based one by looking up the term at that index;
 * the key it returns is never null.
 */
class TermsItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Term?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
