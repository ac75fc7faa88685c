/*
 * Holds the display state for the bonus countdown, banner and bottom sheet, starting hidden and
 * signed out, plus the loaded margin bonus and verification banner, both null until fetched.
 */
package cash.bit24.main.bonus.promotion_countdown

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.MarginBonusVerificationBanner
import com.cytario.services.pro.assets.domain.entity.assetDetail.MarginBonus

internal data class BonusCountdownUiModel(
    val shouldShowCountdown: Boolean = false,
    val showBottomSheet: Boolean = false,
    val needBlindRefresh: Boolean = true,
    val marginBonus: MarginBonus? = null,
    val marginBonusVerificationBanner: MarginBonusVerificationBanner? = null,
    val isAuthenticated: Boolean = false,
) : UiModel
