/*
 * Captures the arguments of one UploadImageBoxContent call; invoke repeats that call with the
 * Composer it is given and returns Unit.
 */
package app.compose.upload;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.authorization.presentation.component.UploadImageBoxContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the upload image box content.
 */
public final class UploadImageBoxLambda implements Function2 {
    public final float $cornerRadius;
    public final Uri $imageUri;
    public final boolean $isLoading;
    public final Function0 $onClick;
    public final Function0 $onRemove;
    public final Modifier $modifier;
    public final boolean $enabled;

    /**
     * Stores each argument in a matching field so that invoke can pass the same values, in the
     * same order, to UploadImageBoxContent.
     */
    public UploadImageBoxLambda(Modifier modifier, Uri imageUri, boolean enabled, Function0 onClick, boolean isLoading, float cornerRadius, Function0 onRemove, int changed) {
        this.$modifier = modifier;
        this.$imageUri = imageUri;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$isLoading = isLoading;
        this.$cornerRadius = cornerRadius;
        this.$onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the first argument is used, as the Composer; the flags passed on come from
        // RecomposeScopeImplKt.a(7), not from the second argument.
        Composer composer = (Composer) composerArg;
        UploadImageBoxContentKt.UploadImageBoxContent(this.$modifier, this.$imageUri, this.$enabled, this.$onClick, this.$isLoading, this.$cornerRadius, this.$onRemove, composer, RecomposeScopeImplKt.a(7));
        return Unit.a;
    }
}
