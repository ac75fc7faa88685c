/*
 * Display strings for the result screen, each copied unchanged from the navigation route.
 */
package com.cytario.internalTransfer.presentation.internal_transfer_result

import com.cytario.core.ui.viewmodel.UiModel

data class InternalTransferResultScreenUiModel(
    val receiverMobile: String,
    val value:String,
    val date:String,
    val symbol:String
) : UiModel
