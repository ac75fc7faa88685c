/*
 * Animates the pager one page forward from its current page, suspending until the scroll finishes.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@ExperimentalFoundationApi
internal suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage.plus(1))
}
