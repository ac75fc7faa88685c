/*
 * Declares an empty class with no fields, constructors or methods beyond Object's.
 */
package org.tensorflow.lite.support.metadata.schema;

public class CustomMetadataT {
}
