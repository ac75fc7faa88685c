/*
 * Builds the filter bar above the orders history lists and the bottom sheet that picks a market
 * for it. The bar only renders buttons and forwards clicks through its callback parameters.
 * Opening sheets and storing the chosen range or market is left to the caller, which passes the
 * results back in as parameters. The market sheet reports "all markets" as null or the chosen item
 * to its callback, then collapses its sheet state in a coroutine.
 */
package com.cytario.orders.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheet
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * Only showCancel and onFiltersClicked are required; every other button is shown by default except
 * the badge. The default range is created anew on each composition in which the caller passes
 * none, so the bar then reads as the last 90 days.
 */
@Composable
fun OrdersHistoryFilterRow(
    modifier: Modifier = Modifier,
    showCancel: Boolean,
    cancelText: String = stringResource(R.string.cancellAll),
    showDateRange: Boolean = true,
    showMarket: Boolean = true,
    marketLabel: String = stringResource(R.string.chooseMarket),
    showBadge: Boolean = false,
    showFilters: Boolean = true,
    state: ViewState = ViewState.Content,
    marketOverride: String? = null,
    range: SelectedRange = createLast90DaysRange(),
    onCancelClicked: () -> Unit = {},
    onFiltersClicked: () -> Unit,
    onDateRangeClicked: () -> Unit = {},
    onMarketClicked: () -> Unit = {}
) {
    // Background comes before the padding modifiers, so the surface colour also fills the padded
    // margin; children are aligned to the row's bottom edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.surface)
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .padding(vertical = currentProDimensions.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.Bottom
    ) {

        // The state parameter reaches only this cancel button, so a loading or disabled state
        // never affects the other buttons.
        if (showCancel) {
            Bit24ProNewButton(
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                icon = R.drawable.ic_drop_down,
                color = Bit24Theme.currentColorSystem.negative,
                text = cancelText,
                state = state,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.negative,
                onClick = onCancelClicked
            )
        }

        // The spacer keeps the filter, date and market buttons grouped at the end edge even when
        // the cancel button is hidden.
        Spacer(modifier = Modifier.weight(1f))

        if (showFilters) {
            Box(
                contentAlignment = Alignment.TopCenter
            ) {
                Bit24ProNewButton(
                    size = ButtonSize.Small,
                    type = ButtonType.TextButton(),
                    icon = R.drawable.ic_drop_down,
                    color = Bit24Theme.currentColorSystem.actionColor,
                    textRes = R.string.filters,
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.textPrimary,
                    onClick = onFiltersClicked
                )

                // The badge dot is drawn inside the same top-centred box, so it overlaps the top
                // of the filters button, shifted by the theme's badge start padding.
                if (showBadge) {
                    Box(
                        modifier = Modifier
                            .padding(start = currentProDimensions.badgeStartPadding)
                            .align(Alignment.TopCenter)
                            .size(currentProDimensions.badgeSize)
                            .clip(CircleShape)
                            .background(Bit24Theme.currentColorSystem.badgeColor)
                    )
                }
            }
        }

        if (showDateRange) {
            // Any SelectedRange subtype not listed here falls to the generic "choose date" label
            // rather than failing, e.g. a range that is neither a preset nor custom.
            val rangeLabelRes = when(range) {
                is SelectedRange.Last7Days -> R.string.last_7_days
                is SelectedRange.Last30Days -> R.string.last_30_days
                is SelectedRange.Last60Days -> R.string.last_60_days
                is SelectedRange.Last90Days -> R.string.last_90_days
                is SelectedRange.CustomRange -> R.string.customRange
                else -> R.string.choose_date
            }


            Bit24ProNewButton(
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                icon = R.drawable.ic_drop_down,
                color = Bit24Theme.currentColorSystem.actionColor,
                textRes = rangeLabelRes,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onDateRangeClicked
            )
        }

        if (showMarket) {
            // A non-null marketOverride always wins over marketLabel, so the default "choose
            // market" text shows only while no override is given.
            Bit24ProNewButton(
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                icon = R.drawable.ic_drop_down,
                color = Bit24Theme.currentColorSystem.actionColor,
                text = marketOverride ?: marketLabel,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onMarketClicked
            )
        }
    }
}

/**
 * The orders history tabs' market filter, as their compiled filter contents open it: the pair chooser
 * with its "all markets" row; "all markets" (null) or the market picked goes to [onMarketSelected], and
 * the sheet closes either way.
 */
@Composable
fun OrdersHistoryMarketSheet(sheetState: BottomSheetState, selectedMarket: MarketListItem?, onMarketSelected: (MarketListItem?) -> Unit) {
    // Collapsing the sheet has to run in a coroutine, so the callbacks below launch it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    Bit24ProBottomSheet(sheetState = sheetState) {
        // Each selection callback reports to the caller before starting the collapse; dismissing
        // only collapses, leaving the current selection untouched. The chooser's selected id is
        // null when no market is selected.
        CoinsPairChooserBottomSheet(
            showAllMarketsItem = true,
            showItemsDivider = false,
            selectedMarketId = selectedMarket?.id,
            onAllMarketsSelected = {
                onMarketSelected(null)
                scope.launch { sheetState.collapse() }
            },
            onMarketSelected = {
                onMarketSelected(it)
                scope.launch { sheetState.collapse() }
            },
            onDismiss = { scope.launch { sheetState.collapse() } },
        )
    }
}

