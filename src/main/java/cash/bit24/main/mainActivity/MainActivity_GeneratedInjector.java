/*
 * Hilt entry point whose inject method Hilt_MainActivity$1 calls, at most once per activity, to
 * fill a MainActivity's members.
 */
package cash.bit24.main.mainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
    void inject(MainActivity mainActivity);
}
