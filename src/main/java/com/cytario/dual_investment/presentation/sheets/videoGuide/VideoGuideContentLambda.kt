/*
 * Renders one of two bottom-sheet pieces from a single four-argument function, chosen by id: a
 * video sheet that builds and remembers an ExoPlayer for the guide address, or a header row with a
 * title, a close button and a subtitle. In both branches the four arguments arrive untyped and are
 * cast; the third is the composer and the fourth a change mask that decides whether the body runs
 * or skips its group. The video branch reads its remembered slots in a fixed order (first-frame
 * flag, player, stop action), so that order must stay the same across recompositions.
 * videoGuideNavPress is shared: it backs the stop action in the sheet and the close button in the
 * header.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import app.compose.lambdas.ComposableContent
import layout.LayoutOutlines
import outline.ComposeOutline

import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.DialogButtonWidth
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.PlayerStopAction
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orPlaceholder

import kotlin.jvm.functions.Function4

// Shared lambda body: id 0 draws the video guide sheet, any other id draws the card chooser header.
class VideoGuideContentLambda(val id: Int, val videoGuideNavPress: () -> Unit) : Function4<Any?, Any?, Any?, Any?, Any?> {
  /**
   * The casts depend on id: for id 0 the first argument is a nullable VideoGuideModel and the
   * second a SnackbarHostState, otherwise a LazyItemScope and an Int; a wrong argument type throws
   * ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    if(id == 0){
      val videoModel = p1 as VideoGuideModel?
      p2 as SnackbarHostState
      val composer = p3 as Composer
      var varChanged = p4 as Int
      // When the caller left these mask bits unset, they are filled from whether videoModel
      // changed: 4 if it did, 2 if not.
      if ((varChanged and 6) == 0) {
        varChanged = varChanged or if (composer.changed(videoModel)) 4 else 2
      }
      if (composer.q(varChanged and 1, (varChanged and 0x83) != 130)) {
        val videoUrl = orPlaceholder(if (videoModel != null) "https://cdn.example/video/dual-learn.mp4" else null, "-")
        val context: Context = composer.consume(LocalContext)
        // First remembered slot: a MutableState flag that starts as true, is created only once,
        // and is handed to the player content lambda below.
        var isFirstFrame = composer.rememberedValue()
        if (isFirstFrame == Composer.Empty) {
          isFirstFrame = mutableStateOf(true)
          composer.updateRememberedValue(isFirstFrame)
        }
        val isFirstFrameState = isFirstFrame as MutableState<*>
        // The player is created again whenever the video address changes
        val urlChanged = composer.changed(videoUrl)
        var rememberedPlayer = composer.rememberedValue()
        // Rebuilding on a changed address replaces the remembered player; the old instance is
        // released here.
        if (urlChanged || rememberedPlayer == Composer.Empty) {
          (rememberedPlayer as? ExoPlayer)?.release()
          val newPlayer = ExoPlayer.Builder(context).build()
          rememberedPlayer = newPlayer
          // The new player stays remembered even if media setup throws, because the catch only
          // reports the exception and lets the code go on.
          try {
            val dataSourceFactory = DefaultDataSource.Factory(context)
            // The second factory takes the first as its upstream source, and both are built from
            // the same context.
            val defaultDataSourceFactory = DefaultDataSource.Factory(context, dataSourceFactory)
            // Only a non-blank address gets a media source and a prepare call; otherwise the
            // player is built but left without media.
            if (videoUrl.isNonBlankText()) {
              val source = ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUrl))
              newPlayer.setMediaSource(source)
              newPlayer.prepare()
            }
          } catch (e: Exception) { e.reportException() }
          composer.updateRememberedValue(rememberedPlayer)
        }
        // At this point the slot holds an ExoPlayer, either the one kept from before or the one
        // just built.
        val player = rememberedPlayer as ExoPlayer
        // A null model draws nothing here, though the player above is still created and
        // remembered.
        if(videoModel == null) {
          composer.N(-25762604)
          composer.H()
        } else {
          composer.N(-25762603)
          val title = stringResource(composer, ir.myter.bit24.R.string.what_is_dual_investment_title)
          val titleStyle: TextStyle = currentTypography(composer).titleMedium
          val modalPadding = currentProDimensions(composer).modalPadding
          val contentPadding = PaddingValues(modalPadding)
          // The stop action is rebuilt when the player instance or the dismiss callback changes,
          // so an address change that swaps the player also swaps the action.
          val playerChanged = composer.changedInstance(player)
          val onDismiss = videoGuideNavPress
          val invalid = playerChanged or composer.changed(onDismiss)
          var primaryButton = composer.rememberedValue()
          if (invalid || primaryButton == Composer.Empty) {
            primaryButton = PlayerStopAction(player, onDismiss, 1)
            composer.updateRememberedValue(primaryButton)
          }
          // The inner content gets the same player, context and first-frame state that this branch
          // remembers.
          val content = ComposableLambdaKt.c(525581039, composer, ComposableContent(player, context, isFirstFrameState, 17))
          // The remembered stop action serves as the primary button, at full dialog width, and the
          // theme's modalPadding is applied on all four sides of the content.
          ModalContentWrapper(null, title, false, titleStyle, null, null, primaryButton as () -> Unit, contentPadding, 0.0f, null, null, null, null, null, null, DialogButtonWidth.Max, null, null, content, composer, 0, 384, 3931765)
          composer.H()
        }
      } else {
        // Skipping keeps the earlier output, including the remembered player and stop action.
        composer.skipToGroupEnd()
      }
      return Unit
    }else{
      // Header branch: the item scope and index are only cast, and nothing below uses them.
      p1 as LazyItemScope
      p2 as Int
      val composer = p3 as Composer
      val varChanged = p4 as Int
      if (composer.q(varChanged and 1, (varChanged and 0x81) != 128)) {
        // Header row: title and close button
        val fullWidth = Modifier.fillMaxWidth(1.0f)
        val vertical = currentProDimensions(composer).spacing
        val rowModifier = fullWidth.padding(horizontal = currentProDimensions(composer).horizontal, vertical = vertical)
        val arrangement = Arrangement.spacedBy(currentProDimensions(composer).spacing)
        // The row places its children with the theme spacing between them and centres them
        // vertically.
        val measurePolicy = rowMeasurePolicy(arrangement, Alignment.CenterVertically, composer, 48)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(rowModifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier == null) {
          invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created on first insertion and reused on later passes; every call up to
        // endNode emits a child of this row.
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written again only on insertion or when it differs from the remembered
        // value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          ComposeOutline.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(composer, materialized, ComposeUiNode.SetModifier)
        val titleStyle: TextStyle = currentTypography(composer).titleMedium
        // Weight 1 lets the title fill the free width and pushes the close button to the row's
        // end.
        ResourceText(with(RowScopeInstance) { Modifier.weight(1.0f) }, ir.myter.bit24.R.string.choose_card, titleStyle, 0L, null, 0, 0, composer, 0, 120)
        val icon = IconButtonType.Icon()
        val iconTint = Bit24Theme.currentColorSystem(composer).iconTint
        // The close button calls videoGuideNavPress, the same callback that the video sheet's stop
        // action wraps.
        IconButton(null, icon, ir.myter.bit24.R.drawable.close_icon_new, IconButtonSize.Small, CurveType.Full, null, 0L, 0.0f, iconTint, false, false, null, 0L, videoGuideNavPress, composer, 0, 0, 16097)
        composer.endNode()
        // After the row closes, the subtitle and the spacer follow it as siblings, the subtitle in
        // labelLarge with the textSecondary colour.
        ResourceText(LayoutOutlines.spacedModifier(Modifier, currentProDimensions(composer).largeSpacing, composer, Modifier, 1.0f).padding(horizontal = currentProDimensions(composer).horizontal), ir.myter.bit24.R.string.choose_a_card, currentTypography(composer).labelLarge, Bit24Theme.currentColorSystem(composer).textSecondary, null, 0, 0, composer, 0, 112)
        Spacer(composer, Modifier.height(currentProDimensions(composer).largeSpacing))
      } else {
        composer.skipToGroupEnd()
      }
      return Unit
    }
  }
}
