/*
 * Immutable message that holds nothing but the raw fields read from the wire, and writes them back
 * unchanged. The stream constructor loops over tags and hands each one to parseUnknownField,
 * collecting them in an UnknownFieldSet. writeTo and getSerializedSize use that set alone, so a
 * parsed message reserializes to the same fields. The static parseFrom and parseDelimitedFrom
 * overloads all go through PARSER. Builders come from PersonalInfoBuilder, and the builder
 * constructor adopts that builder's unknown fields. isInitialized is constant true, so no parse or
 * build fails on a missing field.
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
 * Protobuf type {@code in.gov.uidai.authserver.protobuf.Pi}. No field of it is declared here: what it carries on
 * the wire is kept in its unknown fields.
 */
public final class PersonalInfo extends com.google.protobuf.GeneratedMessage implements PersonalInfoOrBuilder {
    // Use PersonalInfo.newBuilder() to construct.
    PersonalInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // The builder's unknown fields become this message's entire content.
        this.unknownFields = builder.getUnknownFields();
    }

    private PersonalInfo(boolean noInit) {
        // Used only for the default instance, which starts with the empty unknown-field set. The
        // flag itself is not read.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message. PersonalInfoBuilder compares against it by identity to skip merging.
     */
    private static final PersonalInfo defaultInstance = new PersonalInfo(true);

    public static PersonalInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final PersonalInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private PersonalInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, and parseUnknownField returns false on an
                // end-group tag; either one ends the loop. Every other field, whatever its number,
                // is stored in unknownFields.
                if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly read message to the error, so a caller can recover the fields
            // read so far.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are rewrapped as a protocol error that keeps the message text and
            // the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. This way the final field is always assigned,
            // and the unfinished message carries what was read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pi_descriptor;
    }

    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pi_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PersonalInfo.class, PersonalInfoBuilder.class);
    }

    /**
     * Every static parse method below delegates here, and parsePartialFrom builds through the
     * stream constructor.
     */
    public static Parser<PersonalInfo> PARSER =
            new AbstractParser<PersonalInfo>() {
                public PersonalInfo parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PersonalInfo(input, extensionRegistry);
                }
            };

    @Override
    public final Parser<PersonalInfo> getParserForType() {
        return PARSER;
    }

    public final boolean isInitialized() {
        // There are no required fields, so any instance, even one with no data, counts as
        // complete.
        return true;
    }

    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Output consists of the stored unknown fields alone.
        getUnknownFields().writeTo(output);
    }

    public final int getSerializedSize() {
        // Matches writeTo, since both draw only on the unknown fields.
        return getUnknownFields().getSerializedSize();
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected final Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialization is handed to the superclass's replacement object.
        return super.writeReplace();
    }

    public static PersonalInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonalInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonalInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PersonalInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PersonalInfo parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static PersonalInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a length prefix first, then exactly that many bytes as one message, so several
     * messages can share one stream. Returns null if the stream is already at its end.
     */
    public static PersonalInfo parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static PersonalInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PersonalInfo parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static PersonalInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PersonalInfoBuilder newBuilder() {
        return PersonalInfoBuilder.create();
    }

    @Override
    public final PersonalInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PersonalInfoBuilder newBuilder(PersonalInfo prototype) {
        // Starts from an empty builder and merges the prototype into it, which copies the
        // prototype's unknown fields.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final PersonalInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final PersonalInfoBuilder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // Builder tied to a parent, used when this message is edited as part of an enclosing
        // builder.
        return new PersonalInfoBuilder(parent);
    }
}
