/*
 * Composable row heading an advanced-security field: a weighted spacer, then an info tooltip, the
 * title and a small checkbox. The enabled flag drives both the title colour and the checkbox's
 * view state. The selected flag only sets the check mark, and clicks go straight to
 * onToggleCheckboxClicked.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.CheckBoxIndicator
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme

@Composable
internal fun AdvancedSecurityFieldTitle(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    enabled: Boolean = true,
    iconResId: Int,
    onToggleCheckboxClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Bit24Theme.currentProDimensions.itemVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.iconSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f takes all spare width, pushing the tooltip, title and checkbox together to the
        // row's end; the tooltip's body text below is the string resource that iconResId names,
        // read with stringResource.
        Spacer(modifier = Modifier.weight(1f))

        // The tip's text: BotsTextContent's first case in source form.
        Bit24ProInfoTooltip(
            contentText = {
                plainText(
                    text = stringResource(iconResId),
                    style = Bit24Theme.currentTypography.bodyText,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
            },
        )

        // For example, enabled=false gives this title textDisabled and the checkbox below
        // ViewState.Disabled; enabled=true gives textPrimary and ViewState.Content.
        plainText(
            text = title,
            style = Bit24Theme.currentTypography.subtitle3,
            color = if (enabled) {
                Bit24Theme.currentColorSystem.textPrimary
            } else {
                Bit24Theme.currentColorSystem.textDisabled
            },
        )

        // Small size keeps the box in line with the subtitle3 title; checked mirrors selected and
        // is never changed here, only reported through onClick.
        CheckBoxIndicator(
            checkBoxSize = CheckBoxSize.Small,
            checked = selected,
            viewState = if (enabled) {
                ViewState.Content
            } else {
                ViewState.Disabled
            },
            onClick = onToggleCheckboxClicked,
        )
    }
}
