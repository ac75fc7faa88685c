/*
 * Holds one referral commission row read from snake_case JSON keys and passes both values
 * unchanged into ReferralCommissionResult. The commission total stays a string, so no number
 * parsing happens here.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.referral

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommissionResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralCommissionResultJson(
    @SerialName("referral_code_id")
    val referralCodeId: String?,
    @SerialName("total_commissions_in_irt")
    val totalCommissionsInIrt: String?,
) : BaseJson<ReferralCommissionResult> {
    /**
     * Named arguments keep the two same-typed string fields from being swapped if either
     * constructor's parameter order changes.
     */
    override fun toDomainModel() = ReferralCommissionResult(
        referralCodeId = referralCodeId,
        totalCommissionsInIrt = totalCommissionsInIrt
    )
}
