// Stand-in for the Crisp chat SDK (im.crisp:crisp-sdk), which the registry does not serve.
// It keeps the website id the app configures; the chat itself is a service that is not rebuilt.
package im.crisp.client.external

import android.content.Context

object Crisp {
    /** The website id given by [configure]; null until the app configures the chat. */
    var websiteId: String? = null
        private set

    @JvmStatic
    fun configure(context: Context, websiteId: String) {
        this.websiteId = websiteId
    }
}
