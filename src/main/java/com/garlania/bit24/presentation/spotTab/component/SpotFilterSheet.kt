/*
 * Builds a bottom sheet for picking side, type and status filters for spot orders. SpotFilterSheet
 * keeps the three picks in local state and seeds them once from its parameters. Each section
 * composable shows one pick and writes changes back through its callback. Nothing reaches the
 * caller until the apply button reports all three together.
 */
package com.garlania.bit24.presentation.spotTab.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The highlighted item is the list entry that equals side by ==; tapping an item only reports it
 * through onSelect.
 */
@Composable
fun SideFilterSheet(
    side: SpotSide,
    onSelect: (SpotSide) -> Unit,
) = CommonSpotFilterSheetSection(title = R.string.side) {
    val sides = remember { listOf(SpotSide.All, SpotSide.Buy, SpotSide.Sell) }
    // Forces right-to-left layout for the choice items, whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ByCustomContent(items = sides) { spotSide ->
            ChoiceItem(
                text = stringResource(id = spotSide.label),
                isSelected = side == spotSide,
                modifier = Modifier.weight(1f),
                onClick = { onSelect(spotSide) },
            )
        }
    }
}

/**
 * Works like SideFilterSheet, but with five status choices; the selected one is the entry equal to
 * status.
 */
@Composable
fun StatusFilterSheet(
    status: SpotStatus,
    onSelect: (SpotStatus) -> Unit,
) = CommonSpotFilterSheetSection(title = R.string.orderType) {
    val statuses = remember {
        listOf(
            SpotStatus.All,
            SpotStatus.Open("0"),
            SpotStatus.Done,
            SpotStatus.Canceled,
            SpotStatus.PartiallyExecuted
        )
    }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ByCustomContent(items = statuses) { statues ->
            ChoiceItem(
                text = stringResource(id = statues.label),
                isSelected = status == statues,
                modifier = Modifier.weight(1f),
                onClick = { onSelect(statues) },
            )
        }
    }
}

/**
 * Offers seven type choices, starting with All, and marks the one equal to type as selected.
 */
@Composable
fun TypeFilterSheet(
    type: SpotType,
    onSelect: (SpotType) -> Unit,
) = CommonSpotFilterSheetSection(title = R.string.orderType) {
    val types = remember {
        listOf(
            SpotType.All,
            SpotType.Limit,
            SpotType.Market,
            SpotType.StopLimit,
            SpotType.OCO,
            SpotType.StopMarket,
            SpotType.TrailingStop,
        )
    }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ByCustomContent(
            items = types
        ) { spotType ->
            ChoiceItem(
                text = stringResource(id = spotType.label),
                isSelected = type == spotType,
                modifier = Modifier.weight(1f),
                onClick = { onSelect(spotType) },
            )
        }
    }
}

/**
 * Results leave only through callbacks: decline calls onDeclineFiltersClicked and apply calls
 * onSelectedFilters with the current picks; neither button calls onDismiss here.
 */
@Composable
fun SpotFilterSheet(
    side: SpotSide,
    type: SpotType,
    status: SpotStatus = SpotStatus.All,
    onSelectedFilters: ((side: SpotSide, type: SpotType, status: SpotStatus) -> Unit),
    onDeclineFiltersClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // All three states show All on the first frame until the effect below copies in the passed
    // values; because it is keyed on Unit, later parameter changes are not copied while the sheet
    // stays composed.
    var sideState = remember { mutableStateOf<SpotSide>(SpotSide.All) }
    var typeState = remember { mutableStateOf<SpotType>(SpotType.All) }
    var statusState = remember { mutableStateOf<SpotStatus>(SpotStatus.All) }
    // Start the sheet from the currently applied filters.
    LaunchedEffect(Unit) {
        typeState.value = type
        sideState.value = side
        statusState.value = status
    }
    CommonBottomSheet(
        title = stringResource(R.string.filters),
        onDismiss = onDismiss
    ) {
        // Each section writes the user's pick straight into local state, so the highlight updates
        // at once while the caller's filters stay unchanged until apply.
        StatusFilterSheet(statusState.value) { statusState.value = it }
        SideFilterSheet(sideState.value) { sideState.value = it }
        TypeFilterSheet(typeState.value) { typeState.value = it }
        ProButton(
            text = stringResource(R.string.decline_filters),
            style = ProSecondButtonStyle.Primary()
        ) {
            onDeclineFiltersClicked()
        }
        ProLargeSpacer()
        ProButton(
            text = stringResource(R.string.apply_filter),
            style = ProPrimaryButtonStyle.Primary()
        ) {
            // Passes the values in side, type, status order, matching the lambda's parameter
            // names.
            onSelectedFilters.invoke(
                sideState.value,
                typeState.value,
                statusState.value
            )
        }
        ProLargeSpacer()
    }
}

/**
 * Gives every filter section the same frame: a full-width title limited to one line, a small gap,
 * then the content.
 */
@Composable
private fun CommonSpotFilterSheetSection(
    @StringRes title: Int,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Bit24ProText(
            Modifier.fillMaxWidth(),
            title,
            currentTypography().sectionTitle,
            maxLines = 1,
        )
        Spacer(Modifier.height(currentProDimensions().paddingSmall))
        content()
    }
}
