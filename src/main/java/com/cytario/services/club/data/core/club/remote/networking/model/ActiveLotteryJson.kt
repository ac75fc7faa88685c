/*
 * Decodes an active lottery payload whose JSON keys are snake_case, such as left_time, and turns
 * it into the ActiveLottery domain entity. Each field is nullable, so an explicit JSON null is
 * accepted. id, leftTime, rules and title are copied as they are.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ActiveLottery
import com.cytario.services.club.domain.club.entities.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveLotteryJson(
    @SerialName("id")
    val id: String?,
    @SerialName("left_time")
    val leftTime: String?,
    @SerialName("products")
    val products: List<ProductJson>?,
    @SerialName("rules")
    val rules: String?,
    @SerialName("title")
    val title: String?
) : BaseJson<ActiveLottery> {
    override fun toDomainModel(): ActiveLottery {
        return ActiveLottery(
            id = id,
            leftTime = leftTime,
            rules = rules,
            title = title,
            products = products?.map {
                Product(
                    count = it.count,
                    id = it.id,
                    image = it.image,
                    title = it.title
                )
            }
        )
    }
}
