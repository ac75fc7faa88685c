/*
 * Reads and writes UserPreferences as JSON for a DataStore, through the given Json instance. A
 * read that fails to decode is reported and replaced by the same empty preferences that
 * defaultValue builds, so a damaged file yields defaults instead of an error.
 */
package com.cytario.core.domain.util

import androidx.datastore.core.Serializer
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.UserInfoState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import java.io.InputStream
import java.io.OutputStream

class UserPreferencesSerializer(private val json: Json) : Serializer<UserPreferences> {
    override val defaultValue: UserPreferences
        get() = UserPreferences(UserInfoState(), TwoFaStatus(null, null, null))

    override suspend fun readFrom(input: InputStream): UserPreferences {
        return try {
            json.decodeFromStream(input)
        } catch (e: Exception) {
            reportException(e)
            UserPreferences(UserInfoState(), TwoFaStatus(null, null, null))
        }
    }

    /**
     * Encodes the whole object to one JSON string, then writes its bytes on the IO dispatcher.
     */
    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(json.encodeToString(t).encodeToByteArray())
        }
    }
}
