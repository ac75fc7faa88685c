/*
 * Renders the bodies of three filter bottom sheets: withdrawals, margin orders and margin
 * positions. Each composable gets its current selections as caller-owned MutableState, lets the
 * user change them in place through the field composables, and reports the result through one of
 * two buttons. Choosing a field writes to the shared state immediately, while confirm reads both
 * states and passes them on. Decline only calls its callback and leaves both states as they are,
 * so any reset or close is up to the caller.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.garlania.bit24.presentation.component.MarginOrderFilterFields
import com.garlania.bit24.presentation.component.FilterSections
import ir.myter.bit24.R

/**
 * Both selections stay hoisted in the caller's MutableState, so they survive recomposition of this
 * sheet and are still readable by the caller after it closes. isExpanded goes only to the
 * transaction type section. The withdraw status section gets nothing but its value and change
 * callback.
 */
@Composable
fun WithdrawFilterSheetContent(
    selectedType: MutableState<WithdrawTransactionType>,
    selectedStatus: MutableState<WithdrawStatus>,
    isExpanded: Boolean ,
    onConfirmClick: (type: WithdrawTransactionType, status: WithdrawStatus) -> Unit,
    onDeclineClick: () -> Unit
) {

    // With reverseScrolling, scroll position zero is the bottom edge. When the content is taller
    // than the sheet, the button row is therefore shown first and the top fields are reached by
    // scrolling. The scroll state is remembered per call, so it resets if this composable leaves
    // the composition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(
                state = rememberScrollState(),
                reverseScrolling = true
            )
            .padding(horizontal = Bit24Theme.currentProDimensions.sheetHorizontalPadding),
    ) {

        // Reading selectedType.value here subscribes this composable to the state. A change made
        // through the callback recomposes the section with the new selection.
        TransactionTypeContent(
            selectedTransactionType = selectedType.value,
            isExpanded = isExpanded,
            onValueChanged = { selectedType.value = it }
        )
        // Type and status are separate composables here, so this spacer supplies the gap between
        // them. In the order and position sheets, the shared field composable handles that spacing
        // itself.
        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.sectionSpacing))

        // Status edits go into the same state that the confirm lambda reads later. No local copy
        // is kept.
        WithdrawStatusContent(
            selectedWithdrawStatus = selectedStatus.value,
            onStatusChange = { selectedStatus.value = it }
        )

        // The vertical padding reuses sectionSpacing, so the gap above the buttons matches the gap
        // between sections.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = Bit24Theme.currentProDimensions.sectionSpacing
                ),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.buttonSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Both buttons use weight(1f), so they split the row width equally after buttonSpacing
            // is subtracted. Decline is passed straight through and does not touch selectedType or
            // selectedStatus.
            Bit24ProNewButton(
                textRes = R.string.declineFilters,
                buttonType = ButtonType.Outline(
                    color = Bit24Theme.currentColorSystem.outlineButtonColor,
                    contentColor = Bit24Theme.currentColorSystem.outlineButtonContent
                ),
                buttonSize = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                textStyle = Bit24Theme.currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onDeclineClick
            )

            // The lambda reads both states when clicked, not when composed. For example, if the
            // user picks a new type and then taps confirm, onConfirmClick receives that new type
            // together with the status currently held.
            Bit24ProNewButton(
                textRes = R.string.confirm,
                buttonType = ButtonType.Fill(
                    color = Bit24Theme.currentColorSystem.primaryButton
                ),
                buttonSize = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                textStyle = Bit24Theme.currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.onPrimaryButton,
                onClick = { onConfirmClick(selectedType.value, selectedStatus.value) }
            )

        }

    }

}

/**
 * Has the same layout and state contract as the withdraw sheet, but works on margin order side and
 * margin order status. Here one composable renders both fields instead of two separate sections.
 */
