/*
 * Asks the user to turn on notifications in a dialog destination. ActivateNotificationDialog
 * supplies the behaviour: on Android 13 and later, Activate requests the POST_NOTIFICATIONS
 * permission, closes the dialog if it is granted and opens the app's notification settings if it
 * is refused. Earlier versions go straight to those settings and close the dialog.
 * NotificationPermissionContent only draws the card and reports Activate and Decline clicks, with
 * the close icon reporting as Decline. Closing goes through popBackStack on the NavController from
 * LocalNavController.
 */
package com.cytario.reminder.presentation.component.dialog

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

@Composable
fun ActivateNotificationDialog() {
    val navController = LocalNavController.current
    val context = LocalContext.current

    // The launcher is created during composition, because the Activity Result API needs
    // registration ahead of launch; its callback receives the user's grant result.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            navController.popBackStack()
        } else {
            // On refusal, the system notification settings for this package open while the dialog
            // stays in the back stack, so returning lands on it again.
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        }
    }

    NotificationPermissionContent(
        onActivate = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
                // Here the dialog is popped right after settings start, unlike the refusal path,
                // so returning from settings does not show it again.
                navController.popBackStack()
            }
        },
        onDecline = {
            navController.popBackStack()
        },
    )
}

@Composable
fun NotificationPermissionContent(
    onActivate: () -> Unit,
    onDecline: () -> Unit,
) {
    // The Box stacks the close button over the Column's top-start corner, and clip and background
    // share one rounded shape so the content and the fill have the same corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.cornerRadius))
            .background(Bit24Theme.colors.dialogBackground, RoundedCornerShape(dimens.cornerRadius)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(dimens.imageSize))
            Bit24ProImageWithBackground(
                icon = R.drawable.ic_info_,
                size = dimens.imageSize,
                iconSize = dimens.iconSize,
                backgroundColor = Bit24Theme.colors.infoBackground,
                iconTint = Bit24Theme.colors.infoIcon,
                borderColor = Bit24Theme.colors.infoBorder,
            )
            Spacer(Modifier.height(dimens.iconSize))
            // The title passes an already resolved string, while the hint passes a resource id for
            // the component to resolve.
            Bit24ProText(
                text = stringResource(R.string.notification_not_enabled),
                style = typography.title,
                color = Bit24Theme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(dimens.textSpacing))
            Bit24ProText(
                textRes = R.string.notification_not_enabled_hint,
                style = typography.body,
                color = Bit24Theme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(dimens.sectionSpacing))
            // Both buttons take weight 1f, so they split the row width equally around a gap sized
            // by the corner radius.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimens.cornerRadius),
            ) {
                // Decline is outlined with an explicit primary text colour, while Activate is
                // filled and passes no text colour.
                Bit24ProNewButton(
                    textRes = R.string.decline,
                    type = ButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineContent),
                    size = ButtonSize.Large,
                    textStyle = typography.button,
                    textColor = Bit24Theme.colors.textPrimary,
                    onClick = { onDecline() },
                    modifier = Modifier.weight(1f)
                )
                Bit24ProNewButton(
                    textRes = R.string.activate_notification,
                    type = ButtonType.Fill(Bit24Theme.colors.primary),
                    size = ButtonSize.Large,
                    textStyle = typography.button,
                    onClick = { onActivate() },
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(Modifier.height(dimens.bottomSpacing))
        }
        // Declared after the Column, so it is drawn on top of it; it calls onDecline directly, so
        // closing the dialog behaves exactly like Decline.
        Bit24ProNewIconButton(
            iconRes = R.drawable.close_icon_new,
            type = IconButtonType.Icon(),
            curve = CurveType.Full,
            size = IconButtonSize.Custom(dimens.iconButtonSize, dimens.iconButtonPadding, dimens.iconSize),
            backgroundColor = Color.Transparent,
            modifier = Modifier.padding(dimens.closeButtonPadding),
            onClick = onDecline
        )
    }
}
