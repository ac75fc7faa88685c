package com.cytario.news

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.publishNews
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.news.presentation.news.NewsUiAction
import com.cytario.news.presentation.news.NewsViewModel
import com.cytario.news.presentation.newsDetails.NewsDetailsViewModel
import com.cytario.services.news.data.remote.networking.api.NewsApiServiceImpl
import com.cytario.services.news.data.repository.repository.NewsRepositoryImpl
import com.cytario.services.news.data.source.NewsRemoteDataSourceImpl
import com.cytario.services.news.domain.usecase.GetNewsDetailsUseCase
import com.cytario.services.news.domain.usecase.GetNewsUseCase
import com.cytario.services.news.domain.usecase.SearchNewsUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** News: the feed by category, paged; search; reading an article with its coins, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsViewModelTest {

    private fun repository(backend: Backend): NewsRepositoryImpl {
        val context = ApplicationProvider.getApplicationContext<Context>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("news", Context.MODE_PRIVATE), json)
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        return NewsRepositoryImpl(NewsRemoteDataSourceImpl(NetworkConnectionUtil(context), NewsApiServiceImpl(client)))
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The search waits for typing to pause (a delay on the main looper's clock).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun NewsViewModel.titles() =
        uiState.value.uiModel!!.newsPaginationState.items.flatMap { it.list.orEmpty() }.map { it.title }

    @Test
    fun feedPagesByCategorySearchesAndOpensAnArticle() {
        val backend = Backend().start()
        try {
            // Twelve market articles (more than one page of ten) and one about Bitcoin.
            (1..12).forEach { backend.store.publishNews("Market note $it", "Short $it", categoryId = 2, date = "2026-12-%02d".format(it)) }
            val halving = backend.store.publishNews("Bitcoin halving", "Supply drops", "<p>The <b>halving</b> came.</p>", categoryId = 1, coins = listOf("BTC"))
            val repository = repository(backend)
            val viewModel = NewsViewModel(GetNewsUseCase(repository), SearchNewsUseCase(repository))

            awaitUntil { viewModel.titles().size == 10 }
            assertEquals(3, viewModel.uiState.value.uiModel!!.categoryList!!.size)
            viewModel.sendAction(NewsUiAction.LoadNewsByCategory(null))
            awaitUntil { viewModel.titles().size == 13 }
            assertTrue(viewModel.uiState.value.uiModel!!.newsPaginationState.endReached)

            viewModel.sendAction(NewsUiAction.SetCategoryId(1))
            awaitUntil { viewModel.titles() == listOf("Bitcoin halving") }

            // Typing stores the query; the search runs once typing pauses.
            viewModel.sendAction(NewsUiAction.UpdateSearchQuery("note 1"))
            awaitUntil { viewModel.uiState.value.uiModel!!.searchResult?.isNotEmpty() == true }
            assertEquals(listOf("Market note 12", "Market note 11", "Market note 10", "Market note 1"), viewModel.uiState.value.uiModel!!.searchResult!!.map { it.title })

            // An in-app article opens the details screen by its id.
            val events = mutableListOf<LooseState<*>>()
            val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.looseStateFlow.collect { events += it } }
            viewModel.sendAction(NewsUiAction.NavigateToNewsDetailScreen(viewModel.uiState.value.uiModel!!.searchResult!!.first()))
            awaitUntil { events.any { it is LooseState.Navigation } }
            collecting.cancel()
            assertTrue(events.toString(), (events.first { it is LooseState.Navigation } as LooseState.Navigation).route is NavRoutes.News.NewsDetailRoute)

            val details = NewsDetailsViewModel(GetNewsDetailsUseCase(repository), SavedStateHandle(mapOf("id" to halving.id.toString())))
            awaitUntil { details.uiState.value is StickyState.Success && details.uiState.value.uiModel!!.newsDetails != null }
            val article = details.uiState.value.uiModel!!
            assertEquals("Bitcoin halving", article.newsDetails!!.title)
            assertEquals("Bitcoin", article.newsDetails!!.newsCategory)
            assertEquals(listOf("BTC"), article.relatedCoins.map { it.persianName })
        } finally {
            backend.stop()
        }
    }
}
