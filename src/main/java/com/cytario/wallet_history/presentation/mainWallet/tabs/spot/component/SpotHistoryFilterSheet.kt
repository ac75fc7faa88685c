package com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.BottomSheetFilterContent
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
import ir.myter.bit24.R
import app.wallet.spot.SpotFilterSheetContent

@Composable
fun SpotHistoryFilterSheet(
    modifier: Modifier = Modifier,
    selectedStatus: SpotStatus,
    onFilterClicked: (SpotStatus) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismissSheet: () -> Unit
) {
    // Edits go to a local copy so the chosen status only applies when the filter is confirmed;
    // dismissing discards it. Not rekeyed, so a new selectedStatus does not reset it.
    val tempStatus = remember { mutableStateOf(selectedStatus) }

    CommonBottomSheet(
        modifier = modifier,
        header = stringResource(R.string.filters),
        onDismiss = onDismissSheet,
        content = BottomSheetFilterContent(tempStatus, onDeclineFiltersClicked, onFilterClicked, 8)
    )
}

@Composable
fun SpotStatusSection(
    selectedStatus: SpotStatus,
    onStatusTempSelected: (SpotStatus) -> Unit
) {
    Bit24ProText(
        modifier = Modifier.fillMaxWidth(1f),
        text = R.string.status,
        style = currentTypography().bodyMedium
    )

    // Forces right-to-left layout for the status options regardless of the surrounding direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        content = SpotFilterSheetContent(selectedStatus, onStatusTempSelected)
    )
}
