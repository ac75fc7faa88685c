/*
 * Renders the mobile-number entry step of login or registration and sends every user interaction
 * to a view model as a MobileScreenUiAction. MobileScreen gets the view model from Hilt and hands
 * it to CommonScreen, which collects uiState with the lifecycle and passes the resulting
 * MobileScreenUiModel to Content and to the bottom bar. Content keeps no screen data of its own
 * beyond focus: the number, validation info, button state, terms URL and bonus data all come from
 * the model. The view model applies each action and emits a new model, so it owns the typed text.
 * The top bar sends GoBack and ShowSupportSheet, and the bottom bar shows a VPN dialog while the
 * model sets showVpnDialog.
 */
package com.cytario.auth.presentation.mobile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.analytics.sentry.reportException
import com.cytario.auth.presentation.component.LoginBonusBanner
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.CheckBonus
import com.cytario.core.presentation.vpn_is_on.VpnInOnDialog
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Stateless body of the screen: it draws from the model and reports input only through onAction.
 */
@Composable
fun Content(model: MobileScreenUiModel, onAction: (MobileScreenUiAction) -> Unit) {
	val focusRequester = remember { FocusRequester() }
	// Starts as true because focus is requested on first composition; it controls whether the
	// clear button appears.
	val isFocused = remember { mutableStateOf(true) }
	// LaunchedEffect(true) runs once while Content stays in composition. An exception from
	// requestFocus, for example when the requester is not yet attached, is reported rather than
	// crashing the screen.
	LaunchedEffect(true) { try{ focusRequester.requestFocus() }catch (e:Exception){ reportException(e) } }
	Column(
			modifier = Modifier
					.fillMaxWidth()
					.verticalScroll(rememberScrollState())
					.padding(horizontal = currentProDimensions.horizontalScreenPadding),
			horizontalAlignment = Alignment.CenterHorizontally
	) {
		Spacer(Modifier.height(currentProDimensions.itemSpacing))
		stringResourceText(modifier = Modifier.fillMaxWidth(), textId = R.string.loginOrRegister, textStyle = currentTypography.titleMedium, color = Bit24Theme.currentColorSystem.textPrimary, textAlign = TextAlign.Start)
		Spacer(Modifier.height(currentProDimensions.titleBottomSpacing))
		// Each keystroke sends OnEnteredMobile, and the field only shows model.mobileNumber, so
		// typing has effect only once the view model updates the model. With the length rule
		// below, "912..." allows 10 characters and "0912..." allows 11. The keyboard Go action
		// sends OnCheckMobile only for non-empty input.
		Bit24ProNewTextField(
				modifier = Modifier
						.focusRequester(focusRequester = focusRequester)
						.testTag("mobile:checkMobileTextField"),
				textDirection = TextDirection.Ltr,
				text = model.mobileNumber,
				labelRes = R.string.mobileNumber,
				properties = createTextFieldProperties(size = TextFieldSize.Large),
				// numbers written without the leading zero are one digit shorter
				maxLength = if (model.mobileNumber.startsWith("9")) 10 else 11,
				keyboardType = KeyboardType.Phone,
				imeAction = ImeAction.Go,
				keyboardActions = KeyboardActions(onGo = { if (model.mobileNumber.isNotEmpty()) onAction(MobileScreenUiAction.OnCheckMobile) }),
				infoType = model.mobileDescription,
				viewState = model.mobileTextFieldViewState,
				leadingContent = { Icon(imageVector = Icons.Default.Phone, contentDescription = null) },
				trailingContent = {
						if (isFocused.value && model.mobileNumber.isNotEmpty()) {
								// Appears only while the field is focused and holds text. Clearing
								// is left to the view model through OnClearMobile.
								IconButton(onClick = { onAction(MobileScreenUiAction.OnClearMobile) }) {
										Icon(imageVector = Icons.Default.Clear, contentDescription = null)
								}
						}
				},
				onFocusChanged = { isFocused.value = it },
				onValueChanged = { onAction(MobileScreenUiAction.OnEnteredMobile(it)) }
		)
		Spacer(Modifier.height(currentProDimensions.sectionSpacing))
		// Unlike the keyboard Go action, this sends OnCheckMobile without its own empty check;
		// whether the button responds depends on model.buttonViewState.
		Bit24ProNewButton(
				modifier = Modifier
						.fillMaxWidth()
						.testTag(tag = "mobile:checkMobileButton"),
				buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.buttonPrimary),
				size = ButtonSize.Large,
				onClick = { onAction(MobileScreenUiAction.OnCheckMobile) },
				textRes = R.string.confirm,
				viewState = model.buttonViewState,
				textStyle = currentTypography.buttonLarge,
								contentColor = Bit24Theme.currentColorSystem.textOnButton
		)
		Spacer(Modifier.fillMaxWidth().height(currentProDimensions.itemSpacing))
		// Read once so both plain-text spans use the same colour and body-small font settings.
		val confirmProgressColor = Bit24Theme.currentColorSystem.textPrimary
		val regularTypography = currentTypography.bodySmall
		// One sentence made of three string resources: plain text, a link, then plain text again,
		// joined by single spaces.
		annotatedText(
				modifier = Modifier.fillMaxWidth(),
				text = buildAnnotatedString {
						withStyle(SpanStyle(color = confirmProgressColor, fontSize = regularTypography.fontSize, fontWeight = regularTypography.fontWeight, fontFamily = regularTypography.fontFamily)) {
								append(text = stringResource(R.string.yourLoginMeansPart1))
						}
						append(text = " ")
						// Because a linkInteractionListener is given, a tap goes to
						// TermsLinkListener with onAction instead of Compose opening
						// model.rulesUrl itself. Null pressed, hovered and focused styles keep the
						// underlined link style in every state.
						withLink(LinkAnnotation.Url(url = model.rulesUrl, styles = TextLinkStyles(style = SpanStyle(color = Bit24Theme.currentColorSystem.link, fontSize = regularTypography.fontSize, fontWeight = regularTypography.fontWeight, fontFamily = regularTypography.fontFamily, textDecoration = TextDecoration.Underline), pressedStyle = null, hoveredStyle = null, focusedStyle = null), linkInteractionListener = TermsLinkListener(onTermsClick = onAction))) {
								append(text = stringResource(R.string.yourLoginMeansPart2))
						}
						append(text = " ")
						withStyle(SpanStyle(color = confirmProgressColor, fontSize = regularTypography.fontSize, fontWeight = regularTypography.fontWeight, fontFamily = regularTypography.fontFamily)) {
								append(text = stringResource(R.string.yourLoginMeansPart3))
						}
				}
		)
		Spacer(Modifier.height(currentProDimensions.sectionSpacing))
		// Copied to a local val so that, after the safe-call check, checkBonus can be used as
		// non-null for amount.
		val checkBonus: CheckBonus? = model.checkBonus
		// Shown only when isBonusCampaignActive is exactly true; a null checkBonus or a null flag
		// hides the banner. The amount goes through orPlaceholder with "-" as the placeholder.
		if (checkBonus?.isBonusCampaignActive == true) LoginBonusBanner(text = stringResource(R.string.loginBonusBannerDescription) + " " + checkBonus.amount.orPlaceholder(placeholder = "-"))
	}
}
@Composable
fun MobileScreen(
		navController: NavHostController,
		model: MobileScreenViewModel = hiltViewModel()
) {
	// Taken here because ShowSupportSheet carries a Context to the view model.
	val context = LocalContext.current
	// Content gets the current model and the bottom bar gets a nullable model. Events from
	// looseStateFlow go to CommonScreen, and every action goes back to model.sendAction.
	CommonScreen(
			navController = navController,
			uiState = model.uiState.collectAsStateWithLifecycle(),
			events = model.looseStateFlow,
			onAction = model::sendAction,
			topBar = { MobileScreenTopBar(viewModel = model, context = context) },
			bottomBar = { MobileScreenBottomBar(uiModel = it, onAction = model::sendAction) },
	) { Content(it, model::sendAction) }
}

