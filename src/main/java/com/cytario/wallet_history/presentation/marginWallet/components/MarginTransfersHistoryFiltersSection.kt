/*
 * Draws the margin transfers history filter bar as a full-width column that holds one row of small
 * text buttons above a divider. A weighted spacer pushes the buttons to the end of the row.
 * Depending on flags, the row shows a filters button with an optional dot badge, a date range
 * button whose label follows the SelectedRange subtype, and a coin picker. The composable holds no
 * state: each click is forwarded to a caller lambda, and the caller decides which filters count as
 * active and which range and coin to show.
 */
package com.cytario.wallet_history.presentation.marginWallet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

/**
 * The modifier parameter goes on the inner row, not the outer column, so a caller's padding or
 * size changes reach only the button row while the divider still spans the column.
 */
@Composable
fun MarginTransfersHistoryFilters(
    modifier: Modifier = Modifier,
    showCoinSelector: Boolean = true,
    hasActiveFilters: Boolean = false,
    showFilters: Boolean = true,
    coinName: String?,
    range: SelectedRange,
    onClear: () -> Unit,
    onFiltersClicked: () -> Unit,
    onRangeClicked: () -> Unit,
    onCoinClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background comes before the padding, so the section color also fills the padded
        // margin around the buttons; the bottom padding is smaller than the other three sides.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(color = Bit24Theme.colorSystem.sectionBackground, shape = RectangleShape)
                .padding(
                    start = currentProDimensions.paddingLarge,
                    top = currentProDimensions.paddingLarge,
                    end = currentProDimensions.paddingLarge,
                    bottom = currentProDimensions.paddingSmall
                ),
            horizontalArrangement = Arrangement.spacedBy(space = currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes all leftover width so the buttons after it sit at the end of the row; spacedBy
            // still inserts itemSpacing after the spacer as well.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            if (showFilters) {
                // The badge is stacked over the button inside this Box and aligned to its center
                // end, so the dot overlays the button's trailing edge instead of taking its own
                // slot in the row.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.CenterEnd
                ) {
                    ProNewButton(
                        text = R.string.filters,
                        buttonType = ButtonType.TextButton(),
                        icon = R.drawable.ic_drop_down,
                        buttonStyle = ButtonSize.Small,
                        onClick = onFiltersClicked
                    )

                    val hasSelectedFilter = hasActiveFilters
                    if (hasSelectedFilter) {
                        // The clip comes after the padding, so only the badgeSize area is rounded
                        // into a circle and the badgeOffset start padding stays transparent, with
                        // the dot's end edge on the container's end.
                        Box(
                            modifier = Modifier
                                .padding(
                                    end = 0.dp,
                                    start = currentProDimensions.badgeOffset,
                                )
                                .align(Alignment.CenterEnd)
                                .clip(CircleShape)
                                .background(
                                    color = Bit24Theme.colorSystem.indicator,
                                    shape = RectangleShape
                                )
                                .size(currentProDimensions.badgeSize)
                        )
                    }
                }
            }

            // Any SelectedRange that matches none of the five listed subtypes shows the
            // choose_date label.
            ProNewButton(
                buttonType = ButtonType.TextButton(),
                icon = R.drawable.ic_drop_down,
                buttonStyle = ButtonSize.Small,
                text = when (range) {
                    is SelectedRange.CustomRange -> R.string.customRange
                    is SelectedRange.Last30Days -> R.string.last_30_days
                    is SelectedRange.Last60Days -> R.string.last_60_days
                    is SelectedRange.Last7Days -> R.string.last_7_days
                    is SelectedRange.Last90Days -> R.string.last_90_days
                    else -> R.string.choose_date
                },
                onClick = onRangeClicked
            )
            if (showCoinSelector) {
                // Only a null coinName falls back to the localized chooseCoin prompt; any non-null
                // name is shown as given.
                ProNewButton(
                    label = coinName ?: stringResource(R.string.chooseCoin),
                    buttonType = ButtonType.TextButton(),
                    icon = R.drawable.ic_drop_down,
                    buttonStyle = ButtonSize.Small,
                    onClick = onCoinClicked
                )
            }
        }
        // Sits outside the padded row, so it runs under the buttons at the column's full width.
        Divider(
            color = Bit24Theme.colorSystem.divider
        )
    }
}
