/*
 * Renders the bot guidance screen. A LaunchedEffect sends the bot type, FAQ link and tutorial list
 * from the navigation arguments to the view model as a SetDefaults action. CommonScreen then draws
 * the view model's state. The list emits one card per tutorial in the current ui model, followed
 * by the buttons, and a GuidanceButtonsLambda built on the same view model supplies the top bar.
 * GuidanceItem and GuidanceHeader are stateless pieces: a right-to-left title and description
 * column, and a row pairing a close icon with a caption title.
 */
package com.cytario.bot.presentation.guidance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.navigation.NavHostController
import com.cytario.core.navigation.arguments.TutorialList
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.ThemedCaptionText
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun BotsGuidanceScreen(
    navHostController: NavHostController,
    viewModel: BotsGuidanceViewModelViewModel = viewModel(),
    args: TutorialList
) {
    // Keyed on args, so the defaults are sent once for each distinct argument object rather than
    // on every recomposition; a null faqUrl is sent as an empty string.
    LaunchedEffect(args) {
        viewModel.onAction(
            BotsGuidanceUiAction.SetDefaults(args.botType, args.faqUrl.orEmpty(), args.list)
        )
    }

    CommonScreen(
        navController = navHostController,
        uiState = viewModel.uiState.collectAsState(),
        events = viewModel.looseStateFlow,
        topBar = { uiModel -> GuidanceButtonsLambda(viewModel).HeaderContent(uiModel) },
        listContent = { _, _ ->
            run {
                // Reads the view model's current value, not the collected state. While uiModel is
                // still null the list is empty and only the buttons item appears, and null text
                // fields become empty strings.
                items(viewModel.uiState.value.uiModel?.guidanceList.orEmpty()) { guidance ->
                    GuidanceItem(guidance.title ?: "", guidance.description ?: "", guidance.imageUrl ?: "")
                    // A spacer follows every card, including the last one before the buttons.
                    Spacer(Modifier.height(currentProDimensions().itemSpacing))
                }
                // Create (the type's form) and read more (its FAQ link) below the cards.
                item { with(GuidanceButtonsLambda(viewModel)) { ButtonsContent() } }
            }
        }
    ) {

    }
}

@Composable
fun GuidanceItem(title: String, description: String, imageUrl: String) {
    // Guidance entries are always laid out right-to-left
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ThemedCaptionText(Modifier, title)
            ThemedCaptionText(Modifier, description)
        }
    }
}

@Composable
fun GuidanceHeader(title: String, onClose: () -> Unit) {
    // SpaceBetween pushes the close icon to the row's start and the title to its end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            Modifier.padding(start = currentProDimensions().defaultPadding),
            IconButtonType.Icon(),
            R.drawable.close_icon_new,
            IconButtonSize.Small,
            CurveType.Full,
            onClick = onClose
        )
        ThemedCaptionText(
            Modifier.padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = currentProDimensions().defaultPadding
            ),
            title
        )
    }
}
