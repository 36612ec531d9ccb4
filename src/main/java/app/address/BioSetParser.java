/*
 * Parses a BioSet by passing the stream and extension registry to BioSet's stream constructor;
 * required fields are not checked here.
 */
package app.address;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BioSetParser extends AbstractParser<BioSet> {
    @Override
    public BioSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new BioSet(input, extensionRegistry);
    }
}
