/*
 * Loads an image from any model through the app-wide singleton Coil image loader and clips it to a
 * shape. A spinner shows while the image loads, and a tinted document icon shows on error. When
 * filterEnabled is true the shape defaults to a circle; otherwise it is a rounded rectangle using
 * cornerRadius. The same shape clips the image, the loading placeholder and the error box. The
 * outer modifier sizes the whole image, while imageModifier reaches only the error icon. The
 * parameter named aspectRatio is passed through as the filter quality.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import com.cytario.core.ui.component.ext.modifierIf
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun Bit24ProAsyncImage(
  modifier: Modifier = Modifier,
  imageModifier: Modifier = Modifier,
  model: Any? = null,
  alpha: Float = DefaultAlpha,
  aspectRatio: FilterQuality = DrawScope.DefaultFilterQuality,
  contentScale: ContentScale = ContentScale.Crop,
  colorFilter: ColorFilter? = null,
  filterEnabled: Boolean = false,
  /**
   * Corner radius of the default shape when it is not a circle.
   */
  cornerRadius: Dp = currentProDimensions().cornerRadius,
  shape: Shape = if (filterEnabled) CircleShape else RoundedCornerShape(cornerRadius),
  borderWidth: Dp = currentProDimensions().borderWidth,
  tint: Color = Bit24Theme.colors.border,
  loadingContent: (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)? = {
    Box(
      modifier = Modifier
        .clip(shape = shape)
        .background(color = currentColorSystem().placeholderBackground),
      contentAlignment = Alignment.Center,
    ) {
      CircularProgressIndicator(
        color = currentColorSystem().textTertiary,
      )
    }
  },
) {
  val context = LocalContext.current
  // The loader comes from the context's singleton, so every call shares one loader instead of
  // building one per image.
  val imageLoader = SingletonImageLoader.get(context)
  // A null loadingContent is passed straight through as the loading slot. Every image uses the
  // same resource string as its content description and is always centered.
  SubcomposeAsyncImage(
    modifier = modifier
      .clip(shape = shape)
      .modifierIf(condition = false) {
        border(
          width = borderWidth,
          color = tint,
          shape = shape,
        )
      },
    model = model,
    contentDescription = stringResource(R.string.asyncImage),
    imageLoader = imageLoader,
    loading = loadingContent,
    error = {
      Box(
        modifier = Modifier
          .clip(shape = shape)
          .background(color = currentColorSystem().error300),
        contentAlignment = Alignment.Center,
      ) {
        // renderImage receives imageModifier, the document drawable and an error500 tint, and is
        // drawn over an error300 box clipped to the shared shape.
        renderImage(
          modifier = imageModifier,
          resId = R.drawable.document,
          tint = currentColorSystem().error500,
        )
      }
    },
    alignment = Alignment.Center,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    filterQuality = aspectRatio,
  )
}
