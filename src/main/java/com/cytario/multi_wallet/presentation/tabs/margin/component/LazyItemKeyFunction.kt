/*
 * Turns an item-based key function into an index-based one by applying it to items[index].
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

class LazyItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }

}
