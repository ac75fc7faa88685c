/*
 * Collects operating system, device identifier, hardware build and screen data into one map for a
 * parcel stamp, reading each value from a helper on the Metrix component. Three keys, imei,
 * androidId and macAddress, are produced through the user configuration's
 * ifDeviceIdCollectionEnabled call. The advertising-related identifiers are read straight from the
 * device id helper. If the component cannot be retrieved, a MetrixException is thrown before any
 * helper is touched.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.UserConfiguration
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.utils.DeviceIdHelper
import ir.dorravo.utils.DeviceInfoProvider

object DeviceInfoStamp : OneTimeComputedStamp() {
    private const val ANDROID = "android"
    private lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.DEVICE_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val os = ANDROID
        val deviceInfoProvider: DeviceInfoProvider = metrix.deviceInfoProvider()
        val deviceInfoHelper: DeviceInfoHelper = metrix.deviceInfoHelper()
        val deviceIdHelper: DeviceIdHelper = metrix.deviceIdHelper()
        // The user configuration is fetched only to wrap the reads of imei, androidId and
        // macAddress in ifDeviceIdCollectionEnabled.
        val userConfiguration: UserConfiguration = metrix.userConfiguration()

        // googleAdvertisingInfo is read with safe calls, so when it is null both androidAdId and
        // limitAdEnabled map to null. mapOf keeps null values, so every key is present in the
        // returned map whatever the helpers give. Screen info is turned into a nested map with
        // toMap.
        return mapOf(
            // general device info
            "os" to os,
            "osVersionName" to deviceInfoHelper.getOSVersion(),
            "osVersion" to deviceInfoHelper.getOSVersionCode(),
            "deviceLang" to deviceInfoProvider.getDeviceLanguage(),
            "imei" to userConfiguration.ifDeviceIdCollectionEnabled { deviceInfoProvider.getIMEI() },
            // device ids
            "androidId" to userConfiguration.ifDeviceIdCollectionEnabled { deviceIdHelper.getAndroidId() },
            "androidAdId" to deviceIdHelper.googleAdvertisingInfo?.advertisingId,
            "limitAdEnabled" to deviceIdHelper.googleAdvertisingInfo?.isLimitAdTrackingEnabled,
            "oaid" to deviceIdHelper.oaidInfo.oaid,
            "limitedOaid" to deviceIdHelper.oaidInfo.isLimitedOaidTracking,
            "facebookAttributionId" to deviceIdHelper.facebookAttributionId,
            "amazonAdvertisingId" to deviceIdHelper.amazonFireAdvertisingId,
            "amazonLimit" to deviceIdHelper.amazonFireLimitAdTracking,
            // build info
            "model" to deviceInfoHelper.getDeviceModel(),
            "brand" to deviceInfoHelper.getDeviceBrand(),
            "manufacturer" to deviceInfoHelper.getDeviceManufacturer(),
            "board" to deviceInfoProvider.getDeviceBoard(),
            "product" to deviceInfoProvider.getDeviceProduct(),
            "designName" to deviceInfoProvider.getDeviceDesignName(),
            "displayName" to deviceInfoProvider.getDeviceDisplayName(),
            "bootloaderVersion" to deviceInfoProvider.getDeviceBootloaderVersion(),
            "cpuAbi" to deviceInfoHelper.getCpuAbiFromSupportedAbis(),
            // extra
            "macAddress" to userConfiguration.ifDeviceIdCollectionEnabled { deviceInfoProvider.getMacAddress() },
            "rooted" to deviceInfoHelper.isRooted(),
            "screen" to deviceInfoProvider.getScreenInfo().toMap()
        )
    }
}
