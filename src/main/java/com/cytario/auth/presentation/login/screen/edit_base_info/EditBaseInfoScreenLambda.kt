/*
 * Produces one of two lambdas for the edit-base-info screen, chosen by the integer type. Type 0
 * casts the captured object to the ui model and returns AnimatedVisibility content that shows the
 * model's label beside an info icon. Any other type casts it to the view model and returns a
 * callback for when user info loads. That callback logs an analytics event and sends the profile's
 * fields to WebEngage when a profile is present. It then asks the view model to navigate back to
 * home. A captured object of the wrong class for the type throws ClassCastException at the cast.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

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
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentSpacingSystem
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.util.common.ext.ifNullOrEmpty
import ir.myter.bit24.R

// type 0: animated info row content, otherwise: callback once the user info is loaded
internal fun EditBaseInfoScreenLambda(type: Int, captured: Any): Any = when (type) {
  // The lambda is returned uncalled, and its receiver type means it can only run inside an
  // AnimatedVisibilityScope.
  0 -> {
    val model = captured as LoginEditBaseInfoScreenUiModel
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
      EditBaseInfoAnimatedContent(model)
    }
    content
  }
  else -> {
    val viewModel = captured as LoginEditBaseInfoScreenViewModel
    // Only the profile argument is read, and the two-factor status and pro user info are ignored.
    // Navigation runs whether or not the profile is null.
    val onUserInfoLoaded: (Profile?, TwoFaStatus?, ProUserInfoResponse?) -> Unit = { profile, _, _ ->
      viewModel.analyticsRepository.logEvent(FirebaseEvents.UserInfoEntered)

      if (profile != null) {
        val loginProfile = Profile.toLoginProfileModel(profile)

        // Null profile fields become empty strings, so WebEngage always receives all six keys. For
        // example, a profile with no email sends email as "".
        viewModel.analyticsRepository.logWebEngageEvent(
          WebEngageAction.SendUserData(
            firstName = loginProfile.firstName.orEmpty(),
            lastName = loginProfile.lastName.orEmpty(),
            email = loginProfile.email.orEmpty(),
            civilCode = loginProfile.civilCode.orEmpty(),
            address = loginProfile.address.orEmpty(),
            accountId = loginProfile.accountId.orEmpty()
          )
        )
      }

      viewModel.handleAction(
        LooseState.Navigation(
          destination = NavRoutes.HomeNav,
          navBackDestination = NavRoutes.HomeNav,
          isNavBack = true
        )
      )
    }
    onUserInfoLoaded
  }
}

@Composable
private fun EditBaseInfoAnimatedContent(
  model: LoginEditBaseInfoScreenUiModel,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Alignment.End in spacedBy pushes text and icon to the trailing edge, with itemSpacing
    // between them and around the row.
    Row(
      modifier = Modifier.padding(currentSpacingSystem().itemSpacing).fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(currentSpacingSystem().itemSpacing, Alignment.End),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // If the label or its text is null, or the resolved string is empty, "-" is shown instead.
      Bit24ProText(
        text = model.label?.text?.asString().ifNullOrEmpty("-"),
        style = currentTypography().captionCaptionM,
        color = Bit24Theme.currentColorSystem().textColor,
      )
      Bit24ProIcon(
        modifier = Modifier.size(currentSpacingSystem().iconSize),
        iconRes = R.drawable.info_white_bg,
        tint = Bit24Theme.currentColorSystem().iconTint
      )
    }
  }
}
