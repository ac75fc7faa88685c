package com.cytario.dual_investment.presentation.termsAndAprs

/**
 * Item function that ignores its argument and always returns null.
 */
object TermsItemNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
