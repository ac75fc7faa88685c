/*
 * Boolean callback that ignores its argument. Arity 0 or 1 returns isDark of the captured
 * ThemeMode, and any other arity returns the negation of a Boolean State's current value.
 */
package cash.bit24.main.mainActivity

import androidx.compose.runtime.State
import com.cytario.core.domain.model.ThemeMode

class MainActivityPredicate(
    val mosIsVisible: Any?,
    val arity: Int,
) : Function1<Any?, Boolean> {

    override fun invoke(mos: Any?): Boolean {
        return when (arity) {
            0 -> (mosIsVisible as ThemeMode).isDark
            1 -> (mosIsVisible as ThemeMode).isDark
            else -> !((mosIsVisible as State<*>).value as Boolean)
        }
    }
}
