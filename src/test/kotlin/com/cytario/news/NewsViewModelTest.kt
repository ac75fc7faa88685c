/*
 * Tests NewsViewModel's paging against an in-process backend, with the repository built by hand
 * from the network module's parts instead of through Hilt. The backend publishes thirteen
 * articles. The view model is expected to load a first page of ten by itself, and then the rest
 * once LoadNewsByCategory(null) is sent. awaitUntil drives the main looper's clock while polling,
 * so delayed work can run.
 */
package com.cytario.news

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.publishNews
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.news.presentation.news.NewsUiAction
import com.cytario.news.presentation.news.NewsViewModel
import com.cytario.services.news.data.remote.networking.api.NewsApiServiceImpl
import com.cytario.services.news.data.repository.repository.NewsRepositoryImpl
import com.cytario.services.news.data.source.NewsRemoteDataSourceImpl
import com.cytario.services.news.domain.usecase.GetNewsUseCase
import com.cytario.services.news.domain.usecase.SearchNewsUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The news feed's paging against the stand-in (the feed, its categories, search and an article run from the root graph in NewsRouteTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsViewModelTest {

    /**
     * Builds the chain by hand: preferences and user util feed the bot HTTP client, which backs
     * the API service, the data source and the repository. markOnline runs first, so the
     * connection check in the data source sees a network.
     */
    private fun repository(backend: Backend): NewsRepositoryImpl {
        val context = ApplicationProvider.getApplicationContext<Context>()
        markOnline(context)
        val json = AppModule().provideJson()
        // A separate preferences file, used only to satisfy the user util.
        val prefs = SharedPrefImpl(context.getSharedPreferences("news", Context.MODE_PRIVATE), json)
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        return NewsRepositoryImpl(NewsRemoteDataSourceImpl(NetworkConnectionUtil(context), NewsApiServiceImpl(client)))
    }

    private fun awaitUntil(done: () -> Boolean) {
        // Waits at most 10 s; on timeout, check throws with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The search waits for typing to pause (a delay on the main looper's clock).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Flattens every loaded page into one list of titles, with a null page list counted as empty;
     * the !! fails if no UI model has been built yet.
     */
    private fun NewsViewModel.titles() =
        uiState.value.uiModel!!.newsPaginationState.items.flatMap { it.list.orEmpty() }.map { it.title }

    @Test
    fun theFeedPagesTenAtATimeToTheLastPage() {
        val backend = Backend().start()
        try {
            // Twelve market articles and one about Bitcoin: more than one page of ten.
            (1..12).forEach { backend.store.publishNews("Market note $it", "Short $it", categoryId = 2, date = "2026-12-%02d".format(it)) }
            backend.store.publishNews("Bitcoin halving", "Supply drops", categoryId = 1, coins = listOf("BTC"))
            val repository = repository(backend)
            val viewModel = NewsViewModel(GetNewsUseCase(repository), SearchNewsUseCase(repository))

            // Only the first page arrives at start: 10 of 13.
            awaitUntil { viewModel.titles().size == 10 }
            // The category list must also have loaded, with 3 entries.
            assertEquals(3, viewModel.uiState.value.uiModel!!.categoryList!!.size)
            viewModel.sendAction(NewsUiAction.LoadNewsByCategory(null))
            // With a null category the next page is fetched, which brings in the remaining 3: 10 +
            // 3 = 13.
            awaitUntil { viewModel.titles().size == 13 }
            // The second page was short, so paging is marked as ended.
            assertTrue(viewModel.uiState.value.uiModel!!.newsPaginationState.endReached)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the backend running.
            backend.stop()
        }
    }
}
