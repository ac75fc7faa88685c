/*
 * Immutable share-sheet state: three display flags that default to shown, plus the fetched
 * referral info and the QR bitmap, both null until loaded.
 */
package com.cytario.margin.core.sharePosition

import android.graphics.Bitmap
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo

data class SharePositionSheetUiModel(
    val leverageAmountChecked: Boolean = true,
    val profitLossAmountChecked: Boolean = true,
    val priceAmountChecked: Boolean = true,
    val mainReferral: ReferralInfo? = null,
    val qrCode: Bitmap? = null,
) : UiModel
