/*
 * Exercises RdServerClient and ManagementServer against the ManagementServerStandIn that the rig
 * reaches through the MgmtSvrIpAddress setting. Each test changes static flags on TMFMain or
 * settings through TestRig.set. It then checks what checkAndUpdate, pingServer or
 * notifyKeyRotation returns and which messages reached TestRig.notifications and TestRig.dialogs.
 * BeforeEach empties those lists and marks the server reachable, and AfterEach puts back the
 * address, certificate, proxy flag and modeLevel, because every test in the run shares these
 * values. The last test starts TMFMain.main on a second port to show the service comes up with no
 * server to reach.
 */
package TMF.dallavan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import TMF.TestRig;
import TMF.common.CertificateStore;
import TMF.common.CryptoUtil;
import TMF.common.DeviceInfo;
import TMF.common.DeviceProfile;
import TMF.standin.ManagementServerStandIn;

/** The management client against the management server stand-in. */
class RdServerClientTest {
    /**
     * These hold the starting address and certificate settings, read once so that restore can put
     * them back after tests that point elsewhere.
     */
    private static String serverAddress;
    private static String serverCertificate;

    @BeforeAll
    static void start() throws Exception {
        TestRig.start();
        serverAddress = TestRig.settings.getProperty("MgmtSvrIpAddress");
        serverCertificate = TestRig.settings.getProperty("MgmtSvrCertificate");
        // a certificate that did not sign the server's replies
        Files.write(Paths.get("other.crt"), TestRig.certificate("uidai-p.crt").getEncoded());
    }

    @BeforeEach
    void clear() {
        // Notifications and dialogs build up across calls, so each test starts with empty lists;
        // serverReachable is reset because several tests clear it.
        TestRig.notifications.clear();
        TestRig.dialogs.clear();
        TMFMain.serverReachable = true;
    }

    @AfterEach
    void restore() throws Exception {
        // Settings persist across tests, so every value a test may change is set back here whether
        // the test passed or not.
        TestRig.set("MgmtSvrIpAddress", serverAddress);
        TestRig.set("MgmtSvrCertificate", serverCertificate);
        TestRig.set("ProxyEnabled", "false");
        TMFMain.modeLevel = 0;
    }

    /**
     * Builds a client whose device code comes from a profile that CryptoUtil.fillProfile fills,
     * with a fixed serial number.
     */
    private static RdServerClient client() {
        DeviceProfile profile = new DeviceProfile();
        CryptoUtil.fillProfile(profile);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceCode = profile.dc;
        deviceInfo.serialNumber = "TMF20-TEST-01";
        return new RdServerClient(new ManagementServer(), deviceInfo);
    }

    /**
     * Looks the message up by id so the assertions compare the exact text the client posts.
     */
    private static String message(String id) {
        return (String) TMFMain.messages.get(id);
    }

    @Test
    void secondStartFindsTheDeviceRegisteredAndUpToDate() {
        // With the flag cleared, checkAndUpdate sets it again; messages 0001 and 0002 are posted
        // and 0003 is not.
        TMFMain.deviceRegistered = false;
        assertTrue(client().checkAndUpdate());
        assertTrue(TMFMain.deviceRegistered);
        assertTrue(TestRig.notifications.contains(message("RDSRVMSG_0001")));
        assertTrue(TestRig.notifications.contains(message("RDSRVMSG_0002")));
        assertFalse(TestRig.notifications.contains(message("RDSRVMSG_0003")));
    }

    @Test
    void aDeviceInAnotherModeLosesItsCertificatesUntilItIsBack() {
        // With modeLevel 1, checkAndUpdate fails, posts 0011 and leaves entry 0 empty; back at 0,
        // a second call fills entries 0 and 11 again.
        TMFMain.modeLevel = 1;
        assertFalse(client().checkAndUpdate());
        assertTrue(TestRig.notifications.contains(message("RDSRVMSG_0011")));
        assertEquals(0, CertificateStore.read((byte) 0).length);

        TMFMain.modeLevel = 0;
        assertTrue(client().checkAndUpdate());
        assertTrue(CertificateStore.read((byte) 0).length > 0);
        assertTrue(CertificateStore.read((byte) 11).length > 0);
    }

