/*
 * Read-side view shared by PersonalInfo and its builder; it adds no accessors of its own.
 */
package app.address;

import com.google.protobuf.MessageOrBuilder;

public interface PersonalInfoOrBuilder extends MessageOrBuilder {
}
