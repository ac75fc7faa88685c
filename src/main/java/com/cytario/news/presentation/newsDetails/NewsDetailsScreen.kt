/*
 * Draws the news details screen from the details view model. The collected state, the event flow
 * and the action sender go to the common screen, which hands the held model to the content. The
 * content shows the article once it has loaded, followed by one row per related coin. The
 * toolbar's start button pops the back stack, and any missing text field shows a dash.
 */
package com.cytario.news.presentation.newsDetails

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.news.domain.entity.BriefCoin
import com.cytario.services.news.domain.entity.NewsDetails
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
internal fun NewsDetailsScreen(
    model: NewsDetailsViewModel = hiltViewModel<NewsDetailsViewModel>()
) {
    // The navigation controller is passed to the common screen together with the collected state
    // and events.
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle collects only while the screen's lifecycle is at least started.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        navController = navController,
        topBar = {
            // The title is always the latest news string, whatever the model holds.
            Bit24ProToolbar(titleResId = R.string.latestNews, onStartClick = { navController.popBackStack() })
        },
    ) { detailsUiState ->
        detailsUiState.newsDetails?.let {
            // Nothing of the article is drawn until the view model has stored the loaded details,
            // while the coin rows below still draw from their own list.
            NewsDetails(
                newsDetails = it,
                modifier = Modifier
            )
        }
        // The coins beside the article: name, price and the day's change.
        detailsUiState.relatedCoins.forEach { RelatedCoinRow(it) }
    }
}

/**
 * The article: title, the date and category row, then the content with its HTML turned to text;
 * a missing part shows "-".
 */
@Composable
internal fun NewsDetails(newsDetails: NewsDetails, modifier: Modifier) {
    // The same 16 dp side padding as the coin rows keeps the article and the coins aligned.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Bit24ProText(text = newsDetails.title.orPlaceholder("-"), style = currentTypography.title)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Bit24ProText(text = newsDetails.createdAt.orPlaceholder("-"), style = currentTypography.caption1)
            Bit24ProText(text = newsDetails.newsCategory.orPlaceholder("-"), style = currentTypography.caption1)
        }
        // FROM_HTML_MODE_COMPACT parses the markup and toString keeps only the plain characters,
        // so links and styling are lost; a missing content becomes a dash.
        Bit24ProText(
            text = Html.fromHtml(newsDetails.content.orPlaceholder("-"), Html.FROM_HTML_MODE_COMPACT).toString(),
            style = currentTypography.body2,
        )
    }
}

@Composable
private fun RelatedCoinRow(coin: BriefCoin) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Bit24ProText(text = coin.persianName.orPlaceholder("-"))
        Bit24ProText(text = coin.usdPrice.orPlaceholder("-"))
        // Only the change gets a colour argument, the secondary text colour; the name and the
        // price pass none.
        Bit24ProText(text = coin.change.orPlaceholder("-"), color = Bit24Theme.currentColorSystem.textSecondary)
    }
}
