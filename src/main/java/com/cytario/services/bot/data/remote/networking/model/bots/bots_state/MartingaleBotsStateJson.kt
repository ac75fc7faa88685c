/*
 * Holds the Martingale bot's help content, decoded from the JSON keys id, faq_url, tutorial and
 * video, with a type that is always BotType.MARTINGALE. It is a plain class, not a data class, so
 * equals, hashCode and toString are written by hand over the same five values.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class MartingaleBotsStateJson(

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
     * Transient keeps type out of the JSON in both directions, so every instance has this constant
     * value.
     */
    @Transient
    override val type: BotType = BotType.MARTINGALE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartingaleBotsStateJson) return false
        return type == other.type &&
            id == other.id &&
            faqUrl == other.faqUrl &&
            tutorial == other.tutorial &&
            video == other.video
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each null field adds 0 to the hash, so instances that equals treats as equal also get
        // the same hash.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (faqUrl?.hashCode() ?: 0)
        result = 31 * result + (tutorial?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartingaleBotsStateJson(type=$type, id=$id, faqUrl=$faqUrl, tutorialJson=$tutorial, videoJson=$video)"
    }
}
