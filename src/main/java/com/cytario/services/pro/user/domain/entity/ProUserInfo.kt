/*
 * Keeps a user's level, trade volume and order and margin statuses as a JSON-serializable value,
 * and stores it through an androidx DataStore serializer. DEFAULT is the value DataStore reads
 * when nothing is stored, and also the value returned when stored bytes fail to decode. Reads
 * report a decoding failure and then fall back to DEFAULT. Writes encode the whole object on the
 * IO dispatcher.
 */
package com.cytario.services.pro.user.domain.entity

import androidx.datastore.core.Serializer
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

@Serializable
data class ProUserInfo(
    val channelHash: String?,
    val id: String?,
    val level: ProUserLevel?,
    val orderStatus: UserOrderStatus,
    val marginOrderStatus: MarginOrderStatus,
    val marginExamStatus: MarginExamStatus,
    val marginVideoViewedStatus: MarginVideoViewedStatus,
    val marginRulesStatus: MarginRulesStatus,
    val tradeVolume: String?
) : BaseDomainModel {
    companion object {
        /**
         * The constructor has no default arguments, so each non-nullable status needs an explicit
         * starting value here; the nullable fields are left null.
         */
        val DEFAULT = ProUserInfo(
            channelHash = null,
            id = null,
            level = null,
            orderStatus = UserOrderStatus.DISABLE,
            marginOrderStatus = MarginOrderStatus.Inactive,
            marginExamStatus = MarginExamStatus.NotPassed,
            marginVideoViewedStatus = MarginVideoViewedStatus.NotViewed,
            marginRulesStatus = MarginRulesStatus.NotAccepted,
            tradeVolume = null
        )
    }

    class UserConfigDataSerializer(
        private val json: Json
    ) : Serializer<ProUserInfo> {
        override val defaultValue get() = DEFAULT
        override suspend fun readFrom(input: InputStream): ProUserInfo {
            // Unreadable stored data falls back to the default value
            return try {
                json.decodeFromStream<ProUserInfo>(input)
            } catch (e: Exception) {
                // The exception is reported and then swallowed, so DataStore gets a usable value
                // instead of a read failure.
                reportException(e)
                defaultValue
            }
        }
        override suspend fun writeTo(t: ProUserInfo, output: OutputStream) {
            withContext(Dispatchers.IO) {
                // The object is first built as one JSON string in memory, then written as UTF-8
                // bytes; the stream is left open for the caller to manage.
                output.write(json.encodeToString(t).encodeToByteArray())
            }
        }
    }
}
