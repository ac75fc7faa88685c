/*
 * Decodes the spot grid bot's help content from JSON: an id, an FAQ link, tutorial entries and a
 * video, with type always BotType.SPOT_GRID. The hand-written equals, hashCode and toString all
 * use the same five values, so equal instances hash alike and print alike.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class SpotGridBotsStateJson(

    @SerialName("id")
    override val id: Int?,

    @SerialName("faq_url")
    override val faqUrl: String?,

    @SerialName("tutorial")
    override val tutorial: List<TutorialJson>?,

    @SerialName("video")
    override val video: VideoJson?

) : BotsStateJson {

    @Transient
    override val type: BotType = BotType.SPOT_GRID

    /**
     * Kotlin classes are final by default, so the is check passes only for this class, and type
     * then always matches. The result depends on the other four fields, and the tutorial lists are
     * compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotGridBotsStateJson) return false
        return type == other.type &&
            id == other.id &&
            faqUrl == other.faqUrl &&
            tutorial == other.tutorial &&
            video == other.video
    }

    /**
     * The multiply-by-31 chain starts from the type's hash, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (faqUrl?.hashCode() ?: 0)
        result = 31 * result + (tutorial?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpotGridBotsStateJson(type=$type, id=$id, faqUrl=$faqUrl, tutorialJson=$tutorial, videoJson=$video)"
    }
}
