/*
 * Serializable domain model holding one optional string per store or platform, nested as the store
 * field of AppLastVersion.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AppStore(
    val android: String?,
    val cafeBazaar: String?,
    val myket: String?,
    val googlePlay: String?,
    val ios: String?
) : BaseDomainModel
