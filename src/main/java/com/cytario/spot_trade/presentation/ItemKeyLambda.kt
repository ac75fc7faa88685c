package com.cytario.spot_trade.presentation

// Maps a list index to the key of the item at that index.
class ItemKeyLambda<T, K>(
    private val key: (T) -> K,
    private val items: List<T>,
) : (Int) -> K {
    /**
     * An index outside items throws IndexOutOfBoundsException before key runs.
     */
    override fun invoke(index: Int): K = key(items[index])
}
