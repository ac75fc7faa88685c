/*
 * Describes a field's error or warning message through a string resource id plus format arguments.
 */
package com.cytario.core.ui.model

sealed class ProFieldInfoType(val messageResId: Int, vararg val formatArgs: Any) {

    class Error(messageResId: Int, vararg formatArgs: Any) :
        ProFieldInfoType(messageResId, *formatArgs)

    /**
     * Passes -1 as the resource id and no format arguments, because the text is carried in
     * `message`.
     */
    class ErrorWithDynamicMessage(val message: String) :
        ProFieldInfoType(-1)

    class Warning(messageResId: Int, vararg formatArgs: Any) :
        ProFieldInfoType(messageResId, *formatArgs)
}
