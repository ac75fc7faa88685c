/*
 * Draws the authenticator download step inside CommonScreen. The layout is a toolbar, a step bar,
 * a description, an icon, a download button and a next-step button pinned at the bottom. The
 * screen state is collected from the StateFlow with lifecycle awareness. That state, the one-shot
 * event flow and sendAction are all handed to CommonScreen. The toolbar dismiss and the next
 * button go through sendAction, while the download button calls openGoogleAuthApp on the
 * composition's context directly.
 */
package com.cytario.security.presentation.pages.download_google_auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.StepBar
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.LooseState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Everything arrives as parameters, so any state flow, event flow and action callback can drive
 * it; controller may be null and is only forwarded to CommonScreen.
 */
@Composable
fun DownloadGoogleAuthContent(
    controller: NavHostController?,
    state: StateFlow<UiState<DownloadGoogleAuthModel>>,
    singleEventFlow: Flow<LooseState<DownloadGoogleAuthModel>>,
    sendAction: (DownloadGoogleAuthAction) -> Unit
) {

    // Read here in composable scope because composition locals cannot be read inside a
    // non-composable onClick lambda, where the download button needs it.
    val context = LocalContext.current

    // collectAsStateWithLifecycle stops collecting the state flow while the lifecycle is below
    // STARTED, and CommonScreen receives the resulting State.
    CommonScreen(
        navController = controller,
        uiState = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = {
            Bit24ProToolbar(titleResId = R.string.enableGoogleTwoFa, onDismiss = { sendAction(DownloadGoogleAuthAction.NavigateBack) })
        }
    ) { _ ->

        Column(
            Modifier.fillMaxSize().padding(horizontal = currentProDimensions().horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // These are fixed literals: three steps with activeIndex 1 marked active, so changing
            // the step count of the flow means editing these numbers here.
            StepBar(count = 3, activeIndex = 1)

            Spacer(Modifier.height(currentProDimensions().spacingMedium))

            Bit24ProText(
                text = stringResource(R.string.downloadAndInstallApplication),
                textStyle = currentTypography().subtitle2
            )

            Spacer(Modifier.height(currentProDimensions().spacerHeight))

            Bit24ProImage(
                Modifier.size(currentProDimensions().iconSize),
                resId = R.drawable.ic_google_auth
            )

            Spacer(Modifier.height(currentProDimensions().spacerHeight))

            Bit24ProText(
                text = stringResource(R.string.downloadGoogleAuthenticator),
                textStyle = currentTypography().subtitle3, color = Bit24Theme.currentColorSystem().textSecondary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // Reuses the largeIconSize dimension as the vertical gap between the description and
            // the download button.
            Spacer(Modifier.height(currentProDimensions().largeIconSize))

            // This click calls openGoogleAuthApp directly rather than sending OpenGoogleAuthApp
            // through sendAction, so pressing it does not pass through reduceState.
            Bit24ProNewButton(
                size = ButtonSize.Large,
                type = ButtonType.Outline(
                    Color.Transparent,
                    Bit24Theme.currentColorSystem().outlineTertiary
                ),
                contentColor = Bit24Theme.currentColorSystem().textPrimary,
                icon = R.drawable.download,
                text = R.string.downloadApplication,
                onClick = { context.openGoogleAuthApp() }
            )

            // Weight 1 takes all leftover column height and pushes the next-step button and the
            // bottom spacer to the bottom edge; when there is no spare height it shrinks to zero.
            Spacer(Modifier.weight(1f))

            // The test tag lets UI tests find this button; the click asks the view model to
            // navigate to the support-code step.
            Bit24ProNewButton(
                text = R.string.nextStep,
                modifier = Modifier.fillMaxWidth().testTag("downloadGoogleAuth:next"),
                size = ButtonSize.Large,
                onClick = { sendAction(DownloadGoogleAuthAction.NavigateToGoogleSupportCodeScreen) }
            )
            // The bottom gap reuses horizontalPadding, so the button's bottom margin matches the
            // side margins.
            Spacer(Modifier.height(currentProDimensions().horizontalPadding))
        }
    }
}
