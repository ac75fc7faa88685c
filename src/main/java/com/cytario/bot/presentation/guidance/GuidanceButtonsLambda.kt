/*
 * Draws the header and the action row of the guidance screen. It changes no state itself: every
 * tap is sent as an action to the view model passed in. The header's close button sends Close. The
 * row's two buttons send NavigateToCreateBot and ReadMore, which the view model resolves from its
 * current model. The header and the row can therefore be placed separately while still driving one
 * shared state.
 */
package com.cytario.bot.presentation.guidance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.proDimensions

import ir.myter.bit24.R

class GuidanceButtonsLambda(
    private val viewModel: BotsGuidanceViewModelViewModel
) {

    @Composable
    fun HeaderContent(uiModel: BotsGuidanceUiModel?) {
        // A null model draws no header at all. Otherwise the title fills the bot_ string with the
        // label of the model's bot type.
        uiModel?.let {
            GuidanceHeader(
                title = stringResource(R.string.bot_, stringResource(it.botType.labelRes)),
                onClose = { viewModel.handleAction(BotsGuidanceUiAction.Close) }
            )
        }
    }

    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.ButtonsContent() {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProNewButton(
                modifier = Modifier.padding(proDimensions.buttonPadding),
                buttonSize = ButtonSize.Large,
                text = R.string.bots_create_bot,
                textStyle = currentTypography.button,
                onClick = { viewModel.handleAction(BotsGuidanceUiAction.NavigateToCreateBot) }
            )

            // The weighted spacer takes all width left in the row. This pushes the create button
            // to the start edge and the read more button to the end edge.
            Spacer(modifier = Modifier.weight(1f))

            // A text-style button tinted with the theme's primary color, set apart from the large
            // create button beside it.
            Bit24ProNewButton(
                modifier = Modifier.padding(proDimensions.buttonPadding),
                buttonSize = ButtonSize.Large,
                buttonType = ButtonType.TextButton(),
                text = R.string.readMore,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.primary,
                onClick = { viewModel.handleAction(BotsGuidanceUiAction.ReadMore) }
            )
        }
    }
}
