package cash.bit24

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The feedback dialog of Actions.showFeedbackDialog: the Play in-app review library is not part of
 * this build, so the app's store page opens for the user's review (the web page where no store app
 * takes the market link).
 */
fun Activity.showFeedbackDialog() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
