/*
 * Marker carrying @ComponentTreeDeps, which ties together the application's Hilt component tree.
 */
package cash.bit24.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class Bit24ProApplication_ComponentTreeDeps {
}
