/*
 * Serializable result of referral code creation; message and referral may each be null.
 */
package com.cytario.services.sso.users.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class  CreateReferralCodeResult (
    val message: String?,
    val referral: ReferralCodeItem?
): BaseDomainModel
