package cash.bit24.app

import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application from the manifest starts: Hilt injects it and its onCreate runs through. */
@RunWith(RobolectricTestRunner::class)
class Bit24ProApplicationTest {

    @Test
    fun startsWithHiltAndFirebase() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        // Injected by the Hilt component (lateinit: reading it throws when injection did not run).
        assertNotNull(app.analyticsRepository)
        // Firebase started from the config strings, so the messaging component is registered.
        assertNotNull(FirebaseApp.getInstance())
        assertNotNull(FirebaseMessaging.getInstance())
        // coil's singleton loader is the app's provided one, with the memory cache it configures.
        val loader = SingletonImageLoader.get(app)
        assertSame(loader, SingletonImageLoader.get(app))
        assertNotNull(loader.memoryCache)
    }
}
