/*
 * Checks PidOptionsParser.parse, which reads a PidOptions XML string into a PidOptions object and
 * returns 0 or a numeric code. The first test reads the fields back after a good parse. The second
 * feeds broken, empty, DOCTYPE-bearing and badly valued options and asserts the code each one
 * returns. TestRig.start runs once before both tests.
 */
package TMF.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import TMF.TestRig;

class PidOptionsParserTest {

    @BeforeAll
    static void start() throws Exception {
        TestRig.start();
    }

    /**
     * Parses into a fresh PidOptions with a null third argument, for the cases where only the
     * returned code matters.
     */
    private static int parse(String xml) {
        return PidOptionsParser.parse(xml, new PidOptions(), null);
    }

    @Test
    void theOptionsGoWhereTheCaptureReadsThem() {
        PidOptions options = new PidOptions();
        assertEquals(0, PidOptionsParser.parse(TestRig.pidOptions(
                "fCount=\"2\" fType=\"1\" format=\"1\" pidVer=\"2.0\" timeout=\"5000\" env=\"PP\" wadh=\"h\""), options, null));
        // fType 1 reads back as FIR and format 1 as Protobuf, and the timeout value is stored in
        // captureTime.
        assertEquals("FIR", new String(options.type));
        assertEquals("Protobuf", new String(options.format));
        assertEquals(2, options.fCount);
        assertEquals(5000, options.captureTime);
        assertEquals("PP", new String(options.env));
        assertEquals("h", new String(options.wadh));
        // A good parse also fills CryptoUtil.certificate with the Base64-decoded text of
        // CertificateStore entry 12.
        assertArrayEquals(Base64.getDecoder().decode(CertificateStore.read((byte) 12)), CryptoUtil.certificate);

        // The same options object is reused, and an env value outside the accepted set is stored
        // as UNKNOWN while parse still returns 0.
        assertEquals(0, PidOptionsParser.parse(TestRig.pidOptions("env=\"X\""), options, null));
        assertEquals("UNKNOWN", new String(options.env));
    }

    @Test
    void whatItCannotReadGivesItsCode() {
        assertEquals(100, parse("<PidOptions><Opts fCount=\"1\"></PidOptions>"));
        assertEquals(100, parse("<PidOptions ver=\"1.0\"/>"));
        // A DOCTYPE that declares an external entity is refused with 100, the same code as
        // unreadable XML.
        assertEquals(100, parse("<!DOCTYPE PidOptions [<!ENTITY e SYSTEM \"finger.fmr\">]>" + TestRig.pidOptions("")));
        // format 2 gives 150, a non-numeric fCount gives 120 and a non-numeric timeout gives 160.
        assertEquals(150, parse(TestRig.pidOptions("format=\"2\"")));
        assertEquals(120, parse(TestRig.pidOptions("fCount=\"one\"")));
        assertEquals(160, parse(TestRig.pidOptions("timeout=\"soon\"")));
    }
}
