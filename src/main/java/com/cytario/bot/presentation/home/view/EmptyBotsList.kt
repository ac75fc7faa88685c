/*
 * Renders the two empty states of the bots list as centred columns: an icon with a title, a medium
 * spacer, then a medium action button whose click goes straight to the caller's lambda. Both
 * columns span the full width and take their vertical padding from the theme dimensions, so they
 * share a layout and differ only in title and button.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.EmptyView
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun EmptyBotsList(finished: Boolean = false, onCreateBotButtonClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Bit24Theme.currentProDimensions.bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyView(
            iconRes = R.drawable.ic_empty_paper,
            titleRes = if (finished) R.string.no_finished_bots else R.string.bots_do_not_have_any_active_bot
        )
        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.spacerMedium))
        Bit24ProNewButton(
            text = R.string.bots_create_bot,
            buttonSize = ButtonSize.Medium,
            onClick = onCreateBotButtonClicked
        )
    }
}

@Composable
fun EmptyFilteredBotsList(onCreateBotButtonClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Bit24Theme.currentProDimensions.bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyView(
            iconRes = R.drawable.ic_empty_paper,
            titleRes = R.string.noItemFound
        )
        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.spacerMedium))
        Bit24ProNewButton(
            text = R.string.declineFilters,
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            onClick = onCreateBotButtonClicked
        )
    }
}
