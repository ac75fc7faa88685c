/*
 * Turns the location info from the Metrix component's geo utilities into latitude, longitude and a
 * nested address map for a parcel stamp.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

object LocationInfoStamp : OneTimeComputedStamp() {

    private lateinit var metrix: MetrixComponent

    override val type: ParcelStampType = ParcelStampType.LOCATION_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val locationInfo = metrix.geoUtils().getLocationInfo()

        // With no location info, all three keys are still returned, each mapped to null. The
        // address alone is null when only addressInfo is missing.
        with(locationInfo) {
            val latitude = this?.latitude
            val longitude = this?.longitude
            val addressInfo = this?.addressInfo?.toMap()

            return mapOf(
                "lat" to latitude,
                "lon" to longitude,
                "address" to addressInfo
            )
        }
    }
}
