// Stand-in for the Crisp chat SDK's ChatActivity (im.crisp:crisp-sdk is not served): the app starts
// it to open the online support chat. It shows a plain page that names the configured chat, since
// the chat service itself is not rebuilt here.
package im.crisp.client.external

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Support chat (${Crisp.websiteId ?: "not configured"})"
            setPadding(48, 48, 48, 48)
        })
    }
}
