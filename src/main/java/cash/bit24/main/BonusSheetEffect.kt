/*
 * Keeps a bottom sheet's expansion in step with the bonus countdown model.
 */
package cash.bit24.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cash.bit24.main.bonus.promotion_countdown.BonusCountdownUiModel
import com.dokar.sheets.BottomSheetState

@Composable
internal fun showBonusSheet(
    bonusCountdown: BonusCountdownUiModel?,
    modalSheetState: BottomSheetState,
) {
    // Re-runs when the model changes; a null model or a false showBottomSheet collapses the sheet.
    LaunchedEffect(bonusCountdown) {
        if (bonusCountdown?.showBottomSheet == true) {
            modalSheetState.expand()
        } else {
            modalSheetState.collapse()
        }
    }
}
