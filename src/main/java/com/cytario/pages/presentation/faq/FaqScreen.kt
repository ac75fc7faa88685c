/*
 * Shows the FAQ list: the view model's state is collected with lifecycle awareness and passed,
 * with its event flow and action handler, to CommonScreen, which calls the content lambda with the
 * current FaqUiModel. The refresh callback sends LoadFaqs again to reload the list. Each entry
 * becomes a FaqItem, with dividers only between entries.
 */
package com.cytario.pages.presentation.faq

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
internal fun FaqScreen(
    navController: NavHostController,
    model: FaqViewModel = hiltViewModel(),
) {
    val state = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        navController = navController,
        onRefresh = {
            model.sendAction(FaqUiAction.LoadFaqs)
        },
        content = { uiModel ->
            LazyColumn {
                // Keys are list positions, so Compose matches items by index: if the service
                // returns the questions in a new order, any state held per item stays with the
                // position, not the question.
                itemsIndexed(
                    items = uiModel.faqs,
                    key = { index, faq -> index },
                ) { index, faq ->
                    FaqItem(
                        itemModel = faq,
                    )
                    // No divider after the last item
                    if (index != uiModel.faqs.lastIndex) {
                        Divider(
                            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
                            color = Bit24Theme.currentColorSystem().divider,
                        )
                    }
                }
            }
        },
    )
}
