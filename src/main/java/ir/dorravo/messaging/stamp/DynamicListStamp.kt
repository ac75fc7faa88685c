package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.listWriter

/**
 * This class provides a list based parcel stamp wrapper that needs to be dynamic overall, i.e. value is not specified and needed at instance creation time.
 */
abstract class DynamicListStamp : ListStamp() {

    /**
     * collectStampData runs on every call, so serializing twice may produce two different lists.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        moshi.listWriter(writer, collectStampData())
    }
}
