/*
 * Application class that wires app startup. Hilt injects an image-loader provider and the
 * analytics repository, and Coil's singleton loader is taken from that provider. onCreate starts
 * Sentry, WebEngage lifecycle tracking, Firebase, Crisp and FCM in order, with the Sentry
 * app-start marks bracketing it. super.onCreate() has to run before the injected fields are read,
 * and the FCM token is logged only after its asynchronous task succeeds.
 */
package cash.bit24.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.sentry.reportException
import com.cytario.analytics.domain.model.FirebaseActions
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import dagger.hilt.android.HiltAndroidApp
import im.crisp.client.external.Crisp
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import javax.inject.Provider

@HiltAndroidApp(Application::class)
class Bit24ProApplication : Hilt_Bit24ProApplication(), SingletonImageLoader.Factory {

    /**
     * A Provider rather than an instance, so the loader is only built when Coil first asks for it.
     */
    @Inject
    lateinit var imageLoader: Provider<ImageLoader>

    @Inject
    lateinit var analyticsRepository: AnalyticsRepositoryImpl

    // This method is required by SingletonImageLoader.Factory
    override fun newImageLoader(context: Context): ImageLoader {
        // Hands Coil the Hilt singleton from AppModule, so its caches and SVG decoder apply
        // app-wide.
        return imageLoader.get()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            getApplicationContext().resources.let {
                val currentDensityDpi = it.displayMetrics.density
                val currentFontScale = it.displayMetrics.scaledDensity
            }
        } catch (e: Exception) {
            // An exception while reading the display metrics is reported instead of breaking the
            // configuration change.
            reportException(e)
        }
    }

    override fun onCreate() {
        // Sentry's app-start metrics take the span of onCreate (its Gradle plugin added these calls).
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        // The options callback changes nothing, so Sentry runs with its default options.
        SentryAndroid.init(
            this,
            AndroidLogger()
        ) { options -> }

        // WebEngage's activity callbacks only see activities created after this registration.
        val onRegisterActivityLifecycleCallBacks: (WebEngageConfig) -> Unit = { config ->
            registerActivityLifecycleCallbacks(WebEngageActivityLifeCycleCallbacks(this, config))
        }
        onRegisterActivityLifecycleCallBacks(
            WebEngageConfig.Builder()
                .setWebEngageKey("YOUR_WEBENGAGE_KEY")
                .setDebugMode(false)
                .setProxyURL("https://webengage-widgets.exchange.example")
                .build()
        )
        // FirebaseInitProvider has normally started Firebase already (then this returns that app);
        // where content providers start after the application (Robolectric), it starts it here.
        FirebaseApp.initializeApp(this)
        // Initialize Crisp Chat
        Crisp.configure(this, "YOUR_CRISP_WEBSITE_ID")
        // Subscribes every install to the "all" topic without waiting for the result.
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        // Hand the FCM token to the analytics repository
        val repository = analyticsRepository
        // The token arrives asynchronously; a failed task logs nothing and is not retried here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                repository.logEvent(FirebaseActions.UpdateFCMToken(task.result))
            }
        }
        // Closes the app-start span, so it must stay last to cover all the initialisation above.
        AppStartMetrics.onApplicationPostCreate(this)
    }
}
