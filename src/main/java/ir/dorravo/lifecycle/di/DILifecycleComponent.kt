/*
 * Supplies AppState, Lifecycle and AppLifecycleNotifier through generated providers, fetching each
 * one on every accessor call rather than holding it in the component.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppLifecycleNotifier_Provider
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.AppState_Provider
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.Lifecycle_Provider

internal class DILifecycleComponent private constructor() : LifecycleComponent {
    override fun appState(): AppState = AppState_Provider.get()


    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()

    override fun lifecycleNotifier(): AppLifecycleNotifier = AppLifecycleNotifier_Provider.get()

    class Builder {
        fun build(): LifecycleComponent {
            return DILifecycleComponent()
        }

        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent) = apply {
            // The dependency goes into the shared LifecycleComponentDependencies holder, not into
            // the builder, so it applies to every component and a later call overwrites it.
            LifecycleComponentDependencies.metrixInternalComponent = metrixInternalComponent
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
