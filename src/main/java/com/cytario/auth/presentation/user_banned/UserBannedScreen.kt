package com.cytario.auth.presentation.user_banned

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.Bit24ProNewButton as ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.users.domain.entity.UserBannedBy
import ir.myter.bit24.R

/**
 * Shown for an admin ban. It has no buttons and sends no actions, so the user can only contact
 * support.
 */
@Composable
private fun BannedAccountContent(
    modifier: Modifier = Modifier,
) {
    // The column scrolls vertically so the content stays reachable on short screens or with large
    // font sizes. The same modifier chain is repeated in each variant below so the three screens
    // line up.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding)
            .padding(top = currentProDimensions().screenTopPadding, bottom = currentProDimensions().screenPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawImage(
            modifier = Modifier.size(currentProDimensions().imageSize),
            imageRes = R.drawable.user_not_verified
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        plainText(
            text = stringResource(R.string.userAccountBanned),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().textSpacing))
        plainText(
            text = stringResource(R.string.contactSupportForBanReason),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().dividerSpacing))
        HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = currentProDimensions().itemSpacing,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            plainText(
                text = stringResource(R.string.supportPhoneNumber),
                style = currentTypography().subtitle.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem().textPrimary
            )
            plainText(
                text = stringResource(R.string.supportPhone),
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
    }
}

@Composable
private fun ScreenContent(
    model: UserBannedScreenUiModel,
    sendAction: (UserBannedScreenUiActions) -> Unit
) {
    // Which screen is shown depends on who imposed the ban. An admin ban only offers support
    // contact details. A system ban offers self-activation, either right away or after a waiting
    // period.
    when (model.userBannedBy) {
        UserBannedBy.ADMIN -> BannedAccountContent()

        UserBannedBy.SYSTEM -> {
            // canActivate decides between the two system variants. When it is false, the
            // remaining-time layout is shown instead of the immediate activation one.
            if (!model.canActivate) {
                AccountDisabledWithRemainingTimeContent(
                    state = model,
                    sendAction = sendAction
                )
            } else {
                AccountDisabledContent(
                    state = model,
                    sendAction = sendAction
                )
            }
        }
    }
}

/**
 * Shown for a system ban when the account can be reactivated now. It offers activate and decline
 * buttons plus the support contact details.
 */
@Composable
fun AccountDisabledContent(
    state: UserBannedScreenUiModel,
    sendAction: (UserBannedScreenUiActions) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding)
            .padding(top = currentProDimensions().screenTopPadding, bottom = currentProDimensions().screenPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawImage(
            modifier = Modifier.size(currentProDimensions().imageSize),
            imageRes = R.drawable.user_not_verified
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        plainText(
            text = stringResource(R.string.accountDisabled),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().textSpacing))
        plainText(
            text = stringResource(R.string.accountDisabledHint),
            style = currentTypography().body.copy(textAlign = TextAlign.Center),
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.activateAccount),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonPrimary),
            viewState = state.activateButtonViewState,
            onClick = { sendAction(UserBannedScreenUiActions.ActivateAccount) }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().buttonSpacing))
        ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.decline),
            size = ButtonSize.Large,
            type = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem().border),
            textColor = Bit24Theme.currentColorSystem().textPrimary,
            onClick = { sendAction(UserBannedScreenUiActions.Decline) }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().dividerSpacing))
        HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = currentProDimensions().itemSpacing,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            plainText(
                text = stringResource(R.string.supportPhoneNumber),
                style = currentTypography().subtitle.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem().textPrimary
            )
            plainText(
                text = stringResource(R.string.supportPhone),
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
    }
}

/**
 * Shown for a system ban while reactivation is not yet allowed. It displays the time left until
 * the account can be activated, built from the model's day, hour and minute counts.
 */
@Composable
fun AccountDisabledWithRemainingTimeContent(
    state: UserBannedScreenUiModel,
    sendAction: (UserBannedScreenUiActions) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding)
            .padding(top = currentProDimensions().screenTopPadding, bottom = currentProDimensions().screenPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawImage(
            modifier = Modifier.size(currentProDimensions().imageSize),
            imageRes = R.drawable.user_not_verified
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        plainText(
            text = stringResource(R.string.accountDisabled),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().textSpacing))
        plainText(
            text = stringResource(R.string.accountDisabledWithRemainingTimeHint),
            style = currentTypography().body.copy(textAlign = TextAlign.Center),
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        plainText(
            text = stringResource(R.string.remainingUtilToActivate),
            style = currentTypography().label,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        // The remaining time is assembled here from three separate counts rather than from one
        // formatted resource string.
        val builder = StringBuilder()
        // Each part is added only when its count is above zero, so zero units are left out. For
        // example, 2 days, 0 hours and 5 minutes give "2 روز و 5 دقیقه ". When all three counts
        // are zero or less, the text below is empty.
        if (state.bannedUntilDays > 0) builder.append("${state.bannedUntilDays.toString()} روز و ")
        if (state.bannedUntilHours > 0) builder.append("${state.bannedUntilHours.toString()} ساعت و ")
        if (state.bannedUntilMinutes > 0) builder.append("${state.bannedUntilMinutes.toString()} دقیقه ")
        plainText(
            text = builder.toString(),
            style = currentTypography().subtitle,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        ProNewButton(
            text = stringResource(R.string.activateAccount),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonPrimary),
            viewState = if (state.canActivate) ViewState.Content else ViewState.Disabled,
            textStyle = currentTypography().button,
            textColor = Bit24Theme.currentColorSystem().onButtonPrimary,
            padding = currentProDimensions().sectionSpacing,
            onClick = { sendAction(UserBannedScreenUiActions.ActivateAccount) }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().dividerSpacing))
        HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        plainText(
            text = stringResource(R.string.needHelp),
            style = currentTypography().caption,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = currentProDimensions().itemSpacing,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            plainText(
                text = stringResource(R.string.supportPhoneNumber),
                style = currentTypography().subtitle.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem().textPrimary
            )
            plainText(
                text = stringResource(R.string.supportPhone),
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
    }
}

@Composable
fun UserBannedScreen(
    navController: NavHostController,
    viewModel: UserBannedScreenViewModel = hiltViewModel()
) {
    // The state is collected with the lifecycle, so updates stop while the screen is not at least
    // started.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // The top bar is left empty, so all content, including the buttons, sits inside the
    // body and scrolls with it.
    CommonScreen(
        navController = navController,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { },
        content = { model -> ScreenContent(model = model, sendAction = viewModel::sendAction) },
    )
}
