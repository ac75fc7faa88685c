/*
 * Declares an empty FlatBuffers Table subclass with a nested BaseVector subclass and no accessors.
 */
package org.tensorflow.lite.schema;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Table;

public final class BitcastOptions extends Table {
  public static final class Vector extends BaseVector {
  }
}
