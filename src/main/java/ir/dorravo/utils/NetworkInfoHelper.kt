/*
 * Classifies the device's active network as Wifi, mobile, VPN, Ethernet, not connected or unknown,
 * and adds detail for Wifi and mobile. getNetworkType is the only public entry: it reads the
 * active network's capabilities, then fetches the router BSSID for Wifi or calls getMobileNetwork
 * for cellular. getMobileNetwork combines the radio technology and generation, the operator's MNC
 * and MCC, and the GSM cell id and area code. Each lookup checks its own permission first and
 * falls back to unknown or null values instead of failing. The three system services are fetched
 * lazily on first use and then reused.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import ir.dorravo.internal.log.Mlog

/**
 * [NetworkInfoHelper] provides several helpful utilities to get different
 * types of network-related information.
 */
class NetworkInfoHelper(private val context: Context) {


    /**
     * Resolved once on first access; as? leaves null when the service is missing or of another
     * type, so callers use safe calls.
     */
    private val telephonyManager by lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private val wifiManager: WifiManager? by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }


    /**
     * Using the data network type (or [TelephonyManager.getNetworkType] before API 30),
     * returns network technology (network subtype) + network generation, to be sent in events.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun getDataNetworkType(): Pair<String, String> {
        // Without READ_PHONE_STATE the type cannot be read, so both parts are unknown.
        if (!PermissionChecker.hasPermission(context, PermissionChecker.READ_PHONE_STATE)) {
            return "unknown" to "unknown"
        }
        // API 30 and later read the data-bearer type, and older versions use networkType; a null
        // manager gives null, which falls to the else branch.
        val networkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            telephonyManager?.dataNetworkType
        } else telephonyManager?.networkType
        // The pair is (technology, generation), e.g. NETWORK_TYPE_HSPAP gives ("hspap", "3g").
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS -> "gprs" to "2g"
            TelephonyManager.NETWORK_TYPE_EDGE -> "edge" to "2g"
            TelephonyManager.NETWORK_TYPE_CDMA -> "cdma" to "2g"
            TelephonyManager.NETWORK_TYPE_GSM -> "gsm" to "2g"
            TelephonyManager.NETWORK_TYPE_1xRTT -> "1xrtt" to "2g"
            TelephonyManager.NETWORK_TYPE_IDEN -> "iden" to "2g"
            TelephonyManager.NETWORK_TYPE_UMTS -> "umts" to "3g"
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> "evdo_0" to "3g"
            TelephonyManager.NETWORK_TYPE_EVDO_A -> "evdo_a" to "3g"
            TelephonyManager.NETWORK_TYPE_HSDPA -> "hsdpa" to "3g"
            TelephonyManager.NETWORK_TYPE_HSUPA -> "hsupa" to "3g"
            TelephonyManager.NETWORK_TYPE_HSPA -> "hspa" to "3g"
            TelephonyManager.NETWORK_TYPE_EVDO_B -> "evdo_b" to "3g"
            TelephonyManager.NETWORK_TYPE_EHRPD -> "ehrpd" to "3g"
            TelephonyManager.NETWORK_TYPE_HSPAP -> "hspap" to "3g"
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "scdma" to "3g"
            TelephonyManager.NETWORK_TYPE_LTE -> "lte" to "4g"
            TelephonyManager.NETWORK_TYPE_IWLAN -> "iwam" to "4g"
            // LTE carrier aggregation; the platform constant is hidden
            19 -> "lte_ca" to "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "nr" to "5g"
            else -> "unknown" to "unknown"
        }
    }

    /**
     * Returns (cid, lac) of the first GSM cell in allCellInfo and needs either location
     * permission, otherwise (null, null). An empty GSM list throwing at get(0), or a non-GSM
     * cellLocation failing the cast, is caught and also yields (null, null).
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun getGsmCellLocation(): Pair<Int?, Int?> {
        var cid: Int?
        var lac: Int?
        val gsmCellLocation: GsmCellLocation?
        try {
            if (PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_COARSE_LOCATION) ||
                PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_FINE_LOCATION)
            ) {
                val allCellInfo = telephonyManager?.allCellInfo
                val cellIdentityGsm = allCellInfo?.filterIsInstance<CellInfoGsm>()?.get(0)?.cellIdentity
                cid = cellIdentityGsm?.cid
                lac = cellIdentityGsm?.lac

                // The legacy cellLocation is consulted only when both values from the cell info
                // are null.
                if (cid == null && lac == null) {
                    gsmCellLocation = telephonyManager?.cellLocation as GsmCellLocation
                    cid = gsmCellLocation.cid
                    lac = gsmCellLocation.lac
                }
                return cid to lac
            }
        } catch (e: Throwable) {
        }
        return null to null
    }

    /**
     * Takes the first three characters, e.g. "31026" gives 310; a too-short or non-numeric string
     * gives null.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getMcc(networkOperator: String): Int? = try {
        networkOperator.substring(0, 3).toInt()
    } catch (ignored: Throwable) {
        null
    }

    /**
     * Takes everything after the first three characters, e.g. "31026" gives 26; toInt drops
     * leading zeros, so "31001" gives 1, and an empty remainder gives null.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getMnc(networkOperator: String): Int? = try {
        networkOperator.substring(3).toInt()
    } catch (ignored: Throwable) {
        null
    }

    /**
     * Returns (mnc, mcc) in that order, matching the destructuring in getMobileNetwork; both are
     * null when no operator string is available.
     */
    private fun getMncMccCodes(): Pair<Int?, Int?> = getNetworkOperator()?.let {
        getMnc(it) to getMcc(it)
    } ?: (null to null)

    private fun getMobileNetwork(): NetworkType.Mobile {
        val (networkType, dataMobileNetwork) = getDataNetworkType()
        val (mnc, mcc) = getMncMccCodes()
        val (cid, lac) = getGsmCellLocation()
        return NetworkType.Mobile(networkType, dataMobileNetwork, mnc, mcc, cid, lac)
    }

    /**
     * Null when there is no phone radio, no SIM, an empty operator string or any thrown error; a
     * null manager passes the checks and also ends with null.
     */
    private fun getNetworkOperator(): String? {
        return try {
            if (telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_NONE ||
                telephonyManager?.simState == TelephonyManager.SIM_STATE_ABSENT
            ) {
                return null
            }
            val networkOperator = telephonyManager?.networkOperator
            if (networkOperator?.isNotEmpty() == true) {
                networkOperator
            } else {
                null
            }
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * From API 31 only the passed WifiInfo is used. On API 29–30 the WifiInfo taken from transport
     * info is ignored, and the WifiManager path guarded by ACCESS_WIFI_STATE applies.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun getWifiRouterBSSId(wifiInfo: WifiInfo? = null): String? {
        return if (Build.VERSION.SDK_INT >= 31) {
            wifiInfo?.bssid
        } else if (PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_WIFI_STATE)) {
            wifiManager?.connectionInfo?.bssid
        } else null
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(): NetworkType {
        return try {
            // Without ACCESS_NETWORK_STATE nothing can be read, so the result is Unknown rather
            // than NotConnected.
            if (!PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_NETWORK_STATE)) {
                return NetworkType.Unknown
            }
            // No active network, or no capabilities for it, gives NotConnected.
            val network = connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)
                ?: return NetworkType.NotConnected
            // The order of checks decides ties: a network reporting both Wifi and VPN transports
            // is reported as Wifi, and VPN is chosen only when neither Wifi nor cellular is
            // present.
            if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                var wifiInfo: WifiInfo? = null
                // transportInfo exists from API 29; the as? keeps null if it is not a WifiInfo.
                if (Build.VERSION.SDK_INT >= 29) {
                    wifiInfo = (network.transportInfo as? WifiInfo)
                }
                val bssId = getWifiRouterBSSId(wifiInfo)
                NetworkType.Wifi(bssId)
            } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                getMobileNetwork()
            } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                NetworkType.VPN
            } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                NetworkType.Ethernet
            } else NetworkType.Unknown
        } catch (e: Exception) {
            // Any exception is logged and reported as Unknown.
            Mlog.error("Utils", "Failed to get network type in NetworkInfoHelper", e)
            NetworkType.Unknown
        }
    }
}
