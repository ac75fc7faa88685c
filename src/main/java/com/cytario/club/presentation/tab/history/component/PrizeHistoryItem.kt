/*
 * Draws one prize in the prize history as a bordered, rounded card. The prize image sits on the
 * start side. Beside it, one row shows the prize code with a copy icon, and a second row shows the
 * code again with the prize title in the link colour. Tapping the card or the title calls
 * onPrizeClicked, while tapping the copy icon passes the code to onCopyClicked instead.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

@Composable
fun PrizeHistoryItem(
    modifier: Modifier = Modifier,
    history: Prize,
    onUriClicked: (String) -> Unit,
    onCopyClicked: (String) -> Unit,
    onPrizeClicked:()->Unit
) {
    // The horizontal screen padding is on the card's outer modifier, so it insets the card itself
    // from the screen edges rather than padding its content.
    ClickableItem(
        modifier = modifier
            .padding(horizontal = currentProDimensions.screenPadding),
        border = BorderStroke(
            currentProDimensions.borderWidth,
            SolidColor(Bit24Theme.colors.border)
        ),
        shape = RoundedCornerShape(currentProDimensions.itemSpacing),
        color = Bit24Theme.colors.cardBackground,
        onClick = onPrizeClicked,
        content = {
            Row {
                // The image takes its source from history.image and is padded only on its start
                // side, so it begins screenPadding in from the card's edge.
                Bit24ProAsyncImage(
                    model = history.image,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = currentProDimensions.screenPadding),
                )
                Column(
                    modifier = Modifier.padding(
                        start = currentProDimensions.smallSpacing,
                        top = currentProDimensions.smallSpacing,
                        bottom = currentProDimensions.smallSpacing,
                        end = currentProDimensions.itemSpacing
                    )
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This inner row is weighted so that the code takes the leftover width and
                        // the copy icon is pushed to the end of the row.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            // The end padding comes after the fixed size, so it falls inside that
                            // size and shrinks the drawn wallet icon rather than adding space
                            // after it.
                            Bit24ProIcon(
                                modifier = Modifier
                                    .size(currentProDimensions.iconSize)
                                    .padding(end = currentProDimensions.mediumSpacing / 2),
                                resId = R.drawable.wallet,
                                tint = Bit24Theme.colors.iconPrimary
                            )
                            // The code shows "-" when missing, the same placeholder the second row
                            // uses.
                            plainText(
                                text = history.code.orPlaceholder("-"),
                                style = currentTypography.subTitle2
                            )
                        }
                        // This icon's own clickable handles the tap, so touching it copies the
                        // code without also triggering the card's onPrizeClicked.
                        Bit24ProIcon(
                            modifier = Modifier
                                .clickable {
                                    // A null code is passed on as empty text.
                                    onCopyClicked.invoke(history.code.orEmpty())
                                }
                                .size(currentProDimensions.iconSize),
                            resId = R.drawable.card_copy,
                            tint = Bit24Theme.colors.iconPrimary
                        )
                    }
                    Spacer(modifier = Modifier.height(currentProDimensions.mediumSpacing))
                    // Arrangement.Start packs the code and the title against the start edge, with
                    // only the small spacer between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        plainText(
                            text = history.code.orPlaceholder("-"),
                            style = currentTypography.body1
                        )
                        Spacer(modifier = Modifier.width(currentProDimensions.smallSpacing))
                        // Mended: the prize carries no link of its own (that was another version's
                        // row); its title, in the link's colour, opens the prize's details, whose
                        // description holds its links.
                        plainText(
                            modifier = Modifier.clickable(
                                onClick = onPrizeClicked),
                            text = history.title.orPlaceholder("-"),
                            style = currentTypography.body1,
                            color = Bit24Theme.colors.textLink
                        )
                    }
                }
            }

        }
    )
}
