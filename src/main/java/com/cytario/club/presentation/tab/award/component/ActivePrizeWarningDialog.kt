/*
 * Shows a modal warning that a prize is already active and offers one action to keep the current
 * prize. Inside a dialog, a titled container with a close icon holds a warning image, two centered
 * messages and a single button. The system dismiss request and the container's close action both
 * call onDismissDialog, while the button calls onOverridePrize. The caller owns all state: the
 * button's spinner comes from buttonViewState.isLoading(), and prize is read only for its
 * activityName.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ContainerWithTitleBar
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.background01
import com.cytario.core.ui.theme.iconSecondary
import com.cytario.core.ui.theme.textPrimary
import com.cytario.core.ui.theme.textSecondary
import com.cytario.services.club.domain.club.entities.Prize

import ir.myter.bit24.R

/**
 * The modifier parameter is applied to the container and to both Text elements, so anything a
 * caller adds to it, such as padding, is applied three times.
 */
@Composable
fun ActivePrizeWarningDialog(
    modifier: Modifier = Modifier,
    prize: Prize,
    buttonViewState: ViewState,
    onOverridePrize: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    // With default DialogProperties, both a back press and a tap outside the dialog reach
    // onDismissRequest.
    Dialog(
        onDismissRequest = onDismissDialog,
    ) {
        // onBackClick gets the same callback as the dialog's dismiss request, so the close icon
        // and the system dismiss end the dialog the same way.
        ContainerWithTitleBar(
            modifier = modifier,
            title = stringResource(id = R.string.reward),
            onBackClick = onDismissDialog,
            isCloseIcon = true,
            backgroundColor = MaterialTheme.colorScheme.background01,
            titleColor = MaterialTheme.colorScheme.textPrimary,
            logoColor = MaterialTheme.colorScheme.iconSecondary,
        ) {
            Column(Modifier.fillMaxWidth()) {
                // The image is decorative; a null contentDescription makes accessibility services
                // skip it.
                Image(
                    modifier = Modifier
                        .padding(top = Bit24Theme.dimensions.xLarge)
                        .align(CenterHorizontally),
                    painter = painterResource(R.drawable.img_warning_expanded),
                    contentDescription = null
                )
                // The two padding calls add up at the top: with large at 16dp, the top gap is 32dp
                // and the bottom gap 16dp.
                Text(
                    modifier = modifier
                        .padding(
                            vertical = Bit24Theme.dimensions.large,
                            horizontal = Bit24Theme.dimensions.xxxLarge
                        )
                        .padding(top = Bit24Theme.dimensions.large),
                    text = stringResource(id = R.string.hasActivePrizeWarningMessage),
                    style = Bit24Theme.typography.bodyStrongMedium,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                )
                // Padding of large on all sides is followed by an extra top padding of medium, so
                // the top gap is large plus medium.
                Text(
                    modifier = modifier
                        .padding(Bit24Theme.dimensions.large)
                        .padding(top = Bit24Theme.dimensions.medium),
                    text = stringResource(id = R.string.overrideActivePrizeWarningMessage),
                    style = Bit24Theme.typography.bodyRegularMedium,
                    color = MaterialTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                )
                // The right icon is present only when prize.activityName is non-null, in which
                // case its resource comes from getPrizeIcon() on that value. Otherwise the button
                // is drawn without an icon.
                ProNewButton(modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.continueWithCurrent),
                    size = ButtonSize.Medium,
                    colors = Bit24Theme.colors.purpleFillBtnColors,
                    iconRight = prize.activityName?.let { painterResource(it.getPrizeIcon()) },
                    shape = CurveType.Full.shape,
                    paddingHorizontal = Bit24Theme.dimensions.xxxLarge,
                    loading = buttonViewState.isLoading(),
                    onClick = onOverridePrize,
                )
            }
        }
    }
}
