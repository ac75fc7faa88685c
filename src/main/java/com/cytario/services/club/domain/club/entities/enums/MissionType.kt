/*
 * Models each kind of club mission as one sealed variant that carries a display string and a
 * drawable icon. Incoming records go through the companion's create, which maps a numeric string
 * code to a variant, so callers can branch exhaustively with when. The slug property of every
 * built variant holds the mission title passed through orPlaceholder("-"), not the numeric code
 * that create received. The icon is fixed per variant, so several variants share the same
 * drawable. Only four variants keep the extra Fields value.
 */
package com.cytario.services.club.domain.club.entities.enums

import com.cytario.services.club.domain.club.entities.Fields
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.serialization.Serializable

/**
 * The two constructor properties are set once by each subclass's supertype call. Nothing in the
 * class itself reads them.
 */
@Serializable
sealed class MissionType(
    val slug: String?,
    val iconRes: Int,
) {
    /**
     * Most variants differ only in their icon. BaseVerification and AdvancedVerification use
     * club_auth, while the other variants use club_wallet, club_buy or club_invite.
     */
    data class BaseVerification(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_auth)

    data class ClubDefault(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class FirstRialWalletCharge(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class FirstFriendInvite(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_invite)

    data class FirstLiteBuy(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_buy)

    data class BuyCountInSpecialDay(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_buy)

    /**
     * LiteBuy, StepBuy, ProBuy and SocialMedia are the only variants that store fields. For every
     * other code, create drops the fields argument.
     */
    data class LiteBuy(
        val missionTitle: String?,
        val fields: Fields?,
    ) : MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_buy)

    data class StepInviteFriends(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_invite)

    data class StepBuy(
        val missionTitle: String?,
        val fields: Fields?,
    ) : MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class ProBuy(
        val missionTitle: String?,
        val fields: Fields?,
    ) : MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_buy)

    data class FirstProTrade(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class FirstFriendBuy(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_buy)

    data class FirstDepositCrypto(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class LiteBuyTurnOver(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_buy)

    data class MagicBox(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class Birthday(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class ProTradeTurnOver(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_buy)

    data class DepositCoin(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    data class InviteFriends(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_invite)

    data class SocialMedia(
        val missionTitle: String?,
        val fields: Fields?,
    ) : MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_invite)

    /**
     * Unknown is the fallback for any code create does not list. It shows the club_wallet icon.
     */
    data class Unknown(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_wallet)

    /**
     * This variant has no title property, and it passes null and 0 to the supertype. The
     * constructor is protected and create has no branch for it, so no code here builds an
     * instance.
     */
    class CreateCampaignTeam protected constructor() : MissionType(null, 0) {
        // Behaves like a data class whose missionTitle is always null
        override fun equals(other: Any?): Boolean = this === other || other is CreateCampaignTeam

        // Every instance is equal to every other one, so a single constant hash keeps equals and
        // hashCode consistent.
        override fun hashCode(): Int = 0

        override fun toString(): String = "CreateCampaignTeam(missionTitle=null)"
    }

    companion object {
        /**
         * The slug argument is matched only as an exact string, and the returned variant stores
         * missionTitle rather than this code. For example, create("8", "Buy", f) returns
         * StepBuy("Buy", f) with the club_wallet icon.
         */
        fun create(
            slug: String?,
            missionTitle: String?,
            fields: Fields?,
        ): MissionType {
            // The codes are not listed in numeric order, and codes "21" to "26", null, and any
            // other value fall to else, giving Unknown(missionTitle). Adding a variant requires a
            // new branch here, or it is never produced.
            return when (slug) {
                "1" -> BaseVerification(missionTitle)
                "2" -> AdvancedVerification(missionTitle)
                "3" -> FirstRialWalletCharge(missionTitle)
                "4" -> FirstLiteBuy(missionTitle)
                "5" -> BuyCountInSpecialDay(missionTitle)
                "6" -> FirstFriendInvite(missionTitle)
                "7" -> StepInviteFriends(missionTitle)
                "8" -> StepBuy(missionTitle, fields)
                "9" -> FirstDepositCrypto(missionTitle)
                "10" -> FirstFriendBuy(missionTitle)
                "11" -> LiteBuy(missionTitle, fields)
                "12" -> ClubDefault(missionTitle)
                "13" -> Birthday(missionTitle)
                "14" -> FirstProTrade(missionTitle)
                "15" -> MagicBox(missionTitle)
                "16" -> LiteBuyTurnOver(missionTitle)
                "17" -> ProTradeTurnOver(missionTitle)
                "18" -> ProBuy(missionTitle, fields)
                "19" -> DepositCoin(missionTitle)
                "20" -> InviteFriends(missionTitle)
                "27" -> SocialMedia(missionTitle, fields)
                else -> Unknown(missionTitle)
            }
        }
    }

    /**
     * AdvancedVerification is declared after the companion, yet the "2" branch above still creates
     * it.
     */
    data class AdvancedVerification(val missionTitle: String?) :
        MissionType(missionTitle.orPlaceholder("-"), R.drawable.club_auth)
}
