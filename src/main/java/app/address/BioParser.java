/*
 * Parses a Bio by passing the stream and extension registry to Bio's stream constructor; no
 * required-field check is made here.
 */
package app.address;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BioParser extends AbstractParser<Bio> {
    @Override
    public Bio parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Bio(input, extensionRegistry);
    }
}
