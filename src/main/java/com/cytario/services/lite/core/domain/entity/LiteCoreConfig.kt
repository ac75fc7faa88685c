/*
 * Holds the persisted lite-core settings, which today are just the seen coin risk warnings. Its
 * nested DataStore Serializer turns the settings into JSON bytes and back using the injected Json.
 * An empty config serves as the default value.
 */
package com.cytario.services.lite.core.domain.entity

import androidx.datastore.core.Serializer
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

@Serializable
data class LiteCoreConfig(
    val seenCoinRiskWarningList : List<SeenCoinRiskWarning> = emptyList()
): BaseDomainModel{
    class LireCoreConfigSerializer(
        private val json: Json
    ) : Serializer<LiteCoreConfig> {
        override val defaultValue: LiteCoreConfig
            get() = LiteCoreConfig()

        override suspend fun readFrom(input: InputStream): LiteCoreConfig = try {
            json.decodeFromStream(LiteCoreConfig.serializer(), input)
        } catch (exception: Exception) {
            // Any exception while decoding, such as malformed JSON or an unexpected shape, is
            // reported and then replaced by the empty default instead of being thrown.
            reportException(exception)
            defaultValue
        }

        /**
         * Encodes with the same injected Json and writes the UTF-8 bytes on the IO dispatcher.
         */
        override suspend fun writeTo(t: LiteCoreConfig, output: OutputStream) = withContext(Dispatchers.IO) {
            val jsonString = json.encodeToString(LiteCoreConfig.serializer(), t)
            output.write(jsonString.toByteArray())
        }
    }
}
