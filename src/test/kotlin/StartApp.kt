import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.testing.launchAndSettle
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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
            lateinit var bitmap: Bitmap
            val root = launchAndSettle(context) {
                Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { b -> bitmap = b }
            }
            bitmap.eraseColor(0)
            root.draw(Canvas(bitmap))
            val out = File("target/start-screen.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("StartApp: the launcher activity started against ${backend.address}; first screen in ${out.absolutePath}")
        } finally {
            backend.stop()
        }
    }
}
