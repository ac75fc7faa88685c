/*
 * Chooses, from the content of a transaction_type JSON object, whether to decode it as a bot
 * wallet type or a user wallet type, so TransactionJson can hold either one as BaseJson<*>.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction.BotTransactionTypeJson
import com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions.TransactionTypeJson
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object TransactionTypeJsonSerializer : kotlinx.serialization.json.JsonContentPolymorphicSerializer<BaseJson<*>>(BaseJson::class) {
    /**
     * element.jsonObject fails on anything but a JSON object, and jsonPrimitive fails if index or
     * name is an object or array. Matching uses text content, so {"index":0} and {"index":"0"}
     * both give "0" and select BotTransactionTypeJson.
     */
    override fun selectDeserializer(element: kotlinx.serialization.json.JsonElement): kotlinx.serialization.DeserializationStrategy<BaseJson<*>> {
        return when {
            element.jsonObject["index"]?.jsonPrimitive?.contentOrNull == "0" -> BotTransactionTypeJson.serializer()
            // Index "1" counts as a bot type only with this exact name. {"index":"1"} with any
            // other name or no name, a missing index, or any other index falls through to
            // TransactionTypeJson.
            element.jsonObject["index"]?.jsonPrimitive?.contentOrNull == "1" && element.jsonObject["name"]?.jsonPrimitive?.contentOrNull == "از اصلی" -> BotTransactionTypeJson.serializer()
            else -> TransactionTypeJson.serializer()
        }
    }
}
