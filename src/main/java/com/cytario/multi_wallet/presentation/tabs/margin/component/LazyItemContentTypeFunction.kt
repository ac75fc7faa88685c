/*
 * Adapts an item-based content-type function to the index-based form by reading items[index] and
 * passing it on.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

class LazyItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
