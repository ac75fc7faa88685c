/*
 * Turns an item-based content-type lambda into an index-based one by looking up items[p1].
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

class AssetsSectionItemContentType(
    private val contentType: ((Any?) -> Any?),
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
