/*
 * Animates the pager one page back from its current page, suspending until the scroll animation
 * finishes.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@ExperimentalFoundationApi
internal suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage.minus(1))
}
