package com.cytario.bot.presentation.create

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.price.presentation.market_chooser.MarketChooserSheet
import ir.myter.bit24.R

/** A create form's bar: close, which runs [onBack], and the title. */
@Composable
fun CreateBotBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Bit24ProText(modifier = Modifier.clickable { onBack() }, text = R.string.close)
        Bit24ProText(modifier = Modifier.weight(1f).padding(horizontal = 16.dp), text = title, style = currentTypography.title)
    }
}

/** The dialog after a bot is created: its [text], and finish, which runs [onFinish]. */
@Composable
fun BotCreatedDialog(@StringRes text: Int, onFinish: () -> Unit) {
    AlertDialog(
        onDismissRequest = onFinish,
        text = { Bit24ProText(text = text) },
        confirmButton = { Bit24ProNewButton(text = stringResource(R.string.finish)) { onFinish() } },
    )
}

/** A create form's pair chooser, the pro pair picker: a pair picked hands its base and quote coin to [onPicked]. */
@Composable
fun BotPairChooser(navController: NavHostController, onPicked: (String, String) -> Unit, onDismiss: () -> Unit) {
    MarketChooserSheet(
        navController = navController,
        onSelectedPair = { pair -> onPicked(pair.baseCoin?.symbol.orEmpty(), pair.quoteCoin?.symbol.orEmpty()) },
        needLogin = true,
        needKyc = false,
        onDismiss = onDismiss,
    )
}

/**
 * A bot form's number field: its [text], [label] and [error]; a change goes to [onChange]; the edit
 * sheet's also with a [suffix] (the quote coin) and, read-only, not [enabled].
 */
@Composable
fun BotNumberField(
    text: String, @StringRes label: Int, error: InfoType?,
    modifier: Modifier = Modifier, suffix: String? = null, enabled: Boolean = true, onChange: (String) -> Unit,
) {
    Bit24ProNewTextField(
        modifier = modifier, text = text, labelRes = label, infoType = error, keyboardType = KeyboardType.Number,
        showSuffix = suffix != null, suffix = suffix, enabled = enabled, onValueChanged = onChange,
    )
}
