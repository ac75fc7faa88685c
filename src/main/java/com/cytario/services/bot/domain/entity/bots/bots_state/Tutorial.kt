/*
 * Holds one tutorial entry (title, description and image URL, all nullable) that can be serialized
 * and also passed between Android components as a Parcelable.
 */
package com.cytario.services.bot.domain.entity.bots.bots_state

import android.os.Parcelable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Tutorial(
    val description: String?,
    val imageUrl: String?,
    val title: String?
) : BaseDomainModel, Parcelable
