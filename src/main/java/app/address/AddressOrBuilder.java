/*
 * Declares read accessors for an address made of one DeliveryChannel value and twelve string
 * parts, each part paired with a presence check.
 */
package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Each string part has three accessors: a has check, a String getter and a ByteString getter that
 * gives the raw UTF-8 bytes without decoding them.
 */
public interface AddressOrBuilder extends
    MessageOrBuilder {

  boolean hasMs();
  /**
   * The value returned when hasMs is false is the message's default rather than null.
   */
  DeliveryChannel getMs();

  boolean hasCo();
  String getCo();
  ByteString
      getCoBytes();

  boolean hasHouse();
  String getHouse();
  ByteString
      getHouseBytes();

  boolean hasStreet();
  String getStreet();
  ByteString
      getStreetBytes();

  boolean hasLm();
  String getLm();
  ByteString
      getLmBytes();

  boolean hasLoc();
  String getLoc();
  ByteString
      getLocBytes();

  boolean hasVtc();
  String getVtc();
  ByteString
      getVtcBytes();

  boolean hasSubdist();
  String getSubdist();
  ByteString
      getSubdistBytes();

  boolean hasDist();
  String getDist();
  ByteString
      getDistBytes();

  boolean hasState();
  String getState();
  ByteString
      getStateBytes();

  boolean hasPc();
  String getPc();
  ByteString
      getPcBytes();

  boolean hasPo();
  String getPo();
  ByteString
      getPoBytes();

  boolean hasCountry();
  String getCountry();
  ByteString
      getCountryBytes();
}
