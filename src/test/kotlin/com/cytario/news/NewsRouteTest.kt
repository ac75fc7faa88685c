package com.cytario.news

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.publishNews
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The news feed in the app's root graph (NavRoutes.News.NewsRoute), the stand-in answering: the
 * feed lists the articles, a category keeps its own, the search finds an article, which opens with
 * its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NewsRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun count(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000, done)

    @Test
    fun theFeedKeepsACategorysArticlesAndTheSearchFindsOneThatOpens() {
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
        backend.store.publishNews("Market note", "Short", categoryId = 2)
        backend.store.publishNews("Bitcoin halving", "Supply drops", "<p>The halving came.</p>", categoryId = 1, coins = listOf("BTC"))
        compose.showRootGraph(NavRoutes.News.NewsRoute)
        waitUntil { count("Market note") > 0 && count("Bitcoin halving") > 0 }

        // The Markets category keeps only its article.
        compose.onAllNodes(hasText("Markets"), useUnmergedTree = true).onFirst().performClick()
        waitUntil { count("Market note") > 0 && count("Bitcoin halving") == 0 }

        // The search (over every category) runs once typing pauses (the main looper's clock moves on while waiting); a
        // result opens its article.
        compose.onNode(hasSetTextAction()).performTextInput("halving")
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            count("Bitcoin halving") > 0 && count("Market note") == 0
        }
        compose.onAllNodes(hasText("Bitcoin halving"), useUnmergedTree = true).onFirst().performClick()
        waitUntil { compose.onAllNodes(hasText("The halving came.", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
