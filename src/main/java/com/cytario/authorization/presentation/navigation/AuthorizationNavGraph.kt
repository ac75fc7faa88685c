/*
 * Registers the identity verification screens on a graph builder, each bound to a typed route from
 * NavRoutes.Authorization. Every screen gets the same NavHostController so it can move on to the
 * others. A separate helper adds the smart-path destinations to the same builder. Only the manual
 * route carries an argument, which is read back from its back stack entry.
 */
package com.cytario.authorization.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreen
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreen
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreen
import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreen
import com.cytario.authorization.presentation.successful_authorization.SuccessfulAuthorizationScreen
import com.cytario.core.navigation.NavRoutes

/**
 * Being a function type lets authorizationGraph apply it with invoke(this) inside its nested
 * navigation block.
 */
internal class AuthorizationNavGraph(private val navController: NavHostController) :
    (NavGraphBuilder) -> Unit {
    /**
     * mainGraph is the nested graph's builder, not the root one. The start screen comes from
     * startDestination there, not from the order of registration here.
     */
    override fun invoke(mainGraph: NavGraphBuilder) {

        // authorizationTypeSelector
        mainGraph.composable<NavRoutes.Authorization.AuthorizationTypeSelectorRoute> {
            AuthorizationTypeSelectorScreen(navController)
        }

        // manualAuthorization
        mainGraph.composable<NavRoutes.Authorization.ManualAuthorizationRoute> { navBackStackEntry ->
            val route: NavRoutes.Authorization.ManualAuthorizationRoute =
                navBackStackEntry.toRoute()
            // toRoute rebuilds the typed route from the entry's arguments, so canSubmit arrives
            // exactly as it was passed when navigating.
            ManualAuthorizationScreen(navController, route.canSubmit)
        }

        // editAuthorizationInfo: the submitted info of a refused verification
        mainGraph.composable<NavRoutes.Authorization.EditAuthorizationInfoRoute> {
            EditAuthorizationInfoScreen(navController)
        }

        // updateAuthorizationInfo: the identity form, sent again
        mainGraph.composable<NavRoutes.Authorization.UpdateAuthorizationInfoRoute> {
            UpdateAuthorizationInfoScreen(navController)
        }

        // the smart path: scan the ID card, preview and upload, the liveness instruction
        smartAuthorizationDestinations(navController, mainGraph)

        //successfulAuthorizationScreen
        mainGraph.composable<NavRoutes.Authorization.SuccessfulAuthorizationScreen> {
            SuccessfulAuthorizationScreen(navController = navController)
        }
    }
}
