/*
 * Describes the current network connection for a parcel stamp, starting from the network type
 * reported by the Metrix component's network info helper. Every map carries connectionType. Mobile
 * and Wi-Fi connections add fields of their own, and any other type leaves only that one entry.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.utils.NetworkType

object ConnectionInfoStamp : OneTimeComputedStamp() {
    private lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.CONNECTION_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val networkType = metrix.networkInfoHelper().getNetworkType()

        // The map is mutable so the branches below can append type-specific keys with +=.
        val dataMap: MutableMap<String, Any?> = mutableMapOf(
            "connectionType" to networkType.name
        )

        when (networkType) {
            is NetworkType.Mobile -> {
                // Mobile entries always set dataAvailability to true, next to the carrier codes
                // and cell identifiers read from the Mobile instance.
                dataMap += mutableMapOf(
                    "networkType" to networkType.dataNetwork,
                    "dataAvailability" to true,
                    "networkGeneration" to networkType.generation,
                    "mnc" to networkType.mnc,
                    "mcc" to networkType.mcc,
                    "gsmCid" to networkType.cid,
                    "gsmLac" to networkType.lac
                )
            }

            is NetworkType.Wifi -> {
                dataMap += mapOf(
                    "wifiRouterBSSId" to networkType.bssid
                )
            }

            else -> Unit
        }

        return dataMap
    }
}
