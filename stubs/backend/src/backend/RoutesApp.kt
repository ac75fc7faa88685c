// Part of the backend stand-in: the app start's endpoints. The version check
// (LiteCoreApiServiceImpl.CHECK_VERSION, AppLastVersionJson{message,store,strict,version} in the
// lite envelope): the stand-in reports the release it holds; the app compares it with its own
// version and shows the update dialog, forced when `strict` is 1.
package backend

import java.util.Collections
import java.util.WeakHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The latest release of the app as the stand-in publishes it. */
class AppRelease(
    var version: String = "1.0.0",
    var forced: Boolean = false,
    var message: String = "",
    var storeLink: String = "https://exchange.example/app",
)

private val releases = Collections.synchronizedMap(WeakHashMap<Store, AppRelease>())

/** The release this store publishes (tests set a newer, forced one to see the update dialog). */
val Store.release: AppRelease
    get() = releases.getOrPut(this) { AppRelease() }

fun Backend.appRoutes() {
    on("GET", "/api/v3/app/check-last-version", "api.exchange.example") {
        // app_type 1 is the Android app, the only one this stand-in publishes for.
        if (query("app_type") != "1") fail(422, "The app type is not supported.", "app_type")
        val release = store.release
        lite(buildJsonObject {
            put("message", release.message)
            put("store", buildJsonObject {
                put("android", release.storeLink)
                put("cafe_bazaar", release.storeLink)
                put("myket", release.storeLink)
                put("google_play", release.storeLink)
                put("ios", null as String?)
            })
            put("strict", if (release.forced) 1 else 0)
            put("version", release.version)
        })
    }
}
