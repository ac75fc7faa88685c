/*
 * Draws one prize card inside a Box. The card has an image, a title, a receipt deadline, a divider
 * and a footer row whose content depends on the prize status. The nullable Prize supplies every
 * shown value, and each missing field falls back to "-". Reading isSelected.value during
 * composition makes a change in selection recompose the title and deadline colors; the footer
 * ignores selection. Because invoke extends BoxScope, it can only be called from inside a Box
 * content lambda.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.club.domain.club.entities.enums.PrizeStatus
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

/**
 * Holds the data for one card. A null prize still renders a card, with a grayscale image, "-"
 * texts and an empty footer row.
 */
class PrizeItemContent(
    private val prize: Prize?,
    private val isSelected: State<Boolean>,
) {
    @Composable
    operator fun BoxScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Prizes that are no longer active are shown in grayscale
            val grayscaleColorFilter = if (prize?.statusType is PrizeStatus.Active) null
            else ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
            // Active prizes get a null filter, so their colors are unchanged; every other status,
            // and a null prize, gets the saturation-0 matrix. Padding comes before aspectRatio, so
            // the ratio applies to the padded width: for a full width W, the image is W -
            // 2·spaceMedium wide and half that tall.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(currentProDimensions().spaceMedium)
                    .aspectRatio(2f),
                model = prize?.image,
                contentScale = ContentScale.Crop,
                colorFilter = grayscaleColorFilter,
                cornerRadius = currentProDimensions().spaceSmall
            )

            // Selected cards use textPrimary and unselected ones use textDisabled. A null title
            // shows "-".
            Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = currentProDimensions().spaceNormal),
                text = prize?.title.orDefault("-"),
                style = currentTypography().title,
                color = if (isSelected.value) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textDisabled
            )

            Spacer(
                modifier = Modifier.height(currentProDimensions().spaceMedium)
            )
            // Joins the localized label, a space and endAtString. A missing date therefore still
            // shows the label followed by " -". The text is limited to one line.
            Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = currentProDimensions().spaceNormal),
                text = stringResource(R.string.deadlineForReceipt) + " " + prize?.endAtString.orDefault("-"),
                style = currentTypography().caption,
                color = if (isSelected.value) Bit24Theme.currentColorSystem().textSecondary else Bit24Theme.currentColorSystem().textDisabled,
                maxLines = 1
            )
            Spacer(
                modifier = Modifier.height(currentProDimensions().spaceMedium)
            )
            // Spans the full card width because the Column adds no horizontal padding of its own.
            Divider(
                modifier = Modifier
                    .fillMaxWidth(1f),
                thickness = currentProDimensions().dividerThickness,
                color = Bit24Theme.currentColorSystem().divider
            )
            // Children are centered as a group with spaceSmall gaps between them. The row keeps
            // its top and bottom padding even when the when below emits nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        top = currentProDimensions().spaceSmall,
                        bottom = currentProDimensions().spaceMedium,
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    currentProDimensions().spaceSmall,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The branch follows statusType. A null prize and a null status both reach the
                // null branch, which leaves the row empty.
                when (prize?.statusType) {
                    is PrizeStatus.Active -> {
                        // Active prizes show three parts in order: the score label, the required
                        // amount with an icon, and the need label. All three use textSecondary
                        // whatever the selection.
                        Bit24ProText(
                            textResId = R.string.score,
                            style = currentTypography().caption,
                            color = Bit24Theme.currentColorSystem().textSecondary
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spaceXSmall),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // orDefault runs before formatWithGrouping, so when needScore is null
                            // the "-" fallback also passes through the grouping formatter.
                            Bit24ProText(
                                text = prize?.needScore.orDefault("-").formatWithGrouping(),
                                style = currentTypography().headline,
                            )
                            // The icon size uses the spaceNormal dimension, the same value used
                            // for the title's horizontal padding.
                            Bit24ProImage(
                                modifier = Modifier.size(currentProDimensions().spaceNormal),
                                resId = R.drawable.score
                            )
                        }
                        Bit24ProText(
                            textResId = R.string.need,
                            style = currentTypography().caption,
                            color = Bit24Theme.currentColorSystem().textSecondary
                        )
                    }

                    is PrizeStatus.Expired -> {
                        // Expired and Received prizes show only a single caption in the footer,
                        // with no score.
                        Bit24ProText(
                            textResId = R.string.expiredWithExclamation,
                            style = currentTypography().caption,
                            color = Bit24Theme.currentColorSystem().textSecondary
                        )
                    }

                    is PrizeStatus.Received -> {
                        Bit24ProText(
                            textResId = R.string.receivedWithExclamation,
                            style = currentTypography().caption,
                            color = Bit24Theme.currentColorSystem().textSecondary
                        )
                    }

                    null -> {}
                }

            }

        }
    }
}
