/*
 * Draws the profile screen's top area in two pieces. ProfileHeaderLambda shows ProfileHeader only
 * once a model exists and sends its actions straight to the view model's sendAction.
 * ProfileContentLambda draws a header bar on the theme's header background, and what the bar holds
 * depends on the auth state. A signed-in state gets support, notifications and exit buttons, while
 * NotLoggedIn gets the logo and an exit button. Every button in that bar reports through the
 * single onAction callback given at construction, so the caller decides where the actions go.
 */
package com.cytario.user.presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.component.Bit24ProLogo
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Holds the view model so the composable body can route header actions to it without taking it as
 * a parameter.
 */
internal class ProfileHeaderLambda(
    private val viewModel: ProfileScreenViewModel,
) {
    @Composable
    operator fun invoke(
        uiModel: ProfileScreenUiModel?,
    ) {
        // A null model means nothing is drawn yet; the header appears with the first non-null
        // model.
        uiModel?.let {
            ProfileHeader(uiModel = it, onAction = viewModel::sendAction)
        }
    }
}

/**
 * Takes a plain action callback instead of the view model, so this bar only emits
 * ProfileScreenUiActions and reads no screen state beyond the auth type it is given.
 */
internal class ProfileContentLambda(
    private val onAction: (ProfileScreenUiActions) -> Unit,
) {
    @Composable
    operator fun invoke(
        authState: AuthType,
    ) {
        // Every auth type other than NotLoggedIn takes the signed-in layout, so any other AuthType
        // value falls into this branch too.
        if (authState != AuthType.NotLoggedIn) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        color = Bit24Theme.currentColorSystem().headerBackground,
                        shape = RectangleShape,
                    )
                    .padding(
                        horizontal = currentProDimensions().screenPadding,
                        vertical = currentProDimensions().itemSpacing,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The Row is centred in the box and spaces its children by itemSpacing; the
                // weighted spacer below is what separates the left group from the exit button.
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(
                        currentProDimensions().itemSpacing,
                    ),
                ) {
                    // Support and notifications share the small round style: a smallButtonSize
                    // square with the Full curve.
                    IconButton(
                        type = IconButtonType.Icon(),
                        iconRes = R.drawable.support,
                        size = IconButtonSize.Custom(
                            height = currentProDimensions().smallButtonSize,
                            iconSize = currentProDimensions().iconSize,
                            width = currentProDimensions().smallButtonSize,
                        ),
                        curveType = CurveType.Full,
                        iconColor = Bit24Theme.currentColorSystem().iconTint
                    ) {
                        onAction(ProfileScreenUiActions.OnSupportClicked)
                    }
                    IconButton(
                        type = IconButtonType.Icon(),
                        iconRes = R.drawable.ic_bell,
                        size = IconButtonSize.Custom(
                            height = currentProDimensions().smallButtonSize,
                            iconSize = currentProDimensions().iconSize,
                            width = currentProDimensions().smallButtonSize,
                        ),
                        curveType = CurveType.Full,
                        iconColor = Bit24Theme.currentColorSystem().iconTint
                    ) {
                        onAction(ProfileScreenUiActions.OnNotificationsClicked)
                    }
                    // With a bounded width, the weighted spacer takes all the width left over, so
                    // support and notifications stay at the start and the exit button is pushed to
                    // the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // The exit button is larger (buttonSize) and uses the Normal curve, matching
                    // the exit button in the signed-out layout.
                    IconButton(
                        type = IconButtonType.Icon(),
                        iconRes = R.drawable.back,
                        size = IconButtonSize.Custom(
                            height = currentProDimensions().buttonSize,
                            iconSize = currentProDimensions().iconSize,
                            width = currentProDimensions().buttonSize,
                        ),
                        curveType = CurveType.Normal,
                        iconColor = Bit24Theme.currentColorSystem().iconTint
                    ) {
                        onAction(ProfileScreenUiActions.OnExitClicked)
                    }
                }
            }
        } else {
            // The signed-out bar uses screenPadding on all sides instead of itemSpacing
            // vertically, and aligns its content to the start.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        color = Bit24Theme.currentColorSystem().headerBackground,
                        shape = RectangleShape,
                    )
                    .padding(currentProDimensions().screenPadding),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The logo takes the box's CenterStart alignment, and its corner value reuses
                // smallButtonSize.
                Bit24ProLogo(
                    logoSize = currentProDimensions().logoSize,
                    corner = currentProDimensions().smallButtonSize
                )
                // The row fills the box and arranges at End, so the exit button sits at the far
                // edge, clear of the logo.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    IconButton(
                        type = IconButtonType.Icon(),
                        iconRes = R.drawable.back,
                        size = IconButtonSize.Custom(
                            height = currentProDimensions().buttonSize,
                            iconSize = currentProDimensions().iconSize,
                            width = currentProDimensions().buttonSize,
                        ),
                        curveType = CurveType.Normal,
                        iconColor = Bit24Theme.currentColorSystem().iconTint,
                    ) {
                        // Both layouts send the same OnExitClicked action, so exit handling does
                        // not depend on the auth state.
                        onAction(ProfileScreenUiActions.OnExitClicked)
                    }
                }
            }
        }
    }
}
