package com.cytario.news.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.news.presentation.news.NewsScreen
import com.cytario.news.presentation.newsDetails.NewsDetailsScreen

/**
 * The news feed (by category, paged, with search) and the article screen of the root graph.
 */
fun NavGraphBuilder.newsGraph() {
    composable<NavRoutes.News.NewsRoute> { NewsScreen() }
    composable<NavRoutes.News.NewsDetailRoute> { NewsDetailsScreen() }
}
