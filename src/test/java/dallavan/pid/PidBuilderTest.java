/*
 * Calls PidBuilder's static methods in the order a capture uses them. validateCapture runs on
 * parsed options, then generateBioXml or its face and protobuf variants run on a template, then
 * generatePidData returns encrypted data whose nmPoints and qScore follow the template given
 * earlier. DEVICE carries the code from getDeviceCode and a placeholder respInfo. Tests change
 * TMFMain.config.device.modelId, ScannerConnected and CertificateStore entry 1, and set each one
 * back afterwards.
 */
package dallavan.pid;

import static TMF.TestRig.attribute;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import TMF.TestRig;
import TMF.common.CertificateStore;
import TMF.common.DeviceInfo;
import TMF.common.PidOptions;
import TMF.common.PidOptionsParser;
import TMF.dallavan.TMFMain;
import app.address.Bio;
import app.address.BioFormat;
import app.address.BiometricType;

/** PidBuilder's public calls, as the capture makes them. */
class PidBuilderTest {
    /**
     * A fixed timestamp goes into every options object, so the signed input is known before the
     * test runs.
     */
    private static final String TS = "2026-12-10T10:11:12";
    private static final DeviceInfo DEVICE = new DeviceInfo();

    @BeforeAll
    static void start() throws Exception {
        TestRig.start();
        // getDeviceCode is read once, after TestRig.start, while the scanner is connected.
        DEVICE.deviceCode = PidBuilder.getDeviceCode();
        DEVICE.respInfo = "<DeviceInfo/>";
    }

    @AfterEach
    void restore() throws Exception {
        TMFMain.config.device.modelId = 7320;
        TestRig.set("ScannerConnected", "true");
    }

    private static PidOptions options(String opts) {
        PidOptions options = new PidOptions();
        // Parses the attributes, asserts the parse returned 0 and sets ts; it does not call
        // validateCapture.
        assertEquals(0, PidOptionsParser.parse(TestRig.pidOptions(opts), options, null));
        options.ts = TS.getBytes();
        return options;
    }

    @Test
    void validateCaptureGivesTheCodeOfWhatItRefuses() {
        // fCount 9 passes and fCount 10 does not; fType 2 gives 110, fCount 10 or -1 gives 120,
        // timeout -1 gives 160 and env Q gives 170.
        assertEquals(0, PidBuilder.validateCapture(options("fType=\"1\" fCount=\"9\"")));
        assertEquals(110, PidBuilder.validateCapture(options("fType=\"2\"")));
        assertEquals(120, PidBuilder.validateCapture(options("fCount=\"10\"")));
        assertEquals(120, PidBuilder.validateCapture(options("fCount=\"-1\"")));
        assertEquals(160, PidBuilder.validateCapture(options("timeout=\"-1\"")));
        assertEquals(170, PidBuilder.validateCapture(options("env=\"Q\"")));
    }

    @Test
    void throughTheNativeLibraryTheBioIsSignedAndThePidDataDecrypts() throws Exception {
        // modelId is changed for this test only, and restore sets it back to 7320.
        TMFMain.config.device.modelId = 5100;
        PidOptions options = options("env=\"PP\"");
        PidBuilder.validateCapture(options);
        // The Bio begins with a CRLF and then type= "FMR" with a space after the equals sign, and
        // startsWith matches that text exactly.
        String bio = PidBuilder.generateBioXml(0, TestRig.FINGER, options, DEVICE);
        assertTrue(bio.startsWith("\r\n<Bio type= \"FMR\" posh=\"UNKNOWN\" bs=\""));

        Signature bs = Signature.getInstance("SHA256withRSA");
        bs.initVerify(TestRig.certificate("device.crt"));
        bs.update(MessageDigest.getInstance("SHA-256").digest(TestRig.FINGER));
        bs.update((TS + DEVICE.deviceCode).getBytes(StandardCharsets.UTF_8));
        assertTrue(bs.verify(Base64.getDecoder().decode(attribute(bio, "bs"))));

        // The Pid is assembled by hand around the Bio, and decrypting the output of
        // generatePidData must give back exactly that text.
        String pid = "<Pid ts=\"" + TS + "\"><Bios>" + bio + "</Bios></Pid>";
        String pidData = PidBuilder.generatePidData(pid, options, DEVICE);
        assertEquals(pid, TestRig.decryptPid(pidData));
        assertEquals("30", attribute(pidData, "nmPoints"));
        assertEquals("2", attribute(pidData, "qScore"));
    }

