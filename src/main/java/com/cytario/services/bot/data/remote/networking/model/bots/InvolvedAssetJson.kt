/*
 * Holds one strategy entry decoded from JSON, reading its id from the strategy_id key; it has no
 * domain mapping.
 */
package com.cytario.services.bot.data.remote.networking.model.bots

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvolvedAssetJson(
    @SerialName("strategy_id")
    val id:String?,
    val percent: String?,
    val strategy: String?,
    val value: String?
){
    /**
     * Prints the same format a data class would generate.
     */
    override fun toString(): String {
        return "InvolvedAssetJson(id=$id, percent=$percent, strategy=$strategy, value=$value)"
    }
}
