/*
 * Builds composable lambdas for the update-authorization screen, so a scaffold can call them
 * later. The top bar forwards its back and menu clicks to the view model as actions. The info row
 * shows the birthday validation message beside an info icon.
 */
package com.cytario.authorization.presentation.update_authorization_info

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.asString
import com.cytario.core.ui.component.Bit24ProAuthorizationTopBar
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.bit24Dimens
import com.cytario.core.ui.theme.bit24Typography
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

/**
 * The returned lambda ignores its UI model argument. The back button sends OnBackClicked, which
 * the view model turns into a pop of the screen. The menu button sends GoToOnlineChat, which
 * becomes navigation to the support chat.
 */
fun UpdateAuthorizationInfoScreenTopAppBar(
    viewModel: UpdateAuthorizationInfoScreenViewModel
): @Composable (UpdateAuthorizationInfoScreenUiModel?) -> Unit = {
    Bit24ProAuthorizationTopBar(
        onBack = {
            viewModel.handleAction(UpdateAuthorizationInfoScreenUiActions.OnBackClicked)
        },
        onMenu = {
            viewModel.handleAction(UpdateAuthorizationInfoScreenUiActions.GoToOnlineChat)
        }
    )
}

/**
 * The model is captured when this function is called, so the lambda shows that snapshot until it
 * is built again. The AnimatedVisibilityScope receiver lets it be passed as AnimatedVisibility
 * content.
 */
fun UpdateAuthorizationInfoScreenInfoItemTitleContent(
    model: UpdateAuthorizationInfoScreenUiModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(bit24Dimens.spacing))
        // End arrangement pushes the text and icon to the trailing edge, with theme spacing
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(bit24Dimens.spacing, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When birthdayInfoType or its info is null, for example after the user picks a new
            // date, a dash is shown instead of a message.
            Bit24ProText(
                text = model.birthdayInfoType?.info?.asString().orDefault("-"),
                style = bit24Typography.bodyText,
                color = Bit24Theme.colors.textColor
            )
            Bit24ProIcon(
                modifier = Modifier.size(bit24Dimens.iconSize),
                icon = R.drawable.info_white_bg,
                tint = Bit24Theme.colors.iconTint
            )
        }
    }
}
