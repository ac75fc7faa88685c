/*
 * Models one lottery's content for kotlinx serialization, carrying its text fields, the offered
 * prizes and the user's own prizes, all nullable.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LotteryDataContent(
    val title: String?,
    val rules:String?,
    @SerialName("left_time")
    val leftTime:String?,
    val type :String?,
    @SerialName("type_text")
    val typeText:String?,
    val prizes : DomainModelList<LotteryPrize>?,
    @SerialName("user_prizes")
    val userPrizes: List<LotteryUserPrize>?,
):BaseDomainModel
