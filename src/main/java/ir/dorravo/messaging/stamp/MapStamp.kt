/*
 * A parcel stamp whose collected data is one map with nullable values.
 */
package ir.dorravo.messaging.stamp

abstract class MapStamp : ParcelStamp() {
    abstract fun collectStampData(): Map<String, Any?>
}
