/*
 * A list stamp that collects its data once, on the first toJson call, and reuses that same list
 * for every later serialization.
 */
package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.listWriter

abstract class OneTimeComputedListStamp : ListStamp() {

    private val parcelData by lazy { collectStampData() }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        moshi.listWriter(writer, parcelData)
    }
}
