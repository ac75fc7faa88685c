/*
 * Maps integer reason codes to a closed set of serializable singleton types, with All as the
 * catch-all. fromCode turns a raw, possibly null code into one of these objects, and each object's
 * trailing comment records the code that selects it.
 */
package com.cytario.core.domain.model.pro

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class ProReasonType : BaseDomainModel {
    /**
     * Has no code of its own: fromCode returns it for null or any unlisted code, so it doubles as
     * the fallback.
     */
    data object All : ProReasonType()

    //start item series
    data object ReasonTypeDeposit : ProReasonType() //0

    data object ReasonTypeWithdraw : ProReasonType() //1

    data object ReasonTypeP2POrder : ProReasonType() //2

    data object ReasonTypeP2POrderCommission : ProReasonType() //3

    data object ReasonTypeInternalTransfer : ProReasonType() //4

    /**
     * Codes 5, 14, 15 and 16 have no object here, so fromCode sends them to All.
     */
    data object ReasonTypeOTCOrder : ProReasonType() //6

    data object ReasonTypeADMINManual : ProReasonType() //7

    data object ReasonTypeDepositByTrackingCode : ProReasonType() //8

    data object ReasonTypeDepositByGifts : ProReasonType() //9

    data object ReasonTypeOTCOrderCommission : ProReasonType() //10

    data object ReasonTypeDepositOnClub : ProReasonType() //11

    data object ReasonTypeOTCTradeSmallBalance : ProReasonType() //12

    data object ReasonTypeTradingBots : ProReasonType() //13

    data object ReasonTypeClubIRTDeposit : ProReasonType() //17

    //end item series


    companion object {
        /**
         * Example: fromCode(6) gives ReasonTypeOTCOrder, while fromCode(5) or fromCode(null) falls
         * through to All.
         */
        fun fromCode(code: Int?): ProReasonType {
            return when (code) {
                0 -> ReasonTypeDeposit
                1 -> ReasonTypeWithdraw
                2 -> ReasonTypeP2POrder
                3 -> ReasonTypeP2POrderCommission
                4 -> ReasonTypeInternalTransfer
                6 -> ReasonTypeOTCOrder
                7 -> ReasonTypeADMINManual
                8 -> ReasonTypeDepositByTrackingCode
                9 -> ReasonTypeDepositByGifts
                10 -> ReasonTypeOTCOrderCommission
                11 -> ReasonTypeDepositOnClub
                12 -> ReasonTypeOTCTradeSmallBalance
                13 -> ReasonTypeTradingBots
                17 -> ReasonTypeClubIRTDeposit
                else -> All
            }
        }
    }
}
