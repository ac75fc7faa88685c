/*
 * Compose body of the create-invite-code sheet. It reads every value it shows from
 * CreateNewInviteCodeUiModel and owns no state of its own. Each user input, whether dragging the
 * slider, toggling the checkbox or pressing the button, becomes a CreateNewInviteCodeUiActions
 * sent to viewModel.onAction. The screen only changes after the view model updates the model and
 * Compose recomposes.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.CheckBoxIndicator
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.Bit24ProNewButton
import androidx.compose.material3.Slider
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.invite_friends.presentation.component.RateInfoColumn
import ir.myter.bit24.R

/**
 * SnackbarHostState is passed in but never read here.
 */
@Composable
internal fun CreateNewInviteCodeSheetContent(
    model: CreateNewInviteCodeUiModel?,
    state: SnackbarHostState,
    viewModel: CreateNewInviteCodeSheetViewModel
) {
    // With a null model the function emits nothing at all, so the sheet is empty until the view
    // model has content.
    if (model != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.sheetBackground)
                .padding(currentProDimensions.sheetPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // baseReferral is placed into the yourBaseCommissionRate string resource, and the text
            // is aligned to the end of the column.
            plainText(
                modifier = Modifier.align(Alignment.End),
                text = stringResource(R.string.yourBaseCommissionRate, model.baseReferral),
                style = currentTypography.bodyMedium
            )

            Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))

            stringResourceText(
                modifier = Modifier.align(Alignment.End),
                textResId = R.string.chooseYourFriendsCommissionRate,
                textStyle = currentTypography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))

            // The rate picker is always laid out right-to-left
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The slider only reports changes. Its value comes from model.sliderValue, so the
                // thumb moves only when the view model stores the new value. steps = 0 makes it
                // continuous within sliderRange. Because of the RTL provider the minimum sits on
                // the right, so with a range of 0f..30f, dragging left raises the value toward 30.
                Slider(
                    steps = 0,
                    value = model.sliderValue,
                    valueRange = model.sliderRange,
                    onValueChange = {
                        viewModel.onAction(CreateNewInviteCodeUiActions.SliderValueChange(it))
                    }
                )
            }

            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))

            // The card is clipped before the background is drawn, so the card colour follows the
            // rounded corners. Padding is applied after the background, so it insets the content
            // inside the card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
                    .background(Bit24Theme.currentColorSystem.cardBackground)
                    .padding(currentProDimensions.itemPadding),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both columns use weight(1f), so they share the row width equally. friendsRate
                // and yourRate are each put into the percentage resource, and the two can change
                // independently as the view model recalculates them.
                RateInfoColumn(
                    modifier = Modifier.weight(1f),
                    index = R.string.yourFriendsReceive,
                    secondaryValue = Bit24Theme.currentColorSystem.textSecondary,
                    rate = stringResource(R.string.percentage, model.friendsRate),
                    primaryValue = Bit24Theme.currentColorSystem.textPrimary,
                )
                RateInfoColumn(
                    modifier = Modifier.weight(1f),
                    index = R.string.youWillReceive,
                    secondaryValue = Bit24Theme.currentColorSystem.textSecondary,
                    rate = stringResource(R.string.percentage, model.yourRate),
                    primaryValue = Bit24Theme.currentColorSystem.textPrimary,
                )
            }

            Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))

            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                plainText(
                    text = stringResource(R.string.setAsDefault),
                    style = currentTypography.bodyMedium,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )

                // The horizontal gap reuses the cornerRadius dimension as a width.
                Spacer(modifier = Modifier.width(currentProDimensions.cornerRadius))

                // checked comes from setAsDefaultChecked, so a tap only sends ToggleSetAsDefault.
                // The box flips once the model changes. Its viewState is fixed to Content whatever
                // the button is doing.
                CheckBoxIndicator(
                    checked = model.setAsDefaultChecked,
                    checkBoxSize = CheckBoxSize.Medium,
                    viewState = ViewState.Content,
                    onClick = {
                        viewModel.onAction(CreateNewInviteCodeUiActions.ToggleSetAsDefault)
                    }
                )
            }

            // sheetPadding is reused here as the vertical gap above the create button.
            Spacer(modifier = Modifier.height(currentProDimensions.sheetPadding))

            // model.buttonState drives the loading indicator and is reset to Content by the result
            // handlers.
            Bit24ProNewButton(
                modifier = Modifier
                    .fillMaxWidth(),
                size = ButtonSize.Large,
                title = stringResource(R.string.createNewInviteCode),
                viewState = model.buttonState,
                onClick = {
                    viewModel.onAction(CreateNewInviteCodeUiActions.CreateNewReferralCode)
                }
            )
        }
    }

}
