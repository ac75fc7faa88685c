/*
 * Hosts the sign-up code-entry screen. It takes the nav controller from the composition local and
 * a view model from Koin, passes actions to handleAction, and maps each navigation request's type
 * to a nav controller call.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
internal val `RegisterEnterOtpSlotContentLambda`: @Composable (NavBackStackEntry) -> Unit = { entry ->
    val navController = LocalNavController.current
    val viewModel: RegisterEnterOtpViewModel = koinViewModel()

    Content(onAction = { action -> viewModel.handleAction(action) }, onNavigateTo = {
        val route = it.route
        val popUpToRoute = it.popUpToRoute
        when (it.navigationType) {
            NavGrypAction.NavigationType.NAVIGATE_UP -> navController.navigateUp()
            NavGrypAction.NavigationType.POP_BACK_STACK -> navController.popBackStack()
            NavGrypAction.NavigationType.NAVIGATE -> {
                // With popUpToRoute set, the stack is popped up to and including that route before
                // navigating, so back skips it. Otherwise the default options apply.
                val navOptions =
                    if (popUpToRoute != null) {
                        NavOptions.Builder()
                            .setPopUpTo(popUpToRoute, true).build()
                    } else null
                navController.navigate(route = route, navOptions = navOptions)
            }
        }
    })
}
