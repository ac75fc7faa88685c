/*
 * Key function that ignores its item and always returns null.
 */
package com.cytario.core.ui

internal object FontIconPreviewItemKey:Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
