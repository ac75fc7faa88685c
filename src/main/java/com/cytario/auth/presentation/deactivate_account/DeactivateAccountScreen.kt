/*
 * Draws the account deactivation screen in Compose: a toolbar, then a scrolling column with a
 * warning, three result rows, a deactivate button, a decline button and a support contact line.
 * Each tap becomes a DeactivateAccountScreenUiActions value passed to the view model's sendAction.
 * The only screen state read here is the deactivate button's ViewState, taken from the view
 * model's uiState. DeactivateAccountScreen registers a back handler and passes the view model's
 * state, event flow and action sink to CommonScreen, together with the toolbar and content
 * lambdas. The content draws nothing until uiState holds a non-null uiModel.
 */
package com.cytario.auth.presentation.deactivate_account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProImage as Image
import com.cytario.core.ui.component.Bit24ProText as Text
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
private fun DeactivateAccountTopBarContent(viewModel: DeactivateAccountScreenViewModel) {
    // The toolbar's dismiss control does not navigate by itself; it sends OnBackPressed to the
    // view model.
    Bit24ProToolbar(
        titleResId = R.string.deactivateAccount,
        onDismiss = { viewModel.sendAction(DeactivateAccountScreenUiActions.OnBackPressed) }
    )
}

@Composable
private fun DeactivateAccountScreenContent(viewModel: DeactivateAccountScreenViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value below subscribes this composable, so it recomposes when the state changes.
    val uiModel = viewModel.uiState.collectAsStateWithLifecycle()
    // The elvis return leaves the composable early while uiModel is null, so nothing is drawn. The
    // state has already been read, so when uiModel later becomes non-null the content recomposes
    // and appears.
    DeactivateAccountContent(
        model = uiModel.value.uiModel ?: return,
        onAction = { viewModel.sendAction(it) },
    )
}

