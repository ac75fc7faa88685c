/*
 * Renders the bodies of the history filter sheets, one overload for each filter kind: deposit
 * type, transfer direction, investment type and margin fee status. Each body shows chips for the
 * choices, then a confirm action that hands the current choice to its caller and a clear action
 * that hands nothing back. The deposit body remembers its own choice, keyed on the filter it is
 * given. The other three bodies write each tap straight into a MutableState their caller owns.
 * Those three overloads all erase to the same JVM parameter types, so two of them carry their own
 * JvmName to tell them apart.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pages.presentation.splash.DepositTypeFilterLambda
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component.TransferTypeSection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.component.Bit24ProFilterButtons
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.cytario.wallet_history.presentation.marginWallet.components.MarginFeeStatusSection
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType
import ir.myter.bit24.R

/**
 * The deposit type filter's body: one chip a type (a tap changes the sheet's own choice through
 * [onFilterChange]), then confirm, which applies the choice, and clear, which drops the filter.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomSheetFilterContent(
    selectedFilter: DepositTransactionType,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: (DepositTransactionType) -> Unit,
    onFilterChange: (DepositTransactionType) -> Unit,
) {
    // Keyed on selectedFilter, so a new filter from the caller replaces the local choice, while
    // taps only change it locally. The type is nullable, which is why confirm below needs a
    // fallback.
    val chosen = remember(selectedFilter) { mutableStateOf<DepositTransactionType?>(selectedFilter) }
    Column(Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding)) {
        // At most three chips fit in a row, and any further chips wrap onto new rows with the same
        // small spacing in both directions.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing),
            maxItemsInEachRow = 3,
        ) {
            // The chips get the local state itself, so a tap writes into chosen and recomposes
            // this body.
            DepositTypeFilterLambda(chosen)
        }
        // Runs on first composition and again on every new choice, reporting each one before any
        // confirm; a null choice is not reported. For example, opening with All calls
        // onFilterChange(All) once, and tapping another type then calls it again with that type.
        LaunchedEffect(chosen.value) { chosen.value?.let(onFilterChange) }
        Row(Modifier.fillMaxWidth().padding(top = currentProDimensions().verticalPadding), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
            // Confirm sends the local choice, or All when the choice is null.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.confirm, onClick = { onFilterClicked(chosen.value ?: DepositTransactionType.All) })
            // Clear ignores the local choice and only calls the decline callback.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.clearFilters, type = ButtonType.TextButton(), onClick = onDeclineFiltersClicked)
        }
    }
}

/** The transfer direction filter's body: the direction chips, then confirm, which applies the choice, and clear. */
@Composable
fun BottomSheetFilterContent(
    transferTypeValueState: MutableState<TransferType>,
    onDeclineFilters: () -> Unit,
    onTransferTypeSelected: (TransferType) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding)) {
        // Each tap writes the new direction into the caller's state; nothing is reported until
        // confirm.
        TransferTypeSection(transferTypeValueState.value) { transferTypeValueState.value = it }
        Row(Modifier.fillMaxWidth().padding(top = currentProDimensions().verticalPadding), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
            // Confirm reads the state at click time, so it sends the last direction tapped.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.confirm, onClick = { onTransferTypeSelected(transferTypeValueState.value) })
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.clearFilters, type = ButtonType.TextButton(), onClick = onDeclineFilters)
        }
    }
}

/** The investment wallet's type filter body: one chip a type (the sheet's own choice), then confirm, which applies it, and clear. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("InvestmentTypeFilterContent")
fun BottomSheetFilterContent(
    currentType: MutableState<InvestmentTransactionType>,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: (InvestmentTransactionType) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding)) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing),
            maxItemsInEachRow = 3,
        ) {
            // Five types in a fixed order. Each chip takes an equal share of its row through
            // weight, and only the chip matching the current type is shown enabled. With three to
            // a row, the last two types share the second row.
            listOf(
                InvestmentTransactionType.All, InvestmentTransactionType.TransferFromMainWallet, InvestmentTransactionType.TransferToMainWallet,
                InvestmentTransactionType.StartInvestment, InvestmentTransactionType.EndInvestment,
            ).forEach { type ->
                ProChip(modifier = Modifier.weight(1f), title = stringResource(type.labelRes), enabled = currentType.value == type, onClicked = { currentType.value = type })
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = currentProDimensions().verticalPadding), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
            // Confirm sends whatever type the caller's state holds at the moment of the tap.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.confirm, onClick = { onFilterClicked(currentType.value) })
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.clearFilters, type = ButtonType.TextButton(), onClick = onDeclineFiltersClicked)
        }
    }
}

/** The margin fees' status filter body: the status chips (the sheet's own choice), then confirm, which applies it, and clear. */
@Composable
@JvmName("MarginFeeStatusFilterContent")
fun BottomSheetFilterContent(
    selection: MutableState<MarginFeeStatus>,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: (MarginFeeStatus) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding)) {
        MarginFeeStatusSection(selection.value) { selection.value = it }
        // Unlike the other bodies, the confirm and clear pair comes from the shared filter buttons
        // component, which is given the status as it stands at click time.
        Bit24ProFilterButtons(onConfirmClicked = { onFilterClicked(selection.value) }, onDeclineClicked = onDeclineFiltersClicked)
    }
}
