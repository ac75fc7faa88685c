/*
 * Builds the shell of a sheet-style modal: a full-width rounded panel with an optional title row,
 * a caller-supplied content column and a close button in the top-start corner. The panel is
 * clipped before its background is painted, so the sheet corner radius alone decides its outline.
 * The padding values, alignment and scroll flag passed in control where content sits. Tapping the
 * close button just invokes onClose.
 */
package com.cytario.bot.presentation.component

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
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.DialogButtonOrientation
import com.cytario.core.ui.component.DialogButtonWidth
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun ModalContentWrapperContent(modifier: Modifier, padding: Dp, onClose: () -> Unit, titlePadding: PaddingValues, primaryTextPadding: PaddingValues, scrollable: Boolean, align: Alignment.Horizontal, content: @Composable ColumnScope.() -> Unit, viewType: DialogButtonOrientation, buttonsPadding: PaddingValues, title: String?, style: TextStyle, titleStyle: TextStyle, buttonWidth: DialogButtonWidth, positiveText: String, viewState: ViewState, buttonSize: ButtonSize, negativeText: String, secondaryViewState: ViewState) {
  // Because clip comes before background, the RectangleShape fill is cut to the rounded sheet
  // corners. contentAlignment centres any child that has no alignment of its own.
  Box(
    modifier = modifier.fillMaxWidth()
        .clip(RoundedCornerShape(currentProDimensions().sheetCornerRadius))
        .background(
          color = Bit24Theme.currentColorSystem().sheetBackground,
          shape = RectangleShape,
        ),
    contentAlignment = Alignment.Center,
  ) {
    Column(
      modifier = Modifier.fillMaxWidth(),
    ) {

      // The row keeps titlePadding and stays at the end edge even when title is null, so an empty
      // title still reserves that padding.
      Row(
        modifier = Modifier
            .padding(titlePadding)
            .align(Alignment.End),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {

        title?.let { primaryText ->
          Bit24ProText(text = primaryText, style = titleStyle)
        }
      }
      Column(
        modifier = Modifier
            .padding(primaryTextPadding)
            .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
        horizontalAlignment = align,
      ) {

        content()
      }
    }
    // The button is declared after the Column inside the Box, so it is drawn on top of the panel
    // content at the top-start corner. The padding argument sets only this button's content
    // padding.
    Bit24ProNewIconButton(
      icon = R.drawable.sheet_close_icon,
      iconColor = Bit24Theme.currentColorSystem().closeIconTint,
      modifier = Modifier.align(Alignment.TopStart),
      type = IconButtonType.Icon(),
      buttonSize = IconButtonSize.Small,
      shape = CurveType.Full,
      contentPadding = PaddingValues(padding),
      background = Color.Unspecified,
      onClick = onClose,
    )
  }
}
