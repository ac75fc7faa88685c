/*
 * Keeps the crypto deposit screen's state as one immutable UiModel value. Every property has a
 * default, so DepositCryptoModel() is a full starting state. As a data class, a changed state
 * comes from copy.
 */
package com.cytario.wallet.presentation.deposit.crypto

import android.graphics.Bitmap

import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Network
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

/**
 * Coin and network stay null until set, and all show flags start false. Because hasPopUp is
 * nullable, it has an unset case besides true and false.
 */
data class DepositCryptoModel(
    val selectedCoin: Coin? = null,
    val selectedNetwork: Network? = null,
    val networkAddress: String = "",
    val tag: String? = null,
    val memoIdiom: String? = null,
    val qrCode: Bitmap? = null,
    val minDeposit: String? = null,
    val txId: String = "",
    val showMemoQrCodeDialog: Boolean = false,
    val showPrivateWalletWarning: Boolean = false,
    val showMemoImportanceNoticeDialog: Boolean = false,
    val showHmstrMemoImportanceNoticeSheet: Boolean = false,
    val isPrivateWallet: Boolean = false,
    val networkHasDescription: Boolean = false,
    val txIdBtnViewState: ViewState = ViewState.Content,
    val txIdInfoType: InfoType? = null,
    val hasPopUp: Boolean? = null,
    val popUpText: String? = null,
    val addressInfoType: InfoType? = null
) : UiModel
