// Part of the backend stand-in: identity verification (com.cytario.services.kyc and
// the sso service's public commitment letter and smart verification switch): the commitment letter
// the user copies by hand, whether smart verification is open, and the manual verification's upload
// (a photo of the signed letter, multipart "image"), kept per user; it moves the user's status to
// pending review (6, as the app's AuthType reads it), which the base info then reports; support's
// review (reviewKyc) accepts it (7) or refuses it (8) with a reason, which the profile reports with
// the files sent. The smart path's first step, the ID card's front and back images (multipart
// "cardFront" and "cardBack"), kept per user with a token for the liveness step; then the liveness
// step: the text to read aloud (asr-text), the consent video ("voice"), the selfie ("selfie") and the
// face scan's gif ("scanVideo"), each sent with that token; once all three are in, the user's
// documents are under review (6) as the smart path's (type 2).
package backend

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * A user's identity verification: the status it moved them to and the files sent, by file name;
 * how they were sent ([type] 1 a photo, 2 the smart path's image and video) and, once reviewed, the
 * level's decision ([detail], the profile's status detail: 1 base accepted, 2 base refused, 3
 * complex accepted, 4 complex refused) and why it was refused.
 */
class Kyc(
    var status: Int, var statusText: String, val files: MutableMap<String, String> = LinkedHashMap(),
    var type: Int? = null, var detail: Int? = null, var reason: String? = null,
)

/**
 * The smart path's ID card images a user sent, by part name (file name and content), and the token
 * issued for them; the liveness step's text to read and its uploads, by part name.
 */
class SmartKyc(
    val token: String, val images: Map<String, Pair<String, String>>,
    var speechText: String? = null, val liveness: MutableMap<String, Pair<String, String>> = LinkedHashMap(),
)

/** The liveness step's uploads: the part each sends and the field that carries the token. */
private val LIVENESS_PARTS = mapOf("speech-recognition" to ("voice" to "voiceWithLiveness"),
    "selfie" to ("selfie" to "selfieWithLiveness"), "face-scan" to ("scanVideo" to "scanVideoWithLiveness"))

/** The status codes of the app's AuthType that verification moves a user to. */
const val KYC_PENDING = 6
const val KYC_ACCEPTED = 7
const val KYC_REJECTED = 8

/**
 * Support's review of [mobile]'s documents under review: accepted, or refused for [reason] (the
 * user then sees the submitted info and sends it again). Only documents under review are reviewed.
 */
fun Store.reviewKyc(mobile: String, accept: Boolean, reason: String? = null) = synchronized(account) {
    val kyc = account.kyc[mobile]
    require(kyc != null && kyc.status == KYC_PENDING && kyc.files.isNotEmpty()) { "nothing under review for $mobile" }
    val complex = kyc.type == 2
    kyc.status = if (accept) KYC_ACCEPTED else KYC_REJECTED
    kyc.statusText = if (accept) "Accepted" else "Rejected"
    kyc.detail = if (accept) { if (complex) 3 else 1 } else { if (complex) 4 else 2 }
    kyc.reason = if (accept) null else reason
}

/** The profile's verification fields for [mobile]: its status, decision, reason and files. */
fun JsonObjectBuilder.putKyc(store: Store, mobile: String) {
    val kyc = synchronized(store.account) { store.account.kyc[mobile] } ?: return
    put("status", kyc.status); put("status_string", kyc.statusText)
    put("status_detail", kyc.detail); put("auth_failed_description", kyc.reason)
    put("complex_verification_type", kyc.type)
    val image = kyc.files.keys.firstOrNull { !it.endsWith(".mp4") }
    put("identity_image_url", image?.let { "https://kyc.service.example/files/$mobile/$it" })
    put("identity_video_url", kyc.files.keys.firstOrNull { it.endsWith(".mp4") }?.let { "https://kyc.service.example/files/$mobile/$it" })
}

/** The largest photo the manual verification takes (the app's own limit: 15 MB). */
private const val MAX_IMAGE = 15 * 1024 * 1024

