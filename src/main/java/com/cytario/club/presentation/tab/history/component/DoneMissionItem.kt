/*
 * Draws one completed mission in the score history: its title with a green tick, its description
 * and score on one row, and a full-width button to claim the score. A missing title, description
 * or score appears as "-". The list shares a single selectedId with every item, and each item
 * compares it with its own customId to decide whether its button shows loading. The click carries
 * no arguments, so the caller must bind it to this mission.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.ScoreHistory
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

@Composable
fun DoneMissionItem(
    modifier: Modifier = Modifier,
    selectedId: String?,
    doneMission: ScoreHistory,
    onGetScoreClicked: () -> Unit
) {
    val typography = currentTypography
    val dimens = currentProDimensions
    // padding(screenPadding, itemSpacing) sets the horizontal padding first and the vertical
    // padding second. spacedBy puts itemSpacing between the two rows and the button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimens.screenPadding, dimens.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets a long title take all the space left after the spacer and the tick,
            // so the tick always stays at the end of the row.
            plainText(
                modifier = Modifier.weight(1f),
                text = doneMission.title.orPlaceholder("-"),
                style = typography.subTitle2,
            )
            Spacer(
                modifier = Modifier.width(dimens.smallSpacing)
            )
            renderImage(
                modifier = Modifier.size(dimens.largeSpacing),
                resId = R.drawable.green_tick,
            )
        }
        // SpaceBetween pushes the description to the start of the row and the score to its end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            plainText(
                text = doneMission.description.orPlaceholder("-"),
                // always laid out left to right
                style = typography.body1.copy(textDirection = TextDirection.Ltr),
            )
            // The placeholder is applied before grouping, so formatWithGrouping also receives "-"
            // when the score is missing. The localized score label is then appended after a single
            // space.
            plainText(
                text = doneMission.score.orPlaceholder("-").formatWithGrouping() +
                    " " + stringResource(R.string.score),
                style = typography.body1,
            )
        }
        // The button shows loading only for the row whose custom id equals selectedId, so one
        // list-wide id drives a single loading row.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Small,
            type = ButtonType.Outline(
                Bit24Theme.colors.buttonOutlineContainer,
                Bit24Theme.colors.buttonOutlineBorder
            ),
            onClick = onGetScoreClicked,
            viewState = if (selectedId == doneMission.customId) ViewState.Loading else ViewState.Content,
            text = stringResource(R.string.getScore),
            textColor = Bit24Theme.colors.textAccent,
            textStyle = typography.button
        )
    }
}
