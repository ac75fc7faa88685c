/*
 * Builds the Compose screen for manual authorization: two sample photos labelled acceptable and
 * unacceptable, a description, the commitment letter text, an image upload box with an error
 * banner, and a send button. ManualAuthorizationScreen collects the view model's uiState and
 * passes it to CommonScreen, which renders manualAuthorizationContent and, when a model exists, a
 * support bottom sheet. User input goes back to the view model only as
 * ManualAuthorizationScreenUiActions through sendAction. Image picking is a round trip: the view
 * model emits true on showLoading, the screen launches the system content picker, and the result
 * returns through onImagePicked. The sheet's expanded or collapsed position follows
 * uiModel.supportSheetValue.
 */
package com.cytario.authorization.presentation.manual_authorization

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.authorization.presentation.component.UploadImageBoxContent
import com.cytario.core.ui.CommonScreen
import com.cytario.core.domain.asString
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.support.chat.core.SupportBottomSheet
import com.dokar.sheets.m3.BottomSheet
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.support.chat.core.enum_.OnlineChatType
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import im.crisp.client.external.ChatActivity
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Draws a rounded card with a success-coloured frame, a centred sample image, and a label with a
 * success icon in the top-end corner. The caller's modifier reaches only that icon; the card
 * always fills the width.
 */
@Composable
fun acceptableSample(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.successBackground,
                shape = RoundedCornerShape(currentProDimensions.sectionSpacing)
            )
    ) {
        // Padding comes before background, so the surface colour stops sampleOffset short of the
        // end edge and a strip of the outer success colour stays visible there.
        Box(
            modifier = Modifier
                .padding(end = currentProDimensions.sampleOffset)
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem.surface,
                    shape = RoundedCornerShape(currentProDimensions.sampleInnerPadding)
                )
        ) {
            drawImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(currentProDimensions.sampleImageWidth)
                    .height(currentProDimensions.sampleImageHeight),
                imageRes = R.drawable.woman1
            )
        }
        // Declared after the image box, so inside the shared Box it draws on top of the image. It
        // is pinned to the outer box's top-end corner.
        Row(
            modifier = Modifier
                .padding(
                    top = currentProDimensions.sampleInnerPadding,
                    end = currentProDimensions.sampleInnerPadding
                )
                .align(Alignment.TopEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = stringResource(R.string.acceptableSample),
                textStyle = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            Spacer(modifier = Modifier.width(currentProDimensions.sampleOffset))
            drawImage(
                modifier = modifier
                    .size(currentProDimensions.iconSize),
                imageRes = R.drawable.toast_success
            )
        }
    }
}

/**
 * Mirrors acceptableSample with the error background, the second sample image and the error icon.
 * Any layout change here should be copied there to keep the two cards matched.
 */
@Composable
fun unacceptableSample(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.errorBackground,
                shape = RoundedCornerShape(currentProDimensions.sectionSpacing)
            )
    ) {
        Box(
            modifier = Modifier
                .padding(end = currentProDimensions.sampleOffset)
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem.surface,
                    shape = RoundedCornerShape(currentProDimensions.sampleInnerPadding)
                )
        ) {
            drawImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(currentProDimensions.sampleImageWidth)
                    .height(currentProDimensions.sampleImageHeight),
                imageRes = R.drawable.woman2,
            )
        }
        Row(
            modifier = Modifier
                .padding(
                    top = currentProDimensions.sampleInnerPadding,
                    end = currentProDimensions.sampleInnerPadding
                )
                .align(Alignment.TopEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = stringResource(R.string.unacceptableSample),
                textStyle = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            Spacer(modifier = Modifier.width(currentProDimensions.sampleOffset))
            drawImage(
                modifier = modifier
                    .size(currentProDimensions.iconSize),
                imageRes = R.drawable.toast_error
            )
        }
    }
}

/**
 * Stateless body of the screen. It reads everything from uiModel and reports taps only through
 * actionHandler. isAcceptable changes only which description string is shown.
 */
