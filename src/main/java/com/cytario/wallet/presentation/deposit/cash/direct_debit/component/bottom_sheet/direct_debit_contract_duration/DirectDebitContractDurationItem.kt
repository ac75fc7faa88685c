/*
 * Draws one row of the contract-period list for a lazy list. It looks up the ContractPeriod at the
 * given index and marks the row as selected when that period equals state.selectedContractPeriod.
 * Tapping the row sends OnItemSelected with that period. The row does not change its own
 * selection: it shows the new choice only after the view model updates state and the row
 * recomposes.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import ir.myter.bit24.R

/**
 * items, state and sendAction are fixed when the object is built. A change of state is only shown
 * if a new instance is created or the caller recomposes with new values.
 */
internal class DirectDebitContractDurationItem(
    private val items: List<ContractPeriod>,
    private val state: DirectDebitContractDurationBottomSheetUiModel,
    private val sendAction: (DirectDebitContractDurationBottomSheetUiActions) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyScope: LazyItemScope, index: Int) {
        with(lazyScope) {
            // index must be inside items, or this line throws IndexOutOfBoundsException.
            val item = items[index]

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .height(height = currentProDimensions.listItemHeight)
                    .background(
                        color = if (state.selectedContractPeriod == item) {
                            Bit24Theme.currentColorSystem.selectedItemBackground
                        } else {
                            Color.Unspecified
                        },
                        shape = RectangleShape,
                    )
                    .clickable {
                        // clickable comes before padding in the modifier chain, so the whole row,
                        // including the side padding, responds to taps.
                        sendAction(DirectDebitContractDurationBottomSheetUiActions.OnItemSelected(item))
                    }
                    .padding(horizontal = currentProDimensions.listItemHorizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Only the selected row shows the tick.
                if (state.selectedContractPeriod == item) {
                    Bit24ProAsyncImage(
                        modifier = Modifier.size(currentProDimensions.iconSize),
                        model = R.drawable.tick_checker,
                    )
                }

                // The spacer and the label each take weight 1f, so they split the width left after
                // the tick. For example, if 240dp is left, the label gets 120dp on the end side.
                Spacer(modifier = Modifier.weight(1f))

                // A null label is shown as empty text.
                StyledText(
                    modifier = Modifier.weight(1f),
                    text = item.label.orEmpty(),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
            }
        }
    }
}
