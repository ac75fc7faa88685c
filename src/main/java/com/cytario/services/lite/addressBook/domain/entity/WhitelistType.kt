/*
 * Closed set of two whitelist kinds, Standard and Shared, each a singleton.
 */
package com.cytario.services.lite.addressBook.domain.entity

sealed class WhitelistType{

    /**
     * An empty companion lets extension functions be called as WhitelistType.name().
     */
    companion object

    data object Standard : WhitelistType(){
        override fun toString(): String{
            return "Standard"
        }
    }
    data object Shared : WhitelistType(){
        override fun toString(): String{
            return "Shared"
        }
    }
}
