/*
 * Draws the account header row: an optional status badge at the start, then the user's info with a
 * status caption, then an avatar at the end. The AuthType variant, the optional statusTextResId
 * and the isVerified flag alone decide which status text appears and in which color. The badge and
 * the caption never appear together.
 */
package com.cytario.security.presentation.pages.accountInfo.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

@Composable
fun UserInfoSection(
    modifier: Modifier,
    authType: AuthType,
    isVerified: Boolean,
    userInfo: String?,
) {
    val statusRes = authType.statusTextResId
    // This is keyed on authType, so the derived flag is rebuilt when the variant changes. It is
    // true only for Pending.
    val isDescBadgeVisible = remember(authType) {
        derivedStateOf { authType is AuthType.Pending }
    }
    val isShowPrimaryText = remember(authType) {
        derivedStateOf { authType is AuthType.CompleteAuthBaseInfo } // the primary level (named SingleLevel in another version)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = currentProDimensions.rowPadding),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isDescBadgeVisible.value) {
            // A null statusRes falls back to R.string.empty, so the badge is still drawn.
            NewBadge(
                badgeType = BadgeType.Text(
                    text = stringResource(statusRes ?: R.string.empty),
                    icon = { AuthTypeIcon(authType) },
                    textColor = if (authType is AuthType.Pending) Bit24Theme.colorSystem.warning
                    else Bit24Theme.colorSystem.success
                ),
                backgroundColor = if (authType is AuthType.Pending) Bit24Theme.colorSystem.warningBackground
                else Bit24Theme.colorSystem.successBackground
            )
        }

        // The weighted spacer takes all free width. It pushes the badge to the start and the text
        // column and avatar to the end.
        Spacer(Modifier.weight(1f))

        Column(
            horizontalAlignment = Alignment.End
        ) {
            // A null userInfo goes through orDefault with "-" as the fallback text.
            Bit24ProText(
                text = userInfo.orDefault("-"),
                style = currentTypography.body
            )

            // The status line is shown here only while the badge is hidden.
            statusRes?.takeIf { !isDescBadgeVisible.value }?.let {
                Bit24ProText(
                    text = stringResource(
                        id = if (isShowPrimaryText.value) {
                            // For CompleteAuthBaseInfo, the status text is replaced by the
                            // primary-level label, which isVerified selects.
                            if (isVerified) R.string.primaryLevelVerified
                            else R.string.primaryLevel
                        } else {
                            it
                        }
                    ),
                    style = currentTypography.caption,
                    color = if (authType is AuthType.Rejected) {
                        // Only Rejected uses the error color. Every other status shown here,
                        // including the primary-level label, uses the warning color.
                        Bit24Theme.colorSystem.error
                    } else {
                        Bit24Theme.colorSystem.warning
                    }
                )
            } ?: if (authType is AuthType.Rejected) {
                // This branch runs when statusRes is null or the badge is visible. For example,
                // Rejected with a null statusRes shows notConfirmed in the error color, while
                // Rejected with a status text takes the branch above and shows that text instead.
                Bit24ProText(
                    text = stringResource(R.string.notConfirmed),
                    style = currentTypography.caption,
                    color = Bit24Theme.colorSystem.error
                )
            } else if (authType is AuthType.NeedCall) {
                // The empty trailing else is required because this if chain is an expression on
                // the right of the elvis operator. Every other variant, including Pending, gets no
                // caption.
                Bit24ProText(
                    text = stringResource(R.string.needToMakePhoneCall),
                    style = currentTypography.caption,
                    color = Bit24Theme.colorSystem.warning
                )
            } else {
            }
        }

        Spacer(Modifier.width(currentProDimensions.rowPadding))

        // The avatar is always the same bundled drawable, whatever userInfo or authType holds.
        renderImage(
            modifier = Modifier.size(currentProDimensions.avatarSize),
            res = R.drawable.ic_user_image
        )
    }
}

/** The auth type's status icon, in the badge (source form of the compiled AuthTypeIcon's first case). */
@Composable
private fun AuthTypeIcon(authType: AuthType) =
    renderImage(Modifier.size(currentProDimensions.iconSize), authType.statusIconResId)
