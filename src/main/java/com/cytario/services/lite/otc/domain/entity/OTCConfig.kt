package com.cytario.services.lite.otc.domain.entity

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

/**
 * The OTCConfig class represents configuration settings for over-the-counter (OTC) operations.
 *
 * @property recentlySearchedCoins A list of coins recently searched by the user.
 *
 * The class is serializable and implements the BaseDomainModel interface.
 */
@Serializable
data class OTCConfig(
    val recentlySearchedCoins: List<String> = emptyList()
): BaseDomainModel {

    class OTCConfigSerializer(private val json: Json) : Serializer<OTCConfig> {
        override val defaultValue = OTCConfig(emptyList())
        /**
         * Any decode failure, such as a corrupt or empty file, is reported and replaced by an
         * empty config, so DataStore never sees a read error.
         */
        override suspend fun readFrom(input: InputStream) = try {
            json.decodeFromStream<OTCConfig>(input)
        } catch (exception: Exception) {
            exception.reportException()
            defaultValue
        }

        /**
         * The blocking stream write runs on the IO dispatcher. toByteArray() encodes the JSON as
         * UTF-8.
         */
        override suspend fun writeTo(t: OTCConfig, output: OutputStream) = withContext(Dispatchers.IO) {
            output.write(json.encodeToString(t).toByteArray())
        }
    }
}
