/*
 * Reads the Metrix settings from the application manifest and copies them into MetrixGlobals,
 * userConfiguration and authentication. The app id is required: if it is missing or blank, the
 * code logs a warning and throws MetrixManifestException before reading any optional setting. The
 * tracker token, store name and signature are set only when the reader returns a value.
 */
package ir.dorravo

import android.util.Log
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.utils.common.ManifestReader

/**
 * This class lets you read data from the `metrix_`*
 * elements in your AppManifest.xml
 */
class AppManifest(
    private val manifestReader: ManifestReader,
    private val userConfiguration: UserConfiguration,
    private val authentication: Authentication,
) {

    companion object {
        const val MANIFEST_KEY_TRACKER_TOKEN = "metrix_trackerToken"
        const val MANIFEST_KEY_APP_ID = "metrix_appId"
        const val MANIFEST_KEY_STORE = "metrix_storeName"
        const val MANIFEST_KEY_SIGNATURE = "metrix_signature"
        const val MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED = "metrix_deviceId_collection_enabled"
    }

    @Throws(MetrixManifestException::class)
    fun extractManifestData() {
        // A null result means the key is absent, while a whitespace-only value such as "  " is
        // rejected as invalid.
        val appId = manifestReader.readString(MANIFEST_KEY_APP_ID)
        if (appId == null) {
            Log.w(
                "Metrix",
                "Unable to find appId in application manifest"
            )
            throw MetrixManifestException("Unable to find appId in application manifest")
        } else if (appId.isBlank()) {
            Log.w(
                "Metrix",
                "Invalid appId provided in application manifest"
            )
            throw MetrixManifestException("Invalid appId provided in application manifest")
        } else MetrixGlobals.appId = appId

        // Get optional tracker token
        manifestReader.readNonEmptyString(MANIFEST_KEY_TRACKER_TOKEN)?.let {
            // When the reader returns null, this is skipped and any value already on
            // userConfiguration is kept.
            userConfiguration.trackerToken = it
        }

        // Get store name
        manifestReader.readNonEmptyString(MANIFEST_KEY_STORE)?.let {
            userConfiguration.storeName = it
        }

        // Get SDK signature
        manifestReader.readNonEmptyString(MANIFEST_KEY_SIGNATURE)?.let {
            authentication.SDKSignature = it
        }

        // Passes true as the fallback, so device id collection stays on unless the manifest gives
        // another value.
        manifestReader.readBoolean(MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED, true).let {
            userConfiguration.deviceIdCollectionEnabled = it
        }
    }
}
