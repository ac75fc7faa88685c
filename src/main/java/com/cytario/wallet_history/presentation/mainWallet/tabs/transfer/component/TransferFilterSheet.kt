/*
 * Builds the transfer-type filter UI. TransferTypeSection places a title, a theme spacer and the
 * type options, which are forced to right-to-left layout. TransferFilterSheet wraps the shared
 * filter content in a common bottom sheet and keeps its own type state, seeded from the caller's
 * selection. Picks and "decline filters" go straight to the caller's callbacks.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.BottomSheetFilterContent
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import ir.myter.bit24.R

@Composable
fun TransferTypeSection(type: TransferType, onTypeSelected: (TransferType) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textResourceId = R.string.transfer_type,
            style = currentTypography().titleStyle,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        // The options are laid out right-to-left whatever the device layout direction is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            TransferFilterContent(type, onTypeSelected)
        }
    }
}

@Composable
internal fun TransferFilterSheet(
    selectedTransferType: TransferType,
    onSelectedTransferType: (TransferType) -> Unit,
    onDeclineFilters: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The state is remembered across recompositions, and LaunchedEffect(Unit) runs only when the
    // sheet enters composition. Later changes to selectedTransferType are not copied into this
    // state while the sheet stays shown.
    val transferTypeState = remember {
        mutableStateOf(
            TransferType.All
        )
    }
    // Starts from All and takes over the caller's selection once the sheet is composed.
    LaunchedEffect(Unit) {
        transferTypeState.value = selectedTransferType
    }

    // The sheet's action button calls onDismiss, so closing is left to the caller.
    CommonBottomSheet(
        title = stringResource(R.string.filters),
        onActionButtonClicked = onDismiss
    ) {
        // The content receives the local state object along with the caller's callbacks for
        // selecting a type and declining filters.
        BottomSheetFilterContent(
            transferTypeValueState = transferTypeState,
            onDeclineFilters = onDeclineFilters,
            onTransferTypeSelected = onSelectedTransferType
        )
    }

}
