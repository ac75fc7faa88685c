/*
 * Serializable login details for one user: id, mobile, email, a nested security config, and a
 * country code read from "country_code".
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLoginDetails(
  val id: String?,
  val mobile: String?,
  @SerialName("country_code")
  val countryCode: String?,
  val email: String?,
  val config: LoginSecurityConfig?,
) : BaseDomainModel