    @Test
    void aRequestIsSignedWithTheDeviceKey() throws Exception {
        assertTrue(client().checkAndUpdate());
        // signRequest appends a Base64 signature as the second pair; it is verified with
        // device.crt over the text name=value of the first pair.
        List<NameValuePair> form = new ArrayList<>(List.of(new BasicNameValuePair("RDS_UPGRADE", "true")));
        new ManagementServer().signRequest(form);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(TestRig.certificate("device.crt"));
        signature.update("RDS_UPGRADE=true".getBytes(StandardCharsets.UTF_8));
        assertTrue(signature.verify(Base64.getDecoder().decode(form.get(1).getValue())));
    }

    @Test
    void aReplySignedByAnotherKeyIsRefused() throws Exception {
        // other.crt, written in start, holds a certificate that did not sign the replies, so the
        // reply is rejected and 0009 goes both to notifications and to a dialog.
        TestRig.set("MgmtSvrCertificate", "other.crt");
        assertFalse(client().checkAndUpdate());
        assertTrue(TestRig.notifications.contains(message("RDSRVMSG_0009")));
        assertTrue(TestRig.dialogs.contains(message("RDSRVMSG_0009")), TestRig.dialogs.toString());
    }

    @Test
    void aNewerRdsShowsTheDialogWithTheDownloadLink() throws Exception {
        // This second server reports version 9.9.0 on a free port; the expected link is its
        // address plus the download path for that version.
        ManagementServerStandIn newer = new ManagementServerStandIn(0, false, "9.9.0");
        newer.start();
        try {
            TestRig.set("MgmtSvrIpAddress", "http://127.0.0.1:" + newer.getPort());
            assertTrue(client().checkAndUpdate());
            String link = "http://127.0.0.1:" + newer.getPort() + "/download/TMF20RDService-9.9.0.zip";
            assertTrue(TestRig.notifications.contains(message("RDSRVMSG_0012") + link));
            // The dialog must hold message 0006 trimmed and followed by the version, and also an
            // href to the same link.
            assertTrue(TestRig.dialogs.stream().anyMatch(d -> d.contains(message("RDSRVMSG_0006").trim() + "9.9.0")
                    && d.contains("href=\"" + link + "\"")), TestRig.dialogs.toString());
        } finally {
            // It is stopped in finally so that a failed assertion does not leave the port bound.
            newer.stop();
        }
    }

    @Test
    void notifyKeyRotationNeedsTheServer() throws Exception {
        // With serverEnabled set the notice succeeds; aimed at a free port where nothing listens,
        // it returns false.
        TMFMain.serverEnabled = true;
        assertTrue(client().notifyKeyRotation());
        TestRig.set("MgmtSvrIpAddress", "http://127.0.0.1:" + TestRig.freePort());
        assertFalse(client().notifyKeyRotation());
    }

    @Test
    void safeExpiryNeedsThirtyDaysLeft() throws Exception {
        // Entry 15 is saved first and written back in finally, because other tests read it.
        byte[] certificateInfo = CertificateStore.read((byte) 15);
        assertTrue(RdServerClient.hasSafeExpiry());
        // The value written has three comma-separated fields, the last a time 10 * 24 * 3600 *
        // 1000 = 864,000,000 ms ahead, which is ten days, and with that little time left
        // hasSafeExpiry returns false.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000));
        CertificateStore.write((byte) 15, ("dc,2026-01-01 00:00:00," + soon).getBytes());
        try {
            assertFalse(RdServerClient.hasSafeExpiry());
        } finally {
            CertificateStore.write((byte) 15, certificateInfo);
        }
    }

