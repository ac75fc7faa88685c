/*
 * Renders one page of a pager whose items are held untyped. Orientation 0 draws a slider image,
 * and any other value draws a news entry through HomeNewsItem. The pager calls the instance with
 * its BoxScope and the page index, and that index picks the item from items. So every index must
 * lie within the list, and the element there must match the type its branch casts to.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import com.cytario.core.domain.model.HomeNews
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.services.lite.content.domain.entity.slider.SliderItem

import kotlinx.collections.immutable.PersistentList

class HomePagerContent(
    val items: PersistentList<Any>,
    val onItemClick: (Any) -> Unit,
    val orientation: Int,
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope,
        scope: PagerScope,
        index: Int,
    ) {
        when (orientation) {
            // Page of the horizontal slider
            0 -> {
                // The cast throws ClassCastException if this element is not a SliderItem, so the
                // slider needs a list made only of SliderItem.
                val item = items[index] as SliderItem
                Bit24ProAsyncImage(
                    model = item.image,
                    contentScale = ContentScale.FillBounds,
                    modifier = with(boxScope) {
                        Modifier
                            .aspectRatio(2f)
                            .clip(
                                RoundedCornerShape(
                                    Bit24Theme.dimens.cornerRadius
                                )
                            )
                            .align(Alignment.CenterEnd)
                    }
                        .clickable { onItemClick(index) },
                )
            }

            // Page of the vertical news pager
            else -> {
                // Fills the width and anchors the entry to the bottom-start corner; the element is
                // cast to HomeNews, and the same click callback is passed down.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart,
                    content = {
                        HomeNewsItem(items[index] as HomeNews, onItemClick)
                    })
            }
        }
    }
}
