/*
 * Holds a user's club status decoded from JSON, with @SerialName mapping snake_case keys, and
 * derives display strings and a modal flag from the raw values when built.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClubInformation(
    val message:String?,
    @SerialName("user_chance")
    val userChance:String?,
    @SerialName("user_lottery_code")
    val userLotteryCode:String?,
    @SerialName("user_score")
    val userScore:String?,
    @SerialName("birthday_mission")
    val birthdayMission: BirthdayMission?,
    @SerialName("birthday_modal_status")
    val birthdayModalStatus:String?,
    val marginBonusVerificationBanner: MarginBonusVerificationBanner?,
):BaseDomainModel {
    val formattedUserChance=userChance.orPlaceholder("-")
    val formattedUserScore=userScore.orPlaceholder("-")
    /**
     * True only for the exact string "0"; null, "1" or any other value gives false.
     */
    val shouldShowModal = birthdayModalStatus == "0"
}
