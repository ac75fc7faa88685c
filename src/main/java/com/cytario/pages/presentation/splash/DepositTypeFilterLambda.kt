/*
 * Renders a filter chip for every DepositTransactionType entry inside the caller's FlowRow and
 * shares the choice through the MutableState passed in, which the caller owns and reads. Each
 * label is picked by the entry's position in the enum, and each chip's look follows whether it
 * matches the stored value.
 */
package com.cytario.pages.presentation.splash

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.ProChip
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType

import ir.myter.bit24.R

// One chip per deposit type; tapping a chip stores it in selectedType
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.DepositTypeFilterLambda(
    selectedType: MutableState<DepositTransactionType?>,
) {
    DepositTransactionType.entries.forEach { type ->
        val label = when (type.ordinal) {
            // Labels follow the ordinal, so reordering the enum changes which text each entry
            // shows; ordinal 0 and any ordinal above 11 fall through to the "all" label.
            1 -> R.string.bank_gateway
            2 -> R.string.with_deposit_id
            3 -> R.string.auto_deposit
            4 -> R.string.card_to_card_deposit
            5 -> R.string.blockchain_network
            6 -> R.string.internal_transfer
            7 -> R.string.bit_bot
            8 -> R.string.inviteFriends
            9 -> R.string.tordaTro
            10 -> R.string.gift_code_and_card
            11 -> R.string.support
            else -> R.string.all
        }
        // With weight 1f every chip, and the spacer after the loop, get an equal share of the
        // row's leftover width; a chip is enabled only when it equals the stored value, so a null
        // selection leaves every chip disabled.
        ProChip(
            modifier = Modifier.weight(1f),
            title = stringResource(label),
            enabled = selectedType.value == type,
            onClicked = { selectedType.value = type },
        )
    }
    Spacer(modifier = Modifier.weight(1f))
}
