/*
 * Lists the actions the share-position sheet handles. Three toggles flip which amounts are shown.
 * Other actions share a referral code to a chosen app, generate a QR code from a link and fetch
 * referral data.
 */
package com.cytario.margin.core.sharePosition

import com.cytario.core.ui.AppName
import com.cytario.core.ui.viewmodel.UiAction

sealed interface SharePositionSheetUiAction : UiAction {
    data object OnToggleLeverageAmount : SharePositionSheetUiAction
    data object OnTogglePriceAmount : SharePositionSheetUiAction
    data object OnToggleProfitOrLossAmount : SharePositionSheetUiAction
    data class OnShareReferralClicked(
        val app: AppName,
        val referralCode: String,
    ) : SharePositionSheetUiAction

    /**
     * The view model fills link with the default referral code, so this text is what the QR image
     * encodes.
     */
    data class QrCodeGenerator(val link: String) : SharePositionSheetUiAction
    data object GetReferralData : SharePositionSheetUiAction
}
