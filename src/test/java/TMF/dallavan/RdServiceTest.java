/*
 * Drives the RD service end to end with TestRig.call, which sends a method name and a body over
 * HTTP and returns the whole response text. The tests cover DALLAVAN over plain HTTP and TLS,
 * DEVICEINFO, CAPTURE in XML and protobuf form and at device level 1, POSTAUTH including a body
 * sent in two parts, and OPTIONS with CORS on and off. Captured data is decrypted with
 * TestRig.decryptPid, and the bs signature is checked against device.crt. AfterEach resets the
 * scanner setting and the TMFMain flags that the tests change and share.
 */
package TMF.dallavan;

import static TMF.TestRig.attribute;
import static TMF.TestRig.call;
import static TMF.TestRig.decryptPid;
import static TMF.TestRig.pidOptions;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import TMF.TestRig;
import TMF.common.CertificateStore;
import app.address.Bio;
import app.address.PidMessage;

/** The RD methods, called over HTTP as a client application calls them. */
class RdServiceTest {

    @BeforeAll
    static void start() throws Exception {
        TestRig.start();
    }

    @AfterEach
    void restore() throws Exception {
        TestRig.set("ScannerConnected", "true");
        TMFMain.deviceLevel = 0;
        TMFMain.corsEnabled = true;
        TMFMain.captureStatus = 0;
    }

    @Test
    void firstStartRegistersTheDeviceAndStoresItsCertificates() {
        assertTrue(TMFMain.deviceRegistered);
        for (int entry : new int[]{0, 1, 11, 12, 13, 15}) {
            assertNotEquals(0, CertificateStore.read((byte) entry).length, "entry " + entry);
        }
        assertTrue(TestRig.startNotifications.contains(TMFMain.messages.get("RDSRVMSG_0004")));
    }

    @Test
    void dallavanTellsReadyOrNotReadyAndTheInterfaces() throws Exception {
        String answer = call("DALLAVAN", "");
        assertTrue(answer.startsWith("HTTP/1.1 200 OK"));
        assertTrue(answer.contains("<DallaVan status=\"READY\" info=\"Acme TMF20 RD Service\">"));
        assertTrue(answer.contains("<Interface id=\"CAPTURE\" path=\"/rd/capture\" />"));
        assertTrue(answer.contains("<Interface id=\"POSTAUTH\" path=\"/rd/postauth\" />"));

        // With ScannerConnected false the same call reports NOTREADY.
        TestRig.set("ScannerConnected", "false");
        assertTrue(call("DALLAVAN", "").contains("status=\"NOTREADY\""));
    }

