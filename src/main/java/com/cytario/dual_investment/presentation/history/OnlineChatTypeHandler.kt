/*
 * Casts the argument to OnlineChatType and passes scope, along with a block holding callback, that
 * type and context, to BuildersKt.c.
 */
package com.cytario.dual_investment.presentation.history

import android.content.Context
import com.cytario.support.chat.core.enum_.OnlineChatType
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope

class OnlineChatTypeHandler(
    private val context: Context,
    private val callback: (Any?) -> Any?,
    private val scope: CoroutineScope,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        // Any argument that is not an OnlineChatType, including null, makes this cast throw.
        val type = p as OnlineChatType
        val block = `HistoryScreenKt$HistoryScreenContent$4$1$11$2$1$1`(callback, type, context, null)
        BuildersKt.c(scope, null, null, block, 3)
    }
}
