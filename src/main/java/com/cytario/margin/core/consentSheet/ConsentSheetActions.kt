/*
 * Draws the consent sheet's footer and its close button as stateless pieces. The checkbox and
 * confirm send ConsentSheetUiActions, while decline and close call plain callbacks supplied by the
 * caller.
 */
package com.cytario.margin.core.consentSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewCheckBox
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * The consent sheet's footer: the read-and-accept check, then decline and confirm; confirm stays
 * disabled until the rules are accepted, then follows the request's state.
 */
@Composable
internal fun ConsentSheetActions(model: ConsentSheetUiModel, onAction: (ConsentSheetUiAction) -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding)) {
        // The tick and the look both come from the model, so a tap changes nothing on screen until
        // the view model flips checkBoxActive in answer to OnToggleCheckbox.
        ProNewCheckBox(
            modifier = Modifier.padding(vertical = currentProDimensions.spacingSmall),
            checked = model.checkBoxActive,
            textResId = R.string.read_and_accept_margin_rules,
            viewState = model.checkBoxViewState,
            onClick = { onAction(ConsentSheetUiAction.OnToggleCheckbox) },
        )
        // Weight 1f on both buttons splits the row into equal halves after the spacing.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decline calls onDismiss directly, so no action reaches the view model for it.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.decline, type = ButtonType.TextButton(), onClick = onDismiss)
            // While the box is unticked, confirm shows Disabled whatever confirmButtonViewState
            // holds, even during a request. Once the box is ticked, that state shows as it is.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                text = R.string.confirm,
                state = if (model.checkBoxActive) model.confirmButtonViewState else ViewState.Disabled,
                onClick = { onAction(ConsentSheetUiAction.OnConfirmClicked) },
            )
        }
    }
}

/** The sheet's close button. */
@Composable
internal fun SheetDismissButton(onClick: () -> Unit) {
    Bit24ProNewIconButton(iconRes = R.drawable.close_icon_new, type = IconButtonType.Icon(), onClick = onClick)
}
