/*
 * Decodes one post entry, mapping snake_case keys such as post_date and term_ID onto Kotlin
 * fields, and converts it into the domain BotsPost.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotsPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostJson(
    val id: String?,
    val image: String?,
    val link: String?,
    @SerialName("post_date")
    val postDate: String?,
    @SerialName("post_title")
    val postTitle: String?,
    val rate: String?,
    @SerialName("tag_name")
    val tagName: String?,
    @SerialName("term_ID")
    val termID: Int?
) : BaseJson<BotsPost> {
    override fun toDomainModel(): BotsPost {
        // Only the first five fields are passed, in declaration order; rate, tagName and termID
        // are not carried into BotsPost.
        return BotsPost(id, image, link, postDate, postTitle)
    }
}
