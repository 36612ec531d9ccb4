/*
 * Read-only view of Demo's four fields, which Demo implements; each has method reports whether a
 * field was set and each get method returns its value.
 */
package app.address;

import com.google.protobuf.MessageOrBuilder;

public interface DemoOrBuilder extends
        MessageOrBuilder {

    boolean hasLang();

    Language getLang();

    boolean hasPi();

    PersonalInfo getPi();

    PersonalInfoOrBuilder getPiOrBuilder();

    boolean hasPa();

    PostalAddress getPa();

    AddressOrBuilder getPaOrBuilder();

    boolean hasPfa();

    ValueMessage getPfa();

    ValueMessageOrBuilder getPfaOrBuilder();
}
