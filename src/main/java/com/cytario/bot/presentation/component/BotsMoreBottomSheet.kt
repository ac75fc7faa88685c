package com.cytario.bot.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The bots hub's more sheet for a bot type, titled [title]: its video tutorial, its strategy
 * tutorials (the guidance) and its FAQ, each offered only when its flag says the type has it;
 * closing to [onDismiss].
 */
@Composable
fun BotsMoreBottomSheet(
    title: String,
    showVideo: Boolean,
    onVideoClick: () -> Any?,
    showTutorials: Boolean,
    onTutorialsClick: () -> Any?,
    showFaq: Boolean,
    onFaqClick: () -> Any?,
    onDismiss: () -> Any?,
) {
    val options = listOf(
        Triple(showVideo, R.string.bots_video_tutorial, onVideoClick),
        Triple(showTutorials, R.string.bots_strategy_tutorials, onTutorialsClick),
        Triple(showFaq, R.string.faq, onFaqClick),
    ).filter { it.first }
    Dialog(onDismissRequest = { onDismiss() }) {
        Column(Modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem.background).padding(16.dp)) {
            Bit24ProText(text = title, style = currentTypography.title)
            options.forEach { (_, label, onClick) ->
                Bit24ProText(modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp), text = label)
            }
        }
    }
}
