/*
 * Shows the default referral code as a tappable chip, holding the code text and a copy icon, next
 * to a label drawn in the secondary text color. A tap anywhere on the chip is handed to
 * onCopyClicked, and this composable does no copying and keeps no state.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun DefaultInviteCodeRow(
    modifier: Modifier = Modifier,
    defaultReferralCode: String,
    onCopyClicked: () -> Unit,
){
    // SpaceEvenly gives equal free space before, between and after the chip and the label, and the
    // two padding calls add screenPadding at the sides and rowPadding above and below.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = currentProDimensions.screenPadding)
            .padding(vertical = currentProDimensions.rowPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The code and the copy icon sit inside one ClickableItem, so both form a single rounded
        // tap target rather than the icon alone.
        ClickableItem(
            shape = RoundedCornerShape(currentProDimensions.cornerRadius),
            onClick = onCopyClicked,
        ) {
            Row(
                modifier = Modifier.padding(currentProDimensions.rowPadding),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.smallSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                plainText(
                    text = defaultReferralCode,
                    style = currentTypography.body,
                )
                renderImage(
                    modifier = Modifier.size(currentProDimensions.smallIconSize),
                    res = R.drawable.ic_copy,
                    tint = Bit24Theme.currentColorSystem.accent
                )

            }
        }

        // The label is the row's second child, so it is placed after the chip in the layout
        // direction.
        plainText(
            text = stringResource(R.string.defaultInviteCode),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
    }
}
