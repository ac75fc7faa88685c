/*
 * Draws a group of filter chips picked by an integer kind and writes the user's choice into the
 * caller's shared selection state. For transaction type, contract type and status, the option list
 * is split into pairs, and each pair becomes a full-width row of two equally weighted chips. A
 * chip shows as selected when the state equals its option, and tapping it stores that option.
 * Deposit type passes the same state to DepositTypeFilterLambda inside a two-per-row flow layout,
 * and any other kind shows a text whose color follows the state read as a Boolean.
 */
package app.filter.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.pages.presentation.splash.DepositTypeFilterLambda
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType
import ir.myter.bit24.R

/**
 * Callers pass one of these as kind; any other integer falls to the else branch, which expects a
 * Boolean in the state.
 */
private const val TX_TYPE = 0
private const val CONTRACT_TYPE = 1
private const val STATUS = 2
private const val DEPOSIT_TYPE = 3

@Composable
fun ChipFilterContent(selection: MutableState<Any?>, kind: Int) {
    when (kind) {
        TX_TYPE -> {
            // Five options chunked by two give rows [All, TransferFromMainWallet],
            // [TransferToMainWallet, EndInvestment] and [StartInvestment], so the last row holds
            // one chip.
            val options = listOf(
                InvestmentTransactionType.All, InvestmentTransactionType.TransferFromMainWallet,
                InvestmentTransactionType.TransferToMainWallet,
                InvestmentTransactionType.EndInvestment, InvestmentTransactionType.StartInvestment,
            )
            // chunked(2) makes lists of at most two items, and only the final list can hold fewer.
            options.chunked(2).forEach { rowOptions ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Here "all" is a real enum value rather than null, so this slot needs no
                    // fallback chip.
                    rowOptions.getOrNull(0)?.let { option ->
                        ProChip(
                            modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                            text = stringResource(option.labelRes), selected = selection.value == option,
                        ) { selection.value = option }
                    }
                    // The spacer is added even on a one-chip row so that row's chip keeps the same
                    // width as the chips above it.
                    Spacer(Modifier.width(currentProDimensions.chipSpacing))
                    // When a row has only one option, an empty weighted Box fills the second half,
                    // so the lone chip stays half width instead of stretching across the row.
                    rowOptions.getOrNull(1)?.let { option ->
                        ProChip(
                            modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                            text = stringResource(option.labelRes), selected = selection.value == option,
                        ) { selection.value = option }
                    } ?: Box(Modifier.weight(1f))
                }
            }
        }
        CONTRACT_TYPE -> {
            // Rows come out as [null, SELL_HIGH] and [BUY_LOW]; null sits only at index 0 of the
            // first row, so the elvis fallback below draws the single "all" chip, which stores
            // null.
            val options = listOf<ContractType?>(null, ContractType.SELL_HIGH, ContractType.BUY_LOW)
            options.chunked(2).forEach { rowOptions ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null option stands for the "all" chip.
                    rowOptions.getOrNull(0)?.let { option ->
                        ProChip(
                            modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                            text = stringResource(option.labelRes), selected = selection.value == option,
                        ) { selection.value = option }
                    } ?: ProChip(
                        modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                        text = stringResource(R.string.all), selected = selection.value == null,
                    ) { selection.value = null }
                    Spacer(Modifier.width(currentProDimensions.chipSpacing))
                    // The second slot is empty only on the one-item last row, because null never
                    // lands at index 1.
                    rowOptions.getOrNull(1)?.let { option ->
                        ProChip(
                            modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                            text = stringResource(option.labelRes), selected = selection.value == option,
                        ) { selection.value = option }
                    } ?: Box(Modifier.weight(1f))
                }
            }
        }
        STATUS -> {
            // Rows are [null, ACTIVE] and [SETTLED]; a null state, such as an unset one, shows the
            // "all" chip as selected.
            val options = listOf<InvestmentStatus?>(null, InvestmentStatus.ACTIVE, InvestmentStatus.SETTLED)
            options.chunked(2).forEach { rowOptions ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null option stands for the "all" chip.
                    rowOptions.getOrNull(0)?.let { option ->
                        ProChip(
                            modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                            text = stringResource(option.labelRes), selected = selection.value == option,
                        ) { selection.value = option }
                    } ?: ProChip(
                        modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                        text = stringResource(R.string.all), selected = selection.value == null,
                    ) { selection.value = null }
                    Spacer(Modifier.width(currentProDimensions.chipSpacing))
                    // Same padding rule as above: the one-item SETTLED row gets an empty weighted
                    // Box in its second half.
                    rowOptions.getOrNull(1)?.let { option ->
                        ProChip(
                            modifier = Modifier.padding(bottom = currentProDimensions.chipSpacing).weight(1f),
                            text = stringResource(option.labelRes), selected = selection.value == option,
                        ) { selection.value = option }
                    } ?: Box(Modifier.weight(1f))
                }
            }
        }
        DEPOSIT_TYPE -> {
            // maxItemsInEachRow = 2 matches the two-per-row grid of the other kinds; spacing comes
            // from flowSpacing, and unlike the rows above there is no horizontal padding.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.flowSpacing),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.flowSpacing),
                maxItemsInEachRow = 2,
            ) {
                // The deposit chips come from this lambda, which gets the same selection state, so
                // their selection is stored where the caller reads it.
                DepositTypeFilterLambda(selection = selection)
            }
        }
        else -> {
            // The state must hold a Boolean for this branch, since the cast throws on null or any
            // other type; true picks the active text color and false the inactive one.
            stringResourceText(
                modifier = Modifier.fillMaxWidth(), textId = R.string.toggle_all_reminders,
                style = currentTypography.body,
                color = if (selection.value as Boolean) Bit24Theme.currentColorSystem.activeText else Bit24Theme.currentColorSystem.inactiveText,
            )
        }
    }
}
