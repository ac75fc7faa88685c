/*
 * Holds club user data; score and chance default to "--", other fields to null.
 */
package com.cytario.services.club.domain.club.entities

data class ClubInfo(
    val userScore: String = "--",
    val userChance: String = "--",
    val birthdayMission: BirthdayMission? = null,
    val userLotteryCode: String? = null,
)
