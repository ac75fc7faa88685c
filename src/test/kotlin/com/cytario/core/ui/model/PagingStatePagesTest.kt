/*
 * Checks PagingState.addedPage. A new page is appended after the items already listed, nextKey
 * moves on by one, and the loading and error flags clear. A last page sets endReached and leaves
 * nextKey unchanged.
 */
package com.cytario.core.ui.model

import androidx.compose.runtime.mutableStateListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A page added to a paged list (the smart rebalance form's markets and assets). */
class PagingStatePagesTest {
    @Test
    fun aPageBeforeTheLastIsAddedAfterTheListedAndTheKeyMovesOn() {
        // Both loading and error start as true, so the assertions below show that addedPage clears
        // both. One page added moves key 2 to 3.
        val loading = PagingState(isLoading = true, isError = true, items = mutableStateListOf("BTC"), nextKey = 2)
        val next = loading.addedPage(listOf("ETH", "XRP"), lastPage = false)
        assertEquals(listOf("BTC", "ETH", "XRP"), next.items.toList())
        assertEquals(3, next.nextKey)
        assertFalse(next.endReached || next.isLoading || next.isError || next.isEmpty)
    }

    @Test
    fun theLastPageEndsTheListAndKeepsItsKey() {
        val last = PagingState<String>(nextKey = 4).addedPage(emptyList(), lastPage = true)
        assertTrue(last.endReached && last.isEmpty)
        assertEquals(4, last.nextKey)
    }
}
