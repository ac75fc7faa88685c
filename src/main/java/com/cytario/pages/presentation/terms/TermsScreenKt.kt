/*
 * Builds the terms screen. TermsScreen collects the view model's state with lifecycle awareness
 * and passes it, together with the view model's one-off event flow, to CommonScreen. CommonScreen
 * then hands TermsContent the model it supplies. A tap on the back icon becomes an OnBackClicked
 * action sent to the view model. TermsContent draws a coloured header with the rule title, then
 * the rule body, all inside a single scrollable column.
 */
@file:JvmName("TermsScreenKt")

package com.cytario.pages.presentation.terms

import android.text.Html

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.util.common.ext.orDefault

import ir.myter.bit24.R

@Composable
fun TermsScreen(
    navController: NavHostController,
    model: TermsScreenViewModel = hiltViewModel()
) {
    // The State object itself is passed on rather than its current value, so CommonScreen reads
    // each new model as the flow emits it; collection runs only while the lifecycle is at least
    // STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()
    // This flow carries one-off events such as the back navigation, separate from the sticky
    // screen state above.
    val message = model.looseStateFlow
    CommonScreen(
        navController = navController,
        uiState = state,
        events = message,
        onAction = model::sendAction,
        topBar = {
            IconButton(onClick = { model.sendAction(TermsScreenUiActions.OnBackClicked) }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = {
            TermsContent(it)
        }
    )
}

@Composable
fun TermsContent(model: TermsScreenUiModel) {
    // The header Box sits inside the scrolling Column, so it scrolls away with long rule text
    // instead of staying pinned.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.colors.headerBackground)
        ) {
            // The fallback applies only when the title is null. The empty-string title in
            // emptyState is not null, so the header shows blank text until a loaded Rule replaces
            // it.
            Bit24ProText(
                Modifier.padding(horizontal = dimens.horizontalPadding, vertical = dimens.verticalPadding),
                model.rule.title ?: stringResource(R.string.rulesAndConditionsOfBit24),
                typography.title
            )
        }
        // The rule content arrives as HTML and is shown as plain text
        Bit24ProText(
            Modifier
                .padding(horizontal = dimens.horizontalPadding)
                .padding(top = dimens.contentTopPadding),
            Html.fromHtml(model.rule.content.orDefault("-"), Html.FROM_HTML_MODE_LEGACY).toString(),
            typography.body
        )
    }
}
