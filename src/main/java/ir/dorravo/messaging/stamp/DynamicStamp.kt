/*
 * A map stamp that collects its data again on every toJson call and writes it through the Moshi
 * map writer.
 */
package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.mapWriter

abstract class DynamicStamp : MapStamp() {

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        moshi.mapWriter(writer, collectStampData())
    }
}
