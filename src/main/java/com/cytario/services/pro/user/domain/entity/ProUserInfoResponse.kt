/*
 * Pairs a response message with a user that may be absent (null).
 */
package com.cytario.services.pro.user.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ProUserInfoResponse (
    val message:String,
    val user: ProUserInfo?
): BaseDomainModel
