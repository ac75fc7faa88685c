/*
 * An empty model object, because the result screen holds no data of its own.
 */
package com.cytario.wallet.presentation.deposit.crypto.result

import com.cytario.core.ui.viewmodel.UiModel

object DepositCryptoResultScreenUiModel : UiModel
