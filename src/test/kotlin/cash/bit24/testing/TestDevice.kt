package cash.bit24.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.util.Size
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserPreferencesSerializer
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.util.UtilModule
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** What the tests that run the app against the stand-in share. */

/** The device is online (the app checks the network before each request). */
fun markOnline(context: Context = ApplicationProvider.getApplicationContext()) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** The app's UserUtil over a DataStore file of its own: the app's Hilt graph holds user_preferences.json already. */
fun ownUserUtil(context: Context, prefs: SharedPref, json: Json, file: String): UserUtil = UtilModule().provideUserUtil(
    prefs,
    DataStoreFactory.create(UserPreferencesSerializer(json)) { context.dataStoreFile(file) },
    CoroutineScope(Dispatchers.IO),
)

/**
 * Starts the app as its users do (the launcher intent, resolved from the manifest), online and with
 * animations off as on a test device, and lets it settle; returns the window's root view, drawn.
 */
fun launchAndSettle(context: Context, bitmap: (View) -> Bitmap): View {
    markOnline(context)
    // The main looper's clock moves only when told to, so an animated entrance (the bottom bar's)
    // would otherwise not finish.
    Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    val target = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
    launcher.setClassName(context.packageName, target.name)
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(target.name) as Class<Activity>
    val controller = Robolectric.buildActivity(activityClass, launcher).create().start().postCreate(null).resume()
    // Let the first requests to the stand-in answer. The splash keeps the window from drawing
    // until they have (each held frame asks for the next), so it is shown only then.
    repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    controller.visible()
    repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    val root: View = controller.get().window.decorView.rootView
    // Then frames, the clock moved one frame at a time, so state that changes after the first
    // composition (the back stack entry that shows the bottom bar) is composed and laid out.
    // They follow one drawing: without it, the frames left the first composition on screen.
    root.draw(Canvas(bitmap(root)))
    repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    return root
}

/**
 * The device's back camera, as CameraX's camera2 implementation asks of it: its facing, level and
 * orientation, and the stream sizes of a preview beside a still capture (the map takes the HAL's
 * formats: 0x21 JPEG, 0x22 the preview's, 0x23 YUV). Robolectric's camera service opens it and runs
 * its capture sessions but makes no pictures: a test gives the frames a capture would.
 */
fun addBackCamera(context: Context) = addCamera(context, "0", CameraCharacteristics.LENS_FACING_BACK)

/** The device's front camera (the liveness step's), as the back one. */
fun addFrontCamera(context: Context) = addCamera(context, "1", CameraCharacteristics.LENS_FACING_FRONT)

private fun addCamera(context: Context, id: String, facing: Int) {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    val (large, small) = Size(1920, 1080) to Size(640, 480)
    val streams = StreamConfigurationMapBuilder.newBuilder()
        .addOutputSize(0x21, large).addOutputSize(0x22, large).addOutputSize(0x23, large)
        .addOutputSize(0x22, small).addOutputSize(0x23, small)
        .build()
    shadowOf(characteristics).apply {
        set(CameraCharacteristics.LENS_FACING, facing)
        set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams)
    }
    shadowOf(context.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
}

/** CameraX keeps one camera provider for the process (and this test's camera in it): a test that used it shuts it down. */
fun releaseCamera() {
    val done = ProcessCameraProvider.shutdown()
    val end = System.currentTimeMillis() + 60_000
    while (!done.isDone && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
