/*
 * Bundles help content as one serializable model holding two nullable lists, one of HelpVideo
 * entries and one of HelpQuestion entries.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList

import kotlinx.serialization.Serializable

@Serializable
data class Help(
    val videos: DomainModelList<HelpVideo>?,
    val questions: DomainModelList<HelpQuestion>?
) : BaseDomainModel
