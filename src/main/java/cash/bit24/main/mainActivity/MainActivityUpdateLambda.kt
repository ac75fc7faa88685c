/*
 * Composable overlay that can show two dialogs driven by the UI model. PinCodeContentLambda
 * content is shown when showPinCodeDialog is set, and UpdateDialog is shown when the version check
 * state asks for it. The two checks run one after the other, so both can appear in the same pass,
 * while a null model shows neither.
 */
package cash.bit24.main.mainActivity

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.cytario.pages.presentation.splash.UpdateDialog
import src.bit24.core.util.ui.LocalActivity

class MainActivityUpdateLambda(
    val activity: MainActivity,
    val viewModel: MainViewModel
) : Function4<MainActivityUiModel?, SnackbarHostState, Composer, Int?, Unit> {

    override fun invoke(
        mainActivityUiModel: MainActivityUiModel?,
        snackbarHostState: SnackbarHostState,
        composer: Composer,
        changed: Int?,
    ) {
        if (mainActivityUiModel != null && mainActivityUiModel.showPinCodeDialog) {
            composer.N(-1239390928)
            // The activity is supplied through LocalActivity around the PinCodeContentLambda
            // content, which is wrapped under key -1709862714 and passed with flag 56.
            CompositionLocalProvider(
                LocalActivity.b(activity),
                ComposableLambdaKt.c(-1709862714, composer, PinCodeContentLambda(activity, viewModel)),
                composer,
                56
            )
        } else {
            // Both else branches use the same key, -1247875721, while each shown branch has a key
            // of its own.
            composer.N(-1247875721)
        }
        composer.H()

        val versionState = mainActivityUiModel?.versionCheckState
        // versionState is null whenever the model is null, so the update dialog needs both a model
        // and showUpdateDialog set to true.
        if (versionState != null && versionState.showUpdateDialog) {
            composer.N(-1238707781)
            val isForce = versionState.isForce
            val changeLogs = versionState.changeLogs

            // The dismiss and update callbacks are MainViewModelCallback instances with codes 5
            // and 6. Each is remembered on its own and rebuilt only on the first pass or when the
            // check on viewModel returns true.
            val dismissInvalid = composer.A(viewModel)
            var onDismiss = composer.rememberedValue()
            if (dismissInvalid || onDismiss === Composer.Empty) {
                onDismiss = MainViewModelCallback(viewModel, 5)
                composer.updateRememberedValue(onDismiss)
            }

            val updateInvalid = composer.A(viewModel)
            var onUpdate = composer.rememberedValue()
            if (updateInvalid || onUpdate === Composer.Empty) {
                onUpdate = MainViewModelCallback(viewModel, 6)
                composer.updateRememberedValue(onUpdate)
            }

            // isForce and changeLogs come straight from the version state, and the trailing 0 is
            // passed as is.
            UpdateDialog(
                isForce,
                changeLogs,
                onDismiss as () -> Unit,
                onUpdate as () -> Unit,
                composer,
                0
            )
        } else {
            composer.N(-1247875721)
        }
        composer.H()
    }
}
