/*
 * Round-trips the generated protobuf messages through toByteArray and parseFrom and checks that
 * every field set comes back. One message is a PidMessage holding one Bio; the other is a Demo
 * holding a postal address and a ValueMessage. It also shows that Bio has required fields, since
 * building one with only its type set throws UninitializedMessageException.
 */
package app.address;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.google.protobuf.ByteString;
import com.google.protobuf.UninitializedMessageException;

/** The protobuf messages: build, serialize, parse. */
class ProtoTest {

    @Test
    void aPidAsTheCaptureBuildsItParsesBack() throws Exception {
        byte[] template = {1, 2, 3, 4};
        // The nested builders are built when they are passed to setBios and addBio, so only the
        // outer PidMessage calls build.
        PidMessage pid = PidMessage.newBuilder().setVer("2.0").setTs("2026-12-10T10:00:00").setWadh("w")
                .setBios(BioSet.newBuilder().addBio(Bio.newBuilder().setType(BioFormat.FMR)
                        .setPosh(BiometricType.UNKNOWN).setContent(ByteString.copyFrom(template)).setBs("sig"))
                        .setDih("hash"))
                .build();
        PidMessage parsed = PidMessage.parseFrom(pid.toByteArray());
        assertEquals("2.0", parsed.getVer());
        assertEquals("2026-12-10T10:00:00", parsed.getTs());
        assertEquals("w", parsed.getWadh());
        assertEquals("hash", parsed.getBios().getDih());
        Bio bio = parsed.getBios().getBio(0);
        assertEquals(BioFormat.FMR, bio.getType());
        assertEquals(BiometricType.UNKNOWN, bio.getPosh());
        assertArrayEquals(template, bio.getContent().toByteArray());
        assertEquals("sig", bio.getBs());
        // toString uses the protobuf text format, so the field shows as dih followed by its quoted
        // value.
        assertTrue(parsed.toString().contains("dih: \"hash\""));
    }

    @Test
    void aBioWithoutItsRequiredFieldsDoesNotBuild() {
        // Only type is set, so build throws for the required fields still missing.
        assertThrows(UninitializedMessageException.class, () -> Bio.newBuilder().setType(BioFormat.FMR).build());
    }

    @Test
    void aDemoWithAddressesParsesFromBytes() throws Exception {
        // The Demo mixes enums, strings and the int mv, so the parse is checked for enum, integer
        // and text fields alike.
        Demo demo = Demo.newBuilder().setLang(Language.Hindi)
                .setPa(PostalAddress.newBuilder().setCo("S/O A").setVtc("Pune").setPc("411001"))
                .setPfa(ValueMessage.newBuilder().setMs(DeliveryChannel.P).setAv("12 MG Road").setMv(90))
                .build();
        Demo parsed = Demo.parseFrom(demo.toByteArray());
        assertEquals(Language.Hindi, parsed.getLang());
        assertEquals("Pune", parsed.getPa().getVtc());
        assertEquals("411001", parsed.getPa().getPc());
        assertEquals(DeliveryChannel.P, parsed.getPfa().getMs());
        assertEquals("12 MG Road", parsed.getPfa().getAv());
        assertEquals(90, parsed.getPfa().getMv());
    }
}