@Composable
fun manualAuthorizationContent(
    uiModel: ManualAuthorizationScreenUiModel,
    actionHandler:  (ManualAuthorizationScreenUiActions) -> Unit,
    isAcceptable:Boolean
){
    // Horizontal padding is applied before verticalScroll, so the side margins stay fixed while
    // the whole stack of cards, text, upload box and button scrolls as one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.screenPadding)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        acceptableSample()
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        unacceptableSample()
        Spacer(modifier = Modifier.height(currentProDimensions.descriptionSpacing))
        // True selects evroVexDesc3 and false selects evroVexDesc5. The body style is copied with
        // TextDirection.Rtl, so the paragraph lays out right to left whatever the device locale.
        StyledText(
            text =
            if (isAcceptable) stringResource(R.string.evroVexDesc3)
            else stringResource(R.string.evroVexDesc5),
            modifier = Modifier.fillMaxWidth(),
            textStyle = currentTypography.body.copy(textDirection = TextDirection.Rtl),
            color = Bit24Theme.currentColorSystem.textPrimary
        )
        Spacer(
            modifier = Modifier.height(currentProDimensions.screenPadding)
        )
        // The commitment letter comes from the view model and is shown unchanged in a rounded
        // surface box below.
        val text = uiModel.commitmentLetter
        val errorInfoType = uiModel.errorInfoType

        StyledText(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem.surface,
                    shape = RoundedCornerShape(currentProDimensions.textBoxRadius)
                )
                .padding(currentProDimensions.sectionSpacing),
            textStyle = currentTypography.body.copy(textDirection = TextDirection.Rtl),
            color = Bit24Theme.currentColorSystem.textPrimary
        )
        Spacer(
            modifier = Modifier.height(currentProDimensions.screenPadding)
        )
        // Any non-null errorInfoType marks the upload box as errored. Tapping the box picks an
        // image; deleting it clears the choice.
        UploadImageBoxContent(
            modifier = Modifier
                .fillMaxWidth(),
            uri = uiModel.chosenImage,
            hasError = errorInfoType != null,
            selectImage = { actionHandler(ManualAuthorizationScreenUiActions.OnChoseImage) },
            loading = uiModel.buttonState == ViewState.Loading,
            rotation = uiModel.progress,
            deleteImage = { actionHandler(ManualAuthorizationScreenUiActions.DeselectImage) }
        )
        // Uses the same null test as hasError above, so the box's error styling and the banner
        // appear and disappear together.
        AnimatedVisibility(
            visible = errorInfoType != null
        ) {
            // The let gives a non-null value inside the lambda. While the exit animation runs,
            // errorInfoType is already null, so nothing is drawn during that time. A non-null type
            // whose info is null shows an empty banner, because orEmpty turns it into an empty
            // string.
            errorInfoType?.let { errorInfoType ->
                InfoBanner(errorInfoType.info?.asString().orEmpty())
            }
        }

        Spacer(
            modifier = Modifier.height(currentProDimensions.buttonSpacing)
        )
        // Both the button's viewState and the upload box's loading flag come from
        // uiModel.buttonState, so one Loading value shows progress in both places. Each tap sends
        // UploadImage with no check on the UI side.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            text = R.string.acceptAndSend,
            contentColor = Bit24Theme.currentColorSystem.onPrimary,
            viewState = uiModel.buttonState,
            onClick = { actionHandler(ManualAuthorizationScreenUiActions.UploadImage) }
        )
        Spacer(
            modifier = Modifier.height(currentProDimensions.screenPadding)
        )
    }
}

/**
 * Plain body text with no RTL override, unlike the description and letter texts above. It keeps
 * the default direction.
 */
@Composable
private fun InfoBanner(text: String) {
    StyledText(
        text = text,
        textStyle = currentTypography.body,
        color = Bit24Theme.currentColorSystem.textPrimary
    )
}

