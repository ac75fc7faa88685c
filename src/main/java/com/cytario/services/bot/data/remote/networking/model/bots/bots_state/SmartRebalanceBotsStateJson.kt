/*
 * Maps the id, faq_url, tutorial and video JSON keys into the smart rebalance bot's help content,
 * with type fixed to BotType.SMART_REBALANCE. Equality and hashing cover the same five values,
 * including type, so they behave like a data class would.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class SmartRebalanceBotsStateJson(

    @SerialName("id")
    override val id: Int?,

    @SerialName("faq_url")
    override val faqUrl: String?,

    @SerialName("tutorial")
    override val tutorial: List<TutorialJson>?,

    @SerialName("video")
    override val video: VideoJson?

) : BotsStateJson {

    /**
     * The type is never read from or written to JSON; this default is the only source of the
     * value.
     */
    @Transient
    override val type: BotType = BotType.SMART_REBALANCE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartRebalanceBotsStateJson) return false
        return type == other.type &&
            id == other.id &&
            faqUrl == other.faqUrl &&
            tutorial == other.tutorial &&
            video == other.video
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (faqUrl?.hashCode() ?: 0)
        result = 31 * result + (tutorial?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels tutorialJson and videoJson differ from the property names, so log text will not
     * match the field names exactly.
     */
    override fun toString(): String {
        return "SmartRebalanceBotsStateJson(type=$type, id=$id, faqUrl=$faqUrl, tutorialJson=$tutorial, videoJson=$video)"
    }
}
