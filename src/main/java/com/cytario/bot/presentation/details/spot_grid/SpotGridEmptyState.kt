/*
 * Shows the spot grid details screen's empty result as a padded, full-width box with a centered
 * placeholder icon and a "nothing found" text. Only when the ui model is an archive does it add a
 * button, and that button only sends the DeclineFilters action through the callback.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentProTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

@Composable
private fun spotGridEmptyState(
    uiModel: SpotGridBotsDetailsUiModel,
    action: (SpotGridBotsDetailsActionType) -> Unit,
) {
    // The box fills the width, so Center alignment centers the empty view horizontally inside the
    // padding.
    Box(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding),
        contentAlignment = Alignment.Center,
    ) {
        // When the model is not an archive, content is null and no button lambda is supplied.
        Bit24ProEmptyView(
            icon = R.drawable.ic_empty_paper_with_magnifier,
            iconSize = currentProDimensions().emptyIconSize,
            textRes = R.string.nothingFound,
            content = if (uiModel.isArchive) {
                {
                    // The click changes no filter state here, so the action handler must clear the
                    // filters.
                    Bit24ProNewButton(
                        type = ButtonType.Fill(Bit24Theme.colors.buttonFill),
                        size = ButtonSize.Medium,
                        textRes = R.string.declineFilters,
                        textStyle = currentProTypography().buttonLabel,
                        onClick = { action(SpotGridBotsDetailsActionType.DeclineFilters) },
                    )
                }
            } else null,
        )
    }
}
