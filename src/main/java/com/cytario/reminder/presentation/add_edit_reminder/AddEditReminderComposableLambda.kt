package com.cytario.reminder.presentation.add_edit_reminder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.util.KeyType
import ir.myter.bit24.R

// A composable lambda is compiled to (Composer, Int) -> Unit; the flag 1 forces the content to run.
internal fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
  // If content does not implement Function2, this cast throws ClassCastException when it runs.
  @Suppress("UNCHECKED_CAST")
  (content as Function2<Composer, Int, Unit>)(composer, 1)
}

// `$id` 0 draws the screen toolbar, any other value draws a keypad key.
internal class AddEditReminderComposableLambda private constructor(
    @JvmField
    val `$id`: Int, 
    @JvmField
    val `$isEdit`: Boolean, 
    @JvmField
    val `$showIcon`: Boolean, 
    @JvmField
    val `$subject`: Any,
) : Function3<Any?, Any?, Any, Unit> {
  /**
   * Toolbar form: stores the view model as `$subject`, which ToolbarContent casts back.
   */
  public constructor(
    isEdit: Boolean, 
    showIcon: Boolean, 
    viewModel: AddEditReminderScreenViewModel, 
  ) : this(0, isEdit, showIcon, viewModel)

  /**
   * Key form: stores the KeyType as `$subject`, which KeyContent casts back.
   */
  public constructor(
    type: KeyType, 
    isEdit: Boolean, 
    showIcon: Boolean, 
  ) : this(1, isEdit, showIcon, type)

  override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any,
  ): Unit {
    // The Composer must arrive as the second argument; the first and third are not read.
    return when(`$id`) {
      0 -> invokeComposable(p2 as Composer) { ToolbarContent() }
      else -> invokeComposable(p2 as Composer) { KeyContent() }
    }
  }

  @Composable
  private fun ToolbarContent() {
    // This cast holds because only the view model constructor sets `$id` to 0.
    val viewModel = `$subject` as AddEditReminderScreenViewModel
    val isEdit = `$isEdit`
    val showIcon = `$showIcon`
    // isEdit picks the title: editAlert when editing an existing reminder, createNewAlert
    // otherwise.
    val toolbarTitle = if (isEdit){
      R.string.editAlert
    } else {
      R.string.createNewAlert
    }
    val titleTextStyle = currentTypography.title
    val titleTextColor = Bit24Theme.currentColorSystem.toolbarTitle
    Bit24ProToolbar(
        title = toolbarTitle,
        titleTextStyle = titleTextStyle,
        titleColor = titleTextColor,
        startIcon = if (showIcon) {
            R.drawable.list
            } else {
            null
            },
        startIconColor = Bit24Theme.currentColorSystem.iconPrimary,
        onStartIconClick = remember(viewModel) { ActionCallbackFunction(viewModel, 1) },
        onBackClicked = remember(viewModel) { ActionCallbackFunction(viewModel, 0) },
    )
  }

  @Composable
  private fun KeyContent() {
    // This cast holds because only the KeyType constructor sets `$id` to 1.
    val type = `$subject` as KeyType
    val isEdit = `$isEdit`
    val showIcon = `$showIcon`
    // Only Delete, Number and Biometric keys are drawn; any other KeyType throws
    // NoWhenBranchMatchedException.
    if (type is KeyType.Delete) {
      Bit24ProIcon(
          modifier = Modifier.padding(all = currentProDimensions.padding).padding(top = currentProDimensions.padding).size(currentProDimensions.iconSize),
          drawable = R.drawable.backspace,
          tint = if (isEdit) {
              Bit24Theme.currentColorSystem.iconSecondary
          } else {
              Bit24Theme.currentColorSystem.iconPrimary
          }
      )
    } else {
      if (type is KeyType.Number) {
      // The digit text comes straight from type.num.
      plainText(
          text = type.num,
          modifier = Modifier.padding(horizontal = currentProDimensions.padding, vertical = currentProDimensions.verticalPadding),
          textStyle = currentTypography.number,
          color = if (isEdit) {
              Bit24Theme.currentColorSystem.textSecondary
          } else {
              Bit24Theme.currentColorSystem.textPrimary
          }
      )
      } else {
        if (type is KeyType.Biometric) {
        Bit24ProIcon(
            modifier = Modifier.padding(all = currentProDimensions.padding).padding(top = currentProDimensions.padding).size(currentProDimensions.iconSize).alpha(if (showIcon) {
                1f
                } else {
                0f
                }),
            drawable = R.drawable.biometric,
            tint = if (isEdit) {
                Bit24Theme.currentColorSystem.iconSecondary
                } else {
                Bit24Theme.currentColorSystem.iconPrimary
                }
        )
      } else {
        throw NoWhenBranchMatchedException()
        }
    }
    }
  }
}
