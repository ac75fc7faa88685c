/*
 * Holds an OAID and its limit flag; null or blank means unavailable.
 */
package ir.dorravo.utils

data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null
) {
    fun notAvailable(): Boolean = oaid.isNullOrBlank()
}
