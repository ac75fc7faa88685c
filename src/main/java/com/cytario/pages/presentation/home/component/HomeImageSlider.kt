/*
 * Shows a paged banner carousel of slider images with a dot indicator laid over its bottom edge,
 * and reports which banner was tapped. One pager state is shared by the auto-advance helper, the
 * pager and the indicator, so all three follow the same current page. Each page loads its image
 * from a URL or other model through Coil and falls back to a local drawable if loading fails.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cytario.core.ui.component.Bit24ProHorizontalPagerIndicator
import com.cytario.core.ui.component.ext.AutoAnimateSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import com.cytario.services.lite.content.domain.entity.slider.SliderItem
import kotlinx.collections.immutable.PersistentList
import kotlin.time.Duration.Companion.seconds

@Composable
fun HomeImageSlider(
    bannerList: PersistentList<SliderItem>,
    modifier: Modifier = Modifier,
    onBannerClicked: (SliderItem?) -> Unit
) {
    // The page count is a lambda, so the pager reads `bannerList.size` again when the list
    // changes; an empty list gives zero pages, and no item is ever indexed.
    val pagerState = rememberPagerState(
        pageCount = { bannerList.size }
    )

    // Gets the banner count, the shared pager state and a 10-second interval, so its timing runs
    // on the same state the pager shows.
    AutoAnimateSlider(bannerList.size, pagerState, 10.seconds)
    Box(
        modifier.fillMaxSize()
    ) {
        // Horizontal content padding leaves room at each side of the current page, and page
        // spacing of the same size keeps the gap between pages equal to that margin.
        HorizontalPager(
            state = pagerState,
            pageSpacing = currentProDimensions.horizontalPadding,
            contentPadding = PaddingValues(horizontal = currentProDimensions.horizontalPadding),
            modifier = Modifier.padding(currentProDimensions.pagerPadding)
        ) {
            // `it` is the page index, so the same index picks the image here and the clicked item
            // below.
            val pictureState = rememberAsyncImagePainter(
                model = bannerList[it].image,
                contentScale = ContentScale.Fit,
                error = painterResource(id = R.drawable.ic_launcher_background)
            )

            // The image is clipped and bordered with the same corner radius, so the border follows
            // the rounded edge; `clickable` comes after `clip`, so the touch feedback is clipped
            // too.
            Image(
                pictureState,
                null,
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
                    .border(
                        border = BorderStroke(1.dp, Bit24Theme.currentColorSystem.cardBorder),
                        shape = RoundedCornerShape(currentProDimensions.cornerRadius)
                    )
                    .clickable {
                        // Although the callback accepts null, it is always given the non-null item
                        // at this page.
                        onBannerClicked(bannerList[it])
                    }
            )
        }

        // Drawn after the pager in the same Box, so it sits on top of the pager at the bottom
        // center. Its dot count is the same size as the page count, and inactive dots use the
        // active color at 30% opacity.
        Bit24ProHorizontalPagerIndicator(
            modifier = Modifier
                .padding(bottom = currentProDimensions.paddingSmall)
                .align(Alignment.BottomCenter),
            dotCount = bannerList.size,
            pagerState = pagerState,
            activeColor = Bit24Theme.currentColorSystem.indicatorActive,
            inactiveColor = Bit24Theme.currentColorSystem.indicatorActive.copy(alpha = .3f)
        )
    }
}
