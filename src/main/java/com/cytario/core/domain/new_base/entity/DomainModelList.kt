/*
 * Lets a whole list of domain models pass as one model.
 */
package com.cytario.core.domain.new_base.entity

import kotlinx.serialization.Serializable

@Serializable
class DomainModelList<DomainModel : BaseDomainModel> : ArrayList<DomainModel>(), BaseDomainModel
