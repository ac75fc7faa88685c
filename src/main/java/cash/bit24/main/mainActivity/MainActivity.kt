/*
 * Hosts the Compose UI and turns intents, navigation changes and startup checks into
 * MainActivityUiAction values handled by MainViewModel. A deep link in the launching intent is
 * emitted as an event, and later links reach handleIntent either directly through onNewIntent or
 * through the injected DeepLinkHandler's flow. That flow is collected only while the composition
 * is active.
 */
package cash.bit24.main.mainActivity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.util.DeepLinkHandler
import com.cytario.core.navigation.SheetController
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.Util
import com.cytario.util.common.ext.orPlaceholder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity(), NavController.OnDestinationChangedListener {
    val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var sheetController: SheetController

    @Inject
    lateinit var deepLinkEventObserver: DeepLinkHandler

    /**
     * Called for every destination change, logging each one as a screen-view event with the
     * destination's route.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        viewModel.handleAction(
            action = MainActivityUiAction.LogEvent(
                event = FirebaseEvents.MeasureScreenView(
                    route = destination.route.orPlaceholder("-"),
                ),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills the injected fields during super.onCreate, so nothing above this call may
        // read them.
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            viewModel.handleAction(MainActivityUiAction.EmitDeepLinkEvent(uri = data))
        }
        // The splash screen stays visible for as long as the listener's condition returns true.
        installSplashScreen().setKeepOnScreenCondition(SplashAndPushTokenListener(owner = this))
        // Forces the app locale to English whatever the device language is.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
        // Transparent status bar; the navigation bar keeps the default scrim.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(lightScrim = 0, darkScrim = 0))
        // A failing installation-source lookup is reported and skipped rather than stopping
        // startup.
        try {
            val installationSource = Util.getInstallationSource(this)
            // An empty source is not sent.
            if (installationSource.length > 0) {
                viewModel.handleAction(MainActivityUiAction.SendInstallationSource(source = installationSource))
            }
        } catch (e: Exception) {
            e.reportException()
        }
        setContent {
            // The Unit key starts collection once per composition and cancels it when the
            // composition leaves.
            LaunchedEffect(Unit) {
                collectDeepLinks(activity = this@MainActivity, scope = this)
            }
            MainView(
                viewModel = viewModel,
                sheetController = sheetController,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A relaunch without a URI still calls handleIntent, with null.
        handleIntent(uri = intent.data)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // After a state restore, navigation starts over from the home destination.
        viewModel.handleAction(action = MainActivityUiAction.NavigateToTopLevelDestination(destination = TopLevelDestination.Home, withPopBackStack = true))
        // The home navigation is requested before the framework restores view state.
        super.onRestoreInstanceState(savedInstanceState)
    }
}
