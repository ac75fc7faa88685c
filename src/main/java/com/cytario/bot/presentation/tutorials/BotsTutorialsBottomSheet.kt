/*
 * Shows a bottom sheet that lists bot strategy tutorial articles, each row a thumbnail and a title
 * of at most two lines. BotsTutorialsBottomSheet asks the view model to load tutorials and
 * collects its uiState. It hands that state, the view model's event flow and its action sink to
 * CommonScreen, whose content lambda renders BotsTutorialsContent with the resulting ui model.
 * Tapping a row sends OpenArticle with that row's link back to the view model, and dismissing
 * calls onBackButtonPressed.
 */
package com.cytario.bot.presentation.tutorials

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

/**
 * snackbarHost defaults to a state remembered across recompositions, so a caller may pass its own
 * host to share it.
 */
@Composable
fun BotsTutorialsBottomSheet(
    model: BotsTutorialsViewModel = hiltViewModel(),
    navHostController: NavHostController,
    type: BotType?,
    snackbarHost: SnackbarHostState = remember { SnackbarHostState() },
    onBackButtonPressed: () -> Unit,
) {
    // Keyed on Unit, so LoadTutorials is sent once when the sheet enters composition, not on every
    // recomposition; it is sent again only if the sheet leaves and re-enters composition.
    LaunchedEffect(Unit) {
        model.sendAction(BotsTutorialsBottomSheetAction.LoadTutorials)
    }
    // collectAsState turns the flow into Compose State, so each new uiState recomposes the screen;
    // the State object itself, not its current value, goes to CommonScreen.
    val state = model.uiState.collectAsState()

    // Article clicks are mapped to OpenArticle here, which keeps BotsTutorialsContent free of any
    // view model reference.
    CommonScreen(
        navController = navHostController,
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        snackbarHostState = snackbarHost,
    ) { uiModel ->
        BotsTutorialsContent(
            model = uiModel,
            onDismiss = onBackButtonPressed,
            type = type,
            onArticleClicked = {model.sendAction(BotsTutorialsBottomSheetAction.OpenArticle(it))},
        )
    }
}

/**
 * Renders only from model and callbacks, holding no state of its own, so it can be shown without a
 * view model.
 */
@Composable
fun BotsTutorialsContent(
    onDismiss: () -> Unit,
    onArticleClicked: (String) -> Unit,
    type: BotType?,
    model: BotsTutorialsBottomSheetUiModel,
) {
    ModalContentWrapper(
        title = stringResource(R.string.bots_strategy_tutorials),
        titleStyle = currentTypography().title,
        onDismiss = onDismiss,
        padding = PaddingValues(
            start = currentProDimensions().horizontalPadding,
            end = currentProDimensions().horizontalPadding,
        ),
        contentPadding = PaddingValues(
            start = currentProDimensions().horizontalPadding,
            end = currentProDimensions().horizontalPadding,
            bottom = currentProDimensions().bottomPadding,
        ),
        content = {
            LazyColumn {
                // One row per entry in model.articles, and an empty list leaves only the title
                // under the sheet header; a row whose link is null is still clickable but its tap
                // does nothing.
                items(model.articles) { item ->
                    Row(
                        modifier = Modifier
                            .clickable { item.link?.let { onArticleClicked(it) } },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Bit24ProAsyncImage(
                            model = item.imageUrl,
                            modifier =
                                Modifier
                                    .size(
                                        size = currentProDimensions().thumbnailSize
                                    )
                                    .clip(RoundedCornerShape(currentProDimensions().thumbnailCornerRadius)),
                        )
                        // Fixed gap between the thumbnail and the title, taken from the theme
                        // dimensions.
                        Spacer(modifier = Modifier.width(currentProDimensions().itemSpacing))
                        // weight(1f) gives the title whatever width is left after the thumbnail
                        // and spacer, so long titles wrap and cut off at two lines instead of
                        // widening the row; a null title shows as empty text.
                        Bit24ProText(
                            text = item.postTitle.orEmpty(),
                            style = currentTypography().body,
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            maxLines = 2
                        )
                    }
                }
            }
        }
    )
}
