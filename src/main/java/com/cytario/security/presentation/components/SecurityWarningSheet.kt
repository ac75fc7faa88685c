/*
 * Builds the content of a warning sheet for a security action: a tinted warning icon, a title and
 * an optional description taken from the given SecurityActionDialogType, and then the action
 * buttons. The type decides every part that varies. Its resource ids supply the text, and
 * LimitWarning replaces the cancel and confirm pair with a single acknowledge button. The
 * composable holds no state. Each button only calls its callback, so the caller decides what
 * dismissing or confirming does.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.util.SecurityActionDialogType
import ir.myter.bit24.R

@Composable
fun SecurityWarningSheet(
    onDismissRequest: () -> Unit,
    type: SecurityActionDialogType?,
    onActionBtnClicked: () -> Unit,
    onUnderstoodClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same sheetEdgeSpacing is used here and at the bottom, so the content has equal top
        // and bottom margins.
        Spacer(modifier = Modifier.height(currentProDimensions.sheetEdgeSpacing))
        Bit24ProImageWithBackground(
            backgroundColor = Bit24Theme.currentColorSystem.warningIconBackground,
            image = R.drawable.warning,
            borderColor = Bit24Theme.currentColorSystem.warningIconBorder,
            tint = Bit24Theme.currentColorSystem.warningIconTint
        )
        Spacer(modifier = Modifier.height(currentProDimensions.iconTextSpacing))
        // A null type has no title id, so the title falls back to the R.string.empty resource
        // instead of failing the stringResource lookup.
        plainText(
            text = stringResource(id = type?.titleRes ?: R.string.empty),
            style = currentTypography.title,
            modifier = Modifier.padding(horizontal = currentProDimensions.contentHorizontalPadding),
            textAlign = TextAlign.Center
        )

        // Checking type?.descriptionRes against null also proves that type is non-null, which lets
        // the next line read type.descriptionRes without a safe call.
        val description = if (type?.descriptionRes != null)
            stringResource(id = type.descriptionRes)
        else null

        // The spacer sits inside the let block, so a type without a description leaves no empty
        // gap between the title and the buttons.
        description?.let {
            Spacer(modifier = Modifier.height(currentProDimensions.textSpacing))
            plainText(
                text = it,
                modifier = Modifier.padding(horizontal = currentProDimensions.contentHorizontalPadding),
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.secondaryText,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.actionsTopSpacing))
        // Only LimitWarning gets the single Medium button wired to onUnderstoodClicked. Every
        // other type, including a null type, goes to the two-button row.
        if (type == SecurityActionDialogType.LimitWarning) {
            Bit24ProNewButton(
                size = ButtonSize.Medium,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.primaryButton),
                text = R.string.understood,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.onPrimaryButton,
                onClick = onUnderstoodClicked
            )
        } else {
            // The row is padded like the text, so the buttons line up with the title and
            // description.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.contentHorizontalPadding)
            ) {
                // Both buttons take weight 1f, so they split the row width equally after
                // buttonSpacing is taken out.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Large,
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.secondaryButton),
                    text = R.string.cancel,
                    textColor = Bit24Theme.currentColorSystem.onSecondaryButton,
                    onClick = onDismissRequest
                )
                Spacer(modifier = Modifier.width(currentProDimensions.buttonSpacing))
                // Auth method changes are labelled as a change, everything else as a deletion
                val actionText = if (type != SecurityActionDialogType.EmailAuthChange &&
                    type != SecurityActionDialogType.GoogleAuthChange
                ) R.string.willDelete else R.string.willChange
                // Only this button triggers onActionBtnClicked. Cancel goes to onDismissRequest,
                // so pressing cancel never runs the action.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Large,
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.primaryButton),
                    text = actionText,
                    textColor = Bit24Theme.currentColorSystem.onPrimaryButton,
                    onClick = onActionBtnClicked
                )
            }
        }
        Spacer(modifier = Modifier.height(currentProDimensions.sheetEdgeSpacing))
    }
}
