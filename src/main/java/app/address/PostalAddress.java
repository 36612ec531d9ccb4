/*
 * Holds one postal address as an immutable protobuf message with thirteen optional fields: one
 * delivery-channel enum and twelve text fields. The parsing constructor reads the wire format tag
 * by tag, stores each string field as raw bytes and marks it present in the bit mask bitField0_.
 * The getters turn those bytes into Strings only when asked. writeTo and getSerializedSize read
 * the same bit mask, so only fields marked present are written. Every static parse method goes
 * through PARSER, and builders come from PostalAddressBuilder.
 */
package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PostalAddress extends GeneratedMessage implements AddressOrBuilder {
	/**
	 * Shared parser behind every static parseFrom and parseDelimitedFrom overload and
	 * getParserForType, so all entry points decode the same way.
	 */
	public static Parser<PostalAddress> PARSER = new PostalAddressParser();
	  

	static {
		// Runs once at class load and builds the shared default instance through the no-init
		// constructor. initFields then sets the defaults, and bitField0_ stays 0, so every has*
		// returns false and the instance serializes to zero bytes.
		PostalAddress instance;
		instance = new PostalAddress(true);
		instance.initFields();
		defaultInstance = instance;
	}

	/**
	 * Holds fields whose tags match no case below, plus enum numbers with no DeliveryChannel
	 * constant. writeTo emits them after the known fields, so they survive a parse and write round
	 * trip.
	 */
	private final UnknownFieldSet unknownFields;

	/**
	 * Takes only the unknown fields from the builder; the field values and the bit mask are not
	 * copied in this constructor.
	 */
	PostalAddress(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initializer; the boolean is ignored and the unknown set starts
	 * empty.
	 */
	private PostalAddress(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final PostalAddress defaultInstance;

	public static PostalAddress getDefaultInstance() {
		return defaultInstance;
	}

	public PostalAddress getDefaultInstanceForType() {
		return defaultInstance;
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until readTag returns 0 or parseUnknownField reports a group end. A tag is field
	 * number times 8 plus wire type: 8 is field 1 as a varint, 18 is field 2 length-delimited
	 * (2*8+2), and 106 is field 13 (13*8+2). If a field repeats, the last value overwrites earlier
	 * ones.
	 */
	PostalAddress(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Sets the defaults first, so any field absent from the input still reads as E or an empty
		// string.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				ByteString byteString;
				int tag = input.readTag();
				switch (tag) {
				// An unrecognised tag is kept in unknownFields; a false result means an end-group
				// tag was read, which ends this message.
				default:
					if (!parseUnknownField(input, unknownFields, extensionRegistry,
							tag)) {
						done = true;
						continue;
					}
					continue;
				// readTag returns 0 at the end of the input, which is the normal exit.
				case 0:
					done = true;
					continue;
				case 8:
					// If the number has no DeliveryChannel constant, valueOf gives null. The raw
					// number is then kept as unknown varint field 1 and bit 0x1 stays clear, so
					// hasMs is false and getMs returns E.
					int rawValue = input.readEnum();
					DeliveryChannel value = DeliveryChannel.valueOf(rawValue);
					if (value == null) {
						unknownFields.mergeVarintField(1, rawValue);
						continue;
					}
					this.bitField0_ |= 0x1;
					this.ms_ = value;
					continue;
				case 18:
					// Text arrives as undecoded bytes; UTF-8 decoding is left to the getters, so
					// parsing never fails on bad text.
					byteString = input.readBytes();
					this.bitField0_ |= 0x2;
					this.co_ = byteString;
					continue;
				case 26:
					byteString = input.readBytes();
					this.bitField0_ |= 0x4;
					this.house_ = byteString;
					continue;
				case 34:
					byteString = input.readBytes();
					this.bitField0_ |= 0x8;
					this.street_ = byteString;
					continue;
				case 42:
					byteString = input.readBytes();
					this.bitField0_ |= 0x10;
					this.lm_ = byteString;
					continue;
				case 50:
					byteString = input.readBytes();
					this.bitField0_ |= 0x20;
					this.loc_ = byteString;
					continue;
				case 58:
					byteString = input.readBytes();
					this.bitField0_ |= 0x40;
					this.vtc_ = byteString;
					continue;
				case 66:
					byteString = input.readBytes();
					this.bitField0_ |= 0x80;
					this.subdist_ = byteString;
					continue;
				case 74:
					byteString = input.readBytes();
					this.bitField0_ |= 0x100;
					this.dist_ = byteString;
					continue;
				case 82:
					byteString = input.readBytes();
					this.bitField0_ |= 0x200;
					this.state_ = byteString;
					continue;
				case 90:
					byteString = input.readBytes();
					this.bitField0_ |= 0x400;
					this.pc_ = byteString;
					continue;
				case 98:
					byteString = input.readBytes();
					this.bitField0_ |= 0x800;
					this.po_ = byteString;
					continue;
				case 106:
					byteString = input.readBytes();
					this.bitField0_ |= 0x1000;
					this.country_ = byteString;
					continue;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message, so callers can see what was read before the
			// error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O errors are wrapped so the constructor throws only
			// InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so unknown fields gathered before an error
			// stay on the partial message.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	  }

	public static final Descriptors.Descriptor getDescriptor() {
		return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pa_descriptor;
	}

	/**
	 * The accessor table is bound to this class and its builder on first use and backs reflective
	 * field access.
	 */
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return AddressProto.internal_static_in_gov_uidai_authserver_protobuf_Pa_fieldAccessorTable
				.ensureFieldAccessorsInitialized(PostalAddress.class,
				PostalAddressBuilder.class);
	}

	public Parser<PostalAddress> getParserForType() {
		return PARSER;
	}

	/**
	 * One presence bit per field: field number n uses bit 1<<(n-1), from 0x1 for ms_ up to 0x1000
	 * for country_. For example, reading tag 34 (street, field 4) sets 0x8.
	 */
	int bitField0_;

	public static final int MS_FIELD_NUMBER  = 1;
	DeliveryChannel ms_;

	/**
	 * Masks out the field's bit and compares it with the mask itself; every has* below follows
	 * this form with its own bit.
	 */
	public boolean hasMs() {
		return ((this.bitField0_ & 0x1) == 1);
	}

	/**
	 * Returns the enum even when hasMs is false, in which case it is the default E.
	 */
	public DeliveryChannel getMs() {
		return this.ms_;
	}

	public static final int CO_FIELD_NUMBER  = 2;
	/**
	 * Holds a String or a ByteString, whichever form was last produced; both getters below may
	 * swap it.
	 */
	Object co_;

	public boolean hasCo() {
		return ((this.bitField0_ & 0x2) == 2);
	}

	/**
	 * Decodes the stored bytes on demand. Valid UTF-8 is cached as a String, so later calls return
	 * at once. Invalid bytes are decoded again on every call, with replacement characters, and the
	 * ByteString is kept so the original bytes are written back unchanged.
	 */
	public String getCo() {
		Object ref = this.co_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.co_ = s;
		return s;
	}

	/**
	 * Encodes a cached String back to UTF-8 and stores the ByteString in its place; writeTo and
	 * getSerializedSize read fields through these byte getters.
	 */
	public ByteString getCoBytes() {
		Object ref = this.co_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.co_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int HOUSE_FIELD_NUMBER = 3;
	Object house_;

	public boolean hasHouse() {
		return ((this.bitField0_ & 0x4) == 4);
	}

	/**
	 * Same lazy decode as getCo, applied to house_.
	 */
	public String getHouse() {
		Object ref = this.house_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.house_ = s;
		return s;
	}

	public ByteString getHouseBytes() {
		Object ref = this.house_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.house_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int STREET_FIELD_NUMBER = 4;
	Object street_;

	public boolean hasStreet() {
		return ((this.bitField0_ & 0x8) == 8);
	}

	public String getStreet() {
		Object ref = this.street_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.street_ = s;
		return s;
	}

	public ByteString getStreetBytes() {
		Object ref = this.street_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.street_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int LM_FIELD_NUMBER = 5;
	Object lm_;

	public boolean hasLm() {
		// The mask 0x10 equals 16, so the comparison holds only when bit 5 is set.
		return ((this.bitField0_ & 0x10) == 16);
	}

	public String getLm() {
		Object ref = this.lm_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.lm_ = s;
		return s;
	}

	public ByteString getLmBytes() {
		Object ref = this.lm_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.lm_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int LOC_FIELD_NUMBER = 6;
	Object loc_;

	/**
	 * Bit 0x20 marks loc_ as present; its getters below convert exactly as for co_.
	 */
	public boolean hasLoc() {
		return ((this.bitField0_ & 0x20) == 32);
	}

	public String getLoc() {
		Object ref = this.loc_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.loc_ = s;
		return s;
	}

	public ByteString getLocBytes() {
		Object ref = this.loc_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.loc_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int VTC_FIELD_NUMBER = 7;
	Object vtc_;

	public boolean hasVtc() {
		return ((this.bitField0_ & 0x40) == 64);
	}

	public String getVtc() {
		Object ref = this.vtc_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.vtc_ = s;
		return s;
	}

	public ByteString getVtcBytes() {
		Object ref = this.vtc_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.vtc_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int SUBDIST_FIELD_NUMBER = 8;
	Object subdist_;

	/**
	 * Bit 0x80 marks subdist_ as present.
	 */
	public boolean hasSubdist() {
		return ((this.bitField0_ & 0x80) == 128);
	}

	public String getSubdist() {
		Object ref = this.subdist_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.subdist_ = s;
		return s;
	}

	public ByteString getSubdistBytes() {
		Object ref = this.subdist_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.subdist_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int DIST_FIELD_NUMBER = 9;
	Object dist_;

	public boolean hasDist() {
		return ((this.bitField0_ & 0x100) == 256);
	}

	public String getDist() {
		Object ref = this.dist_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.dist_ = s;
		return s;
	}

	public ByteString getDistBytes() {
		Object ref = this.dist_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.dist_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int STATE_FIELD_NUMBER = 10;
	Object state_;

	public boolean hasState() {
		return ((this.bitField0_ & 0x200) == 512);
	}

	public String getState() {
		Object ref = this.state_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.state_ = s;
		return s;
	}

	public ByteString getStateBytes() {
		Object ref = this.state_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.state_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int PC_FIELD_NUMBER = 11;
	Object pc_;

	public boolean hasPc() {
		// 0x400 is 1024, the bit set when tag 90 (field 11) was read.
		return ((this.bitField0_ & 0x400) == 1024);
	}

	public String getPc() {
		Object ref = this.pc_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.pc_ = s;
		return s;
	}

	public ByteString getPcBytes() {
		Object ref = this.pc_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.pc_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int PO_FIELD_NUMBER = 12;
	Object po_;

	public boolean hasPo() {
		return ((this.bitField0_ & 0x800) == 2048);
	}

	public String getPo() {
		Object ref = this.po_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.po_ = s;
		return s;
	}

	public ByteString getPoBytes() {
		Object ref = this.po_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.po_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	public static final int COUNTRY_FIELD_NUMBER = 13;
	Object country_;

	public boolean hasCountry() {
		// Highest bit in use, 0x1000, set by tag 106.
		return ((this.bitField0_ & 0x1000) == 4096);
	}

	public String getCountry() {
		Object ref = this.country_;
		if (ref instanceof String)
			return (String)ref;
		ByteString bs = (ByteString)ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8())
			this.country_ = s;
		return s;
	}

	/**
	 * After this call country_ stays a ByteString until getCountry decodes it again.
	 */
	public ByteString getCountryBytes() {
		Object ref = this.country_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			this.country_ = b;
			return b;
		}
		return (ByteString)ref;
	}

	/**
	 * Defaults stored as String literals, so a getter on an unset field returns without any
	 * conversion.
	 */
	private void initFields() {
		this.ms_ = DeliveryChannel.E;
		this.co_ = "";
		this.house_ = "";
		this.street_ = "";
		this.lm_ = "";
		this.loc_ = "";
		this.vtc_ = "";
		this.subdist_ = "";
		this.dist_ = "";
		this.state_ = "";
		this.pc_ = "";
		this.po_ = "";
		this.country_ = "";
	}

	/**
	 * Cache for isInitialized, where -1 means not yet computed and 1 means true. No field is
	 * checked, so the result is always true.
	 */
	private byte memoizedIsInitialized = -1;
	 public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;
		this.memoizedIsInitialized = 1;
		return true;
	}
	 
	/**
	 * Computes the size first so it is cached before writing. Fields are written in ascending
	 * field number, and only those with their bit set; a value equal to its default but marked
	 * present is still written.
	 */
	public void writeTo(CodedOutputStream output)
			throws IOException {
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1)
			output.writeEnum(1, this.ms_.getNumber());
		if ((this.bitField0_ & 0x2) == 2)
			output.writeBytes(2, getCoBytes());
		if ((this.bitField0_ & 0x4) == 4)
			output.writeBytes(3, getHouseBytes());
		if ((this.bitField0_ & 0x8) == 8)
			output.writeBytes(4, getStreetBytes());
		if ((this.bitField0_ & 0x10) == 16)
			output.writeBytes(5, getLmBytes());
		if ((this.bitField0_ & 0x20) == 32)
			output.writeBytes(6, getLocBytes());
		if ((this.bitField0_ & 0x40) == 64)
			output.writeBytes(7, getVtcBytes());
		if ((this.bitField0_ & 0x80) == 128)
			output.writeBytes(8, getSubdistBytes());
		if ((this.bitField0_ & 0x100) == 256)
			output.writeBytes(9, getDistBytes());
		if ((this.bitField0_ & 0x200) == 512)
			output.writeBytes(10, getStateBytes());
		if ((this.bitField0_ & 0x400) == 1024)
			output.writeBytes(11, getPcBytes());
		if ((this.bitField0_ & 0x800) == 2048)
			output.writeBytes(12, getPoBytes());
		if ((this.bitField0_ & 0x1000) == 4096)
			output.writeBytes(13, getCountryBytes());
		// Unknown fields go last, after every known field, matching the order getSerializedSize
		// counts.
		getUnknownFields().writeTo(output);
	}
	 
	 /**
	  * -1 means not yet computed; the cached size assumes the message does not change after the
	  * first call. For example, with only pc_ set to six ASCII bytes: one tag byte (90) plus one
	  * length byte plus 6 gives 8.
	  */
	 private int memoizedSerializedSize = -1;
	 public int getSerializedSize() {
		 int size = this.memoizedSerializedSize;
		 if (size != -1)
			 return size;
		 size = 0;
		 if ((this.bitField0_ & 0x1) == 1)
			 size += 
			 CodedOutputStream.computeEnumSize(1, this.ms_.getNumber());
		 if ((this.bitField0_ & 0x2) == 2)
			 size += 
			 CodedOutputStream.computeBytesSize(2, getCoBytes());
		 if ((this.bitField0_ & 0x4) == 4)
			 size += 
			 CodedOutputStream.computeBytesSize(3, getHouseBytes());
		 if ((this.bitField0_ & 0x8) == 8)
			 size += 
			 CodedOutputStream.computeBytesSize(4, getStreetBytes());
		 if ((this.bitField0_ & 0x10) == 16)
			 size += 
			 CodedOutputStream.computeBytesSize(5, getLmBytes());
		 if ((this.bitField0_ & 0x20) == 32)
			 size += 
			 CodedOutputStream.computeBytesSize(6, getLocBytes());
		 if ((this.bitField0_ & 0x40) == 64)
			 size += 
			 CodedOutputStream.computeBytesSize(7, getVtcBytes());
		 if ((this.bitField0_ & 0x80) == 128)
			 size += 
			 CodedOutputStream.computeBytesSize(8, getSubdistBytes());
		 if ((this.bitField0_ & 0x100) == 256)
			 size += 
			 CodedOutputStream.computeBytesSize(9, getDistBytes());
		 if ((this.bitField0_ & 0x200) == 512)
			 size += 
			 CodedOutputStream.computeBytesSize(10, getStateBytes());
		 if ((this.bitField0_ & 0x400) == 1024)
			 size += 
			 CodedOutputStream.computeBytesSize(11, getPcBytes());
		 if ((this.bitField0_ & 0x800) == 2048)
			 size += 
			 CodedOutputStream.computeBytesSize(12, getPoBytes());
		 if ((this.bitField0_ & 0x1000) == 4096)
			 size += 
			 CodedOutputStream.computeBytesSize(13, getCountryBytes());
		 // Adds the unknown fields' encoded size, so the total matches what writeTo emits.
		 size += getUnknownFields().getSerializedSize();
		 this.memoizedSerializedSize = size;
		 return size;
	 }
	 
	 private static final long serialVersionUID = 0L;
	 /**
	  * Delegates Java serialization replacement to GeneratedMessage.
	  */
	 protected Object writeReplace() throws ObjectStreamException {
		 return super.writeReplace();
	  }

	/**
	 * Each parseFrom overload hands its input straight to PARSER; the byte and ByteString forms
	 * report bad data as InvalidProtocolBufferException.
	 */
	public static PostalAddress parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static PostalAddress parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static PostalAddress parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static PostalAddress parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	/**
	 * Stream forms may also throw plain IOException from the underlying stream.
	 */
	public static PostalAddress parseFrom(InputStream input)
			throws IOException{
		return PARSER.parseFrom(input);
	}

	public static PostalAddress parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix and then that many bytes, so several messages can be read one
	 * after another from one stream.
	 */
	public static PostalAddress parseDelimitedFrom(InputStream input)
			throws IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static PostalAddress parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	/**
	 * Reads from an already open coded stream.
	 */
	public static PostalAddress parseFrom(CodedInputStream input)
			throws IOException {
		return PARSER.parseFrom(input);
	}

	public static PostalAddress parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	/**
	 * Returns an empty builder for assembling a new address.
	 */
	public static PostalAddressBuilder newBuilder() {
		return PostalAddressBuilder.create();
	}

	public PostalAddressBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts from a fresh builder and merges the prototype's present fields into it.
	 */
	public static PostalAddressBuilder newBuilder(PostalAddress prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	/**
	 * Copies this message into a new builder; the message itself stays unchanged.
	 */
	public PostalAddressBuilder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Creates a builder tied to a parent builder, used when this message is edited as a nested
	 * field.
	 */
	protected PostalAddressBuilder newBuilderForType(GeneratedMessage.BuilderParent parent)
	{
		PostalAddressBuilder builder;
		builder = new PostalAddressBuilder(parent);
		return builder;
	}
}
