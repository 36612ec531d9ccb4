/*
 * Builds the protobuf file descriptor for address.proto by hand when the class loads. The message,
 * field and enumType helpers assemble nine message types and four enums, and
 * FileDescriptor.buildFrom then validates and links them. Each message's Descriptor is taken by
 * its position in the file and paired with a FieldAccessorTable. The builders and messages of this
 * package read those through the package-private static fields. Enum values are copied from the
 * Java enums, so the descriptor's constants and numbers match theirs, and every field is final and
 * set once in the static block.
 */
package app.address;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.ProtocolMessageEnum;

import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL;
import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED;
import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.LABEL_REQUIRED;
import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_BYTES;
import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_ENUM;
import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32;
import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE;
import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING;

/**
 * Descriptor of the file {@code in.gov.uidai.authserver.protobuf} (messages Pid, Demo, Pi, Dob, Pa, Pfa, Bio, Bios,
 * Pv and enums Language, DeliveryChannel, BioFormat, BiometricType), built in Java as no protoc output is kept.
 */
public final class AddressProto {
    /**
     * Protobuf package of every type declared here; field() also uses it to build fully qualified
     * references to message and enum types.
     */
    private static final String PACKAGE = "in.gov.uidai.authserver.protobuf";
    /**
     * Assigned once in the static block; if building fails, class initialization fails, so callers
     * never get an unbuilt value from getDescriptor.
     */
    private static final Descriptors.FileDescriptor descriptor;

    /**
     * Each message has a descriptor and an accessor table, filled in the static block after the
     * file is linked. Each builder's internalGetFieldAccessorTable returns its table, which
     * supplies the reflection-based field access for that message.
     */
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Pid_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Pid_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Demo_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Demo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Pi_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Pi_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Dob_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Dob_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Pa_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Pa_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Pfa_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Pfa_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Bio_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Bio_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Bios_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Bios_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_in_gov_uidai_authserver_protobuf_Pv_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_in_gov_uidai_authserver_protobuf_Pv_fieldAccessorTable;

    private AddressProto() {
    }

