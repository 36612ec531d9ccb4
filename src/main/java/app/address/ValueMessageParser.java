/*
 * Parses a ValueMessage by handing the stream and extension registry to the message's own
 * constructor; AbstractParser derives its other parse methods from this one.
 */
package app.address;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ValueMessageParser extends AbstractParser<ValueMessage> {
    @Override
    public ValueMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ValueMessage(input, extensionRegistry);
    }
}
