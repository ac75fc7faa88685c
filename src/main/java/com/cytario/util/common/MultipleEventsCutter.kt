/*
 * An empty marker interface whose companion object can take extension functions.
 */
package com.cytario.util.common

interface MultipleEventsCutter {
    companion object
}
