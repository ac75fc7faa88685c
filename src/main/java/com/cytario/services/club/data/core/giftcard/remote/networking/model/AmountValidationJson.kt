package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.AmountValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data Transfer Object representing the JSON response for amount validation.
 *
 * This class maps the server's response to the [AmountValidation] domain model.
 * The server is expected to return a boolean flag indicating validity.
 */
@Serializable
data class AmountValidationJson(
    @SerialName("is_valid")
    val isValid: Boolean?
) : BaseJson<AmountValidation>
{
    /**
     * Converts the DTO to the [AmountValidation] domain model.
     *
     * Handles the nullability of the source field by defaulting to `false` if the server
     * returns `null`, ensuring the domain model always holds a safe non-null boolean.
     */
    override fun toDomainModel(): BaseDomainModel = AmountValidation(
        isValid = isValid == true
    )
}