    /**
     * The message descriptors held in the fields above are entries of this file descriptor, taken
     * from its getMessageTypes list.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Messages are added in the order Pid, Demo, Pi, Dob, Pa, Pfa, Bio, Bios, Pv, and the
        // getMessageTypes indices 0 to 8 below depend on it: inserting or moving a message means
        // shifting every later index. Field numbers are the wire tags. With no syntax set the file
        // is proto2, which gives LABEL_REQUIRED its effect on isInitialized. A message may name
        // another declared later, such as Pid naming Demo, because names are resolved only at
        // buildFrom.
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("address.proto")
                .setPackage(PACKAGE)
                .setOptions(FileOptions.newBuilder().setJavaPackage("app.address")
                        .setJavaOuterClassname("AddressProto").setJavaMultipleFiles(true))
                .addMessageType(message("Pid",
                        field("ver", 1, LABEL_REQUIRED, TYPE_STRING, null),
                        field("ts", 2, LABEL_REQUIRED, TYPE_STRING, null),
                        field("wadh", 3, LABEL_REQUIRED, TYPE_STRING, null),
                        field("demo", 4, LABEL_OPTIONAL, TYPE_MESSAGE, "Demo"),
                        field("bios", 5, LABEL_OPTIONAL, TYPE_MESSAGE, "Bios"),
                        field("pv", 6, LABEL_OPTIONAL, TYPE_MESSAGE, "Pv")))
                .addMessageType(message("Demo",
                        field("lang", 1, LABEL_OPTIONAL, TYPE_ENUM, "Language"),
                        field("pi", 2, LABEL_OPTIONAL, TYPE_MESSAGE, "Pi"),
                        field("pa", 3, LABEL_OPTIONAL, TYPE_MESSAGE, "Pa"),
                        field("pfa", 4, LABEL_OPTIONAL, TYPE_MESSAGE, "Pfa")))
                .addMessageType(message("Pi"))
                .addMessageType(message("Dob",
                        field("year", 1, LABEL_REQUIRED, TYPE_INT32, null),
                        field("month", 2, LABEL_OPTIONAL, TYPE_INT32, null),
                        field("day", 3, LABEL_OPTIONAL, TYPE_INT32, null)))
                .addMessageType(message("Pa",
                        field("ms", 1, LABEL_OPTIONAL, TYPE_ENUM, "DeliveryChannel"),
                        field("co", 2, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("house", 3, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("street", 4, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("lm", 5, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("loc", 6, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("vtc", 7, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("subdist", 8, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("dist", 9, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("state", 10, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("pc", 11, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("po", 12, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("country", 13, LABEL_OPTIONAL, TYPE_STRING, null)))
                .addMessageType(message("Pfa",
                        field("ms", 1, LABEL_OPTIONAL, TYPE_ENUM, "DeliveryChannel"),
                        field("av", 2, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("mv", 3, LABEL_OPTIONAL, TYPE_INT32, null),
                        field("lav", 4, LABEL_OPTIONAL, TYPE_STRING, null),
                        field("lmv", 5, LABEL_OPTIONAL, TYPE_INT32, null)))
                .addMessageType(message("Bio",
                        field("type", 1, LABEL_REQUIRED, TYPE_ENUM, "BioFormat"),
                        field("posh", 2, LABEL_REQUIRED, TYPE_ENUM, "BiometricType"),
                        field("content", 3, LABEL_REQUIRED, TYPE_BYTES, null),
                        field("bs", 4, LABEL_REQUIRED, TYPE_STRING, null)))
                .addMessageType(message("Bios",
                        field("bio", 1, LABEL_REPEATED, TYPE_MESSAGE, "Bio"),
                        field("dih", 2, LABEL_REQUIRED, TYPE_STRING, null)))
                .addMessageType(message("Pv"))
                .addEnumType(enumType("Language", Language.values()))
                .addEnumType(enumType("DeliveryChannel", DeliveryChannel.values()))
                .addEnumType(enumType("BioFormat", BioFormat.values()))
                .addEnumType(enumType("BiometricType", BiometricType.values()))
                .build();
        // Linking runs with no dependencies, so every typeName must name a message or enum in this
        // same file. An unresolved name or a duplicate field number makes buildFrom throw
        // DescriptorValidationException.
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // Class initialization fails here, and the JVM then reports any later use of
            // AddressProto as NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
        // Index 0 is Pid as added above. The table pairs camel-case names with fields by position,
        // so the names must follow the fields' declaration order. Each name is the stem of the
        // accessors found by reflection, e.g. "Ver" for getVer and hasVer on Pid and its builder.
        internal_static_in_gov_uidai_authserver_protobuf_Pid_descriptor = descriptor.getMessageTypes().get(0);
        internal_static_in_gov_uidai_authserver_protobuf_Pid_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Pid_descriptor, "Ver", "Ts", "Wadh", "Demo", "Bios", "Pv");
        internal_static_in_gov_uidai_authserver_protobuf_Demo_descriptor = descriptor.getMessageTypes().get(1);
        internal_static_in_gov_uidai_authserver_protobuf_Demo_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Demo_descriptor, "Lang", "Pi", "Pa", "Pfa");
        // Pi declares no fields, so its table gets no names; Pv at index 8 is handled the same
        // way.
        internal_static_in_gov_uidai_authserver_protobuf_Pi_descriptor = descriptor.getMessageTypes().get(2);
        internal_static_in_gov_uidai_authserver_protobuf_Pi_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Pi_descriptor);
        // Index 3 follows Pid, Demo and Pi; Year, Month and Day match Dob's three fields in order.
        internal_static_in_gov_uidai_authserver_protobuf_Dob_descriptor = descriptor.getMessageTypes().get(3);
        internal_static_in_gov_uidai_authserver_protobuf_Dob_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Dob_descriptor, "Year", "Month", "Day");
        internal_static_in_gov_uidai_authserver_protobuf_Pa_descriptor = descriptor.getMessageTypes().get(4);
        // Names are paired with fields by position, so this list must keep the same count and
        // order as the thirteen Pa fields declared above.
        internal_static_in_gov_uidai_authserver_protobuf_Pa_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Pa_descriptor, "Ms", "Co", "House", "Street", "Lm",
                "Loc", "Vtc", "Subdist", "Dist", "State", "Pc", "Po", "Country");
        internal_static_in_gov_uidai_authserver_protobuf_Pfa_descriptor = descriptor.getMessageTypes().get(5);
        internal_static_in_gov_uidai_authserver_protobuf_Pfa_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Pfa_descriptor, "Ms", "Av", "Mv", "Lav", "Lmv");
        internal_static_in_gov_uidai_authserver_protobuf_Bio_descriptor = descriptor.getMessageTypes().get(6);
        internal_static_in_gov_uidai_authserver_protobuf_Bio_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Bio_descriptor, "Type", "Posh", "Content", "Bs");
        // Index 7 is Bios; BioSetBuilder reads this table, so BioSet is the Java type for this
        // message.
        internal_static_in_gov_uidai_authserver_protobuf_Bios_descriptor = descriptor.getMessageTypes().get(7);
        internal_static_in_gov_uidai_authserver_protobuf_Bios_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Bios_descriptor, "Bio", "Dih");
        internal_static_in_gov_uidai_authserver_protobuf_Pv_descriptor = descriptor.getMessageTypes().get(8);
        internal_static_in_gov_uidai_authserver_protobuf_Pv_fieldAccessorTable = table(
                internal_static_in_gov_uidai_authserver_protobuf_Pv_descriptor);
    }

    /**
     * Adds the fields in argument order, which becomes the declaration order the accessor tables
     * rely on; with no fields, as for Pi and Pv, the result is an empty message type.
     */
    private static DescriptorProto message(String name, FieldDescriptorProto... fields) {
        DescriptorProto.Builder message = DescriptorProto.newBuilder().setName(name);
        for (FieldDescriptorProto field : fields) {
            message.addField(field);
        }
        return message.build();
    }

