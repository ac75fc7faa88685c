/*
 * Describes a component by its name, initializer class name and dependency names.
 */
package ir.dorravo.internal.init

internal class ComponentDescriptor(
    val name: String,
    val initializerClass: String,
    val dependencies: List<String> = emptyList(),
)
