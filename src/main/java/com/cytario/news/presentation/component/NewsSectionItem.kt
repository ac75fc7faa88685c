/*
 * Renders one dated group of news over a filled background: a header row with the section date and
 * a calendar icon, then one clickable card for each news item. Each card passes its own HomeNews
 * to onNewsClick, so the caller decides what a click does. A missing date shows "-". A null list
 * renders only the header and the spacers.
 */
package com.cytario.news.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.model.HomeNews
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pages.presentation.home.component.HomeNewsCardContent
import com.cytario.services.news.domain.entity.NewsSection
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun NewsSectionItem(
    newsSection: NewsSection,
    onNewsClick: (HomeNews) -> Unit
) {
    // The color is read once during composition, and drawBehind uses that plain value to paint the
    // column's area behind its children.
    val backgroundColor = Bit24Theme.colors.bgNeutralC
    Column(
        modifier = Modifier.drawBehind {
            drawRect(color = backgroundColor)
        }
    ) {
        // Section header: date text followed by a calendar icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = currentProDimensions().spacingXXLarge, end = currentProDimensions().horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            plainText(
                text = newsSection.date.orPlaceholder("-"),
                style = currentTypography().title4.copy(textDirection = TextDirection.Ltr)
            )
            Spacer(modifier = Modifier.width(currentProDimensions().spaceSmall))
            Bit24ProIcon(
                Modifier.size(currentProDimensions().horizontalPadding),
                R.drawable.ic_calendar,
                Bit24Theme.colors.iconSecondary
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))
        // A null list yields no cards. Each card's click lambda captures its own newsData, so a
        // tap reports that item rather than the last one.
        newsSection.list?.forEach { newsData: HomeNews ->
            ClickableItem(
                shape = RectangleShape,
                content = {
                    HomeNewsCardContent(newsData, 2)(this)
                },
                onClick = {
                    onNewsClick(newsData)
                }
            )
        }
        // Trailing space after the last card. It is also added when the list is null or empty.
        Spacer(modifier = Modifier.height(currentProDimensions().spacingXXLarge))
    }
}
