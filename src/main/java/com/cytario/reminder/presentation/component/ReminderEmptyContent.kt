/*
 * Renders the placeholder shown when there are no reminders: an image, a title, a centered
 * description and a create button, stacked in a horizontally centered column. It keeps no state.
 * Its only interaction is the button, which forwards to onAddAlertClicked.
 */
package com.cytario.reminder.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun ReminderEmptyContent(modifier: Modifier = Modifier, onAddAlertClicked : () -> Unit){

    // The caller's modifier comes first and the large padding is chained after it, so any size or
    // background the caller sets applies outside that padding.
    Column(
        modifier = modifier.padding(currentProDimensions().paddingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderImage(
            modifier = Modifier.size(currentProDimensions().emptyImageSize),
            imageRes = R.drawable.empty_search
        )
        // The title has only top spacing and the description only bottom spacing. This puts a
        // medium gap between the image and the title and between the description and the button,
        // with no added gap between the two texts.
        stringResourceText(
            modifier = Modifier.padding(top = currentProDimensions().paddingMedium),
            text = R.string.emptyAlerts,
            style = currentTypography().titleMedium,
            color = Bit24Theme.currentColorSystem().textPrimary,
            )

        stringResourceText(
            modifier = Modifier.padding(bottom = currentProDimensions().paddingMedium),
            text = R.string.emptyAlertsDescription,
            style = currentTypography().bodyMedium,
            color = Bit24Theme.currentColorSystem().textSecondary,
            textAlign = TextAlign.Center
        )
        // The align call repeats the column's own centering. The plus icon is passed as a trailing
        // icon, so it sits after the label.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            backgroundColor = Bit24Theme.currentColorSystem().buttonBackground,
            buttonSize = ButtonSize.Medium,
            text = R.string.createNewAlert,
            trailingIconRes = R.drawable.plus_transparent,
            onClick =  onAddAlertClicked
        )

    }
}
