/*
 * Pairs one date's hour entries with its date info.
 */
package com.cytario.services.sso.users.domain.entity.phone_call

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Both properties are non-null and have no defaults, so decoding fails when either is missing or
 * null.
 */
@Serializable
data class PhoneCallDateDetails(
    val hours: DomainModelList<HourInfo>,
    val dateInfo: DateInfo
) : BaseDomainModel
