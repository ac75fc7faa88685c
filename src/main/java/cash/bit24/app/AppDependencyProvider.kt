/*
 * Builds one app-level object per call, chosen by the integer mode: a Coil memory or disk cache, a
 * DataStore file, a notification-permission check, or a context action. The result is typed Any,
 * so each caller must cast it to what its mode yields, as AppModule does for modes 0 and 1. The
 * provider keeps no state, so every invoke builds or resolves its value anew.
 */
package cash.bit24.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.datastore.dataStoreFile
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import com.cytario.security.presentation.util.openAppSettings
import com.cytario.util.common.ext.openUrl
import okio.Path.Companion.toOkioPath

/**
 * Lazily creates the image caches and data store files of the app, checks the
 * notification permission or runs a context action, selected by [mode].
 */
class AppDependencyProvider(
    private val context: Context,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        // Passing the context lets Coil size the memory cache from the device's memory.
        0 -> MemoryCache.Builder()
            .maxSizePercent(context)
            .build()

        // Disk cache in a bit24_image_cache folder under the app's cache directory, bounded to 2
        // percent of disk space.
        1 -> DiskCache.Builder()
            .directory(context.cacheDir.resolve("bit24_image_cache").toOkioPath())
            .maxSizePercent(0.02)
            .build()

        2 -> context.dataStoreFile("iranianProduction")

        // Notifications need a runtime permission from Android 13 on
        3 -> if (Build.VERSION.SDK_INT >= 33) {
            // Compares the grant result, so both a denied and a never-requested permission give
            // false.
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        // Modes 4 and 9 exist for their side effect; the returned value is whatever the extension
        // call gives back.
        4 -> context.openAppSettings()
        5 -> context.dataStoreFile("asset-data-02")
        6 -> context.dataStoreFile("aqs/sessionConfigsDataStore.data")
        7 -> context.dataStoreFile("aqs/sessionDataStore.data")
        8 -> context.dataStoreFile("lite-config-02")
        9 -> context.openUrl("https://exchange.example/faq")
        // Any mode not listed, negatives included, falls through to the pro-user-config-02 file.
        10 -> context.dataStoreFile("otc-config-02")
        else -> context.dataStoreFile("pro-user-config-02")
    }
}
