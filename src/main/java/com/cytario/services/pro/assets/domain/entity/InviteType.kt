package com.cytario.services.pro.assets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** How the user invited traders: by referral (index 1) or by an affiliate link (index 2). */
@Serializable
enum class InviteType(val index: Int) : BaseDomainModel {
    Referral(1),
    Affiliate(2)
}
