/*
 * Adapts an item-based key function to grid indices by applying it to items[index].
 */
package com.cytario.core.ui

internal class FontIconPreviewItemKeyIndexed(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
):Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
