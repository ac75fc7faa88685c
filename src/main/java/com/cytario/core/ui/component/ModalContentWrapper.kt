package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Body of a sheet or dialog: a title row, the caller's content inside [contentPadding], and a
 * close button at the top start when a close action is given. The sheet padding is also named
 * padding or paddingValues, and the close action onClose, onDismissRequest or onTailDismissClick;
 * the later names win when given. [contentTypography] is the default style of the content's texts.
 */
@Composable
fun ModalContentWrapper(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleStyle: TextStyle = currentTypography.title4,
    contentTypography: TextStyle = currentTypography.body,
    sheetPadding: PaddingValues = PaddingValues(0.dp),
    padding: PaddingValues = sheetPadding,
    paddingValues: PaddingValues = padding,
    contentPadding: PaddingValues = PaddingValues(horizontal = currentProDimensions().horizontalPadding),
    tailPadding: PaddingValues = PaddingValues(currentProDimensions().horizontalPadding),
    onDismiss: (() -> Unit)? = null,
    onClose: (() -> Unit)? = onDismiss,
    onDismissRequest: (() -> Unit)? = onClose,
    onTailDismissClick: (() -> Unit)? = onDismissRequest,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().sheetCornerRadius))
            .background(Bit24Theme.currentColorSystem.sheetBackground, RectangleShape)
            .padding(paddingValues)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The title sits at the end side; the close button takes the start side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(tailPadding),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                title?.let { Bit24ProText(text = it, style = titleStyle) }
            }
            Column(modifier = Modifier.padding(contentPadding)) {
                CompositionLocalProvider(LocalTextStyle provides contentTypography) {
                    content()
                }
            }
        }
        onTailDismissClick?.let { close ->
            Bit24ProNewIconButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(tailPadding),
                icon = R.drawable.sheet_close_icon,
                iconColor = Bit24Theme.currentColorSystem.closeIconTint,
                type = IconButtonType.Icon(),
                size = IconButtonSize.Small,
                curveType = CurveType.Full,
                backgroundColor = Color.Unspecified,
                onClick = close,
            )
        }
    }
}
