/*
 * Renders the delete-reminder confirmation dialog and ties it to a Hilt-provided view model.
 * DeleteReminderDialog collects the view model's UI state with lifecycle awareness. It passes that
 * state to CommonScreen along with the view model's event flow, sendAction, and a content lambda
 * that draws DeleteReminderDialogContent for a given DeleteReminderDialogUiModel. The content
 * composable holds no state of its own: it draws an info icon, a title, a singular or plural
 * confirmation message and two buttons, and reports taps only through its action callback. Button
 * view states come from the model, so the view model decides how the buttons look.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Stateless body of the dialog: the multiple flag only changes which confirmation string is shown,
 * and every tap becomes a DeleteReminderDialogUiActions value. Callers must therefore supply a
 * handler that reacts to both DeleteReminder and DismissDialog.
 */
@Composable
fun DeleteReminderDialogContent(
    model: DeleteReminderDialogUiModel,
    multiple: Boolean,
    action: (DeleteReminderDialogUiActions) -> Unit,
) {
    // The Box lets the close button be drawn over the column, since later children are placed on
    // top. Clip and background use the same rounded shape, so children are cut to the rounded
    // corners as well as the fill. The close button shares the decline button's view state and
    // also sends DismissDialog, so both controls dismiss in the same way.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().spaceMedium))
            .background(
                color = Bit24Theme.currentColorSystem().dialogBackground,
                shape = RoundedCornerShape(currentProDimensions().spaceMedium),
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().dialogPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Pushes the icon down by one icon height, leaving empty space at the top of the
            // dialog where the overlaid close button sits.
            Spacer(modifier = Modifier.height(currentProDimensions().dialogIconSize))

            Bit24ProImageWithBackground(
                icon = R.drawable.ic_info_,
                size = currentProDimensions().dialogIconSize,
                iconSize = currentProDimensions().spaceLarge,
                iconTint = Bit24Theme.currentColorSystem().infoIcon,
                backgroundColor = Bit24Theme.currentColorSystem().infoIconBackground,
                borderColor = Bit24Theme.currentColorSystem().infoIconBorder,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spaceLarge))

            plainText(
                text = stringResource(R.string.deleteReminder),
                style = currentTypography().title,
                color = Bit24Theme.currentColorSystem().textPrimary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))

            // Shows the plural confirm_delete_reminders when multiple is true and the singular
            // confirm_delete_reminder otherwise.
            stringResourceText(
                text = if (multiple) R.string.confirm_delete_reminders else R.string.confirm_delete_reminder,
                style = currentTypography().body,
                color = Bit24Theme.currentColorSystem().textPrimary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().spaceXLarge))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spaceMedium),
            ) {
                // Both buttons take weight 1f, so they split the row equally after the spaceMedium
                // gap. For example, in a 300 dp row with a 16 dp gap, each button gets 142 dp.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Large,
                    type = ButtonType.Outline(
                        bgColor = Bit24Theme.currentColorSystem().outlineButtonContent,
                        borderColor = Bit24Theme.currentColorSystem().outlineButtonBorder,
                    ),
                    text = R.string.decline,
                    textStyle = currentTypography().button,
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                    viewState = model.declineButtonViewState,
                    onClick = {
                        action(DeleteReminderDialogUiActions.DismissDialog)
                    },
                )

                // Delete is the only control that emits DeleteReminder. Its view state is
                // model.buttonViewState, separate from the decline one, so the view model can
                // change it on its own.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Large,
                    type = ButtonType.Fill(
                        bgColor = Bit24Theme.currentColorSystem().dangerButton,
                    ),
                    text = R.string.delete,
                    textStyle = currentTypography().button,
                    viewState = model.buttonViewState,
                    onClick = {
                        action(DeleteReminderDialogUiActions.DeleteReminder)
                    },
                )
            }

            Spacer(modifier = Modifier.height(currentProDimensions().dialogBottomSpace))
        }

        // Close button sits over the top-start corner of the dialog
        IconButton(
            modifier = Modifier.padding(currentProDimensions().closeButtonPadding),
            buttonType = IconButtonType.Icon(),
            iconRes = R.drawable.close_icon_new,
            buttonSize = IconButtonSize.Custom(
                currentProDimensions().closeButtonSize,
                currentProDimensions().closeIconSize,
                currentProDimensions().spaceLarge,
            ),
            curveType = CurveType.Full,
            bgColor = Color.Unspecified,
            viewState = model.declineButtonViewState,
            onClick = {
                action(DeleteReminderDialogUiActions.DismissDialog)
            },
        )
    }
}

/**
 * Entry point for the dialog: the view model defaults to hiltViewModel(), so it is created or
 * reused for the current ViewModelStoreOwner, and multiple is passed straight through to the
 * content.
 */
@Composable
internal fun DeleteReminderDialog(
    multiple: Boolean,
    viewModel: DeleteReminderDialogViewModel = hiltViewModel(),
) {
    val localNavController = LocalNavController.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // returns a State object, which CommonScreen receives as is rather than as a snapshot of its
    // current value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val shape = RoundedCornerShape(currentProDimensions().spaceMedium)

    val colorSystem = Bit24Theme.currentColorSystem()

    // The content lambda forwards actions to viewModel::sendAction, the same function passed as
    // onAction, so every action from this dialog reaches the view model through one entry point.
    CommonScreen(
        navController = localNavController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        shape = shape,
        backgroundColor = colorSystem.dialogBackground,
        contentColor = colorSystem.dialogBackground,
        content = { model: DeleteReminderDialogUiModel ->
            DeleteReminderDialogContent(model, multiple, viewModel::sendAction)
        },
    )
}
