package cash.bit24.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import ir.myter.bit24.R
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app starts as its users start it (the launcher intent, resolved from the manifest) against
 * the stand-in: past the splash, its first screen is the home dashboard over the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun launcherOpensTheHomeDashboardWithItsBottomBar() {
        val backend = Backend().start()
        try {
            val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            // Animations off, as on a test device (the looper's clock moves only when told to).
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val target = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
            launcher.setClassName(app.packageName, target.name)
            val controller = Robolectric.buildActivity(Class.forName(target.name) as Class<android.app.Activity>, launcher)
                .create().start().postCreate(null).resume()
            repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            controller.visible()
            repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            val root = controller.get().window.decorView.rootView
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

            val nodes = composeRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode.all()
            val tags = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            // The bottom bar's tabs, and the home dashboard's guest login button.
            assertTrue(tags.toString(), listOf(R.string.home, R.string.prices, R.string.wallet).all { app.getString(it) in tags })
            assertTrue(texts.toString(), app.getString(R.string.loginOrRegister) in texts)
        } finally {
            backend.stop()
        }
    }
}
