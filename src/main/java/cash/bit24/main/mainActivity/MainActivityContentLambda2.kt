/*
 * Renders the main activity body from a nullable UI model and a snackbar host state. It reads the
 * toaster from the composition and keeps a remembered effect built from the toaster and the view
 * model. That effect is passed to EffectsKt.e with Unit as its key, and MainActivityMainContent is
 * called only when the state is not null.
 */
package cash.bit24.main.mainActivity

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.navigation.NavHostController
import com.cytario.core.ui.toaster.GlobalToastManager
import com.cytario.core.ui.toaster.LocalToaster

class MainActivityContentLambda2(
    val bottomSheetNavigator: BottomSheetNavigator,
    val navController: NavHostController,
    val activity: MainActivity,
    val viewModel: MainViewModel,
    val onAction: () -> Unit
): Function4<MainActivityUiModel?, SnackbarHostState, Composer, Int, Unit> {
    override fun invoke(
        state: MainActivityUiModel?,
        snackbarHostState: SnackbarHostState,
        composer: Composer,
        changed: Int,
    ) {
        // The cast requires the value provided for LocalToaster to be a GlobalToastManager; any
        // other type throws ClassCastException.
        val toaster = composer.consume(LocalToaster) as GlobalToastManager

        // re-creates the global events collector when the toaster or the view model changes
        val effectInvalid = composer.A(toaster) or composer.A(viewModel)
        var effect = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the effect is built on the
        // first pass and again only when either check above returned true.
        if (effectInvalid || effect === Composer.Empty) {
            effect = `MainActivityKt$MainActivityContent$3$2$1$1`(toaster, viewModel, null)
            composer.updateRememberedValue(effect)
        }
        EffectsKt.e(composer, Unit, effect as Function2<*, *, *>)

        // With a null state nothing is drawn; each branch calls N with its own key, and both end
        // at the shared H call.
        if (state == null) {
            composer.N(-1125388770)
        } else {
            composer.N(-1125388769)
            // The last argument keeps bits 1..3 of changed, copies bits 4..6 up to bits 10..12,
            // and sets 0x40000; for example, changed = 0x72 gives 0x2 | 0x1c00 | 0x40000 =
            // 0x41c02.
            MainActivityMainContent(
                state,
                viewModel,
                activity,
                snackbarHostState,
                navController,
                bottomSheetNavigator,
                onAction,
                composer,
                ((changed shl 6) and 0x1c00) or (changed and 0xe) or 0x40000,
            )
        }
        composer.H()
    }
}
