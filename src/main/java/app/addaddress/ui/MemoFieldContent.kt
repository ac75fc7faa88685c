/*
 * Builds the memo section of an address form as composable content with an AnimatedVisibilityScope
 * receiver, so a caller can pass it straight to an animated visibility container. Inside, a
 * full-width column holds a multi-line text field that shows model.memo and passes each edit to
 * onMemoChange, followed by theme spacing.
 */
package app.addaddress.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import ir.myter.bit24.R

/**
 * Nothing is drawn when this is called; the returned lambda reads the captured model only when
 * invoked, so it shows whichever model instance it was built with.
 */
internal fun MemoFieldContent(
    model: AddAddressModel,
    onMemoChange: (String) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.Companion.fillMaxWidth(1f),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.Companion.n
    ) {

        // Horizontal padding comes from the current theme dimensions.
        newTextField(
            modifier = Modifier.Companion.fillMaxWidth(1f)
                .padding(horizontal = currentProDimensions().horizontalPadding),
            value = model.memo,
            label = R.string.memoOrTag,
            // Without a model-provided hint, explain when a memo is needed
            infoType = model.memoInfoType ?: InfoType.Description(
                UiText.StringResource(R.string.enterMemoIfAddressRequiresMemo)
            ),
            singleLine = false,
            onTextChange = onMemoChange,
        )

        // Adds themed vertical space below the field so it is separated from whatever follows the
        // column.
        Spacer(modifier = Modifier.Companion.height(currentProDimensions().verticalSpacing))
    }
}
