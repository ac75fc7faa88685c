/*
 * Builds the prompt shown when a login is needed: a full-width, surface-coloured box centres a
 * column that holds an image, a title-styled message, a centred description and a large login
 * button. Clicking the button only calls the given onClick, so the caller decides what happens
 * next.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.EmptyView
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun SuggestToLoginView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(vertical = Bit24Theme.currentProDimensions.topPadding)
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.surface, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EmptyView(
                modifier = modifier
                    .padding(horizontal = Bit24Theme.currentProDimensions.startPadding),
                image = R.drawable.bot_empty_view,
                imageSize = Bit24Theme.currentProDimensions.imageSize,
                messageStyle = Bit24Theme.currentTypography.title1.copy(color = Bit24Theme.currentColorSystem.textPrimary),
                description = R.string.bots_empty_view_description,
                descriptionStyle = Bit24Theme.currentTypography.body3.copy(
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    textAlign = TextAlign.Center
                ),
            )
            Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.spacerLarge))
            ProNewButton(
                title = R.string.enterUserAccount,
                buttonSize = ButtonSize.Large,
                onClick = onClick
            )
        }
    }
}
