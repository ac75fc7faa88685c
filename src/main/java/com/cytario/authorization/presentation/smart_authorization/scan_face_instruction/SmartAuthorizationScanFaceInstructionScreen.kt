/*
 * Shows the page that comes before a face scan: a back arrow, a description, a looping hint
 * animation in a circular frame, and a start button. The outer screen supplies the Scaffold and
 * all navigation. The content composable only reports the button press through its callback, so it
 * never touches the back stack itself. Pressing start pushes the scan route built from the token,
 * and the back arrow pops the current entry.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face_instruction

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions as dimension
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

/**
 * The opt-in is required because TopAppBar is marked as experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SmartAuthorizationScanFaceInstructionScreen(
    navController: NavHostController,
    token: String
) {
    // The Scaffold's padding values are passed down as the content modifier so the column is laid
    // out below the top bar rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        ScanFaceInstructionContent(modifier = Modifier.padding(paddingValues)) {
            // The token is passed on as the scan route's tracking id.
            navController.navigate(NavRoutes.Authorization.SmartAuthorizationScanFaceRoute(token))
        }
    }
}


/**
 * The caller decides what starting the scan does. The modifier has no default, so each caller must
 * supply the outer padding.
 */
@Composable
fun ScanFaceInstructionContent(
    modifier: Modifier,
    onBtnStartScanClick: () -> Unit,
) {
    // The composition loads from the raw resource asynchronously, and its value stays null until
    // parsing finishes. Until then, the animation below draws nothing.
    val physicalFaceScanHintAnim = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.smart_authorization_instruction
        )
    )
    // The hint animation loops until the user starts the scan
    val lottieAnimatable2 = animateLottieCompositionAsState(
        physicalFaceScanHintAnim.value,
        iterations = LottieConstants.IterateForever
    )

    // Padding here is horizontal only, and all vertical spacing comes from the spacers.
    Column(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = dimension.screenPadding)
    ) {
        Spacer(modifier = Modifier.height(dimension.spaceMedium))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(1.0f),
            text = R.string.faceScanDescription,
            style = typography.body,
            color = Bit24Theme.colors.darkSecondary
        )
        Spacer(modifier = Modifier.height(dimension.spaceLarge))

        // Clipping before the border keeps the animation inside the circle. The animation is given
        // its own size and is centred within the frame.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(dimension.faceScanImageSize)
                .clip(CircleShape)
                .border(dimension.borderWidth, Bit24Theme.colors.border, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Progress is passed as a lambda, so the animated value is read at draw time rather
            // than on every recomposition.
            LottieAnimation(
                modifier = Modifier.size(dimension.faceScanAnimationSize),
                composition = physicalFaceScanHintAnim.value,
                progress = { lottieAnimatable2.value }
            )

        }
        // This weighted spacer takes all leftover height and pushes the button to the bottom. It
        // relies on the parent giving the column a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(1.0f),
            type = ButtonType.Fill(Bit24Theme.colors.primary),
            size = ButtonSize.Large,
            textId = R.string.startScan,
            textStyle = typography.button,
            textColor = Bit24Theme.colors.lightPrimary,
            onClick = onBtnStartScanClick
        )
        // The bottom spacer keeps a fixed gap between the button and the screen edge.
        Spacer(modifier = Modifier.height(dimension.spaceBottom))

    }

}
