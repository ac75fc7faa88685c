/*
 * Shows a bottom sheet for filtering OTC orders by order type and status. The sheet keeps its own
 * draft of both choices, seeded once from the caller's current selection. The two filter sections
 * only edit that draft. The caller sees the draft only when "show" is pressed, while "remove
 * filters" and the sheet's action button go straight to their own callbacks. Both sections lay out
 * their options under a forced right-to-left direction.
 */
package com.garlania.bit24.presentation.otcTab.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.CommonFilledButton
import com.cytario.core.ui.component.CommonOutlineButton
import com.cytario.core.ui.component.StringResText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.buy_and_sell.ComposeContentDispatcher

import ir.myter.bit24.R

@Composable
fun OTCFilterSheet(
    selectedOrderType: OTCOrderType,
    selectedOTCOrderStatus: OTCOrderStatus,
    onSelectedFilters: (OTCOrderType, OTCOrderStatus) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // The draft starts at All and is not keyed to the parameters, so recompositions keep the
    // user's edits instead of resetting them to the incoming selection.
    var orderType by remember { mutableStateOf<OTCOrderType>(OTCOrderType.All) }
    var orderStatus by remember { mutableStateOf<OTCOrderStatus>(OTCOrderStatus.All) }
    // Keyed on Unit, this runs once after the first composition and copies in the caller's
    // selection. The first frame can therefore show All before the real selection appears. Later
    // changes to the parameters are not copied while the sheet stays composed.
    LaunchedEffect(Unit) {
        orderType = selectedOrderType
        orderStatus = selectedOTCOrderStatus
    }
    CommonBottomSheet(
        title = stringResource(id = R.string.filters),
        onActionButtonClicked = onDismiss
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Picking an option only changes the local draft; the caller is not told until "show"
            // is pressed.
            OTCOrderTypeFilter(orderType) {
                orderType = it
            }

            Spacer(modifier = Modifier.height(currentProDimensions().padding))

            // As with order type, a status choice stays local until "show" submits it.
            OTCStatusFilter(orderStatus) {
                orderStatus = it
            }
            Spacer(modifier = Modifier.height(currentProDimensions().padding))

        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Leaves the local draft untouched and hands clearing the filters to the caller
            // through onDeclineFiltersClicked.
            CommonOutlineButton(
                Modifier
                    .weight(1F)
                    .padding(end = currentProDimensions().padding),
                title = stringResource(id = R.string.remove_filters),
                onClick = {
                    onDeclineFiltersClicked()
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Sends the draft as it stands. For example, if the user picked Sell and never touched
            // status, the call is (Sell, selectedOTCOrderStatus), because the effect above seeded
            // the status.
            CommonFilledButton(
                modifier = Modifier.weight(1F),
                title = stringResource(id = R.string.show),
                onClick = {
                    onSelectedFilters(orderType, orderStatus)
                }
            )
        }

    }
}

@Composable
fun OTCOrderTypeFilter(selectedType: OTCOrderType, onTypeSelected: (OTCOrderType) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StringResText(
            modifier = Modifier.fillMaxWidth(),
            R.string.orderType,
            style = currentTypography().bodyLarge,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        // Remembered without a key, so the same three options in this fixed order are reused on
        // every recomposition.
        val orderTypes =
            remember { listOf(OTCOrderType.All, OTCOrderType.Buy, OTCOrderType.Sell) }
        // The options are laid out right-to-left whatever the device locale is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            ComposeContentDispatcher(
                currentData = orderTypes,
                selected = selectedType,
                updateSelectedData = onTypeSelected
            )
        }
    }
}

@Composable
fun OTCStatusFilter(orderStatus: OTCOrderStatus, onStatusSelected: (OTCOrderStatus) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StringResText(
            modifier = Modifier.fillMaxWidth(),
            R.string.status,
            style = currentTypography().bodyLarge,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        // Holds the four status options in a fixed order, built once per composition of this
        // section.
        val orderTypes =
            remember {
                listOf(
                    OTCOrderStatus.All,
                    OTCOrderStatus.Successful,
                    OTCOrderStatus.UnSuccessful,
                    OTCOrderStatus.InProcess
                )
            }
        // Forced right-to-left, matching the order-type section so both option lists line up the
        // same way.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            ComposeContentDispatcher(
                currentData = orderTypes,
                selected = orderStatus,
                updateSelectedData = onStatusSelected
            )
        }
    }
}
