/*
 * A composable callable object that draws one of two pieces of the bot wallet history screen,
 * chosen by kind. Both pieces pass user actions straight to the view model through method
 * references: the toolbar's back action calls finish, and the button's click calls
 * onDeclineFiltersClick. The argument it is never read, so callers may pass any value, including
 * null.
 */
package com.cytario.wallet_history.presentation.botWallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

// kind 0 draws the toolbar, any other kind draws the clear-filters button of the empty view
class BotWalletHistoryContentLambda(
    private val viewModel: BotWalletHistoryViewModel,
    private val kind: Int,
) {
    /**
     * The result depends only on kind and viewModel, both fixed at construction, so calls on the
     * same instance always draw the same piece.
     */
    @Composable
    operator fun invoke(it: Any?) {
        when (kind) {
            // The title, back icon, colors and title style all come from resources and Bit24Theme,
            // so the toolbar follows the current theme.
            0 ->
                Bit24ProToolbar(
                    title = R.string.bot_wallet_history,
                    titleStyle = Bit24Theme.typography.toolbarTitle,
                    backIcon = R.drawable.back,
                    backgroundColor = Bit24Theme.colors.toolbarBackground,
                    finishScreen = viewModel::finish,
                )

            else ->
                Box(modifier = Modifier.fillMaxSize()) {
                    // The box fills the space the parent gives it. The button inside is medium
                    // size and uses an outline style with the theme's border, background and
                    // primary text colors.
                    Bit24ProNewButton(
                        buttonType =
                            ButtonType.Outline(
                                Bit24Theme.colors.outlineButtonBorder,
                                Bit24Theme.colors.outlineButtonBackground,
                            ),
                        buttonSize = ButtonSize.Medium,
                        textColor = Bit24Theme.colors.primaryText,
                        text = R.string.declineFilters,
                        onClick = viewModel::onDeclineFiltersClick,
                    )
                }
        }
    }
}
