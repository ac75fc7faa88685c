/*
 * A parcel stamp whose collected data is a list of string-keyed maps.
 */
package ir.dorravo.messaging.stamp

abstract class ListStamp : ParcelStamp() {
    abstract fun collectStampData(): List<Map<String, Any?>>
}
