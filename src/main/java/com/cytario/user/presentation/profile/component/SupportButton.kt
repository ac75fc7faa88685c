/*
 * Builds a support control: a circular button with a panel of options that animates in above it.
 * The caller owns supportButtonState and drives both views from it. The panel is shown only while
 * the state equals Visible, and the same state is handed to the button's content. Taps on the
 * button go to onClick, and the panel's two option callbacks pass through unchanged.
 * SupportOptionItem is a bordered option tile that drops taps unless it is enabled.
 */
package com.cytario.user.presentation.profile.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.c
import androidx.compose.animation.d
import androidx.compose.animation.e
import androidx.compose.animation.k
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.components.ProClickableItemContent
import com.cytario.security.presentation.components.SupportPanelContent

/**
 * enabled reaches only the panel. The circular button calls onClick whatever its value is.
 */
@Composable
fun SupportButton(
    modifier: Modifier,
    enabled: Boolean,
    supportButtonState: SupportButtonState,
    onChatClicked: () -> Unit,
    onSendTicketClicked: () -> Unit,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.n
    ) {
        // Enter and exit are each the sum of two transitions, so both run together when the state
        // changes into or out of Visible.
        AnimatedVisibility(
            visible = supportButtonState == SupportButtonState.Visible,
            enter = d() + c(),
            exit = e() + k()
        ) {
            SupportPanelContent(
                enabled = enabled,
                onSendTicketClicked = onSendTicketClicked,
                onChatClicked = onChatClicked
            )
        }
        // The spacer sits outside AnimatedVisibility, so the large gap above the button stays even
        // while the panel is hidden.
        Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))
        // Both dots use the primary colour here, while option tiles use the border colour. The
        // content redraws whenever supportButtonState changes.
        ClickableItem(
            modifier = Modifier.size(currentProDimensions().supportButtonSize),
            border = BorderStroke(
                currentProDimensions().borderWidth,
                Bit24Theme.currentColorSystem.border
            ),
            contentPadding = currentProDimensions().spacingSmall,
            startDotColor = Bit24Theme.currentColorSystem.primary,
            endDotColor = Bit24Theme.currentColorSystem.primary,
            containerColor = Bit24Theme.currentColorSystem.surface,
            shape = CircleShape,
            onItemClicked = onClick,
            content = { ProClickableItemContent(state = supportButtonState) }
        )
    }
}

@Composable
fun SupportOptionItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    changed: Boolean,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // The wrapper lambda is remembered on enabled and onClick, so it is rebuilt only when either
    // changes. While enabled is false, which is its default, taps are ignored. changed is passed
    // on as normalHasBorder.
    ClickableItem(
        modifier = modifier,
        border = BorderStroke(
            currentProDimensions().borderWidth,
            Bit24Theme.currentColorSystem.border
        ),
        contentPadding = currentProDimensions().spacingSmall,
        startDotColor = Bit24Theme.currentColorSystem.border,
        endDotColor = Bit24Theme.currentColorSystem.border,
        containerColor = Bit24Theme.currentColorSystem.surface,
        shape = RoundedCornerShape(currentProDimensions().iconSize),
        normalHasBorder = changed,
        onItemClicked = remember(enabled, onClick) { { if (enabled) onClick() } },
        content = {
            ProClickableItemContent(
                stringRes = text,
                drawableRes = icon,
                enabled = enabled
            )
        }
    )
}
