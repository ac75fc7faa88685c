/*
 * Turns the club-information JSON payload into the ClubInformation domain entity. Scalar fields
 * are copied as they are, nulls included. The nested birthday-mission and margin-banner objects
 * are converted only when present and otherwise stay null.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.services.club.domain.club.entities.ClubInformation
import com.cytario.services.club.domain.club.entities.MarginBonusVerificationBanner
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds the snake_case JSON keys to these properties, while message uses its own name
 * as the key.
 */
@Serializable
data class ClubInformationJson(
    val message: String?,
    @SerialName("user_chance") val userChance: String?,
    @SerialName("user_lottery_code") val userLotteryCode: String?,
    @SerialName("user_score") val userScore: String?,
    @SerialName("birthday_mission") val birthdayMission: BirthdayMissionJson?,
    @SerialName("birthday_modal_status") val birthdayModalStatus: String?,
    @SerialName("margin_bonus_verification_banner") val marginBonusVerificationBanner: MarginBonusVerificationBannerJson?
) : BaseJson<ClubInformation> {

    /**
     * Implements the BaseJson contract, so callers get the domain entity without touching JSON
     * types.
     */
    override fun toDomainModel() = ClubInformation(
        message = message,
        userChance = userChance,
        userLotteryCode = userLotteryCode,
        userScore = userScore,
        birthdayMission = birthdayMission?.let { BirthdayMission(score = it.score, userFname = it.userFname) },
        birthdayModalStatus = birthdayModalStatus,
        marginBonusVerificationBanner = marginBonusVerificationBanner?.let {
            // A missing showBanner becomes false, so an incomplete banner object reads as hidden;
            // the bonus text goes through orPlaceholder with "-".
            MarginBonusVerificationBanner(
                bonusAmountText = it.bonusAmountText.orPlaceholder("-"),
                showBanner = it.showBanner ?: false,
            )
        },
    )
}