@Composable
private fun DeactivateAccountContent(
    model: DeactivateAccountScreenUiModel,
    onAction: (DeactivateAccountScreenUiActions) -> Unit
) {
    // Alignment.End pushes each child that is narrower than the column to its end edge. The
    // padding is applied before verticalScroll, so the side margins stay fixed while the content
    // scrolls inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = currentProDimensions().horizontalPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The top gap reuses horizontalPadding as a height, so it matches the side margins.
        Spacer(
            modifier = Modifier
                .height(currentProDimensions().horizontalPadding)
        )
        Image(
            Modifier.size(currentProDimensions().emptyImageSize),
            R.drawable.user_not_verified
        )
        Spacer(
            modifier = Modifier
                .height(currentProDimensions().spacingXXLarge)
        )
        Text(
            text = stringResource(id = R.string.areYouSureYouWantToDeactivateYourAccount),
            style = currentTypography().title4,
            color = Bit24Theme.currentColorSystem().textPrimary
        )

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().spacingHairline)
        )
        // Arguments here are positional: modifier, string resource id, style, then color.
        // fillMaxWidth makes the text span the full column, which textAlign needs in order to
        // right-align lines that wrap.
        Text(
            Modifier.fillMaxWidth(),
            R.string.deactivatingAccountWillResultIn,
            currentTypography().body2,
            Bit24Theme.currentColorSystem().textPrimary,
            textAlign = TextAlign.Right
        )

        // weight(1f) gives the text all the width left over after the fixed-size bullet image and
        // the iconSpacing gap. Long result strings therefore wrap instead of pushing the image out
        // of the row. The top padding shifts the bullet down from the row's vertical center.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions().iconSpacing),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().iconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.deactivationResult1),
                modifier = Modifier.weight(1f),
                style = currentTypography().body3,
                color = Bit24Theme.currentColorSystem().textSecondary,
            )
            Image(
                Modifier
                    .padding(top = currentProDimensions().verticalPadding)
                    .size(currentProDimensions().spacingLarge),
                R.drawable.ball
            )
        }

        // Same layout as the row above, for the second result string.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions().iconSpacing),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().iconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.deactivationResult2),
                modifier = Modifier.weight(1f),
                style = currentTypography().body3,
                color = Bit24Theme.currentColorSystem().textSecondary,
            )
            Image(
                Modifier
                    .padding(top = currentProDimensions().verticalPadding)
                    .size(currentProDimensions().spacingLarge),
                R.drawable.ball
            )
        }

        // Same layout again, for the third result string.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions().iconSpacing),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().iconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.deactivationResult3),
                modifier = Modifier.weight(1f),
                style = currentTypography().body3,
                color = Bit24Theme.currentColorSystem().textSecondary,
            )
            Image(
                Modifier
                    .padding(top = currentProDimensions().verticalPadding)
                    .size(currentProDimensions().spacingLarge),
                R.drawable.ball
            )
        }

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().largeIconSize)
        )
        // This is the only control whose state comes from the model. deactivateButtonViewState is
        // passed to the button, and a click sends only OnDeactivateClicked; whatever follows is
        // decided by the view model.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            type = ButtonType.Fill(
                bgColor = Bit24Theme.currentColorSystem().bgErrorA
            ),
            text = stringResource(id = R.string.deactivateAccount),
            state = model.deactivateButtonViewState,
            onClick = {
                onAction.invoke(DeactivateAccountScreenUiActions.OnDeactivateClicked)
            },
        )

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().textSpacing)
        )
        // No state is passed, so this button uses Bit24ProNewButton's default state. The border
        // color is Color.Unspecified, and contentColor sets the text color for this outline style.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            type = ButtonType.Outline(
                borderColor = Color.Unspecified,
                bgColor = Bit24Theme.currentColorSystem().outlineTertiary
            ),
            text = stringResource(id = R.string.decline),
            contentColor = Bit24Theme.currentColorSystem().textPrimary,
            onClick = {
                onAction.invoke(DeactivateAccountScreenUiActions.OnDeclineClicked)
            },
        )

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().spacingXXLarge)
        )
        HorizontalDivider(color = currentColorSystem().bgNeutralB)

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().spacingLarge)
        )

        // This row has no fillMaxWidth, so it is only as wide as its texts, and the column's End
        // alignment places it at the end edge. spacedBy with Alignment.End also packs the two
        // texts toward the end, with a spaceSmall gap between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                currentProDimensions().spaceSmall,
                Alignment.End
            ),
            verticalAlignment = Alignment.Bottom
        ) {
            // The style is copied with TextDirection.Ltr, so this string is always laid out left
            // to right, whatever the direction of the surrounding layout.
            Text(
                text = stringResource(id = R.string.supportPhoneNumber),
                color = Bit24Theme.currentColorSystem().textPrimary,
                style = currentTypography().subtitle3.copy(textDirection = TextDirection.Ltr),
            )
            Text(
                text = stringResource(id = R.string.supportPhone),
                color = Bit24Theme.currentColorSystem().textSecondary,
                style = currentTypography().body3,
            )
        }

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().spacingLarge)
        )
    }
}

/**
 * The defaults take the nav controller from the LocalNavController composition local and a
 * Hilt-injected view model. hiltViewModel scopes that view model to the current
 * ViewModelStoreOwner, so recomposition reuses the same instance.
 */
@Composable
fun DeactivateAccountScreen(
    navController: NavHostController = LocalNavController.current,
    viewModel: DeactivateAccountScreenViewModel = hiltViewModel<DeactivateAccountScreenViewModel>(),
) {
    // BackHandler intercepts the system back gesture while this screen is composed. The callback
    // it runs comes from deactivateAccountBackCallback(viewModel).
    BackHandler(onBack = deactivateAccountBackCallback(viewModel))
    // uiState is collected here for CommonScreen and again inside DeactivateAccountScreenContent.
    // Both collections read the same view model flow.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { DeactivateAccountTopBarContent(viewModel) },
        content = { DeactivateAccountScreenContent(viewModel) },
    )
}
