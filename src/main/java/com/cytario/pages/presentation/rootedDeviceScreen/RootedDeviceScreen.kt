/*
 * Shows a full-screen notice that the app cannot be used on this device: a logo, an error image, a
 * title, a description and an exit button. RootedDeviceScreen gets its view model from Hilt and
 * collects its UI state with lifecycle awareness. It passes that state, the view model's
 * looseStateFlow as events, and an action dispatcher to CommonScreen, which renders
 * RootedDeviceContent as its content. The exit button calls finishAffinity on the current
 * Activity, which finishes it and the activities below it in the task that share its affinity.
 */
package com.cytario.pages.presentation.rootedDeviceScreen

import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.renderLogo
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
internal fun RootedDeviceContent(
    onExitApp: () -> Unit
) {
    // The logo sits outside the scrolling column, so it stays fixed at the top while the rest can
    // scroll on short screens.
    Column(modifier = Modifier.fillMaxSize()) {
        renderLogo(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = currentProDimensions.screenPadding,
                    vertical = currentProDimensions.logoVerticalPadding,
                ),
        )
        // Only this inner column scrolls, and rememberScrollState keeps its position across
        // recompositions.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Bit24ProImage(
                modifier = Modifier
                    .padding(top = currentProDimensions.imageTopPadding)
                    .size(currentProDimensions.errorImageSize)
                    .align(Alignment.CenterHorizontally),
                resId = R.drawable.root_error,
            )
            Bit24ProText(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions.screenPadding)
                    .align(Alignment.CenterHorizontally),
                textId = R.string.noAccessToApp,
                style = currentTypography.title,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
            // Unlike the centred title, the description fills the padded width, so long text wraps
            // across the whole screen.
            Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.screenPadding),
                textId = R.string.rootedDeviceDesc,
                style = currentTypography.body,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
            // This button is the screen's only interaction, and it simply invokes the callback it
            // receives.
            Bit24ProNewButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.colors.fillButton),
                textId = R.string.exitApplication,
                onClick = onExitApp,
            )
        }
    }
}

@Composable
internal fun RootedDeviceScreen(
    model: RootedDeviceScreenViewModel = hiltViewModel()
) {
    // With the safe cast, this is null when the context is not an Activity, and the exit callback
    // below then does nothing.
    val context = LocalContext.current as? Activity

    val navController = LocalNavController.current
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiFlow = model.looseStateFlow
    // Keyed on the model, so the same lambda instance is reused across recompositions until the
    // view model changes.
    val sendToAction: (RootedDeviceScreenUiActions) -> Unit = remember(model) { { model.sendAction(it) } }

    // The exit click goes straight to the Activity instead of through sendAction, so exiting does
    // not depend on any action subtype.
    val rootedDeviceContent = @Composable {
        RootedDeviceContent(
            onExitApp = { context?.finishAffinity() },
        )
    }

    CommonScreen(
        uiState = uiState,
        events = uiFlow,
        content = { rootedDeviceContent() },
        navController = navController,
        onAction = sendToAction,
    )
}
