/*
 * Read view shared by Bio and its builder: presence checks and getters for the four fields, with
 * bs exposed both as a String and as raw bytes.
 */
package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface BioOrBuilder extends MessageOrBuilder {
    boolean hasType();

    BioFormat getType();

    boolean hasPosh();

    BiometricType getPosh();

    boolean hasContent();

    ByteString getContent();

    boolean hasBs();

    String getBs();

    ByteString getBsBytes();
}
