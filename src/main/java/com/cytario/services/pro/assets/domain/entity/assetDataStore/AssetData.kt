/*
 * Bundles four WalletDataHolder values into one serializable record and persists it through a
 * DataStore Serializer that uses the injected Json instance. A decoding failure is passed to
 * reportException and replaced by the record built from WalletDataHolder.empty, which is also the
 * store's default value. Each write encodes the whole record as one JSON string.
 */
package com.cytario.services.pro.assets.domain.entity.assetDataStore

import androidx.datastore.core.Serializer
import com.cytario.analytics.sentry.reportException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import java.io.InputStream
import java.io.OutputStream

@Serializable
data class AssetData(
    val mainWalletData: WalletDataHolder,
    val overallWalletData: WalletDataHolder,
    val botWalletData: WalletDataHolder,
    val marginWalletData: WalletDataHolder,
) {
    companion object {
        val empty: AssetData = AssetData(
            mainWalletData = WalletDataHolder.empty,
            overallWalletData = WalletDataHolder.empty,
            botWalletData = WalletDataHolder.empty,
            marginWalletData = WalletDataHolder.empty
        )
    }

    class AssetDataSerializer(private val json: Json) : Serializer<AssetData> {
        override val defaultValue: AssetData
            get() = empty

        override suspend fun readFrom(input: InputStream): AssetData {
            return try {
                json.decodeFromStream(serializer(), input)
            }catch(e: Exception){
                e.reportException()
                defaultValue
            }
        }

        override suspend fun writeTo(t: AssetData, output: OutputStream) {
            return withContext(Dispatchers.IO) {
                output.write(json.encodeToString(serializer(), t).encodeToByteArray())
            }
        }
    }
}
