/*
 * Holds the immutable UI state of the network chooser sheet: the coin's identity and optional
 * network list, the internal-transfer flags and limit text, the auth warning dialog to show, and
 * the deposit or withdraw side.
 */
package com.cytario.wallet.core.networkChooser

import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.presentation.AuthWarningAction
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

internal data class NetworkChooserSheetModel(
    val networks: Networks?,
    val symbol: String,
    val faName: String?,
    val appIcon: String?,
    val selectedCoinAlert: String?,
    val internalTransferLimitExceeded: Boolean,
    val dailyLimit: String,
    val internalTransferEnabled: Boolean,
    val internalTransferViewState: ViewState,
    val authWarning: AuthWarningAction.ShowDialog?,
    val transactionSide: TransactionSide,
) : UiModel
