/*
 * Shows a modal dialog for a social-media mission: its title, a follow button and, while the
 * mission is not done, a claim-score button. Each button is handed its own ViewState from the
 * caller, so the follow request and the claim request are tracked separately. Clicks and dismissal
 * go out through callbacks, and the dialog never changes any state itself.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.ClubMission
import ir.myter.bit24.R

/**
 * The mission may be null, which gives an empty title and a visible claim button. Either callback
 * may be null, in which case its button still appears but a tap does nothing.
 */
@Composable
fun SocialMediaMissionDialog(
    modifier: Modifier,
    mission: ClubMission?,
    followSocialMediaState: ViewState,
    claimSocialMediaScoreState: ViewState,
    onClaimScoreClicked: (() -> Unit)? = null,
    onFollowClicked: (() -> Unit)? = null,
    onDismissDialog: () -> Unit
) {
    // A Compose Dialog stays on screen as long as it is composed. The caller must therefore stop
    // composing it when onDismissDialog fires, for example on back press or a tap outside.
    Dialog(
        onDismissRequest = onDismissDialog,
    ) {
        // The card has zero elevation, so it reads as a flat panel. It gets the caller's modifier
        // plus horizontal contentPadding, which keeps it off the dialog edges.
        Card(
            modifier = modifier.padding(
                horizontal = currentProDimensions().contentPadding
            ),
            elevation = CardDefaults.elevatedCardElevation(0.dp),
            colors = CardDefaults.cardColors(
                containerColor = Bit24Theme.currentColorSystem.itemBackground
            )
        ) {
            // The column paints the same itemBackground as the card and pads spacingLarge on every
            // side.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Bit24Theme.currentColorSystem.itemBackground)
                    .padding(
                        horizontal = currentProDimensions().spacingLarge,
                        vertical = currentProDimensions().spacingLarge
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null mission gives an empty title rather than failing.
                plainText(
                    modifier = Modifier.fillMaxWidth(),
                    text = mission?.title.orEmpty(),
                    textStyle = currentTypography().title,
                    color = Bit24Theme.currentColorSystem.primary
                )
                Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))
                // The follow button is always shown, even for a done mission. It is handed
                // followSocialMediaState, which the caller updates.
                Bit24ProNewButton(
                    modifier = Modifier.fillMaxWidth(),
                    textRes = R.string.followOnInstagram,
                    onClick = {
                        onFollowClicked?.invoke()
                    },
                    buttonSize = ButtonSize.Large,
                    buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
                    textStyle = currentTypography().title,
                    curveType = CurveType.Full,
                    viewState = followSocialMediaState
                )
                // Trace of the condition: done true hides the claim button, done false shows it,
                // and a null mission gives null != true and also shows it.
                if (mission?.done != true) {
                    Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))
                    // The outline style, with an itemBackground fill and a primary border, sets
                    // the claim button apart from the filled follow button. It takes
                    // claimSocialMediaScoreState, so its state does not follow the follow
                    // button's.
                    Bit24ProNewButton(
                        modifier = Modifier.fillMaxWidth(),
                        textRes = R.string.receiveScore,
                        onClick = {
                            onClaimScoreClicked?.invoke()
                        },
                        buttonSize = ButtonSize.Large,
                        buttonType = ButtonType.Outline(
                            bgColor = Bit24Theme.currentColorSystem.itemBackground,
                            borderColor = Bit24Theme.currentColorSystem.primary,
                        ),
                        textStyle = currentTypography().title,
                        curveType = CurveType.Full,
                        viewState = claimSocialMediaScoreState
                    )
                }
            }
        }
    }
}
