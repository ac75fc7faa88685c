/*
 * Deposit screen state: only which side is currently shown.
 */
package com.cytario.wallet.presentation.deposit

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiModel

data class DepositScreenUiModel(
    val selectedSide: TextSwitcherSide
): UiModel
