/*
 * Holds a decoded user-info response, a message plus a user object read from the "users" key, and
 * converts it into a Profile. toProfile pulls status, contact and name fields from that user and
 * passes null for any that are missing.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.model.profile.AuthenticationStatus
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * اطلاعات اولیه ی کاربر
 */
@Serializable
data class UserBasicInformation(
  val message: String?,
  @SerialName("users")
  val user: UserBasicInfo?
) : BaseDomainModel {

  fun toProfile(): Profile {
    // Parsed once and reused below, so AuthenticationStatus and AuthType get the same code. It is
    // null if the user, its standard status or its code is missing.
    val statusCode = user?.standardStatus?.statusCode?.let { ConversionUtil.parseIntSafe(it) }
    val authStatus = AuthenticationStatus(
      statusCode = statusCode,
      statusText = user?.standardStatus?.statusText,
      description = user?.statusDetailString
    )

    // Arguments are positional, so their order must match Profile's constructor. The fourth
    // argument is always null.
    return Profile(
      authStatus,
      user?.defaultReferral?.code,
      user?.mobile,
      null,
      user?.email,
      user?.fullName,
      user?.firstName,
      user?.lastName,
      user?.birthday,
      user?.id,
      AuthType.fromStatusCode(statusCode, user?.mobile, user?.fullName),
    )
  }
}
