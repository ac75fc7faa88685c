/*
 * A zero-argument Unit callback whose invoke always throws NullPointerException.
 */
package com.cytario.design_system.tabbar

class Bit24TabSwitcherClickLambda : Function0<Unit> {
    override operator fun invoke() {
        throw NullPointerException()
    }
}
