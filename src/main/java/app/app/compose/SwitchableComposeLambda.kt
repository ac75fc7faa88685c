/*
 * Runs one of two composable bodies through a single four-argument function object: kind 0 shows
 * the bank card chooser bottom sheet, and any other kind reads a coin-pair model, snackbar state,
 * composer and change flags.
 */
package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheet
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel

// One class serving two lambdas; `kind` selects which body runs.
class SwitchableComposeLambda(@JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException when the caller passes another type.
                val scope = p1 as ColumnScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                BankCardChooserBottomSheet(null, composer, 0)
            }
            else -> {
                val uiModel = p1 as CoinsPairChooserUiModel?
                val snackbarState = p2 as SnackbarHostState
                val composer = p3 as Composer
                val changed = p4 as Int
                // With changed = 0x80, (changed and 0x81) equals 128, so false is passed; whenever
                // q returns false, the composer skips to the group end.
                if (!composer.q(changed and 1, (changed and 0x81) != 128)) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
