/*
 * Read-only view of PidVerification state; adds nothing to MessageOrBuilder.
 */
package app.address;

import com.google.protobuf.MessageOrBuilder;

public interface PidVerificationOrBuilder extends MessageOrBuilder {
}
