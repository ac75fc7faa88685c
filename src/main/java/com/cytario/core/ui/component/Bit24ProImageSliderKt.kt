/*
 * Builds a banner carousel around a single pager state. The auto-advance effect, the
 * HorizontalPager and the dot indicator all share that state, so timed moves, swipes and dots stay
 * in step. The Box stacks the indicator over the pager.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role

import com.cytario.core.ui.component.ext.AutoAnimateSlider
import com.cytario.core.ui.theme.Bit24Theme

import kotlin.time.Duration.Companion.seconds

import kotlinx.collections.immutable.PersistentList

/**
 * Auto-advancing carousel of banner image URLs with a page indicator overlaid at the bottom center, and a click
 * callback that gets the tapped banner's index.
 */
@Composable
fun Bit24ProImageSlider(
    bannerList: PersistentList<String>,
    modifier: Modifier = Modifier,
    onSliderClicked: (Int) -> Unit
) {
    // The page count comes from the list size, so an empty list gives zero pages and zero
    // indicator dots.
    val pagerState = rememberPagerState(pageCount = { bannerList.size })

    // Advances the pager automatically every 10 seconds
    AutoAnimateSlider(bannerList.size, pagerState, 10.seconds)

    // The Box takes the full width, and its children are placed in declaration order. The
    // indicator is declared last, so it draws on top of the images.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // PageSize.Fill makes each page the pager width minus the horizontal content padding,
        // which leaves room for neighbouring pages to show at the sides. The clip comes before
        // clickable, so the ripple stays inside the rounded corners. Each page remembers its own
        // interaction source, and the captured index is what onSliderClicked receives.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(Bit24Theme.dimension.imageSliderPadding),
            contentPadding = PaddingValues(horizontal = Bit24Theme.dimension.spaceMedium),
            pageSpacing = Bit24Theme.dimension.spaceMedium,
            pageSize = PageSize.Fill,
        ) { index ->
            Bit24ProAsyncImage(
                model = bannerList[index],
                modifier = Modifier
                    .clip(RoundedCornerShape(Bit24Theme.dimension.cornerRadius))
                    .clickable(
                        indication = ripple(color = Bit24Theme.colors.onBackground),
                        interactionSource = remember { MutableInteractionSource() },
                        role = Role.Image,
                        onClick = { onSliderClicked(index) }
                    )
            )
        }

        // The inactive dots use the active color at 30% alpha, so the two states differ only in
        // opacity.
        Bit24ProHorizontalPagerIndicator(
            modifier = Modifier
                .padding(bottom = Bit24Theme.dimension.spaceNormal)
                .align(Alignment.BottomCenter),
            dotCount = bannerList.size,
            pagerState = pagerState,
            activeColor = Bit24Theme.colors.primaryDark,
            inactiveColor = Bit24Theme.colors.primaryDark.copy(alpha = 0.3f)
        )
    }
}
