/*
 * Returns null for any item, so every item gets the same result.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null

}
