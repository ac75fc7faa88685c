/*
 * Shows a modal sheet for choosing the score history filter, with one chip per entry of
 * filterTypes, in list order, inside a horizontally scrolling row. The chip equal to the current
 * type looks selected. Tapping any chip reports its type through onTypeSelected; closing the sheet
 * is left to the tail dismiss action and onDismissClicked.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.PrizeHistoryType

import ir.myter.bit24.R

@Composable
fun FilterScoreHistorySheet(
    onDismissClicked: () -> Unit,
    filterTypes: List<PrizeHistoryType>,
    type: PrizeHistoryType?,
    onTypeSelected: (PrizeHistoryType) -> Unit
) {
    val typography = currentTypography
    val dimens = currentProDimensions
    ModalContentWrapper(
        title = stringResource(R.string.scoreType),
        titleStyle = typography.h3,
        contentPadding = PaddingValues(dimens.mediumSpacing),
        tailPadding = PaddingValues(
            start = dimens.screenPadding,
            top = dimens.screenPadding,
            end = dimens.screenPadding,
            bottom = dimens.compactSpacing
        ),
        onTailDismissClick = onDismissClicked,
    ) {
        // indexOfFirst gives -1 when type is null or not in filterTypes; divider and indicator are
        // empty, so selection is shown by the chips' enabled (selected) look instead.
        ScrollableTabRow(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = filterTypes.indexOfFirst { it == type },
            divider = {},
            indicator = {},
            edgePadding = 0.dp,
        ) {
            // Iterates by index. tabState is the type this chip stands for, and the chip's click
            // lambda captures it.
            repeat(filterTypes.count()) {
                val tabState = filterTypes[it]
                // Half of mediumSpacing on each side adds up to mediumSpacing between neighbouring
                // chips. A type with a null name gets an empty title.
                ProChip(
                    modifier = Modifier.padding(
                        horizontal = dimens.mediumSpacing / 2,
                        vertical = dimens.compactSpacing
                    ),
                    onClicked = { onTypeSelected(tabState) },
                    enabled = type == tabState,
                    title = tabState.name.orEmpty()
                )
            }
        }
    }
}
