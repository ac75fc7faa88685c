/*
 * Turns an item-based key lambda into an index-based one by reading items[p1].
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

class AssetsSectionItemKey(
    private val items: List<Any?>,
    private val key: ((Any?) -> Any?)
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
