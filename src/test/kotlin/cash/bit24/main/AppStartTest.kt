package cash.bit24.main

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.launchAndSettle
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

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

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launcherOpensTheHomeDashboardWithItsBottomBar() {
        val backend = Backend().start()
        try {
            val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
            val root = launchAndSettle(app) { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }

            // The bottom bar's tabs, and the home dashboard's guest login button. On a loaded machine the
            // first requests may answer later: frames go on until these show, for at most 30 seconds.
            val tabs = listOf(R.string.home, R.string.prices, R.string.wallet).map { app.getString(it) }
            val end = System.currentTimeMillis() + 30_000
            var tags: List<String>
            var texts: List<String>
            while (true) {
                val nodes = composeRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode.all()
                tags = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
                texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
                if (tags.containsAll(tabs) && app.getString(R.string.loginOrRegister) in texts || System.currentTimeMillis() > end) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            assertTrue(tags.toString(), tags.containsAll(tabs))
            assertTrue(texts.toString(), app.getString(R.string.loginOrRegister) in texts)
        } finally {
            backend.stop()
        }
    }
}
