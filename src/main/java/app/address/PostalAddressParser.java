/*
 * Parses a PostalAddress by passing the stream and extension registry to the message's own
 * constructor; AbstractParser builds its other parse methods on this one.
 */
package app.address;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class PostalAddressParser extends AbstractParser<PostalAddress> {
    @Override
    public PostalAddress parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PostalAddress(input, extensionRegistry);
    }
}