    /**
     * typeName is null for scalar fields. For message and enum fields it is made fully qualified
     * with a leading dot, e.g. "Demo" becomes "." + PACKAGE + ".Demo", so resolution does not
     * depend on scope lookup.
     */
    private static FieldDescriptorProto field(String name, int number, Label label, Type type, String typeName) {
        FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder()
                .setName(name).setNumber(number).setLabel(label).setType(type);
        if (typeName != null) {
            field.setTypeName("." + PACKAGE + "." + typeName);
        }
        return field.build();
    }

    /**
     * Each Java constant's name and getNumber become one enum value, in the Java declaration
     * order. The ProtocolMessageEnum bound is what makes getNumber available on E.
     */
    private static <E extends Enum<E> & ProtocolMessageEnum> EnumDescriptorProto enumType(String name, E[] values) {
        EnumDescriptorProto.Builder type = EnumDescriptorProto.newBuilder().setName(name);
        for (E value : values) {
            type.addValue(EnumValueDescriptorProto.newBuilder().setName(value.name()).setNumber(value.getNumber()));
        }
        return type.build();
    }

    /**
     * Keeps the static block to one call per message; the table stores the names only and resolves
     * its accessor methods later, when ensureFieldAccessorsInitialized is given the message and
     * builder classes.
     */
    private static GeneratedMessage.FieldAccessorTable table(Descriptors.Descriptor type, String... camelCaseNames) {
        return new GeneratedMessage.FieldAccessorTable(type, camelCaseNames);
    }
}
