/*
 * Renders the login two-factor confirmation step in Jetpack Compose. A wrapper collects the view
 * model's UI state and hands it, together with the view model's event flow and action handler, to
 * CommonScreen, whose content lambda draws the body. TwoFaOptionsContent shows an optional
 * anti-phishing banner and crossfades to an SMS, email or authenticator view according to the
 * model's selectedTwoFaOption. Each view reads the same model fields (otp, description,
 * buttonViewState and, in two of them, timerViewState) and reports user intents by calling the
 * passed action callback with a LoginTwoFaConfirmationScreenUiActions value. The three enabled
 * flags from the caller decide which alternative-method links each view offers.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.asString
import com.cytario.core.ui.CommonScreen
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

/**
 * Entry composable for the step. The view model defaults to a Hilt-provided instance. The mobile,
 * EMAIL and the three enabled flags come from the caller and are passed straight to the body
 * rather than read from the UI state. EMAIL may be null; the email view then receives an empty
 * string.
 */
@Composable
fun LoginTwoFaConfirmationScreen(
    navController: NavHostController,
    mobile: String,
    EMAIL: String?,
    isSmsEnabled: Boolean,
    isEmailEnabled: Boolean,
    isAuthenticatorEnabled: Boolean,
    viewModel: LoginTwoFaConfirmationScreenViewModel = hiltViewModel()
) {
    // Read here, during composition, because the support action needs a Context and the click
    // lambda that builds it runs outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The flow is collected only while the lifecycle is at least STARTED. The resulting State
    // object is handed to CommonScreen as is, not unwrapped here.
    val uiModel = viewModel.uiState.collectAsStateWithLifecycle()

    // The top-bar callbacks and every body callback go to the same viewModel.sendAction, so back,
    // support and two-factor actions share one action entry point.
    CommonScreen(
        navController = navController,
        uiState = uiModel,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = { viewModel.sendAction(LoginTwoFaConfirmationScreenUiActions.OnBackClicked) },
                onSupportClick = { viewModel.sendAction(LoginTwoFaConfirmationScreenUiActions.OnShowSupportSheet(context)) }
            )
        },
        content = { model ->
            TwoFaOptionsContent(
                model = model,
                phone = mobile,
                email = EMAIL,
                isSmsEnabled = isSmsEnabled,
                isEmailEnabled = isEmailEnabled,
                isAuthenticatorEnabled = isAuthenticatorEnabled,
                onAction = viewModel::sendAction
            )
        },
    )
}

/**
 * Stacks the optional anti-phishing banner above a crossfade between the three confirmation views.
 * Each view takes two booleans that gate its two alternative-method links. This function maps the
 * caller's enabled flags onto them so that each view offers the other two methods. Which flag
 * gates which link differs per view, as noted at each call below.
 */
