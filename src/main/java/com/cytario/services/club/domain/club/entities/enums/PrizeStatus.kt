/*
 * Represents a prize state as Received, Expired or Active, each carrying an optional raw status
 * string, picked by fromStatus from a return code and a flag.
 */
package com.cytario.services.club.domain.club.entities.enums

import com.cytario.util.common.ext.orDash

sealed class PrizeStatus {
    data class Received(val status: String?) : PrizeStatus() {
        init {
            status.orDash
        }
    }

    data class Expired(val status: String?) : PrizeStatus() {
        init {
            status.orDash
        }
    }

    data class Active(val status: String?) : PrizeStatus() {
        init {
            status.orDash
        }
    }

    companion object {
        /**
         * Code "3" gives Expired for any flag; "1" gives Received only when the flag is true, and
         * Active otherwise, so ("1", null) is Active; every other code, null included, gives null.
         */
        fun fromStatus(shouldReceivePrize: Boolean?, returnStatus: String?, status: String?): PrizeStatus? {
            return when {
                returnStatus == "1" && shouldReceivePrize == true -> PrizeStatus.Received(status)
                returnStatus == "1" && shouldReceivePrize == false -> PrizeStatus.Active(status)
                returnStatus == "3" -> PrizeStatus.Expired(status)
                returnStatus == "1" -> PrizeStatus.Active(status)
                else -> null
            }
        }
    }
}