/**
 * Entry composable. It connects the Hilt view model to the picker launcher, CommonScreen and the
 * support sheet. isAcceptable is passed straight through to the content.
 */
@Composable
fun ManualAuthorizationScreen(
    navController: NavHostController,
    isAcceptable: Boolean,
    viewModel: ManualAuthorizationScreenViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The launcher must be registered on every composition, not inside a condition. GetContent
    // gives back a null uri when the user cancels, and that null is passed on to onImagePicked
    // together with the context.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        viewModel.onImagePicked(context, uri)
    }
    // Opens the image picker whenever the view model asks for it
    LaunchedEffect(Unit) {
        // Runs once for the life of this composition because the key is Unit. Every true value
        // opens the picker limited to image MIME types; false values are ignored.
        viewModel.showLoading.collectLatest { launch ->
            if (launch) {
                launcher.launch("image/*")
            }
        }
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
    // state updates arrive while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // CommonScreen gets the state, the one-off event flow and the action sink. The sheet is
    // composed only while the model is non-null. Its state is created with
    // rememberBottomSheetState inside that lambda, so it keeps its position across recompositions
    // only while that branch stays composed.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        content =  { uiModel ->
            manualAuthorizationContent(
                uiModel = uiModel,
                actionHandler = viewModel::sendAction,
                isAcceptable = isAcceptable
            )
        },
        bottomSheetContent = { uiModel ->
            if (uiModel != null) SupportSheetContent(context, viewModel, coroutineScope, uiModel, rememberBottomSheetState())
        }
    )
}

/**
 * Wraps SupportBottomSheet in a sheet whose position the view model controls. Each option first
 * asks the view model to collapse the sheet, then carries out its own action.
 */
@Composable
private fun SupportSheetContent(
    context: Context,
    viewModel: ManualAuthorizationScreenViewModel,
    coroutineScope: CoroutineScope,
    uiModel: ManualAuthorizationScreenUiModel,
    sheetState: BottomSheetState
) {
    // Keeps the sheet in sync with the value requested by the view model
    LaunchedEffect(uiModel.supportSheetValue) {
        // The effect restarts whenever the requested value changes, and collapse or expand suspend
        // until the animation finishes. Any other BottomSheetValue is ignored. Requesting the same
        // value again does not restart the effect, so a sheet the user moved by hand is not
        // corrected until the value changes.
        when (uiModel.supportSheetValue) {
            BottomSheetValue.Collapsed -> sheetState.collapse()
            BottomSheetValue.Expanded -> sheetState.expand()
            else -> Unit
        }
    }
    BottomSheet(state = sheetState) { SupportBottomSheet(
        onSendTicketClicked = {
            coroutineScope.launch {
                // The collapse request is sent before the navigation action, so the view model's
                // sheet value is Collapsed by the time the ticket screen opens.
                viewModel.sendAction(ManualAuthorizationScreenUiActions.CollapseSupportSheet)
                viewModel.sendAction(ManualAuthorizationScreenUiActions.GoToSendTicket)
            }
        },
        onOnlineChatClicked = { type ->
            coroutineScope.launch {
                viewModel.sendAction(ManualAuthorizationScreenUiActions.CollapseSupportSheet)
                when (type) {
                    // CRISP opens the chat activity directly with an explicit Intent and skips the
                    // view model. Every other chat type is routed as GoToOnlineChat.
                    OnlineChatType.CRISP -> context.startActivity(Intent(context, ChatActivity::class.java))
                    else -> viewModel.sendAction(ManualAuthorizationScreenUiActions.GoToOnlineChat)
                }
            }
        },
        onDismiss = {
            coroutineScope.launch {
                // On dismissal the view model is told to collapse, so its supportSheetValue
                // matches the closed sheet and a later Expanded request changes the key and
                // restarts the effect.
                viewModel.sendAction(ManualAuthorizationScreenUiActions.CollapseSupportSheet)
            }
        }
    ) }
}
