/*
 * Dagger members injector for MainActivity; injectMembers has an empty body, so it sets no field
 * of the instance.
 */
package cash.bit24.main.mainActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    public void injectMembers(MainActivity instance) {
    }
}
