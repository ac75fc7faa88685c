/*
 * Renders one of the user's own referral codes as a card. It shows an index label, then rows for
 * the code (copyable through onCopy), the self/friend percentage split, an optional total earning
 * and the invited-friend count. A divider and a row of three actions follow: inviting friends,
 * copying the code's link and marking the code as default, and the last two hand the current
 * ReferralItem back to their callbacks. isDefault decides both the default button's label and
 * whether it can be clicked. isLoading drives two opposing animated alphas that cross-fade that
 * label with a progress indicator.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.formatAsToman

import ir.myter.bit24.R

@Composable
fun MyInviteCodesListItem(
    modifier: Modifier = Modifier,
    code: ReferralItem,
    index: Int,
    onCopy: (String) -> Unit,
    isDefault: Boolean,
    isLoading: Boolean,
    onCopyLinkClicked: (ReferralItem) -> Unit,
    onInviteFriendsClicked: () -> Unit,
    onSetAsDefault: (ReferralItem) -> Unit
) {
    // Animates toward 1 while isLoading is true and toward 0 otherwise, so the spinner fades in
    // and out instead of appearing abruptly.
    val loadingAlpha by animateFloatAsState(
        if (isLoading) 1f else 0f,
        label = "loadingAlpha"
    )

    // This mirrors loadingAlpha: the two targets always sum to 1, so once the animations settle
    // exactly one of the label and the spinner is visible.
    val defaultTextAlpha by animateFloatAsState(
        if (isLoading) 0f else 1f,
        label = "defaultTextAlpha"
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Bit24Theme.currentColorSystem().background, shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions().paddingLarge,
                    vertical = currentProDimensions().paddingSmall
                ),
        ) {
            // Unlike the friend card, this item has no flag to hide the index, so it is always
            // shown.
            Bit24ProText(
                modifier = Modifier.align(Alignment.End),
                text = index.toString(),
                style = currentTypography().titleSmall,
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
            TabListItemRow(
                titleTextResId = R.string.inviteCodeWithColon,
                value = code.code.orPlaceholder("-"),
                onCopy = onCopy,
                hasCopyButton = true
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
            // Both shares are interpolated as they are, with a percent sign, e.g. selfReceive 20
            // and friendsReceive 10 give "20% / 10%".
            TabListItemRow(
                titleTextResId = R.string.youAndYourFriendsPercentageWithColon,
                value = "${code.selfReceive}% / ${code.friendsReceive}%",
            )
            // This row appears only when the commission is known, and its spacer is inside the same block
            // so no gap is left behind when it is missing.
            code.commission?.let { linkValue ->
                Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
                TabListItemRow(
                    titleTextResId = R.string.total_earning,
                    value = linkValue.formatAsToman(),
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
            // The fallback passed here is "0" rather than the "-" used for the code row, so an
            // absent count reads as a number.
            TabListItemRow(
                titleTextResId = R.string.friendsCountWithColon,
                value = code.invitedUsersCount.orPlaceholder("0"),
            )
            Spacer(modifier = Modifier.height(currentProDimensions().dividerSpacing))
            // This horizontal divider separates the data rows above from the action row below.
            Divider(
                color = Bit24Theme.currentColorSystem().divider,
            )
            Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))
            // SpaceEvenly spreads the three actions, and the two short vertical dividers between
            // them, across the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Inviting friends needs no ReferralItem, so its callback is passed straight
                // through without wrapping it in remember.
                ClickableItem(
                    backgroundColor = Color.Transparent,
                    shape = RoundedCornerShape(currentProDimensions().cornerSmall),
                    onClick = onInviteFriendsClicked
                ) {
                    Bit24ProText(
                        modifier = Modifier,
                        text = stringResource(R.string.invite_friend),
                        style = currentTypography().body,
                    )
                }
                Divider(
                    modifier = Modifier
                        .height(currentProDimensions().heightSmall)
                        .width(currentProDimensions().dividerWidth),
                    color = Bit24Theme.currentColorSystem().divider,
                )
                ClickableItem(
                    backgroundColor = Color.Transparent,
                    shape = RoundedCornerShape(currentProDimensions().cornerSmall),
                    onClick = remember(code, onCopyLinkClicked) {
                        { onCopyLinkClicked(code) }
                    }
                ) {
                    Bit24ProText(
                        modifier = Modifier,
                        text = stringResource(R.string.copy_link),
                        style = currentTypography().body,
                    )
                }
                Divider(
                    modifier = Modifier
                        .height(currentProDimensions().heightSmall)
                        .width(currentProDimensions().dividerWidth),
                    color = Bit24Theme.currentColorSystem().divider,
                )
                ClickableItem(
                    backgroundColor = Color.Transparent,
                    shape = RoundedCornerShape(currentProDimensions().cornerSmall),
                    isEnable = !isDefault,
                    onClick = remember(code, onSetAsDefault) {
                        { onSetAsDefault(code) }
                    }
                ) {
                    // The label fades out while the loading indicator fades in
                    Box(contentAlignment = Alignment.Center) {
                        Bit24ProText(
                            modifier = Modifier.alpha(defaultTextAlpha),
                            text = when {
                                // A default code is labelled as such, and any other code offers to
                                // become the default.
                                isDefault -> stringResource(R.string.default_code)
                                else -> stringResource(R.string.set_as_default)
                            },
                            style = currentTypography().body,
                        )
                        // The indicator is always composed and is hidden only by its alpha, so the
                        // Box keeps the size of its larger child and the button does not change
                        // size when loading starts or stops.
                        CircularProgressIndicator(modifier = Modifier.alpha(loadingAlpha))
                    }
                }
            }
        }
    }
}