@Composable
private fun TwoFaOptionsContent(
    model: LoginTwoFaConfirmationScreenUiModel,
    phone: String,
    email: String?,
    isSmsEnabled: Boolean,
    isEmailEnabled: Boolean,
    isAuthenticatorEnabled: Boolean,
    onAction: (LoginTwoFaConfirmationScreenUiActions) -> Unit,
) {
    Column {
        Spacer(Modifier.height(dimens().spacingLarge))

        // The banner appears whenever a key is present, including an empty string. With a null
        // key, neither the banner nor its trailing spacer is drawn, so the option view sits
        // directly under the top spacer.
        if (model.antiPhishingProtectionKey != null) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens().spacingXLarge)
                    .clip(RoundedCornerShape(dimens().spacingMedium))
                    .background(Bit24Theme.colors().antiPhishingBackground)
                    .padding(horizontal = dimens().spacingLarge, vertical = dimens().spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Bit24ProText(
                    text = model.antiPhishingProtectionKey,
                    textStyle = typography().body2
                )

                Spacer(Modifier.width(dimens().spacingSmall))

                // A null content description marks the icon as decorative, so accessibility
                // services read only the key text beside it.
                Image(painter = painterResource(R.drawable.anti_phishing), contentDescription = null)
            }
            // This extra gap exists only when the banner is drawn.
            Spacer(Modifier.height(dimens().spacingXXLarge))
        }
        // Each change of selectedTwoFaOption fades the old view out and the new one in. The label
        // only names the animation for tooling.
        Crossfade(
            targetState = model.selectedTwoFaOption,
            label = "twoFaOptionCrossFade"
        ) { option ->
            when (option) {
                // SMS view: isEmailEnabled gates its email link and isAuthenticatorEnabled gates
                // its authenticator link.
                TwoFaOption.SMS -> {
                    MobileConfirmationContent(
                        state = model,
                        sendAction = onAction,
                        mobile = phone,
                        isEmailVerified = isEmailEnabled,
                        isPhoneVerified = isAuthenticatorEnabled
                    )
                }
                // Email view: a null email becomes empty, which skips masking and leaves the whole
                // message in the secondary color. isSmsEnabled gates its SMS link and
                // isAuthenticatorEnabled gates its authenticator link.
                TwoFaOption.EMAIL -> {
                    EmailConfirmationContent(
                        state = model,
                        sendAction = onAction,
                        email = email.orEmpty(),
                        isEmailVerified = isSmsEnabled,
                        isPhoneVerified = isAuthenticatorEnabled
                    )
                }
                else -> { // authenticator
                    // Any option other than SMS or EMAIL lands here. isSmsEnabled gates the SMS
                    // link and isEmailEnabled gates the email link.
                    AuthenticatorConfirmationContent(
                        state = model,
                        sendAction = onAction,
                        isEmailVerified = isSmsEnabled,
                        isPhoneVerified = isEmailEnabled
                    )
                }
            }
        }
    }
}

/**
 * SMS body: a title, the sent-to message with the mobile number highlighted, the OTP field, a
 * resend button driven by timerViewState, the confirm button and, if either flag is set, links to
 * other methods. Here isEmailVerified shows the email link and isPhoneVerified shows the
 * authenticator link, with the email link first.
 */
