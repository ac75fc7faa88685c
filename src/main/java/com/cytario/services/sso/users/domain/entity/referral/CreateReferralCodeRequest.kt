/*
 * Holds the serializable request for creating a referral code.
 */
package com.cytario.services.sso.users.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class  CreateReferralCodeRequest (
	@SerialName("is_default")
	val isDefault: Boolean,
	@SerialName("friends_receive")
	val friendsReceive: Int,
): BaseDomainModel
