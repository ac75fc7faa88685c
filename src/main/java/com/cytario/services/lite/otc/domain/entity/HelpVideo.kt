/*
 * Describes one help video as a serializable model whose title, cover, url and type are all
 * nullable.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class HelpVideo(
    val title: String?,
    val cover: String?,
    val url: String?,
    val type: String?,
) : BaseDomainModel
