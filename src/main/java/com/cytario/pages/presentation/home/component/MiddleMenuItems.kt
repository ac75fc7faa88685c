/*
 * Shows two pages of HomeClubPagerContent in a horizontal pager with a page indicator centered
 * below it. Both take the same pager state, so swiping the pager moves the indicator. Menu and
 * support clicks pass unchanged to every page.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProHorizontalPagerIndicator
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pages.presentation.home.model.MenuType

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MiddleMenuItems(
    onMenuClicked: (MenuType) -> Unit,
    onSupportButtonClicked: () -> Unit,
) {
    // The page count lambda fixes the pager at two pages, indices 0 and 1.
    val pagerState = rememberPagerState(initialPage = 2, pageCount = { 2 })

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The page index is passed on so HomeClubPagerContent can vary what each page shows.
        HorizontalPager(
            state = pagerState,
        ) { index ->
            HomeClubPagerContent(
                index = index,
                onMenuClicked = onMenuClicked,
                onSupportButtonClicked = onSupportButtonClicked
            )
        }

        // The indicator's pageCount is written separately from the pager's count. Changing one
        // without the other leaves the dots out of step with the pages.
        Bit24ProHorizontalPagerIndicator(
            modifier = Modifier
                .padding(
                    bottom = currentProDimensions().itemSpacing
                )
                .align(alignment = Alignment.CenterHorizontally),
            pageCount = 2,
            pagerState = pagerState,
            selectedColor = Bit24Theme.currentColorSystem().indicatorSelected,
            disableColor = Bit24Theme.currentColorSystem().indicatorUnselected
        )
    }
}
