package app.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ValueMessageOrBuilder extends MessageOrBuilder {

  // enum ms = 1;
  boolean hasMs();
  DeliveryChannel getMs();
  // string av = 2;
  boolean hasAv();
  String getAv();
  ByteString getAvBytes();
  // int32 mv = 3;
  boolean hasMv();
  int getMv();
  // string lav = 4;
  boolean hasLav();
  String getLav();
  ByteString getLavBytes();
  // int32 lmv = 5;
  boolean hasLmv();
  int getLmv();
}
