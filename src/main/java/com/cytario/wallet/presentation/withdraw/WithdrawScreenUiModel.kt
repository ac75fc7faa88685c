/*
 * Holds the withdraw screen's only state: which side of the switch is selected.
 */
package com.cytario.wallet.presentation.withdraw

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiModel

internal data class WithdrawScreenUiModel(
    val selectedSide: TextSwitcherSide
) : UiModel
