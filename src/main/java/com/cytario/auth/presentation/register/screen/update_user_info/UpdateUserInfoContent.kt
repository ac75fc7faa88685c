/*
 * Holds two pieces of the update-user-info screen. The first is a handler that runs once the
 * user's info has been submitted, and the second is a composable row that shows the selected info
 * type next to an info icon. The handler logs analytics through the view model's repository. It
 * then asks the view model to open the successful-registration sheet and to clear the high-risk
 * alert items. The row reads only uiModel.infoType and shows a dash when it has no text.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.core.domain.asString
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.model.profile.toLoginProfile
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.util.common.ext.orDefault

import ir.myter.bit24.R

/**
 * Written as a function object that takes a profile, a two-factor status and user info, so it can
 * be passed wherever a three-argument callback is expected.
 */
internal class UpdateUserInfoContent(private val viewModel: RegisterUpdateUserInfoScreenViewModel) :
    (Profile?, TwoFaStatus?, ProUserInfoResponse?) -> Unit {
    override fun invoke(profile: Profile?, twoFaStatus: TwoFaStatus?, userInfo: ProUserInfoResponse?) {
        val analyticsRepository = viewModel.analyticsRepository
        // This entry event is logged on every call, even when profile is null.
        analyticsRepository.logEvent(FirebaseEvents.UserInfoEntered)
        // The user-data event is sent only when there is a profile. Every field of the login
        // profile becomes an empty string when null, so the event always receives six strings.
        if (profile != null) {
            profile.toLoginProfile().run {
                analyticsRepository.logEvent(
                    WebEngageAction.SendUserData(
                        ssoUserId.orEmpty(),
                        firstName.orEmpty(),
                        lastName.orEmpty(),
                        birthday.orEmpty(),
                        email.orEmpty(),
                        mobile.orEmpty()
                    )
                )
            }
        }
        // Runs after both analytics calls and sends both actions in a single call, with sheet
        // expansion listed before alert deletion.
        viewModel.sendActions(
            RegisterUpdateUserInfoScreenUiActions.ExpandSuccessfulRegistrationSheet,
            RegisterUpdateUserInfoScreenUiActions.DeleteAllHighRiskAlertItems
        )
    }
}

@Composable
internal fun AnimatedVisibilityScope.UpdateUserInfoInfoTypeContent(uiModel: RegisterUpdateUserInfoScreenUiModel) {
    Column(Modifier.fillMaxWidth()) {
        // Centres the text and the icon horizontally, with the theme spacing between them and
        // around the row.
        Row(
            Modifier.padding(dimens.spacing).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is null when either infoType or its info is null, and that is the case the dash
            // fallback below covers.
            val item = uiModel.infoType?.info?.asString()
            Bit24ProText(
                text = item.orDefault("-"),
                style = typography.bodyText,
                color = Bit24Theme.colors.textColor
            )
            Bit24ProIcon(
                Modifier.size(dimens.iconSize),
                R.drawable.info_white_bg,
                Bit24Theme.colors.iconTint
            )
        }
    }
}
