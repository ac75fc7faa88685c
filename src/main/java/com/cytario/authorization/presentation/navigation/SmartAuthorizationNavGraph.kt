/*
 * Registers the smart authorization's four screens on mainGraph, each matched by a typed NavRoutes
 * class. The ID card scan and preview screens share one SmartAuthorizationSharedViewModel: the
 * scan screen writes the captured front and back bitmaps into it through callbacks, and the
 * preview reads them back from its state flow. This sharing holds only while both screens get that
 * view model from the same parent graph entry. The instruction screen takes its token from the
 * route, and the face scan screen takes only the controller.
 */
package com.cytario.authorization.presentation.navigation

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.cytario.authorization.presentation.smart_authorization.SmartAuthorizationSharedViewModel
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreen
import com.cytario.authorization.presentation.smart_authorization.scan_face.ScanFaceScreen
import com.cytario.authorization.presentation.smart_authorization.scan_face_instruction.SmartAuthorizationScanFaceInstructionScreen
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreen
import com.cytario.core.navigation.NavRoutes

/**
 * The smart authorization's destinations (scan the ID card, preview, the liveness instruction and step),
 * registered by AuthorizationNavGraph.
 */
internal fun smartAuthorizationDestinations(navController: NavHostController, mainGraph: NavGraphBuilder) {
        // smartAuthorizationScanIdCardScreen
        mainGraph.composable<NavRoutes.Authorization.SmartAuthorizationScanIdRoute> { navBackStackEntry ->

            // The view model is scoped to the parent graph's entry so other screens can share it
            val parentRoute = navBackStackEntry.destination.parent?.route
            // With no parent route, viewModel() uses the local ViewModelStoreOwner, which in a
            // NavHost is this destination's own entry, so the scan and preview screens would each
            // get their own instance and the preview would not see the images.
            val sharedViewModel: SmartAuthorizationSharedViewModel =
                if (parentRoute == null) {
                    viewModel()
                } else {
                    val parentEntry = remember(navBackStackEntry) {
                        // Keyed on the entry so the lookup runs once per entry rather than on
                        // every recomposition; getBackStackEntry throws if the parent route is not
                        // on the back stack.
                        navController.getBackStackEntry(parentRoute)
                    }
                    viewModel(parentEntry)
                }

            // A bound reference is a new object each time it is evaluated; remembering it per view
            // model hands the screen the same callback across recompositions.
            val frontImageCapturedCallback: (Bitmap) -> Unit =
                remember(sharedViewModel) { sharedViewModel::onFrontImageCaptured }

            val backImageCapturedCallback: (Bitmap) -> Unit =
                remember(sharedViewModel) { sharedViewModel::onBackImageCaptured }

            SmartAuthorizationScanIdCardScreen(
                navController = navController,
                onFrontImageCaptured = frontImageCapturedCallback,
                onBackImageCaptured = backImageCapturedCallback
            )
        }

        // smartAuthorizationPreviewIdCardScreen
        mainGraph.composable<NavRoutes.Authorization.SmartAuthorizationPreviewIdCardRoute> { navBackStackEntry ->

            // The view model is scoped to the parent graph's entry so other screens can share it
            val parentRoute = navBackStackEntry.destination.parent?.route
            val sharedViewModel: SmartAuthorizationSharedViewModel =
                if (parentRoute == null) {
                    viewModel()
                } else {
                    val parentEntry = remember(navBackStackEntry) {
                        navController.getBackStackEntry(parentRoute)
                    }
                    viewModel(parentEntry)
                }

            // Collects only while the lifecycle is at least STARTED, and recomposes the preview
            // whenever the front or back image in the shared state changes.
            val sharedState by sharedViewModel.stateFlow.collectAsStateWithLifecycle()

            SmartAuthorizationPreviewIdCardScreen(
                navController = navController,
                frontImage = sharedState.frontImage,
                backImage = sharedState.backImage
            )
        }

        // smartAuthorizationScanFaceInstructionScreen
        mainGraph.composable<NavRoutes.Authorization.SmartAuthorizationScanFaceInstructionRoute> { navBackStackEntry ->
            val route: NavRoutes.Authorization.SmartAuthorizationScanFaceInstructionRoute =
                navBackStackEntry.toRoute()
            // toRoute decodes the entry's arguments, so this token is the one given when
            // navigating here.
            SmartAuthorizationScanFaceInstructionScreen(
                navController = navController,
                token = route.token
            )
        }
        // smartAuthorizationScanFaceScreen: the liveness selfie and the consent video
        mainGraph.composable<NavRoutes.Authorization.SmartAuthorizationScanFaceRoute> {
            // Nothing from the shared view model is passed; ScanFaceScreen gets its own view model
            // through hiltViewModel.
            ScanFaceScreen(navController = navController)
        }


}
