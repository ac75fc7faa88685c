// Stand-in for the entry object of the Metrix SDK, whose renamed copy (ir.dorravo) stands in the tree
// without it and out of the build (no published artifact provides ir.dorravo). It keeps in memory the
// events and push token the app hands it; nothing is sent.
package ir.dorravo

object Metrix {
    /** Events as (slug, attributes), oldest first. */
    val events = mutableListOf<Pair<String, Map<String, String>>>()

    /** The push token given by [setPushToken]. */
    var pushToken: String? = null
        private set

    @JvmStatic
    fun newEvent(slug: String, attributes: Map<String, String> = emptyMap()) {
        events += slug to attributes
    }

    @JvmStatic
    fun setPushToken(token: String?) {
        pushToken = token
    }
}
