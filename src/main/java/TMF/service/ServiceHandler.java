/*
 * Builds the answers to the RD methods. capture stamps the options with the current ts and the
 * encryption certificate's expiry, then captures a template from the scanner. It wraps the
 * template in a Pid, as XML or Protobuf according to the requested format, and hands that to
 * PidBuilder to build the PidData; a timeout instead gives a PidData with error 700. capture reads
 * CryptoUtil.certificate, so PidOptionsParser.parse must have run for the same request. postAuth
 * echoes the parsed PostAuthParams back as PostAuth XML.
 */
package TMF.service;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import TMF.common.CaptureStatus;
import TMF.common.CryptoUtil;
import TMF.common.DeviceInfo;
import TMF.common.LogLevel;
import TMF.common.Logger;
import TMF.common.PidOptions;
import TMF.common.RdsInfo;
import TMF.dallavan.TMFMain;
import TMF.device.DeviceLibrary;
import app.address.BioFormat;
import app.address.BioSet;
import app.address.PidMessage;
import dallavan.pid.PidBuilder;

/** The RD methods this service answers itself: the L0 capture, DEVICEINFO and POSTAUTH. */
public final class ServiceHandler {
    private final DeviceInfo deviceInfo;

    public ServiceHandler(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceInfo(String timestamp) {
        return PidBuilder.generateDeviceInfo(timestamp);
    }

    /** Captures a finger on the scanner and answers the encrypted, signed PidData. */
    public String capture(int modality, PidOptions options, RdsInfo rdsInfo) {
        // Resetting first keeps a timeout from an earlier capture out of this capture's status.
        TMFMain.captureStatus = CaptureStatus.SUCCESS;
        String ts = RdsInfo.timestamp();
        // The same ts string goes into the options and into the Pid element, so the two match.
        options.ts = ts.getBytes();
        options.ci = certificateExpiry().getBytes();
        // This DeviceInfo becomes the one whose SHA-256 the Protobuf Pid carries as dih.
        deviceInfo.respInfo = rdsInfo.deviceInfo;

        byte[] template = DeviceLibrary.myinstance.tmfCaptureTemplate(options.captureTime);
        // A null template is the only failure handled here, and it is taken as a timeout. The
        // static PidBuilder.errCode carries 700 into a PidData built with an empty Pid.
        if (template == null) {
            Logger.log(LogLevel.ERROR, "TMF20 :: Capture timed out");
            TMFMain.captureStatus = CaptureStatus.TIMED_OUT;
            PidBuilder.errCode = 700;
            return PidBuilder.generatePidData("", options, deviceInfo);
        }

        String ver = new String(options.pidVer).trim();
        String wadh = new String(options.wadh).trim();
        String pid;
        // The format bytes are trimmed and compared exactly, so only "XML" builds the XML Pid.
        if (new String(options.format).trim().equals("XML")) {
            pid = "<Pid ts=\"" + ts + "\" ver=\"" + ver + "\" wadh=\"" + wadh + "\"><Bios>"
                    + PidBuilder.generateBioXml(modality, template, options, deviceInfo)
                    + "</Bios></Pid>";
        } else {
            // Any type but exactly "FMR", including a raw fType that the parser kept, is sent as
            // FIR.
            BioFormat type = new String(options.type).trim().equals("FMR") ? BioFormat.FMR : BioFormat.FIR;
            PidMessage message = PidMessage.newBuilder().setVer(ver).setTs(ts).setWadh(wadh)
                    .setBios(BioSet.newBuilder()
                            .addBio(PidBuilder.buildProtoBio(modality, template, options, deviceInfo, type))
                            .setDih(CryptoUtil.toBase64(CryptoUtil.hashBytes(deviceInfo.respInfo.getBytes()))))
                    .build();
            // ISO-8859-1 maps each byte to one char and back, so the Protobuf bytes pass through
            // the String unchanged.
            pid = new String(message.toByteArray(), StandardCharsets.ISO_8859_1);
        }
        return PidBuilder.generatePidData(pid, options, deviceInfo);
    }

    /** ci: the expiry date (yyyyMMdd) of the UIDAI certificate that encrypts the session key. */
    private static String certificateExpiry() {
        // Parses the DER certificate that PidOptionsParser last loaded. When none was loaded,
        // parsing fails and ci becomes empty, with only a log.
        try {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(CryptoUtil.certificate));
            return new SimpleDateFormat("yyyyMMdd").format(certificate.getNotAfter());
        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, "No UIDAI certificate :: " + ex.getMessage());
            return "";
        }
    }

    /** Answers the PostAuthParams: <PostAuthParams txn="" err=""><CustOpts><Param name="" value=""/></CustOpts></PostAuthParams> */
    public static String postAuth(String postAuthParams) {
        // The values start empty, so a parse failure still yields a well-formed PostAuth with
        // empty attributes.
        String txn = "", err = "", name = "", value = "";
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Same DOCTYPE refusal as in PidOptionsParser.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element params = factory.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(postAuthParams.trim()))).getDocumentElement();
            txn = params.getAttribute("txn");
            err = params.getAttribute("err");
            // Only the first Param anywhere under the root is echoed; any others are dropped.
            Element param = (Element) params.getElementsByTagName("Param").item(0);
            if (param != null) {
                name = param.getAttribute("name");
                value = param.getAttribute("value");
            }
        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, "PostAuthParams :: " + ex.getMessage());
        }
        // Each value is escaped, so a quote or ampersand in the input cannot break out of its
        // attribute.
        return "<PostAuth txn=\"" + escape(txn) + "\" err=\"" + escape(err) + "\">\r\n"
                + "<CustOpts>"
                + "<Param name=\"" + escape(name) + "\" "
                + "value=\"" + escape(value) + "\"/>"
                + "</CustOpts></PostAuth>";
    }

    /** The text as an XML attribute value. */
    private static String escape(String text) {
        // "&" is replaced first so that the ampersands of the entities added after it are not
        // escaped twice. For example, a"&b becomes a"&amp;b and then a&quot;&amp;b.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
