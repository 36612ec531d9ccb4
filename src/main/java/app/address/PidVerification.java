/*
 * Immutable message whose whole content is the set of raw fields read from its input, written back
 * out as they came. Parsing runs in the private stream constructor, which passes every tag to
 * parseUnknownField until the input ends. PARSER wraps that constructor for the static parseFrom
 * and parseDelimitedFrom overloads. An instance built from a builder takes the builder's unknown
 * fields instead, and the default instance holds none. Serialization and size both come from the
 * unknown-field set, and isInitialized never fails.
 */
package app.address;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

/**
 * Protobuf type {@code in.gov.uidai.authserver.protobuf.Pv}. No field of it is declared here: what it carries on
 * the wire is kept in its unknown fields.
 */
public final class PidVerification extends com.google.protobuf.GeneratedMessage implements PidVerificationOrBuilder {
    // Use PidVerification.newBuilder() to construct.
    PidVerification(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Content comes entirely from the builder's unknown fields.
        this.unknownFields = builder.getUnknownFields();
    }

    private PidVerification(boolean noInit) {
        // The noInit flag is not read. This constructor only gives the default instance an empty
        // set.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty instance, returned by both default-instance getters.
     */
    private static final PidVerification defaultInstance = new PidVerification(true);

    public static PidVerification getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final PidVerification getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private PidVerification(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // The loop ends when readTag gives 0 at the end of input or parseUnknownField
                // reports an end-group tag. All other tags are kept as unknown fields.
                if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The error carries this half-built message, so callers can keep the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Non-protocol I/O errors are converted into a protocol error that keeps their message
            // text.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Assigned in finally so the field is set whether or not parsing failed. The
            // unfinished message attached above relies on this.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pv_descriptor;
    }

    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pv_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PidVerification.class, PidVerificationBuilder.class);
    }

    /**
     * Entry point for every static parse overload in this class.
     */
    public static Parser<PidVerification> PARSER =
            new AbstractParser<PidVerification>() {
                public PidVerification parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PidVerification(input, extensionRegistry);
                }
            };

    @Override
    public final Parser<PidVerification> getParserForType() {
        return PARSER;
    }

    public final boolean isInitialized() {
        // Always complete, because there are no required fields to check.
        return true;
    }

    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Writes nothing beyond the unknown fields, so serializing a parsed instance reproduces
        // the fields it read.
        getUnknownFields().writeTo(output);
    }

    public final int getSerializedSize() {
        // Stays consistent with writeTo by drawing on the same set.
        return getUnknownFields().getSerializedSize();
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected final Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static PidVerification parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PidVerification parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PidVerification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Treats the whole array as one message; malformed bytes raise
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static PidVerification parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PidVerification parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static PidVerification parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PidVerification parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        // Expects a varint length prefix before the message. At the end of the stream it returns
        // null instead of throwing.
        return PARSER.parseDelimitedFrom(input);
    }

    public static PidVerification parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PidVerification parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static PidVerification parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PidVerificationBuilder newBuilder() {
        return PidVerificationBuilder.create();
    }

    @Override
    public final PidVerificationBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PidVerificationBuilder newBuilder(PidVerification prototype) {
        // Returns a builder preloaded with the prototype's unknown fields through mergeFrom.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final PidVerificationBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final PidVerificationBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // Parent-linked builder for editing this message inside an enclosing builder.
        return new PidVerificationBuilder(parent);
    }
}
