/*
 * Packs a call to LoggedInMenuNewItem as a function of a Composer and an int. Each call passes on
 * the stored item id, label resource, enabled flag and click handler.
 */
package app.profile.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.user.presentation.profile.component.ProfileLoggedInMenuNewItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileMenuNewItemComposable implements Function2 {
    public final int itemId;
    public final int labelRes;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ProfileMenuNewItemComposable(int itemId, int labelRes, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.itemId = itemId;
        this.labelRes = labelRes;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the stored changed flags before updateChangedFlags, so stored flags of 6
        // become 7. The default flags are passed through unchanged.
        ProfileLoggedInMenuNewItemKt.LoggedInMenuNewItem(this.itemId, this.labelRes, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
