/*
 * Advances a pager by one page per emitted value and wraps around to the start. With 3 pages, page
 * 2 goes to page 0.
 */
package com.cytario.core.ui.component.ext

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class PageAdvanceCollector(
    private val pagerState: PagerState,
    private val pageCount: Int
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % pageCount)
    }
}
