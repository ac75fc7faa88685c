package com.garlania.bit24.presentation.marginTab.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

// Picking the first tab scrolls the row all the way to its end.
suspend fun CoroutineScope.scrollToTab(tabIndex: Int, scrollState: ScrollState) {
    // Any other index leaves the scroll position untouched.
    if (tabIndex == 0) {
        // Scrolls by the remaining distance, e.g. maxValue 300 at value 120 moves by 180; at the
        // end it moves by 0.
        scrollState.animateScrollBy((scrollState.maxValue - scrollState.value).toFloat())
    }
}
