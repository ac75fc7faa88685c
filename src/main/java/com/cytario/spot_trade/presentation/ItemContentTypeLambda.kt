package com.cytario.spot_trade.presentation

// Maps a list index to the content type of the item at that index.
class ItemContentTypeLambda<T, C>(
    private val contentType: (T) -> C,
    private val items: List<T>,
) : (Int) -> C {
    /**
     * The index must lie within items; otherwise the list lookup throws before contentType is
     * called.
     */
    override fun invoke(index: Int): C = contentType(items[index])
}
