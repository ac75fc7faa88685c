/*
 * Draws one winner entry: a divider line, then a row with the prize title, prize image and rank in
 * parentheses. Below that is a row with the user's score on one side and their mobile number and a
 * stock avatar on the other. A null prize makes each text field's receiver null, and "-" is
 * supplied as its placeholder. The caller provides the rank as a string; only the parentheses are
 * added here.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.LotteryUserPrize
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun WinnerUserItem(
    modifier: Modifier = Modifier,
    index: String,
    prize: LotteryUserPrize?
) {
    // The caller's modifier is the base of the chain, with full width and bottom padding added
    // after it. spacedBy puts elementSpacing between the divider and each of the two rows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = currentProDimensions().bottomPadding
            ),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().elementSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The divider sits at the top of every item, so even the first winner has a line between
        // it and the list title.
        Divider(
            Modifier.fillMaxWidth(),
            thickness = currentProDimensions().borderWidth,
            color = Bit24Theme.currentColorSystem().borderColor
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                currentProDimensions().elementSpacing, Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take all width left over by the image and rank, pushing
            // those to the row's end. maxLines = 1 keeps long titles from growing the row.
            StyledText(
                modifier = Modifier.weight(1.0f),
                text = prize?.prizeTitle.orPlaceholder("-"),
                style = currentTypography().subtitle,
                maxLines = 1
            )
            // When prize is null the model is null too, so the image receives no source.
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions().iconSize),
                model = prize?.prizeImageSrc,
            )
            // Forcing left-to-right text direction keeps the parentheses and digits in order, e.g.
            // "(3)", even inside a right-to-left layout.
            StyledText(
                text = "(${index})",
                style = currentTypography().caption.copy(
                    textDirection = TextDirection.Ltr
                )
            )
        }
        // SpaceBetween pins the score to the start edge and the mobile-and-avatar group to the end
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The score, or "-", is inserted into the resource's format argument.
            StyledText(
                text = stringResource(
                    R.string.score_with_placeholder,
                    prize?.userScore.orPlaceholder("-")
                ),
                style = currentTypography().caption,
            )
            // Winner's mobile number next to the avatar
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().elementSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left-to-right direction keeps the number's characters in written order within a
                // right-to-left layout.
                StyledText(
                    text = prize?.userMobile.orPlaceholder("-"),
                    style = currentTypography().caption.copy(
                        textDirection = TextDirection.Ltr
                    )
                )
                // The avatar is a fixed local drawable, identical for every winner, sized by the
                // sectionSpacing dimension.
                drawImage(
                    modifier = Modifier.size(currentProDimensions().sectionSpacing),
                    imageRes = R.drawable.user_image_light_blue
                )
            }
        }
    }

}
