/*
 * Serializable domain model holding one email address, which may be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class RequestEmailOtp(val email:String?):BaseDomainModel
