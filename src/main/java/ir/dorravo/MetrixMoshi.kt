/*
 * Registers Moshi adapters for messaging types. One factory maps Parcel to Parcel.Adapter and
 * returns null for other types so Moshi keeps looking. The event and parcel-event factories are
 * added after it.
 */
package ir.dorravo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.messaging.EventAdapterFactory
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.ParcelEventAdapterFactory

internal val extendMoshi: (Moshi.Builder) -> Unit = {
    it
        .add(JsonAdapter.Factory { type, _, moshi ->
            when (type) {
                Parcel::class.java -> Parcel.Adapter(moshi)
                else -> null
            }
        })
        .add(EventAdapterFactory.build())
        .add(ParcelEventAdapterFactory.build())
}
