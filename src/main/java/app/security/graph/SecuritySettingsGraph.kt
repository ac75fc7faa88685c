/*
 * Registers the security settings screens on a navigation graph builder: active sessions, Google
 * two-factor, a nested email two-factor graph, the two-factor state change screen and the advanced
 * settings graph. Every call except the advanced settings graph receives the same Actions
 * instance.
 */
package app.security.graph

import androidx.navigation.NavGraphBuilder
import com.cytario.core.presentation.navigation.Actions
import com.cytario.security.presentation.navigation.activeSessionsRoute
import com.cytario.security.presentation.navigation.advancedSecuritySettingsGraph
import com.cytario.security.presentation.navigation.changeTwoFaStateRouteDestination
import com.cytario.security.presentation.navigation.emailTwoFaNavigationDestination
import com.cytario.security.presentation.navigation.googleTwoFaDestination
import com.cytario.security.presentation.pages.update_email.emailTwoFaGraph

internal fun NavGraphBuilder.securitySettingsGraphNavigation(
    actions: Actions,
) {
    activeSessionsRoute(actions)

    // region google two fa
    googleTwoFaDestination(actions)
    // endregion

    emailTwoFaGraph(actions) {
        // This destination is added inside the lambda passed to emailTwoFaGraph, so that call
        // decides where it is placed rather than the outer builder.
        emailTwoFaNavigationDestination(actions)
    }

    changeTwoFaStateRouteDestination(actions)

    // region advanced security settings
    advancedSecuritySettingsGraph()
    // endregion
}
