/*
 * Supplies the bonus history filter choices in a fixed order, All first, as an immutable list
 * built on every call.
 */
package com.cytario.wallet_history.presentation.marginWallet.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

fun getBonusFilterTypes(): ImmutableList<BonusHistoryFilterType> = persistentListOf(
    BonusHistoryFilterType.All,
    BonusHistoryFilterType.Charge,
    BonusHistoryFilterType.DeCharge,
    BonusHistoryFilterType.Settlement,
)