@Composable
fun MobileConfirmationContent(
    state: LoginTwoFaConfirmationScreenUiModel,
    sendAction: (LoginTwoFaConfirmationScreenUiActions) -> Unit,
    mobile: String,
    isEmailVerified: Boolean,
    isPhoneVerified: Boolean
) {
    // Captured during composition for OtpEnteredMapper and for the ConfirmOTP action, which is
    // built inside a click lambda that cannot read LocalContext.
    val context = LocalContext.current

    // Timer states and animations
    val timerTextColor = if (
        state.timerViewState.timerState is ViewState.Loading ||
        !state.timerViewState.timerText.isNullOrBlank()
    ) Bit24Theme.colors().textDisabled else Bit24Theme.colors().textLink

    // The resend label is greyed while timerState is Loading or timerText is non-blank, and uses
    // the link color otherwise. animateColorAsState turns each switch between the two colors into
    // an animated transition instead of a jump.
    val animatedTimerTextColor by animateColorAsState(
        targetValue = timerTextColor,
        label = "timer:AnimatedTextColor"
    )

    // Scrollable, so the confirm button and links stay reachable when the column is taller than
    // the space available.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimens().spacingXLarge)
    ) {
        // Description text
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.confirmMobile),
            textStyle = typography().titleMedium,
            textColor = Bit24Theme.colors().textPrimary
        )

        Spacer(Modifier.height(dimens().spacingSmall))

        // Mobile verification message with styled parts
        val fullText = stringResource(R.string.register_sms_with_placeholder)
        // The resource is expected to hold a format placeholder for the number. Kotlin's
        // String.format fills it using the default locale.
        val smsMessage = fullText.format(mobile)
        // indexOf returns the first match, so the first copy of the number in the message is the
        // one highlighted. An empty mobile gives 0 and puts the whole message in the last span.
        // The substring calls below assume the number is found.
        val startIndex = smsMessage.indexOf(mobile)
        // Exclusive end of the highlighted part. For example, a number of length 11 found at index
        // 6 gives 17.
        val endIndex = startIndex + mobile.length

        // All three spans share the bodySmall size, weight and family and differ only in color:
        // secondary before and after the number, primary on it. For a 30-character message with
        // the number at 6 until 17, the spans cover 0..5, 6..16 and 17..29.
        val annotatedString = buildAnnotatedString {
            withStyle(style = SpanStyle(
                color = Bit24Theme.colors().textSecondary,
                fontSize = typography().bodySmall.fontSize,
                fontWeight = typography().bodySmall.fontWeight,
                fontFamily = typography().bodySmall.fontFamily)) {
                append(smsMessage.substring(0 until startIndex))
            }
            withStyle(
                style = SpanStyle(
                    color = Bit24Theme.colors().textPrimary,
                    fontSize = typography().bodySmall.fontSize,
                    fontWeight = typography().bodySmall.fontWeight,
                    fontFamily = typography().bodySmall.fontFamily
                )
            ) {
                append(smsMessage.substring(startIndex until endIndex))
            }
            withStyle(style = SpanStyle(
                color = Bit24Theme.colors().textSecondary,
                fontSize = typography().bodySmall.fontSize,
                fontWeight = typography().bodySmall.fontWeight,
                fontFamily = typography().bodySmall.fontFamily)) {
                // endIndex..lastIndex is empty when the number ends the message, so nothing is
                // appended.
                append(smsMessage.substring(endIndex..smsMessage.lastIndex))
            }
        }
        annotatedText(
            modifier = Modifier.fillMaxWidth(),
            text = annotatedString
        )

        Spacer(Modifier.height(dimens().spacingXLarge))

        // The field shows state.otp and uses the model's description as error text, or an empty
        // string when there is none. Input is locked whenever buttonViewState is not Content, for
        // example while it is Loading. Entered codes go to OtpEnteredMapper, built from sendAction
        // and context. handleExceptionFun is a no-op.
        Bit24ProOTP(
            modifier = Modifier.fillMaxWidth(),
            code = state.otp,
            error = state.description?.asString() ?: "",
            isReadOnly = state.buttonViewState != ViewState.Content,
            handleExceptionFun = {},
            onCodeEntered = OtpEnteredMapper(sendAction, context)
        )

        Spacer(Modifier.height(dimens().spacingMedium))

        // Resend button. While timerText is non-null, its label is the countdown followed by the
        // timerTextWithPlaceholder string; when timerText is null, it reads newOtpCodeRequest. The
        // resend icon appears only when timerText is null or blank, so a blank countdown shows
        // both the spaced label and the icon. Clicks go through OtpResendTrigger, built from the
        // current state, and the button's state follows timerState.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            buttonType = ButtonType.TextButton(),
            buttonSize = ButtonSize.Small,
            text = state.timerViewState.timerText?.let { timerText ->
                buildAnnotatedString {
                    // For example, timerText "01:30" gives "01:30 " followed by the resource text.
                    // The annotated string is reduced to plain text with .text, so it carries no
                    // styling.
                    append(timerText)
                    append(" ")
                    append(stringResource(R.string.timerTextWithPlaceholder))
                }.text
            } ?: stringResource(R.string.newOtpCodeRequest),
            iconColor = Bit24Theme.colors().iconLink,
            trailingIconRes = if (state.timerViewState.timerText.isNullOrBlank()) R.drawable.resend else null,
            textStyle = typography().buttonSmall,
            onClick = OtpResendTrigger(state, sendAction),
            state = state.timerViewState.timerState,
            textColor = animatedTimerTextColor,
        )

        Spacer(modifier = Modifier.height(dimens().spacingLarge))

        // Confirm button. It sends ConfirmOTP with the captured context, and its state is the same
        // buttonViewState that makes the OTP field read-only.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonType = ButtonType.Fill(Bit24Theme.colors().buttonPrimary),
            buttonSize = ButtonSize.Large,
            textId = R.string.enterUserAccount,
            textStyle = typography().buttonLarge,
            textColor = Bit24Theme.colors().onButtonPrimary,
            onClick = {
                sendAction(LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(context))
            },
            state = state.buttonViewState,
        )

        Spacer(Modifier.height(dimens().spacingXLarge))

        // The row is skipped when neither alternative is enabled. SpaceEvenly centres a single
        // link, or spreads two links with the divider between them.
        if (isEmailVerified || isPhoneVerified) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isEmailVerified) {
                    Bit24ProNewButton(
                        buttonType = ButtonType.TextButton(),
                        text = stringResource(R.string.confirmByEmail),
                        textStyle = typography().buttonSmall,
                        buttonSize = ButtonSize.Large,
                        onClick = {
                            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked)
                        },
                        textColor = Bit24Theme.colors().textLink,
                    )
                }

                // The divider appears only between two links, never beside a lone one.
                if (isEmailVerified && isPhoneVerified) {
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = dimens().spacingLarge)
                            .width(dimens().spacingHairline)
                            .height(dimens().spacingXLarge),
                        color = Bit24Theme.colors().divider
                    )
                }

                if (isPhoneVerified) {
                    Bit24ProNewButton(
                        buttonType = ButtonType.TextButton(),
                        text = stringResource(R.string.confirmByAuthenticator),
                        textStyle = typography().buttonSmall,
                        onClick = {
                            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked)
                        },
                        buttonSize = ButtonSize.Large,
                        textColor = Bit24Theme.colors().textLink,
                    )
                }
            }
            // This bottom spacer belongs to the row, so with no links the column ends at the
            // spacer under the confirm button.
            Spacer(Modifier.height(dimens().spacingXLarge))
        }
    }
}