    @Test
    void httpsPingTrustsOnlyTheManagementServersCertificate() throws Exception {
        // This server is started with true and reached through an https URL.
        ManagementServerStandIn tls = new ManagementServerStandIn(0, true, "1.0.0");
        tls.start();
        try {
            TestRig.set("MgmtSvrIpAddress", "https://127.0.0.1:" + tls.getPort());
            // pingServer returns true while MgmtSvrCertificate matches the server, and false once
            // the setting names other.crt.
            TMFMain.serverReachable = false;
            assertTrue(client().pingServer());
            TestRig.set("MgmtSvrCertificate", "other.crt");
            assertFalse(client().pingServer());
        } finally {
            tls.stop();
        }
    }

    @Test
    void pingThroughTheProxy() throws Exception {
        ManagementServerStandIn tls = new ManagementServerStandIn(0, true, "1.0.0");
        tls.start();
        // The proxy listens on a free loopback port, and its thread is a daemon so an open tunnel
        // does not keep the JVM alive.
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        List<String> tunnels = new ArrayList<>();
        Thread proxyThread = new Thread(() -> tunnel(proxy, tls.getPort(), tunnels));
        proxyThread.setDaemon(true);
        proxyThread.start();
        try {
            TestRig.set("MgmtSvrIpAddress", "https://127.0.0.1");
            TestRig.set("ProxyEnabled", "true");
            TestRig.set("ProxyIp", "127.0.0.1");
            TestRig.set("ProxyPort", String.valueOf(proxy.getLocalPort()));
            TestRig.set("ProxyUrl", "/RDService/");
            TMFMain.serverReachable = false;
            assertTrue(client().pingServer());
            assertEquals("CONNECT 127.0.0.1:443 HTTP/1.1", tunnels.get(0));
        } finally {
            // Closing the server socket makes a pending accept in tunnel throw, and tunnel
            // swallows that exception.
            proxy.close();
            tls.stop();
        }
    }

    /** A proxy that tunnels each CONNECT to the stand-in. */
    private static void tunnel(ServerSocket proxy, int port, List<String> tunnels) {
        // Serves one connection: it reads the request head, records its first line, answers 200,
        // then copies bytes both ways, from the server on a second thread and from the client on
        // this one.
        try (Socket client = proxy.accept(); Socket server = new Socket("127.0.0.1", port)) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            // The head ends at the first blank line (CRLF CRLF), so bytes after it stay in the
            // stream for the copy below.
            while (!head.toString().endsWith("\r\n\r\n")) {
                head.append((char) in.read());
            }
            tunnels.add(head.substring(0, head.indexOf("\r\n")));
            OutputStream out = client.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // The copy back needs its own thread because each transferTo blocks until its stream
            // ends.
            Thread back = new Thread(() -> {
                try {
                    server.getInputStream().transferTo(out);
                } catch (Exception ex) {
                    // the tunnel is closed
                }
            });
            back.start();
            in.transferTo(server.getOutputStream());
        } catch (Exception ex) {
            // the proxy is closed
        }
    }

    @Test
    void withNoServerReachableTheServiceStillStartsAndServes() throws Exception {
        // Nothing listens on a freshly chosen free port, so ping and checkAndUpdate both fail.
        TestRig.set("MgmtSvrIpAddress", "http://127.0.0.1:" + TestRig.freePort());
        TMFMain.serverReachable = false;
        assertFalse(client().pingServer());
        assertFalse(client().checkAndUpdate());

        String port = TestRig.settings.getProperty("Port");
        int secondPort = TestRig.freePort();
        // The second main gets its own free port and an empty SslKeyStore setting, and runs on a
        // daemon thread so it cannot hold the JVM open.
        TestRig.set("Port", String.valueOf(secondPort));
        TestRig.set("SslKeyStore", "");
        Thread second = new Thread(() -> {
            try {
                TMFMain.main(new String[0]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        second.setDaemon(true);
        second.start();
        TestRig.awaitPort(secondPort);
        // After that startup the flag is still false, yet DALLAVAN answers READY; Port is put back
        // in finally.
        assertFalse(TMFMain.serverReachable);
        try {
            assertTrue(TestRig.call("DALLAVAN", "").contains("<DallaVan status=\"READY\""));
        } finally {
            TestRig.set("Port", port);
        }
    }
}
