/*
 * Mutable counterpart of PersonalInfo that carries only unknown fields, kept by the base builder.
 * Content enters through mergeFrom, either from another message or by parsing a stream. It leaves
 * through buildPartial, where the PersonalInfo constructor takes over the builder's unknown
 * fields. With no fields to check, isInitialized is always true, so build behaves like
 * buildPartial.
 */
package app.address;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class PersonalInfoBuilder extends GeneratedMessage.Builder<PersonalInfoBuilder> implements PersonalInfoOrBuilder {

    private PersonalInfoBuilder() {
    }

    PersonalInfoBuilder(Object parent) {
        super(BuilderParents.of(parent));
    }

    static PersonalInfoBuilder create() {
        return new PersonalInfoBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PersonalInfo.getDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pi_fieldAccessorTable
                .ensureFieldAccessorsInitialized(PersonalInfo.class, PersonalInfoBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return PersonalInfo.getDescriptor();
    }

    @Override
    public PersonalInfo getDefaultInstanceForType() {
        return PersonalInfo.getDefaultInstance();
    }

    @Override
    public PersonalInfoBuilder clone() {
        // Copies by building a message and merging it into a fresh builder.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public PersonalInfo build() {
        PersonalInfo result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public PersonalInfo buildPartial() {
        PersonalInfo result = new PersonalInfo(this);
        onBuilt();
        return result;
    }

    @Override
    public PersonalInfoBuilder mergeFrom(Message other) {
        if (other instanceof PersonalInfo) {
            return mergeFrom((PersonalInfo) other);
        }
        // Messages that are not PersonalInfo fall back to the base builder's descriptor-driven
        // merge.
        super.mergeFrom(other);
        return this;
    }

    public PersonalInfoBuilder mergeFrom(PersonalInfo other) {
        // The shared default instance holds no unknown fields, so it is skipped by identity. Any
        // other source has its unknown fields added to this builder's.
        if (other != PersonalInfo.getDefaultInstance()) {
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }

    @Override
    public PersonalInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        PersonalInfo parsedMessage = null;
        try {
            parsedMessage = PersonalInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // A failed parse still merges the fields read before the error, through the finally
            // block, before the exception propagates.
            parsedMessage = (PersonalInfo) e.getUnfinishedMessage();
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
        return true;
    }
}