fun Backend.kycRoutes() {
    on("GET", "/api/v2/public/commitment-letter", "api.service.example") {
        service(buildJsonObject {
            put("message", "")
            put("commitment_letter", "I, the holder of this account, verify my identity to the exchange, hold this " +
                "account for myself alone and will not let others use it.")
        })
    }

    on("GET", "/api/v2/users/verification/smart/is-enabled", "accounts.service.example") {
        user
        service(buildJsonObject { put("message", ""); put("is_enabled", 1) })
    }

    on("POST", "/api/v2/users/verification/normal", "kyc.service.example") {
        val user = user
        val (name, content) = files["image"] ?: fail(422, "Upload a photo of the signed letter.", "image")
        if (content.isEmpty()) fail(422, "The photo is empty.", "image")
        if (content.length > MAX_IMAGE) fail(422, "The photo must be 15 MB or less.", "image")
        synchronized(store.account) {
            val kyc = store.account.kyc.getOrPut(user.mobile) { Kyc(KYC_PENDING, "Pending review") }
            if (kyc.status == KYC_PENDING && kyc.files.isNotEmpty()) fail(422, "Your documents are already under review.", "image")
            // A refused verification is sent again: the new photo replaces what was sent.
            if (kyc.status == KYC_REJECTED) kyc.files.clear()
            kyc.files[name] = content
            kyc.status = KYC_PENDING
            kyc.statusText = "Pending review"
            kyc.type = 1; kyc.detail = null; kyc.reason = null
        }
        service(buildJsonObject { put("message", "Your documents were received and are under review.") })
    }

    on("POST", "/api/v2/users/verification/advance/national-card", "kyc.service.example") {
        val user = user
        // Both sides go in one request; a side missing or empty refuses the whole upload.
        val images = listOf("cardFront", "cardBack").associateWith { side ->
            val image = files[side] ?: fail(422, "Send both sides of the ID card.", side)
            if (image.second.isEmpty()) fail(422, "The image is empty.", side)
            if (image.second.length > MAX_IMAGE) fail(422, "The image must be 15 MB or less.", side)
            image
        }
        val token = synchronized(store.account) {
            val kyc = store.account.kyc[user.mobile]
            if (kyc != null && kyc.status == KYC_PENDING && kyc.files.isNotEmpty()) fail(422, "Your documents are already under review.")
            // Sent again, the new images and token replace the earlier ones.
            UUID.randomUUID().toString().also { store.account.smartKyc[user.mobile] = SmartKyc(it, images) }
        }
        service(buildJsonObject { put("message", "The ID card images were received."); put("token", token) })
    }

    on("GET", "/api/v2/users/verification/smart/asr-text", "accounts.service.example") {
        val user = user
        val text = synchronized(store.account) {
            val smart = store.account.smartKyc[user.mobile] ?: fail(422, "Scan your ID card first.")
            // One text for each ID card sent: asked again, the same text comes back.
            smart.speechText ?: ("I, ${user.firstName} ${user.lastName}, ask to verify my identity " +
                "with code ${(1000..9999).random()}.").also { smart.speechText = it }
        }
        service(buildJsonObject { put("message", ""); put("text", text) })
    }

    for ((path, fields) in LIVENESS_PARTS) on("POST", "/api/v2/users/verification/advance/$path", "kyc.service.example") {
        val user = user
        val (part, tokenField) = fields
        val file = files[part] ?: fail(422, "Send the file.", part)
        if (file.second.isEmpty()) fail(422, "The file is empty.", part)
        if (file.second.length > MAX_IMAGE) fail(422, "The file must be 15 MB or less.", part)
        synchronized(store.account) {
            val smart = store.account.smartKyc[user.mobile]
            // The token of the user's last ID card upload; another (or none) asks to start again.
            if (smart == null || form[tokenField] != smart.token) fail(422, "Your verification has expired; start again.", "token")
            smart.liveness[part] = file
            if (smart.liveness.keys.containsAll(LIVENESS_PARTS.values.map { it.first })) {
                val kyc = store.account.kyc.getOrPut(user.mobile) { Kyc(KYC_PENDING, "Pending review") }
                kyc.files.clear()
                (smart.images.values + smart.liveness.values).forEach { (name, content) -> kyc.files[name] = content }
                kyc.status = KYC_PENDING
                kyc.statusText = "Pending review"
                kyc.type = 2; kyc.detail = null; kyc.reason = null
            }
        }
        service(buildJsonObject { put("message", "The file was received.") })
    }
}
