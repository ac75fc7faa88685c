package com.cytario.core.domain.model.pro

import com.cytario.core.domain.new_base.entity.BaseDomainModel

/**
 * Domain model carried by a pro-API success: the payload's domain model, if any.
 */
data class ProData<D : BaseDomainModel>(val data: D?) : BaseDomainModel
