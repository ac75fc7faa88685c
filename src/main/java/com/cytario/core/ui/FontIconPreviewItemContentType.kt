/*
 * Adapts an item-based contentType function to grid indices by applying it to items[index].
 */
package com.cytario.core.ui

internal class FontIconPreviewItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
):Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