/**
 * Email body: the same layout and timer handling as the SMS body, but the message shows a masked
 * address. Here isPhoneVerified shows the authenticator link and isEmailVerified shows the SMS
 * link, with the authenticator link first.
 */
@Composable
fun EmailConfirmationContent(
    state: LoginTwoFaConfirmationScreenUiModel,
    sendAction: (LoginTwoFaConfirmationScreenUiActions) -> Unit,
    email: String,
    isEmailVerified: Boolean,
    isPhoneVerified: Boolean
) {
    val context = LocalContext.current

    // Timer states and animations
    val timerTextColor = if (
        state.timerViewState.timerState is ViewState.Loading ||
        !state.timerViewState.timerText.isNullOrBlank()
    ) Bit24Theme.colors().textDisabled else Bit24Theme.colors().textLink

    val animatedTimerTextColor by animateColorAsState(
        targetValue = timerTextColor,
        label = "timer:AnimatedTextColor"
    )

    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimens().spacingXLarge)
    ) {
        // Description text
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.confirmLoginByEmail),
            textStyle = typography().titleMedium,
            textColor = Bit24Theme.colors().textPrimary
        )

        Spacer(Modifier.height(dimens().spacingSmall))

        // Email verification message with styled parts; the part before "@" keeps only its first character
        val maskedEmail = email.split("@").let {
            if (it.size == 2) {
                val firstChar = it[0].substring(0, 1)
                val masked = "$firstChar*****"
                "$masked@${it[1]}"
            } else {
                // An address with no "@" or with more than one is shown unmasked. For example,
                // "a@b@c" splits into three parts and lands here, and so does an empty email.
                email
            }
        }

        val fullText = stringResource(R.string.email_code_with_placeholder)
        val emailMessage = fullText.format(maskedEmail)
        // As in the SMS body, the masked address is located by its first occurrence, and the three
        // spans assume it is found. An empty address gives 0 and puts the whole message in the
        // trailing secondary span.
        val startIndex = emailMessage.indexOf(maskedEmail)
        val endIndex = startIndex + maskedEmail.length

        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Bit24Theme.colors().textSecondary,
                    fontSize = typography().bodySmall.fontSize,
                    fontWeight = typography().bodySmall.fontWeight,
                    fontFamily = typography().bodySmall.fontFamily
                )
            ) {
                append(emailMessage.substring(0 until startIndex))
            }
            withStyle(
                style = SpanStyle(
                    color = Bit24Theme.colors().textPrimary,
                    fontSize = typography().bodySmall.fontSize,
                    fontWeight = typography().bodySmall.fontWeight,
                    fontFamily = typography().bodySmall.fontFamily
                )
            ) {
                append(emailMessage.substring(startIndex until endIndex))
            }
            withStyle(
                style = SpanStyle(
                    color = Bit24Theme.colors().textSecondary,
                    fontSize = typography().bodySmall.fontSize,
                    fontWeight = typography().bodySmall.fontWeight,
                    fontFamily = typography().bodySmall.fontFamily
                )
            ) {
                append(emailMessage.substring(endIndex..emailMessage.lastIndex))
            }
        }
        annotatedText(
            modifier = Modifier.fillMaxWidth(),
            text = annotatedString
        )

        Spacer(Modifier.height(dimens().spacingXLarge))

        // The OTP field behaves exactly as in the SMS body: read-only unless buttonViewState is
        // Content, with the description as error text.
        Bit24ProOTP(
            modifier = Modifier.fillMaxWidth(),
            code = state.otp,
            error = state.description?.asString() ?: "",
            isReadOnly = state.buttonViewState != ViewState.Content,
            handleExceptionFun = {},
            onCodeEntered = OtpEnteredMapper(sendAction, context)
        )

        Spacer(Modifier.height(dimens().spacingMedium))

        // Label, trailing icon, click handler, state and animated color follow the same
        // timerViewState rules as the SMS resend button.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            buttonType = ButtonType.TextButton(),
            buttonSize = ButtonSize.Small,
            text = state.timerViewState.timerText?.let { timerText ->
                buildAnnotatedString {
                    append(timerText)
                    append(" ")
                    append(stringResource(R.string.timerTextWithPlaceholder))
                }.text
            } ?: if (state.timerViewState.timerStopped) {
                // same text in both cases
                stringResource(R.string.newOtpCodeRequest)
            } else {
                stringResource(R.string.newOtpCodeRequest)
            },
            iconColor = Bit24Theme.colors().iconLink,
            trailingIconRes = if (state.timerViewState.timerText.isNullOrBlank()) R.drawable.resend else null,
            textStyle = typography().buttonSmall,
            onClick = OtpResendTrigger(state, sendAction),
            state = state.timerViewState.timerState,
            textColor = animatedTimerTextColor,
        )

        Spacer(modifier = Modifier.height(dimens().spacingLarge))

        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonType = ButtonType.Fill(Bit24Theme.colors().buttonPrimary),
            buttonSize = ButtonSize.Large,
            textId = R.string.enterUserAccount,
            textStyle = typography().buttonLarge,
            textColor = Bit24Theme.colors().onButtonPrimary,
            onClick = {
                sendAction(LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(context))
            },
            state = state.buttonViewState,
        )

        Spacer(Modifier.height(dimens().spacingXLarge))

        // Alternative verification methods
        if (isPhoneVerified || isEmailVerified) {
            // Shown when at least one alternative is enabled. The order is the authenticator link,
            // the optional divider, then the SMS link.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isPhoneVerified) {
                    Bit24ProNewButton(
                        buttonType = ButtonType.TextButton(),
                        text = stringResource(R.string.confirmByAuthenticator),
                        textStyle = typography().buttonSmall,
                        buttonSize = ButtonSize.Large,
                        onClick = {
                            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked)
                        },
                        textColor = Bit24Theme.colors().textLink,
                    )
                }

                if (isEmailVerified && isPhoneVerified) {
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = dimens().spacingLarge)
                            .width(dimens().spacingHairline)
                            .height(dimens().spacingXLarge),
                        color = Bit24Theme.colors().divider
                    )
                }

                // Here isEmailVerified gates the SMS link; TwoFaOptionsContent feeds it from
                // isSmsEnabled.
                if (isEmailVerified) {
                    Bit24ProNewButton(
                        buttonType = ButtonType.TextButton(),
                        text = stringResource(R.string.confirmBySMS),
                        textStyle = typography().buttonSmall,
                        onClick = {
                            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked)
                        },
                        buttonSize = ButtonSize.Large,
                        textColor = Bit24Theme.colors().textLink,
                    )
                }
            }
            Spacer(Modifier.height(dimens().spacingXLarge))
        }
    }
}

