// Part of the backend stand-in: identity verification of part Account (com.cytario.services.kyc and
// the sso service's public commitment letter and smart verification switch): the commitment letter
// the user copies by hand, whether smart verification is open, and the manual verification's upload
// (a photo of the signed letter, multipart "image"), kept per user; it moves the user's status to
// pending review (6, as the app's AuthType reads it), which the base info then reports.
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A user's identity verification: the status it moved them to and the files sent, by file name. */
class Kyc(var status: Int, var statusText: String, val files: MutableMap<String, String> = LinkedHashMap())

/** The status codes of the app's AuthType that verification moves a user to. */
const val KYC_PENDING = 6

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
            kyc.files[name] = content
            kyc.status = KYC_PENDING
            kyc.statusText = "Pending review"
        }
        service(buildJsonObject { put("message", "Your documents were received and are under review.") })
    }
}
