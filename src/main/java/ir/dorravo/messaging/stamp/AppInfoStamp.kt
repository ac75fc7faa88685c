/*
 * Gathers the application details and version code from the Metrix component's application info
 * helper into one flat map for a parcel stamp.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

object AppInfoStamp : OneTimeComputedStamp() {
    private lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.APP_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        // Throws MetrixException when no Metrix component can be retrieved, so collection stops
        // before any helper is called.
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val appInfoHelper = metrix.applicationInfoHelper()
        val appDetails = appInfoHelper.getApplicationDetails()
        val versionCode = appInfoHelper.getApplicationVersionCode()


        // When getApplicationDetails gives null, the safe calls leave every detail field null,
        // while versionCode, sdkVersion and engineName are still filled in.
        with(appDetails) {
            val versionName = this?.appVersion
            val packageName = this?.packageName
            val sdkVersion = "1.6.0"
            val firstInstalledTime = this?.installationTime
            val lastUpdateTime = this?.lastUpdateTime
            val engineName = "android"
            val installer = this?.installer

            // The installation time and last update time go under the short keys fit and lut.
            return mapOf(
                "versionCode" to versionCode,
                "versionName" to versionName,
                "packageName" to packageName,
                "sdkVersion" to sdkVersion,
                "fit" to firstInstalledTime,
                "lut" to lastUpdateTime,
                "engineName" to engineName,
                "installer" to installer
            )
        }
    }
}
