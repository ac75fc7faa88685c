/*
 * Holds an SDK signature and turns it into a signed authentication header value. The signature is
 * set either from an encoded string or from explicit numbers that are range-checked; the encoded
 * string is deciphered with the app id, Base64-decoded and parsed as JSON. getAuthenticationValue
 * then hashes the timestamp, the four signature numbers and five device-info values picked from
 * the sorted keys. It returns null while no signature is set.
 */
package ir.dorravo

import android.util.Base64

import com.squareup.moshi.Moshi

import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.log.Mlog
import ir.dorravo.messaging.stamp.ParcelStampType
import ir.dorravo.utils.Encipher
import ir.dorravo.utils.mod
import ir.dorravo.utils.sha256

internal class Authentication {

    /**
     * Null until a setSDKSignature call succeeds. A failing call leaves any earlier signature in
     * place, because the exception is thrown before the assignment.
     */
    private var sdkSignature: SDKSignature? = null

    private fun decodeSignature(rawSignature: String): SDKSignature {
        val decipherText = Encipher.decipherText(rawSignature, MetrixGlobals.appId)

        val decodedBytes = Base64.decode(decipherText, Base64.URL_SAFE)
        val jsonContent = String(decodedBytes, Charsets.UTF_8)
        // A null parse result and any parsing exception both end in the same MetrixException,
        // which hides the underlying cause.
        return try {
            Moshi.Builder()
                .build()
                .adapter(SDKSignature::class.java)
                .fromJson(jsonContent)
                ?: throw MetrixException("Invalid SDK signature was provided")
        } catch (e: Exception) {
            throw MetrixException("Invalid SDK signature was provided")
        }
    }

    private fun getHeaderSignature(
        sdkSignature: SDKSignature,
        deviceInfo: Map<String, Any>,
        timestamp: Long
    ): String {
        // Sorting makes the chosen values depend only on the map's contents, not on its iteration
        // order.
        val fullKeys = deviceInfo.keys.sorted()
        val keyCount = fullKeys.size

        val info1 = timestamp.mod(keyCount)
        val info2 = sdkSignature.info1.mod(keyCount)
        val info3 = sdkSignature.info2.mod(keyCount)
        val info4 = sdkSignature.info3.mod(keyCount)
        val info5 = sdkSignature.info4.mod(keyCount)

        val infos = listOf<Int?>(info1, info2, info3, info4, info5)

        // The hashed text is the timestamp, then the four signature numbers, then the five
        // selected device-info values as strings. With timestamp 1000 and numbers 1, 2, 3, 4, it
        // begins "10001234".
        return sha256("$timestamp${sdkSignature.info1}${sdkSignature.info2}${sdkSignature.info3}${sdkSignature.info4}${infos.joinToString("") { index -> index?.let { deviceInfo[fullKeys[it]] }.toString() }}")
    }

    /**
     * The result names the secret id, the hash, the algorithm label and the signed fields:
     * timestamp, app_secret and the device-info stamp.
     */
    fun getAuthenticationValue(deviceInfo: Map<String, Any>, timestamp: Long): String? {
        return sdkSignature?.let { signature ->
            Mlog.debug("Authentication", "SDK is signed. generating the key...")
            val signedKey = getHeaderSignature(signature, deviceInfo, timestamp)
            "Signature secret_id=\"${signature.secretId}\", signature=\"$signedKey\", algorithm=\"$SHA256\", headers=\"timestamp app_secret metaData.${ParcelStampType.DEVICE_INFO_STAMP.stampName}\""
        }
    }

    fun setSDKSignature(encodedSignature: String) {
        sdkSignature = decodeSignature(encodedSignature)
    }

    fun setSDKSignature(
        secretId: Int,
        info1: Long,
        info2: Long,
        info3: Long,
        info4: Long
    ) {
        // secretId must be positive and the four numbers non-negative, so zero is allowed for the
        // numbers but not for secretId.
        if (secretId <= 0 || info1 < 0 || info2 < 0 || info3 < 0 || info4 < 0) {
            throw MetrixException("Invalid SDK signature was provided")
        }
        sdkSignature = SDKSignature(secretId, info1, info2, info3, info4)
    }

    companion object {
        private const val SHA256 = "SHA-256"
    }
}