    @Test
    void qualityScores() {
        PidOptions options = options("");
        PidBuilder.validateCapture(options);
        // With the template TestRig.fmr(3, 12), the data reports nmPoints 12 and qScore 3.
        PidBuilder.generateBioXml(0, TestRig.fmr(3, 12), options, DEVICE);
        String pidData = PidBuilder.generatePidData("<Pid/>", options, DEVICE);
        assertEquals("12", attribute(pidData, "nmPoints"));
        assertEquals("3", attribute(pidData, "qScore"));

        // With fType 1, TestRig.fmr(100, 5) gives qScore 4.
        options = options("fType=\"1\"");
        PidBuilder.generateBioXml(0, TestRig.fmr(100, 5), options, DEVICE);
        assertEquals("4", attribute(PidBuilder.generatePidData("<Pid/>", options, DEVICE), "qScore"));
    }

    @Test
    void faceBios() throws Exception {
        PidOptions options = options("");
        // With bioType FID, generateFaceBioXml writes type FID and posh FACE.
        options.bioType = "FID".getBytes();
        assertTrue(PidBuilder.generateFaceBioXml(0, TestRig.FINGER, options, DEVICE)
                .startsWith("\r\n<Bio type= \"FID\" posh=\"FACE\" bs=\""));

        // With the default format buildProtoBio returns null; with format 1 it returns a Bio with
        // posh FACE and type FID.
        assertNull(PidBuilder.buildProtoBio(0, TestRig.FINGER, options, DEVICE, BioFormat.FID));
        Bio bio = PidBuilder.buildProtoBio(0, TestRig.FINGER, options("format=\"1\""), DEVICE, BioFormat.FID);
        assertEquals(BiometricType.FACE, bio.getPosh());
        assertEquals(BioFormat.FID, bio.getType());
    }

    @Test
    void deviceInfoIsEmptyWhenTheDeviceKeyIsNotTheCertificates() throws Exception {
        String info = PidBuilder.generateDeviceInfo(TS);
        assertEquals(DEVICE.deviceCode, attribute(info, "dc"));
        assertTrue(info.contains("<Param name=\"ts\" value=\"" + TS));

        // Entry 1 is replaced by a different private key in Base64, after which dc, mc and srno
        // come back empty; the saved value is written back in finally.
        byte[] deviceKey = CertificateStore.read((byte) 1);
        CertificateStore.write((byte) 1, Base64.getEncoder().encode(TestRig.privateKey("uidai-test.key").getEncoded()));
        try {
            info = PidBuilder.generateDeviceInfo(TS);
            assertEquals("", attribute(info, "dc"));
            assertEquals("", attribute(info, "mc"));
            assertTrue(info.contains("<Param name=\"srno\" value=\"\"/>"));
        } finally {
            CertificateStore.write((byte) 1, deviceKey);
        }
    }

    @Test
    void theDeviceCodeComesFromTheScanner() throws Exception {
        // The code is a name-based UUID of two parts joined by a colon, and with the scanner off
        // it is an empty string.
        assertEquals(UUID.nameUUIDFromBytes("TMF20:TMF20-TEST-01".getBytes()).toString(), PidBuilder.getDeviceCode());
        TestRig.set("ScannerConnected", "false");
        assertEquals("", PidBuilder.getDeviceCode());
    }
}
