/*
 * Serializable market detail payload in which every field is nullable. The fields b, s and o hold
 * lists of string lists, and changeVolume is read from the JSON key c_v.
 */
package cash.bit24.pro.socket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketDetailWS(
    val i: String?,
    val p: String?,
    val b: List<List<String>>?,
    val s: List<List<String>>?,
    val o: List<List<String>>?,
    val op: String?,
    val c: String?,
    val v: String?,
    val map: String?,
    val mip: String?,
    @SerialName(value = "c_v") val changeVolume: String?,
)
