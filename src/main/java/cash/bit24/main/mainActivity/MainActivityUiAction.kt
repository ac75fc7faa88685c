/*
 * Defines every action the main activity's UI can send to its view model as one sealed interface,
 * so a `when` over MainActivityUiAction can cover all cases without an else branch. Singleton
 * actions are data objects, and most actions with a payload are data classes. Four payload classes
 * are plain classes with handwritten equals, hashCode and toString. These compare every
 * constructor property, so two instances with the same values are still treated as equal.
 */
package cash.bit24.main.mainActivity

import android.net.Uri
import com.cytario.analytics.domain.model.Bit24Event
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.toaster.ToastEvent
import com.cytario.core.ui.viewmodel.UiAction

sealed interface MainActivityUiAction : UiAction {

    data object InitializeApp : MainActivityUiAction

    data class LogEvent(val event: Bit24Event) : MainActivityUiAction

    data object OnBackClick : MainActivityUiAction

    data object OnLogout : MainActivityUiAction

    data object OnBonusBannerClicked : MainActivityUiAction

    data object OnSuccessPinCode : MainActivityUiAction

    data object CheckPinCode : MainActivityUiAction

    data object UserIsUnAuthorized : MainActivityUiAction

    data object ForceLogout : MainActivityUiAction

    data object ToggleThemeMode : MainActivityUiAction

    data object DeleteAllHighRiskAlertItems : MainActivityUiAction

    data object GetSplashData : MainActivityUiAction

    data object DismissUpdateDialog : MainActivityUiAction

    data object OnUpdateApp : MainActivityUiAction

    data class SendInstallationSource(val source: String) : MainActivityUiAction

    /**
     * Equality here depends on both referral and shouldCheckBonus, so two deep links with the same
     * referral but different flags are different actions.
     */
    class HandleBonusDeepLink(val referral: String, val shouldCheckBonus: Boolean) :
        MainActivityUiAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HandleBonusDeepLink) return false

            // The Boolean is checked before the string, so instances whose flags differ return
            // false without comparing referral text.
            if (shouldCheckBonus != other.shouldCheckBonus) return false
            if (referral != other.referral) return false

            return true
        }

        override fun hashCode(): Int {
            // Seeds the hash with the flag and then mixes in referral with the usual 31
            // multiplier; on the JVM true hashes to 1231, so a true flag gives 31 * 1231 +
            // referral.hashCode().
            var result = shouldCheckBonus.hashCode()
            result = 31 * result + referral.hashCode()
            return result
        }

        /**
         * Prints shouldCheckBonus before referral, which is the reverse of the constructor order.
         */
        override fun toString(): String {
            return "HandleBonusDeepLink(shouldCheckBonus=$shouldCheckBonus, referral=$referral)"
        }
    }

    /**
     * Both flags default to false, so NavigateToTopLevelDestination(dest) equals
     * NavigateToTopLevelDestination(dest, false, false).
     */
    class NavigateToTopLevelDestination(
        val destination: TopLevelDestination,
        val withPopBackStack: Boolean = false,
        val isDeepLink: Boolean = false,
    ) : MainActivityUiAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToTopLevelDestination) return false

            if (destination != other.destination) return false
            if (withPopBackStack != other.withPopBackStack) return false
            if (isDeepLink != other.isDeepLink) return false

            return true
        }

        override fun hashCode(): Int {
            // All three properties feed the hash, so any two instances that equals accepts also
            // produce the same hash code.
            var result = destination.hashCode()
            result = 31 * result + withPopBackStack.hashCode()
            result = 31 * result + isDeepLink.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToTopLevelDestination(destination=$destination, " +
                    "withPopBackStack=$withPopBackStack, isDeepLink=$isDeepLink)"
        }
    }

    data class NavigateToTrade(val symbol: String) : MainActivityUiAction

    /**
     * slug is optional, and two Navigate actions with the same route and null slugs compare equal.
     */
    class Navigate(val route: NavRoutes, val slug: MetrixEvents?) : MainActivityUiAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Navigate) return false

            if (route != other.route) return false
            if (slug != other.slug) return false

            return true
        }

        override fun hashCode(): Int {
            var result = route.hashCode()
            // A null slug adds 0, so Navigate(route, null) hashes to 31 * route.hashCode().
            result = 31 * result + (slug?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Navigate(route=$route, slug=$slug)"
        }
    }

    /**
     * popUpToRoute can only be NavRoutes.HomeNav or null, which limits the pop target to that one
     * route type.
     */
    class NavigateAndPop(
        val route: NavRoutes,
        val popUpToRoute: NavRoutes.HomeNav?,
    ) : MainActivityUiAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateAndPop) return false

            if (route != other.route) return false
            if (popUpToRoute != other.popUpToRoute) return false

            return true
        }

        override fun hashCode(): Int {
            var result = route.hashCode()
            // As in Navigate, a null popUpToRoute adds 0, giving 31 * route.hashCode().
            result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NavigateAndPop(route=$route, popUpToRoute=$popUpToRoute)"
        }
    }

    data class EmitDeepLinkEvent(val uri: Uri) : MainActivityUiAction

    data class ShowToast(val event: ToastEvent) : MainActivityUiAction

    data class HandleIntentWithLoginCheck(val route: NavRoutes) : MainActivityUiAction
}
