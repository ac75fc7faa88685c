/*
 * Builds the acquisition part of a parcel's metadata from the attribution data held by the Metrix
 * component. As a DynamicStamp, it collects the data again each time it is serialized, so the map
 * shows the attribution values at the moment the parcel is written.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

object AcquisitionStamp : DynamicStamp() {
    private lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.ACQUISITION_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        // The component is looked up on every collection, and a MetrixException is thrown when
        // none is registered.
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val acquisitionData = metrix.attributionManager().getAttributionData()
        with(acquisitionData) {
            val source = this.acquisitionSource
            val campaign = this.acquisitionCampaign
            val adSet = this.acquisitionAdSet
            val ad = this.acquisitionAd
            val trackerToken = this.trackerToken
            val subId = this.acquisitionSubId

            return mapOf(
                "source" to source,
                "campaign" to campaign,
                "adSet" to adSet,
                "ad" to ad,
                "trackerToken" to trackerToken,
                "subId" to subId
            )
        }
    }
}
