/*
 * Parser for PidMessage whose parsePartialFrom builds the message through its stream constructor.
 * The checked parseFrom variants inherited from AbstractParser build on that method.
 */
package app.address;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class PidParser extends AbstractParser<PidMessage> {
    @Override
    public PidMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PidMessage(input, extensionRegistry);
    }
}
