/*
 * An interface that PidMessage implements, adding nothing to MessageOrBuilder.
 */
package app.address;

import com.google.protobuf.MessageOrBuilder;

public interface PidMessageOrBuilder extends MessageOrBuilder {
}
