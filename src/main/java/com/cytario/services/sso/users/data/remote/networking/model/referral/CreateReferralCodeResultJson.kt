/*
 * Holds the serialized result of creating a referral code, with both fields nullable, and maps it
 * to CreateReferralCodeResult.
 */
package com.cytario.services.sso.users.data.remote.networking.model.referral

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeResult
import kotlinx.serialization.Serializable

@Serializable
data class CreateReferralCodeResultJson(
    val message: String?,
    val referral: ReferralCodeItemJson?
) : BaseJson<CreateReferralCodeResult> {
    /**
     * A null referral stays null in the result and is not converted.
     */
    override fun toDomainModel(): CreateReferralCodeResult {
        return CreateReferralCodeResult(
            message = message,
            referral = referral?.toDomainModel()
        )
    }
}
