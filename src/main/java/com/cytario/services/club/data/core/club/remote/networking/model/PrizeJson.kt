package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.club.domain.club.entities.PrizeDetails
import com.cytario.services.club.domain.club.entities.PrizeType
import com.cytario.services.club.domain.club.entities.enums.PrizeStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
class PrizeJson(
    val description: String?,
    @SerialName("new_description") val newDescription: String?,
    @SerialName("end_at") val endAt: String?,
    @SerialName("end_at_string") val endAtString: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("expired_at") val expiredAt: String?,
    val id: String?,
    val image: String?,
    val type: String?,
    @SerialName("need_score") val needScore: String?,
    val received: Boolean?,
    val status: String?,
    @SerialName("status_string") val statusString: String?,
    val title: String?,
    val code: String?,
    @SerialName("prize") val prizeDetails: PrizeDetailsJson?,
    @SerialName("another_active_prize") val anotherActivePrize: PrizeJson?
) : BaseJson<Prize> {

    /**
     * Two calls on the same object give Prize values with different customId. The nested
     * anotherActivePrize is mapped by this same method, so it gets its own id too. Of
     * prizeDetails, only prizeCode is kept.
     */
    override fun toDomainModel(): Prize {
        // Parameter names for statusType differ from the fields: received feeds
        // shouldReceivePrize, status feeds returnStatus, and statusString feeds status.
        return Prize(
            // Each mapped prize gets a fresh local identifier
            customId = UUID.randomUUID().toString(),
            description = description,
            newDescription = newDescription,
            endAt = endAt,
            endAtString = endAtString,
            createdAt = createdAt,
            expiredAt = expiredAt,
            id = id,
            image = image,
            type = type,
            needScore = needScore,
            received = received,
            status = status,
            statusString = statusString,
            title = title,
            code = code,
            prizeDetails = prizeDetails?.let { PrizeDetails(it.prizeCode) },
            anotherActivePrize = anotherActivePrize?.toDomainModel(),
            statusType = PrizeStatus.fromStatus(
                shouldReceivePrize = received,
                returnStatus = status,
                status = statusString
            ),
            prizeType = PrizeType.fromCode(type)
        )
    }

    /**
     * Compares every property, and the nested anotherActivePrize is compared recursively through
     * this method. No customId exists at this level, so two identical payloads are equal here even
     * though their mapped Prize ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeJson) return false

        if (description != other.description) return false
        if (newDescription != other.newDescription) return false
        if (endAt != other.endAt) return false
        if (endAtString != other.endAtString) return false
        if (createdAt != other.createdAt) return false
        if (expiredAt != other.expiredAt) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (type != other.type) return false
        if (needScore != other.needScore) return false
        if (received != other.received) return false
        if (status != other.status) return false
        if (statusString != other.statusString) return false
        if (title != other.title) return false
        if (code != other.code) return false
        if (prizeDetails != other.prizeDetails) return false
        if (anotherActivePrize != other.anotherActivePrize) return false

        return true
    }

    /**
     * Combines the same properties that equals checks, so equal objects hash alike, and a null
     * counts as 0. With every property null the result is 0. If only description is set, with hash
     * h, the sixteen later steps give h times 31 to the 16th, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (newDescription?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + (endAtString?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (expiredAt?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (needScore?.hashCode() ?: 0)
        result = 31 * result + (received?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusString?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (prizeDetails?.hashCode() ?: 0)
        result = 31 * result + (anotherActivePrize?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested prizeDetails and anotherActivePrize print through their own toString, so a chain of
     * prizes appears nested inside the parentheses.
     */
    override fun toString(): String {
        return "PrizeJson(" +
                "description=$description, " +
                "newDescription=$newDescription, " +
                "endAt=$endAt, " +
                "endAtString=$endAtString, " +
                "createdAt=$createdAt, " +
                "expiredAt=$expiredAt, " +
                "id=$id, " +
                "image=$image, " +
                "type=$type, " +
                "needScore=$needScore, " +
                "received=$received, " +
                "status=$status, " +
                "statusString=$statusString, " +
                "title=$title, " +
                "code=$code, " +
                "prizeDetails=$prizeDetails, " +
                "anotherActivePrize=$anotherActivePrize" +
                ")"
    }
}