    @Test
    void dallavanOverTls() throws Exception {
        SSLContext tls = SSLContext.getInstance("TLS");
        // This trust manager accepts every chain, so the handshake does not depend on the
        // service's certificate.
        tls.init(null, new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        try (Socket socket = tls.getSocketFactory().createSocket("127.0.0.1",
                Integer.parseInt(TestRig.settings.getProperty("SslPort")))) {
            String answer = TestRig.exchange(socket, "DALLAVAN / HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n");
            assertTrue(answer.contains("status=\"READY\""));
            // Over TLS the answer also carries a Location header with an https URL.
            assertTrue(answer.contains("Location: https://127.0.0.1/"));
        }
    }

    @Test
    void deviceInfoCarriesTheDeviceCodeAndCertificate() throws Exception {
        String answer = call("DEVICEINFO", "");
        assertTrue(answer.contains("<DeviceInfo dpId=\"ACME.TMF\" rdsId=\"ACME.LIN.001\" rdsVer=\"1.0.0\""));
        // dc must be 36 characters of hex digits and hyphens, the text form of a UUID, and mc must
        // equal the text of entry 0.
        assertTrue(attribute(answer, "dc").matches("[0-9a-f-]{36}"));
        assertEquals(new String(CertificateStore.read((byte) 0)), attribute(answer, "mc"));
        assertTrue(answer.contains("<Param name=\"srno\" value=\"TMF20-TEST-01\"/>"));
    }

    @Test
    void xmlCaptureDecryptsToThePidBlockWithTheSignedTemplate() throws Exception {
        // fType 0 and format 0 ask for XML data; the fixed template gives 30 points, qScore 2 and
        // type X.
        String answer = call("CAPTURE", pidOptions("fCount=\"1\" fType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"3000\" env=\"P\" wadh=\"abc\""));
        assertEquals("0", attribute(answer, "errCode"));
        assertEquals("30", attribute(answer, "nmPoints"));
        assertEquals("2", attribute(answer, "qScore"));
        assertEquals("X", attribute(answer, "type"));

        // The decrypted Pid takes its ver and wadh from the options, and its Bio holds the
        // template in Base64.
        String pid = decryptPid(answer);
        assertTrue(pid.startsWith("<Pid ts=\"") && pid.contains(" ver=\"2.0\" wadh=\"abc\"><Bios>"));
        assertTrue(pid.contains(">" + Base64.getEncoder().encodeToString(TestRig.FINGER) + "</Bio></Bios></Pid>"));

        // bs: the device's signature of the template's hash, the ts and the device code
        String ts = attribute(pid, "ts");
        String dc = attribute(answer, "dc");
        // The signed input is the SHA-256 digest of the template followed by the UTF-8 bytes of ts
        // and dc joined, in that order; any other order fails verification.
        Signature bs = Signature.getInstance("SHA256withRSA");
        bs.initVerify(TestRig.certificate("device.crt"));
        bs.update(java.security.MessageDigest.getInstance("SHA-256").digest(TestRig.FINGER));
        bs.update((ts + dc).getBytes(StandardCharsets.UTF_8));
        assertTrue(bs.verify(Base64.getDecoder().decode(attribute(pid, "bs"))));
    }

    @Test
    void protobufCaptureDecryptsToAPidMessage() throws Exception {
        // format 1 gives type P, and the decrypted text parses as a PidMessage.
        String answer = call("CAPTURE", pidOptions("fType=\"0\" format=\"1\" timeout=\"3000\" env=\"P\""));
        assertEquals("P", attribute(answer, "type"));
        // ISO-8859-1 maps each char back to exactly one byte, so the protobuf bytes survive the
        // String that decryptPid returns.
        PidMessage pid = PidMessage.parseFrom(decryptPid(answer).getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("2.0", pid.getVer());
        Bio bio = pid.getBios().getBio(0);
        assertArrayEquals(TestRig.FINGER, bio.getContent().toByteArray());
        assertFalse(bio.getBs().isEmpty());
        assertFalse(pid.getBios().getDih().isEmpty());
    }

    @Test
    void captureErrors() throws Exception {
        // no PidOptions
        assertEquals("100", attribute(call("CAPTURE", ""), "errCode"));
        // PidOptions it cannot read
        assertEquals("150", attribute(call("CAPTURE", pidOptions("format=\"7\"")), "errCode"));
        // options validateCapture refuses: fCount 12, an unknown env
        String refused = call("CAPTURE", pidOptions("fCount=\"12\" fType=\"0\" timeout=\"3000\""));
        // A refused capture still answers, with errCode 999 and the requested fType echoed back.
        assertEquals("999", attribute(refused, "errCode"));
        assertEquals("0", attribute(refused, "fType"));
        assertEquals("999", attribute(call("CAPTURE", pidOptions("env=\"X\" timeout=\"3000\"")), "errCode"));
        // no finger within the timeout
        String answer = captureWithNoFinger();
        // With no template file the 500 ms timeout runs out, which gives 700 and an empty Data
        // element.
        assertEquals("700", attribute(answer, "errCode"));
        assertTrue(answer.contains("<Data></Data>"));
    }

    /** A CAPTURE with the finger lifted off the scanner. */
    private static String captureWithNoFinger() throws Exception {
        // Renaming finger.fmr takes the finger away, and finally renames it back so that later
        // captures find it.
        new File("finger.fmr").renameTo(new File("finger.away"));
        try {
            return call("CAPTURE", pidOptions("timeout=\"500\""));
        } finally {
            new File("finger.away").renameTo(new File("finger.fmr"));
        }
    }

    @Test
    void l1CaptureGoesThroughTheDeviceLibrary() throws Exception {
        // At deviceLevel 1 the capture still decrypts to the same template.
        TMFMain.deviceLevel = 1;
        String answer = call("CAPTURE", pidOptions("timeout=\"3000\""));
        assertEquals("0", attribute(answer, "errCode"));
        assertTrue(decryptPid(answer).contains(">" + Base64.getEncoder().encodeToString(TestRig.FINGER) + "</Bio></Bios></Pid>"));
        // no finger within the timeout: RequestHandler's own L1 error answer
        answer = captureWithNoFinger();
        // At this level the timeout gives 999 and a DeviceInfo element, not the 700 of level 0.
        assertEquals("999", attribute(answer, "errCode"));
        assertTrue(answer.contains("<DeviceInfo "));
    }

    @Test
    void postAuthAnswersFromItsParams() throws Exception {
        // The params are echoed into PostAuth with a CRLF before CustOpts; an empty body gives
        // empty txn, err, name and value.
        String answer = call("POSTAUTH", "<PostAuthParams txn=\"T1\" err=\"0\"><CustOpts><Param name=\"a\" value=\"b\"/></CustOpts></PostAuthParams>");
        assertTrue(answer.contains("<PostAuth txn=\"T1\" err=\"0\">\r\n<CustOpts><Param name=\"a\" value=\"b\"/></CustOpts></PostAuth>"));
        assertTrue(call("POSTAUTH", "").contains("<PostAuth txn=\"\" err=\"\">\r\n<CustOpts><Param name=\"\" value=\"\"/></CustOpts></PostAuth>"));
        // params that declare a DOCTYPE are not read
        assertTrue(call("POSTAUTH", "<!DOCTYPE PostAuthParams [<!ENTITY e SYSTEM \"finger.fmr\">]><PostAuthParams txn=\"T3\" err=\"0\"></PostAuthParams>").contains("<PostAuth txn=\"\""));

        // a body that comes in two parts; its Content-Length counts UTF-8 bytes
        String body = "<PostAuthParams txn=\"T2\" err=\"0\"><CustOpts><Param name=\"\u00e9\" value=\"b\"/></CustOpts></PostAuthParams>";
        // The head and the first 20 characters go out in one write and the rest after 300 ms.
        // Content-Length counts é as two UTF-8 bytes, one more than the character count, so the
        // service must wait for the remainder by byte count.
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(TestRig.settings.getProperty("Port")))) {
            // A five-second read timeout makes the test fail instead of hanging if no answer
            // comes.
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(("POSTAUTH / HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: "
                    + body.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + body.substring(0, 20)).getBytes(StandardCharsets.UTF_8));
            Thread.sleep(300);
            assertTrue(TestRig.exchange(socket, body.substring(20)).contains("<PostAuth txn=\"T2\""));
        }
    }

    @Test
    void optionsAndOtherMethods() throws Exception {
        String answer = call("OPTIONS", "");
        assertTrue(answer.startsWith("HTTP/1.1 200 OK"));
        // With CORS on, OPTIONS answers 200 and lists the five RD methods.
        assertTrue(answer.contains("Access-Control-Allow-Methods: DALLAVAN, DEVICEINFO, CAPTURE, POSTAUTH, OPTIONS"));

        // With corsEnabled off, OPTIONS gets 405 just as GET does.
        TMFMain.corsEnabled = false;
        assertTrue(call("OPTIONS", "").startsWith("HTTP/1.1 405 Method Not Allowed"));
        assertTrue(call("GET", "").startsWith("HTTP/1.1 405 Method Not Allowed"));
    }
}
