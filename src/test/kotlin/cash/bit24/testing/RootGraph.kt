package cash.bit24.testing

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import cash.bit24.app.AppModule
import cash.bit24.main.navigation.Bit24ProNavHost
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.theme.ApplyBit24Theme
import org.robolectric.Shadows.shadowOf

/** The app's own preferences, where the login keeps its token and logged-in flag. */
fun appPrefs(context: Context) =
    SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), AppModule().provideJson()) }

/**
 * Shows the app's root graph (Bit24ProNavHost, with the bottom sheet navigator, as MainActivity does) at
 * [start] in the rule's activity, in the light theme, its actions doing nothing; returns its controller
 * once it holds a destination.
 */
fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.showRootGraph(start: NavRoutes): NavHostController {
    val actions = Actions(
        onBackClick = {}, showFeedbackDialog = {}, navigate = { _, _ -> }, popBackStack = { _, _ -> },
        navigateToTopLevel = {}, navigateAndPop = {}, onBonusBannerClicked = {},
    )
    var navHost: NavHostController? = null
    val activity = activity
    runOnUiThread {
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val bottomSheetNavigator = rememberBottomSheetNavigator()
                    val navController = rememberNavController(bottomSheetNavigator)
                    navHost = navController
                    Bit24ProNavHost(false, Modifier, actions, navController, bottomSheetNavigator, {}, start, false, {})
                }
            }
        }
    }
    waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        navHost?.currentBackStackEntry != null
    }
    return navHost!!
}
