import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.provider.Settings
import java.time.Duration

/**
 * The start command (tools/start.sh): starts the backend stand-in, launches the app as its users
 * do (the launcher intent, resolved from the manifest), lets it settle and writes a PNG of the
 * first screen to target/start-screen.png. Its name does not end in Test, so only
 * `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = Backend().start()
        try {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // The device is online (the app checks the network before each request).
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            // Animations off, as on a test device: the main looper's clock moves only when told to,
            // so an animated entrance (the bottom bar's) would otherwise not finish.
            Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val target = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
            launcher.setClassName(context.packageName, target.name)
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(target.name) as Class<Activity>
            val controller = Robolectric.buildActivity(activityClass, launcher).create().start().postCreate(null).resume()
            // Let the first requests to the stand-in answer. The splash keeps the window from drawing
            // until they have (each held frame asks for the next), so it is shown only then.
            repeat(20) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            controller.visible()
            repeat(10) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val root: View = controller.get().window.decorView.rootView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Then frames, the clock moved one frame at a time, so state that changes after the first
            // composition (the back stack entry that shows the bottom bar) is composed and laid out.
            // They follow one drawing: without it, the frames left the first composition on screen.
            root.draw(Canvas(bitmap))
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            bitmap.eraseColor(0)
            root.draw(Canvas(bitmap))
            val out = File("target/start-screen.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("StartApp: ${target.name} started against ${backend.address}; first screen in ${out.absolutePath}")
        } finally {
            backend.stop()
        }
    }
}
