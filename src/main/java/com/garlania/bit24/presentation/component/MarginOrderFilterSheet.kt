/*
 * Builds the filter bottom sheet for margin orders, which lets the user pick an order side and,
 * optionally, a status. MarginOrderFilterSheet keeps its own copies of the side and status, seeds
 * them from its parameters, passes them to FilterSheetContent, and updates them as the user picks.
 * It reports the final choice through onSelectedFilter. MarginOrderFilterFields is a separate
 * layout that shows the given values and reports each tap to the caller, who holds the state.
 */
package com.garlania.bit24.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetContent
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus

import ir.myter.bit24.R

@Composable
public fun MarginOrderFilterSheet(
    side:MarginOrderSide?,
    status: MarginOrderStatus? = MarginOrderStatus.ALL,
    showStatus:Boolean = true,
    onSelectedFilter: (side:MarginOrderSide?, status:MarginOrderStatus?) -> Unit,
    onDeclineFiltersClicked:()->Unit,
    onDismiss: () -> Unit
) {
    // Both values start at ALL on the first frame and are replaced by the parameters once the
    // effect below runs. Picks made in the sheet change only these copies until a selection is
    // reported.
    var localSide by remember { mutableStateOf(MarginOrderSide.ALL) }
    var localStatus by remember { mutableStateOf(MarginOrderStatus.ALL) }

    // With Unit as its key, this effect runs once each time the sheet enters composition. If side
    // or status change while the sheet is open, the local copies are not updated.
    LaunchedEffect(Unit) {
        // Fall back to ALL when no value is provided
        localSide = side ?: MarginOrderSide.ALL
        localStatus = status ?: MarginOrderStatus.ALL
    }



    CommonBottomSheet(
        title = stringResource(R.string.filters),
        onDismiss = onDismiss
    ) {
        // showStatus is passed as isShowSpot. The middle value of the selection callback is
        // dropped, so only side and status reach the caller. Order updates are ignored.
        FilterSheetContent(
            isShowSpot = showStatus,
            localSide = localSide,
            localStatus = localStatus,
            onDeclineFiltersClicked = onDeclineFiltersClicked,
            onSelectedFilter = {side,_,status->
                onSelectedFilter(side,status)
            },
            onUpdateSide = {
                localSide = it
            },
            onUpdateStatus = {
                localStatus = it
            },
            onUpdateOrder = {
            }
        )
    }
}

/**
 * Holds no state of its own. The shown side and status come from the arguments, and nothing
 * changes until the caller passes new values in response to onSideSelect or onStatusSelect.
 */
@Composable
fun MarginOrderFilterFields(
    side: MarginOrderSide?,
    status: MarginOrderStatus?,
    showStatus: Boolean,
    onSideSelect: (MarginOrderSide) -> Unit,
    onStatusSelect: (MarginOrderStatus) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Side Section
        stringResourceText(
            text = R.string.side,
            modifier = Modifier.fillMaxWidth(1f),
            style = currentTypography().titleStyle,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        // Lays out only the side choices right-to-left, whatever the surrounding direction. The
        // titles and spacers stay in the parent direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            SideSelectionContent(side = side, onSideSelect = onSideSelect)
        }

        // Status Section (only when showStatus is set)
        if (showStatus) {
            // Uses the larger sectionSpacing to separate this section from the side choices. The
            // title and its choices are separated by the smaller spacing.
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
            stringResourceText(
                text = R.string.status,
                modifier = Modifier.fillMaxWidth(1f),
                style = currentTypography().titleStyle,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacing))
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                StatusSelectionContent(status = status, onStatusSelect = onStatusSelect)
            }
        }
    }
}