/**
 * Authenticator body: a title, a hint, the OTP field and the confirm button, with no delivery
 * message, timer or resend button. Here isPhoneVerified shows the email link and isEmailVerified
 * shows the SMS link, with the email link first.
 */
@Composable
fun AuthenticatorConfirmationContent(
    state: LoginTwoFaConfirmationScreenUiModel,
    sendAction: (LoginTwoFaConfirmationScreenUiActions) -> Unit,
    isEmailVerified: Boolean,
    isPhoneVerified: Boolean
) {
    val context = LocalContext.current

    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimens().spacingXLarge)
    ) {
        // Description text
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.confirmLoginByAuthenticator),
            textStyle = typography().titleMedium,
            textColor = Bit24Theme.colors().textPrimary
        )

        Spacer(Modifier.height(dimens().spacingSmall))

        // A static hint under the title. Unlike the other bodies, no contact value is inserted
        // into it.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.confirmLoginByAuthenticatorHint),
            textStyle = typography().bodySmall,
            textColor = Bit24Theme.colors().textSecondary
        )

        Spacer(Modifier.height(dimens().spacingLarge))

        // OTP input field
        Bit24ProOTP(
            modifier = Modifier.fillMaxWidth(),
            code = state.otp,
            error = state.description?.asString() ?: "",
            isReadOnly = state.buttonViewState != ViewState.Content,
            handleExceptionFun = {},
            onCodeEntered = OtpEnteredMapper(sendAction, context)
        )

        Spacer(Modifier.height(dimens().spacingLarge))

        // The same ConfirmOTP action and buttonViewState as the other bodies. The gap above it is
        // spacingLarge, with no resend button in between.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonType = ButtonType.Fill(Bit24Theme.colors().buttonPrimary),
            buttonSize = ButtonSize.Large,
            textId = R.string.enterUserAccount,
            textStyle = typography().buttonLarge,
            textColor = Bit24Theme.colors().onButtonPrimary,
            onClick = {
                sendAction(LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(context))
            },
            state = state.buttonViewState,
        )

        Spacer(Modifier.height(dimens().spacingXLarge))

        // Alternative verification methods
        if (isEmailVerified || isPhoneVerified) {
            // Shown when either alternative is enabled. Each link only sends an action; any switch
            // of view comes from the model's selectedTwoFaOption changing.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isPhoneVerified, fed from isEmailEnabled, gates the email link here.
                if (isPhoneVerified) {
                    Bit24ProNewButton(
                        buttonType = ButtonType.TextButton(),
                        text = stringResource(R.string.confirmByEmail),
                        textStyle = typography().buttonSmall,
                        buttonSize = ButtonSize.Large,
                        onClick = {
                            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked)
                        },
                        textColor = Bit24Theme.colors().textLink,
                    )
                }

                if (isEmailVerified && isPhoneVerified) {
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = dimens().spacingLarge)
                            .width(dimens().spacingHairline)
                            .height(dimens().spacingXLarge),
                        color = Bit24Theme.colors().divider
                    )
                }

                // isEmailVerified, fed from isSmsEnabled, gates the SMS link here.
                if (isEmailVerified) {
                    Bit24ProNewButton(
                        buttonType = ButtonType.TextButton(),
                        text = stringResource(R.string.confirmBySMS),
                        textStyle = typography().buttonSmall,
                        buttonSize = ButtonSize.Large,
                        onClick = {
                            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked)
                        },
                        textColor = Bit24Theme.colors().textLink,
                    )
                }
            }
            Spacer(Modifier.height(dimens().spacingXLarge))
        }
    }
}