@Composable
fun OrderFilterSheetContent(
    selectedType: MutableState<MarginOrderSide>,
    selectedStatus: MutableState<MarginOrderStatus>,
    isExpanded: Boolean ,
    onConfirmClick: (type: MarginOrderSide, status: MarginOrderStatus) -> Unit,
    onDeclineClick: () -> Unit
) {

    // The scroll behaves the same as in the withdraw sheet: it is reverse-anchored, so overflowing
    // content opens at the bottom, where the buttons are.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(
                state = rememberScrollState(),
                reverseScrolling = true
            )
            .padding(horizontal = Bit24Theme.currentProDimensions.sheetHorizontalPadding),
    ) {

        // Both current values go in, and each change callback writes only its own state. The other
        // selection keeps whatever value it had.
        MarginOrderFilterFields(
            selectedType = selectedType.value,
            selectedStatus = selectedStatus.value,
            isExpanded = isExpanded,
            onTypeChange = { selectedType.value = it },
            onStatusChange = { selectedStatus.value = it }
        )

        // This button row matches the withdraw sheet. A style change has to be repeated in all
        // three composables.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = Bit24Theme.currentProDimensions.sectionSpacing
                ),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.buttonSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Bit24ProNewButton(
                textRes = R.string.declineFilters,
                buttonType = ButtonType.Outline(
                    color = Bit24Theme.currentColorSystem.outlineButtonColor,
                    contentColor = Bit24Theme.currentColorSystem.outlineButtonContent
                ),
                buttonSize = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                textStyle = Bit24Theme.currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onDeclineClick
            )

            // Both values are captured when clicked and sent to the caller together.
            Bit24ProNewButton(
                textRes = R.string.confirm,
                buttonType = ButtonType.Fill(
                    color = Bit24Theme.currentColorSystem.primaryButton
                ),
                buttonSize = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                textStyle = Bit24Theme.currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.onPrimaryButton,
                onClick = { onConfirmClick(selectedType.value, selectedStatus.value) }
            )

        }

    }

}

/**
 * The type uses the same MarginOrderSide as the order sheet, but the status is
 * MarginPositionStatus. The type and status pair is rendered by FilterSections.
 */
@Composable
fun PositionFilterSheetContent(
    selectedType: MutableState<MarginOrderSide>,
    selectedStatus: MutableState<MarginPositionStatus>,
    isExpanded: Boolean ,
    onConfirmClick: (type: MarginOrderSide, status: MarginPositionStatus) -> Unit,
    onDeclineClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(
                state = rememberScrollState(),
                reverseScrolling = true
            )
            .padding(horizontal = Bit24Theme.currentProDimensions.sheetHorizontalPadding),
    ) {

        // isExpanded is passed along unchanged. How it is used depends on FilterSections.
        FilterSections(
            selectedType = selectedType.value,
            selectedStatus = selectedStatus.value,
            isExpanded = isExpanded,
            onTypeChange = { selectedType.value = it },
            onStatusChange = { selectedStatus.value = it }
        )

        // Both buttons get equal width, with sectionSpacing above and below them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = Bit24Theme.currentProDimensions.sectionSpacing
                ),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.buttonSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Bit24ProNewButton(
                textRes = R.string.declineFilters,
                buttonType = ButtonType.Outline(
                    color = Bit24Theme.currentColorSystem.outlineButtonColor,
                    contentColor = Bit24Theme.currentColorSystem.outlineButtonContent
                ),
                buttonSize = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                textStyle = Bit24Theme.currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onDeclineClick
            )

            // Confirm passes the position status that is current when the button is tapped, paired
            // with the selected order side.
            Bit24ProNewButton(
                textRes = R.string.confirm,
                buttonType = ButtonType.Fill(
                    color = Bit24Theme.currentColorSystem.primaryButton
                ),
                buttonSize = ButtonSize.Medium,
                modifier = Modifier.weight(1f),
                textStyle = Bit24Theme.currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.onPrimaryButton,
                onClick = { onConfirmClick(selectedType.value, selectedStatus.value) }
            )

        }

    }

}
