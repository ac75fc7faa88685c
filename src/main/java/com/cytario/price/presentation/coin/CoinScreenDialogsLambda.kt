/*
 * Supplies two composable bodies from one Function4 class keyed by variant, and both read a
 * nullable CoinScreenUiModel from the first argument. Variant 0 renders Content with the dark mode
 * from LocalDarkMode and viewModel::sendAction as its action handler. The other variant shows
 * LoginDialog only while showLoginDialog is true. Every callback is reused from composer.y unless
 * composer.A(viewModel) returns true or y() returns the empty marker.
 */
package com.cytario.price.presentation.coin

import androidx.compose.runtime.Composer
import com.cytario.core.ui.theme.DarkMode
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.reminder.presentation.component.LoginDialog

/**
 * Composable lambdas of the coin screen scaffold:
 * 0 - screen content, other - login dialog.
 */
class CoinScreenDialogsLambda(
    val viewModel: CoinScreenViewModel,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(model: Any?, hostState: Any?, composerArg: Any?, flags: Any?): Any? {
        val uiModel = model as CoinScreenUiModel?
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = flags as Int
                // Dark mode is read before the null check, so it is read even when no content is
                // emitted.
                val darkMode = composer.k(LocalDarkMode) as DarkMode
                if (uiModel == null) {
                    composer.N(420660546)
                } else {
                    composer.N(420660547)
                    // The sendAction reference is rebuilt only when composer.A(viewModel) is true
                    // or y() returns the empty marker.
                    val invalid = composer.A(viewModel)
                    var onAction = composer.y()
                    if (invalid || onAction === Composer.Companion.b) {
                        val sendAction: (CoinScreenUiActions) -> Unit = viewModel::sendAction
                        onAction = sendAction
                        composer.r(onAction)
                    }
                    // Only the flag bits in 0xe are forwarded to Content.
                    Content(uiModel, darkMode, onAction as (CoinScreenUiActions) -> Unit, composer, changed and 0xe)
                }
                // Closes the N of either branch, whether or not Content ran.
                composer.H()
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                // A null ui model calls only this N and the final H, emitting no dialog.
                if (uiModel == null) {
                    composer.N(-2143724109)
                } else {
                    composer.N(-2143724108)
                    if (uiModel.showLoginDialog) {
                        composer.N(-51899441)
                        val empty = Composer.Companion.b
                        val loginChanged = composer.A(viewModel)
                        var loginAction = composer.y()
                        if (loginChanged || loginAction === empty) {
                            // Variant 4 is passed for login and variant 0 for dismiss, and both
                            // lambdas capture the same viewModel.
                            loginAction = CoinScreenActionLambda(viewModel, 4)
                            composer.r(loginAction)
                        }
                        val dismissChanged = composer.A(viewModel)
                        var dismissAction = composer.y()
                        if (dismissChanged || dismissAction === empty) {
                            dismissAction = CoinScreenActionLambda(viewModel, 0)
                            composer.r(dismissAction)
                        }
                        LoginDialog(
                            null, 0, loginAction as () -> Unit, dismissAction as () -> Unit, composer, 0, 3
                        )
                    } else {
                        composer.N(-56311268)
                    }
                    // Closes whichever inner N ran, shown or not; the following H closes the outer
                    // one.
                    composer.H()
                }
                composer.H()
                return Unit
            }
        }
    }
}
