/*
 * Defines the three bonus countdown actions: requesting banner info, dismissing the banner and
 * dismissing the bottom sheet.
 */
package cash.bit24.main.bonus.promotion_countdown

import com.cytario.core.ui.viewmodel.UiAction

sealed class BonusCountdownAction : UiAction {
    data object GetBannerInfo : BonusCountdownAction()
    data object OnDismissBonusBannerClicked : BonusCountdownAction()
    data object OnDismissBottomSheetClicked : BonusCountdownAction()
}
