/*
 * Adds one serialized argument to the route being built in the wrapped RouteBuilder, choosing
 * between PATH and QUERY per element index. Path arguments are appended to c as a braced
 * placeholder, and query arguments pass the name and placeholder to a.
 */
package androidx.navigation.serialization

import androidx.navigation.CollectionNavType
import androidx.navigation.NavType

class c(@JvmField val a: RouteBuilder) :
    Function3<Int, String, NavType<out Any?>, Unit> {
    override fun invoke(elementIndex: Int, argName: String, navType: NavType<out Any?>) {
        // Collection arguments and optional elements go into the query, all others into the path.
        val paramType = if (
            navType is CollectionNavType ||
            a.a.descriptor.isElementOptional(elementIndex)
        ) {
            RouteBuilder.ParamType.QUERY
        } else {
            RouteBuilder.ParamType.PATH
        }

        when (paramType) {
            RouteBuilder.ParamType.PATH -> {
                // For example, argName "id" appends "/{id}" to the route text.
                a.c += "/" + "{$argName}"
            }
            RouteBuilder.ParamType.QUERY -> {
                a.a(argName, "{$argName}")
            }
        }
    }
}
