/*
 * Builds PidVerification messages, which have no declared fields, so the builder carries only the
 * unknown fields kept by the protobuf base builder. Data enters through mergeFrom, either from
 * another message or from a CodedInputStream parsed by PidVerification.PARSER and then merged.
 * buildPartial turns the builder into a message, and build adds the message's isInitialized check.
 */
package app.address;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class PidVerificationBuilder extends GeneratedMessage.Builder<PidVerificationBuilder> implements PidVerificationOrBuilder {

    private PidVerificationBuilder() {
    }

    PidVerificationBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static PidVerificationBuilder create() {
        return new PidVerificationBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PidVerification.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pv_fieldAccessorTable
                .ensureFieldAccessorsInitialized(PidVerification.class, PidVerificationBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return PidVerification.getDescriptor();
    }

    @Override
    public PidVerification getDefaultInstanceForType() {
        return PidVerification.getDefaultInstance();
    }

    @Override
    public PidVerificationBuilder clone() {
        // The copy goes through buildPartial, so it carries just the unknown fields and skips any
        // initialization check.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public PidVerification build() {
        PidVerification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public PidVerification buildPartial() {
        PidVerification result = new PidVerification(this);
        onBuilt();
        return result;
    }

    @Override
    public PidVerificationBuilder mergeFrom(Message other) {
        if (other instanceof PidVerification) {
            return mergeFrom((PidVerification) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public PidVerificationBuilder mergeFrom(PidVerification other) {
        // The shared default instance is skipped by identity; any other instance contributes only
        // its unknown fields.
        if (other != PidVerification.getDefaultInstance()) {
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }

    @Override
    public PidVerificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PidVerification parsedMessage = null;
        try {
            // parsePartialFrom does not require initialization. On a parse error the finally block
            // merges the partly read message before the exception is rethrown, so the builder
            // keeps what was read; a null unfinished message merges nothing.
            parsedMessage = PidVerification.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PidVerification) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No fields are required, so the builder always reports itself ready.
        return true;
    }
}