/** Back, and the support button that opens the support chat sheet. */
@Composable
fun MobileScreenTopBar(viewModel: MobileScreenViewModel, context: android.content.Context) {
	Bit24ProToolbar(
			onDismiss = { viewModel.sendAction(MobileScreenUiAction.GoBack) },
			actionContent = {
				Bit24ProNewButton(
						size = ButtonSize.Small,
						buttonType = ButtonType.TextButton(),
						textRes = R.string.support,
						onClick = { viewModel.sendAction(MobileScreenUiAction.ShowSupportSheet(context)) }
				)
			}
	)
}

/** The VPN warning, shown over the screen while the model asks for it. */
@Composable
fun MobileScreenBottomBar(uiModel: MobileScreenUiModel?, onAction: (MobileScreenUiAction) -> Unit) {
	// Nothing is drawn when the model is null or the flag is false.
	if (uiModel?.showVpnDialog == true) {
		// Uses vpnErrorMessage when present and otherwise a fixed string resource. Dismissing
		// sends HideVpnDialog, so the dialog's visibility stays under the view model's control.
		VpnInOnDialog(
				content = uiModel.vpnErrorMessage ?: stringResource(R.string.iranianIpNeedForBit24),
				onDismissRequest = { onAction(MobileScreenUiAction.HideVpnDialog) }
		)
	}
}
