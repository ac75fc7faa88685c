/*
 * Supplies theme values on demand through a zero-argument function. Depending on a kind fixed at
 * construction, invoke returns a color system, the result of a call made with the dark-mode flag,
 * or the boxed flag itself. Nothing is cached, so with kind 0 every call either builds a new dark
 * color system or calls lightColorSystem() again. Because invoke returns Object, callers must cast
 * the result according to the kind they created the instance with.
 */
package app.compose.content;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.cytario.core.ui.theme.BackgroundColorsKt;
import com.cytario.core.ui.theme.Bit24ColorSystem;
import com.cytario.core.ui.theme.Bit24ColorSystemKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.core.ui.theme.IconColorsKt;
import com.cytario.core.ui.theme.OutlineColorsKt;
import com.cytario.core.ui.theme.TextColorsKt;

import kotlin.jvm.functions.Function0;

/**
 * Holds only final fields, so repeated calls on one instance always take the same branch with the
 * same flag.
 */
public final class ThemeStateSupplier implements Function0 {
    /**
     * Chooses the branch in invoke: 0 for the color system, 1 for the SnapshotStateKt.h result,
     * and any other value for the plain Boolean.
     */
    public final int kind;
    /**
     * Picks the dark palette when kind is 0, and is the value handed on, boxed, for every other
     * kind.
     */
    public final boolean isDarkTheme;

    /**
     * Arguments come in the order (flag, kind), the reverse of the field order, so new
     * ThemeStateSupplier(true, 0) means dark mode with the color-system branch.
     */
    public ThemeStateSupplier(boolean z, int i) {
        this.kind = i;
        this.isDarkTheme = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.isDarkTheme;
        switch (i) {
            case 0:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = Bit24ThemeKt.LocalDarkMode;
                // With the flag set, the system is assembled inline from fifteen text, fifteen
                // icon, fifteen outline and fifty-four background tokens, ninety-nine positional
                // arguments in all. Their order must match the constructor's parameter order,
                // since a misplaced token silently colors the wrong role.
                if (z) {
                    StaticProvidableCompositionLocal staticProvidableCompositionLocal = Bit24ColorSystemKt.LocalBit24ColorSystem;
                    // Built from the dark variant of every palette token, in declaration order.
                    return new Bit24ColorSystem(
                            TextColorsKt.text1.dark, TextColorsKt.text2.dark, TextColorsKt.text3.dark,
                            TextColorsKt.text4.dark, TextColorsKt.text5.dark, TextColorsKt.text6.dark,
                            TextColorsKt.text7.dark, TextColorsKt.text8.dark, TextColorsKt.text9.dark,
                            TextColorsKt.text10.dark, TextColorsKt.text11.dark, TextColorsKt.text12.dark,
                            TextColorsKt.text13.dark, TextColorsKt.text14.dark, TextColorsKt.text15.dark,
                            IconColorsKt.icon1.dark, IconColorsKt.icon2.dark, IconColorsKt.icon3.dark,
                            IconColorsKt.icon4.dark, IconColorsKt.icon5.dark, IconColorsKt.icon6.dark,
                            IconColorsKt.icon7.dark, IconColorsKt.icon8.dark, IconColorsKt.icon9.dark,
                            IconColorsKt.icon10.dark, IconColorsKt.icon11.dark, IconColorsKt.icon12.dark,
                            IconColorsKt.icon13.dark, IconColorsKt.icon14.dark, IconColorsKt.icon15.dark,
                            OutlineColorsKt.outline1.dark, OutlineColorsKt.outline2.dark, OutlineColorsKt.outline3.dark,
                            OutlineColorsKt.outline4.dark, OutlineColorsKt.outline5.dark, OutlineColorsKt.outline6.dark,
                            OutlineColorsKt.outline7.dark, OutlineColorsKt.outline8.dark, OutlineColorsKt.outline9.dark,
                            OutlineColorsKt.outline10.dark, OutlineColorsKt.outline11.dark, OutlineColorsKt.outline12.dark,
                            OutlineColorsKt.outline13.dark, OutlineColorsKt.outline14.dark, OutlineColorsKt.outline15.dark,
                            BackgroundColorsKt.background1.dark, BackgroundColorsKt.background2.dark,
                            BackgroundColorsKt.background3.dark, BackgroundColorsKt.background4.dark,
                            BackgroundColorsKt.background5.dark, BackgroundColorsKt.background6.dark,
                            BackgroundColorsKt.background7.dark, BackgroundColorsKt.background8.dark,
                            BackgroundColorsKt.background9.dark, BackgroundColorsKt.background10.dark,
                            BackgroundColorsKt.background11.dark, BackgroundColorsKt.background12.dark,
                            BackgroundColorsKt.background13.dark, BackgroundColorsKt.background14.dark,
                            BackgroundColorsKt.background15.dark, BackgroundColorsKt.background16.dark,
                            BackgroundColorsKt.background17.dark, BackgroundColorsKt.background18.dark,
                            BackgroundColorsKt.background19.dark, BackgroundColorsKt.background20.dark,
                            BackgroundColorsKt.background21.dark, BackgroundColorsKt.background22.dark,
                            BackgroundColorsKt.background23.dark, BackgroundColorsKt.background24.dark,
                            BackgroundColorsKt.background25.dark, BackgroundColorsKt.background26.dark,
                            BackgroundColorsKt.background27.dark, BackgroundColorsKt.background28.dark,
                            BackgroundColorsKt.background29.dark, BackgroundColorsKt.background30.dark,
                            BackgroundColorsKt.background31.dark, BackgroundColorsKt.background32.dark,
                            BackgroundColorsKt.background33.dark, BackgroundColorsKt.background34.dark,
                            BackgroundColorsKt.background35.dark, BackgroundColorsKt.background36.dark,
                            BackgroundColorsKt.background37.dark, BackgroundColorsKt.background38.dark,
                            BackgroundColorsKt.background39.dark, BackgroundColorsKt.background40.dark,
                            BackgroundColorsKt.background41.dark, BackgroundColorsKt.background42.dark,
                            BackgroundColorsKt.background43.dark, BackgroundColorsKt.background44.dark,
                            BackgroundColorsKt.background45.dark, BackgroundColorsKt.background46.dark,
                            BackgroundColorsKt.background47.dark, BackgroundColorsKt.background48.dark,
                            BackgroundColorsKt.background49.dark, BackgroundColorsKt.background50.dark,
                            BackgroundColorsKt.background51.dark, BackgroundColorsKt.background52.dark,
                            BackgroundColorsKt.background53.dark, BackgroundColorsKt.background54.dark);
                }
                // With the flag clear, the light system is not built inline but delegated to
                // lightColorSystem(). For example, (false, 0) returns whatever that function
                // builds on this call.
                return Bit24ColorSystemKt.lightColorSystem();
            case 1:
                // Kind 1 boxes the flag and returns the result of passing it to SnapshotStateKt.h,
                // so (true, 1) yields h(Boolean.TRUE).
                return SnapshotStateKt.h(Boolean.valueOf(z));
            default:
                // Every other kind, negative ones included, returns the boxed flag itself: (false,
                // 5) gives Boolean.FALSE.
                return Boolean.valueOf(z);
        }
    }
}
