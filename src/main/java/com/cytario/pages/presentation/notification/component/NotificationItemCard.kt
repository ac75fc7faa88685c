/*
 * Renders one notification as a clickable card. It has a header row with the title and date, a
 * summary capped at three lines, and a footer row with up to two small outline buttons. A tap
 * anywhere on the card reports through onCardClicked, while the information and details buttons
 * report through their own callbacks. Which buttons appear depends only on fields of the
 * Notification. Null title, date and summary render as empty text instead of removing their rows,
 * so the layout height stays alike across items.
 */
package com.cytario.pages.presentation.notification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.util.common.ext.trimTrailingNewlines

@Composable
fun NotificationItemCard(
    modifier: Modifier = Modifier,
    item: Notification,
    onCardClicked: () -> Unit,
    onDescriptionClicked: () -> Unit,
    onEntityDetailsClicked: () -> Unit,
) {
    // The caller's modifier is applied to the inner Column, not to ClickableItem, so any size or
    // padding it carries sits inside the clickable area.
    ClickableItem(
        onClick = onCardClicked,
        content = {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A zero-size spacer still gets the Column's 8dp spacedBy gap after it, which
                // gives the header an 8dp offset from the top edge. Removing it moves the title
                // flush to the top.
                Spacer(modifier = Modifier.size(0.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // weight(1f) makes the title take only the width left after the unweighted
                    // date group is measured, so a long title cannot push the date off the row.
                    Bit24ProText(
                        text = item.title.orEmpty(),
                        textAlign = TextAlign.Start,
                        color = Bit24Theme.currentColorSystem.textPrimary,
                        style = currentTypography.subtitle2,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 16.dp, end = 15.dp)
                            .weight(1f, fill = true)
                    )
                    // This group has no weight, so it keeps its natural width. Its 16dp end
                    // padding matches the title's 16dp start padding.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 0.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    ) {
                        // contentDescription is null, so accessibility services treat the icon as
                        // decoration and read only the date text.
                        Icon(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 0.dp, end = 5.dp),
                            painter = painterResource(id = R.drawable.ic_reminder),
                            contentDescription = null,
                        )
                        // The server's date text is shown as it comes; a missing date shows blank.
                        Bit24ProText(
                            textAlign = TextAlign.End,
                            color = Bit24Theme.currentColorSystem.textSecondary,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(0.dp),
                            style = currentTypography.caption1,
                            text = item.date.orEmpty()
                        )
                    }
                }
                // maxLines = 3 caps the summary height. The text passes through
                // trimTrailingNewlines before the cap applies.
                Bit24ProText(
                    text = item.summary.orEmpty().trimTrailingNewlines(),
                    textAlign = TextAlign.Start,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    style = currentTypography.body2,
                    maxLines = 3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, end = 16.dp)
                )
                // The top padding is 0 because the Column's 8dp spacing already separates the
                // footer from the summary. The 14dp bottom padding is the card's only bottom
                // margin.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 14.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // This weighted spacer takes all free width, which pushes whichever buttons
                    // follow to the row's end side.
                    Spacer(
                        Modifier
                            .weight(1f, fill = true)
                    )
                    // The information button appears whenever description is non-null, even if it
                    // is an empty string.
                    if (item.description != null) {
                        Bit24ProNewButton(
                            modifier = Modifier.wrapContentWidth(),
                            enabled = true,
                            size = ButtonSize.Small,
                            type = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem.buttonFill),
                            textRes = R.string.information,
                            onClick = onDescriptionClicked,
                        )
                    }
                    // Details shows when entityList has at least one element or entityId is set.
                    // For example, an empty list with a null entityId hides it, while a null list
                    // with an entityId shows it.
                    if (item.entityList?.isNotEmpty() == true || item.entityId != null) {
                        // This 4dp gap is added only together with the details button, so a lone
                        // information button gets no trailing gap.
                        Spacer(modifier = Modifier.size(4.dp))
                        Bit24ProNewButton(
                            modifier = Modifier.wrapContentWidth(),
                            enabled = true,
                            size = ButtonSize.Small,
                            type = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem.buttonFill),
                            textRes = R.string.details,
                            onClick = onEntityDetailsClicked,
                        )
                    }
                }
            }
        }
    )
}
