package com.cytario.bot.presentation

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** From the launcher's home: the profile menu's bots home, the hub. */
fun AndroidComposeTestRule<*, *>.openBotsHome(botsHome: String) {
    waitFor { onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasTestTag("home:profileButton")).performClick()
    tap(botsHome)
}

/** From the hub's home: the type named [type] opens the strategy choice ([strategy]), where it is picked. */
fun AndroidComposeTestRule<*, *>.openCreateForm(type: String, strategy: String) {
    tap(type)
    waitFor { shows(strategy) }
    onAllNodes(hasText(type) and hasClickAction()).onLast().performClick()
}

/** Waits until [done], the looper's clock moving on (the forms wait for a quiet second of typing). */
fun AndroidComposeTestRule<*, *>.waitWhileTyping(done: () -> Boolean) = waitUntil(60_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    done()
}
