/*
 * Lists the dialogs the prize screen can show, as variants of one sealed interface; every variant
 * except PrizeError carries the prize or the response it displays.
 */
package com.cytario.club.presentation.tab.award.core

import com.cytario.services.club.domain.club.entities.GetPrizeResponse
import com.cytario.services.club.domain.club.entities.Prize

sealed interface PrizeDialogType {

    /**
     * prizeResponse is nullable, so this state can exist without a response body.
     */
    data class PrizeReceived(
        val prizeResponse: GetPrizeResponse?
    ) : PrizeDialogType

    data object PrizeError : PrizeDialogType

    data class PrizeDetails(
        val selectedPrize: Prize
    ) : PrizeDialogType

    data class InsufficientScore(
        val selectedPrize: Prize
    ) : PrizeDialogType

    data class ActivePrizeWaring(
        val selectedPrize: Prize
    ) : PrizeDialogType
}
