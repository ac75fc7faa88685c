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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.util.common.ext.trimTrailingNewlines

/**
 * Card for one notification: title and timestamp row, body text up to three lines, then optional
 * action buttons whose visibility depends on the item's fields.
 */
@Composable
fun NotificationItemCard(
    modifier: Modifier = Modifier,
    item: Notification,
    onCardClicked: () -> Unit,
    onDescriptionClicked: () -> Unit,
    onEntityDetailsClicked: () -> Unit,
) {
    ClickableItem(
        onClick = onCardClicked,
        main = {
            val ctx = LocalContext.current
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Zero-size spacer so spacedBy adds an 8dp gap above the first row, acting as top
                // padding.
                Spacer(modifier = Modifier.size(0.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Weight lets the title take the remaining width and shrink first, so the
                    // timestamp group on the right is never pushed off the row.
                    AppText(
                        text = item.title.orEmpty().asTranslation(),
                        textAlign = TextAlign.Start,
                        textColor = AppTheme.newPalette.textPrimary,
                        type = AppText.Type.H5_BIT,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 16.dp, end = 15.dp)
                            .weight(1f, fill = true)
                    )
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 0.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    ) {
                        AppIcon(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 0.dp, end = 5.dp),
                            painterId = R.drawable.ic_reminder,
                        )
                        // A missing timestamp falls back to 0L, so the epoch start is formatted
                        // instead of leaving the field blank.
                        AppText(
                            textAlign = TextAlign.End,
                            textColor = AppTheme.newPalette.textInfo,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(0.dp),
                            type = AppText.Type.NAVIGATION,
                            text = (item.timeStamp ?: 0L)
                                .toPersianDateString(withTime = true, ctx = ctx)
                                .asTranslation()
                        )
                    }
                }
                // Trailing newlines are trimmed so they don't use up any of the three lines.
                AppText(
                    text = item.text.orEmpty().trimTrailingNewlines().asTranslation(),
                    textAlign = TextAlign.Start,
                    textColor = AppTheme.newPalette.textPrimary,
                    type = AppText.Type.H5_BIT,
                    maxLines = 3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, end = 16.dp)
                )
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
                    val actionShape = AppTheme.shapes.cornerMedium
                    // The weighted spacer pushes the buttons to the end even when only one of them
                    // is shown.
                    Spacer(
                        Modifier
                            .weight(1f, fill = true)
                    )
                    // The information button appears only when a description exists; it is the
                    // only way to open the description dialog.
                    if (item.description != null) {
                        AppBorderButton(
                            modifier = Modifier.wrapContentWidth(),
                            enabled = true,
                            size = UiSize.Small,
                            rightIcon = painterResource(id = R.drawable.ic_arrow_left_24px),
                            shape = actionShape,
                            contentPadding = PaddingValues(horizontal = 8.dp),
                            content = {
                                AppText(
                                    text = strings.btn_information.asTranslation(),
                                    alignCenter = true,
                                    type = AppText.Type.BUTTON_COMPACT_MAIN,
                                    textColor = AppTheme.newPalette.textSplitterBrand,
                                )
                            },
                            onClick = onDescriptionClicked,
                        )
                    }
                    // The view button appears when the entity list is non-empty or a single
                    // entityId is set; an empty list with a null entityId hides it.
                    if (item.entityList?.isNotEmpty() == true || item.entityId != null) {
                        // This gap always precedes the second button, so it also appears when the
                        // information button is hidden.
                        Spacer(modifier = Modifier.size(4.dp))
                        AppBorderButton(
                            modifier = Modifier.wrapContentWidth(),
                            enabled = true,
                            size = UiSize.Small,
                            rightIcon = painterResource(id = R.drawable.ic_arrow_left_24px),
                            shape = actionShape,
                            contentPadding = PaddingValues(horizontal = 8.dp),
                            content = {
                                AppText(
                                    text = strings.btn_view_coin.asTranslation(),
                                    alignCenter = true,
                                    type = AppText.Type.BUTTON_COMPACT_MAIN,
                                    textColor = AppTheme.newPalette.textSplitterBrand,
                                )
                            },
                            onClick = onEntityDetailsClicked,
                        )
                    }
                }
            }
        }
    )
}
