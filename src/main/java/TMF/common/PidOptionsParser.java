/*
 * Parses a PidOptions XML string into a PidOptions object, checking the Opts attributes in a fixed
 * order and stopping at the first bad one with its RD error code. Absent attributes fall back to
 * defaults. The chosen env also loads that env's UIDAI certificate into the shared
 * CryptoUtil.certificate, which the capture later reads. On an error, the options keep whatever
 * was filled before it.
 */
package TMF.common;

import java.io.StringReader;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads the RD PidOptions XML, e.g.
 * <PidOptions ver="1.0"><Opts fCount="1" fType="0" format="0" pidVer="2.0" timeout="10000" env="P" wadh=""/></PidOptions>
 */
public final class PidOptionsParser {

    /** Fills the options; 0, or the error code of what it cannot read. */
    public static int parse(String pidOptions, PidOptions options, RdsInfo rdsInfo) {
        Element opts;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refusing DOCTYPE declarations stops the parser from expanding or loading entities
            // named in the client's XML.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            opts = (Element) factory.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pidOptions.trim())))
                    .getElementsByTagName("Opts").item(0);
        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, "PidOptions :: " + ex.getMessage());
            return 100;
        }
        // A document with no Opts element is treated like one that cannot be parsed.
        if (opts == null) {
            return 100;
        }
        options.xml = pidOptions;

        String fType = opts.getAttribute("fType");
        // An fType other than empty, 0 or 1 is kept as given rather than rejected; for example,
        // fType="2" leaves type "2".
        options.type = (fType.isEmpty() || fType.equals("0") ? "FMR" : fType.equals("1") ? "FIR" : fType).getBytes();

        String format = opts.getAttribute("format");
        if (format.isEmpty() || format.equals("0")) {
            options.format = "XML".getBytes();
        } else if (format.equals("1")) {
            options.format = "Protobuf".getBytes();
        } else {
            return 150;
        }

        // The order of the checks decides the code. A bad format returns 150 before fCount is
        // read, so format="2" with fCount="x" gives 150.
        try {
            options.fCount = number(opts, "fCount", 1);
        } catch (NumberFormatException ex) {
            return 120;
        }
        try {
            options.captureTime = number(opts, "timeout", 10000);
        } catch (NumberFormatException ex) {
            return 160;
        }
        try {
            options.pCount = number(opts, "pCount", 0);
        } catch (NumberFormatException ex) {
            return 100;
        }

        String env = opts.getAttribute("env").isEmpty() ? "P" : opts.getAttribute("env");
        // Entry numbers follow the store layout: P is 11, PP is 12 and S is 13. Any other env, for
        // example "X", gets 0 and is stored as UNKNOWN rather than rejected.
        int entry = env.equals("P") ? 11 : env.equals("PP") ? 12 : env.equals("S") ? 13 : 0;
        if (entry == 0) {
            env = "UNKNOWN";
        } else {
            // CertificateStore.read gives an empty array for an absent entry.
            CryptoUtil.certificate = Base64.getMimeDecoder().decode(CertificateStore.read((byte) entry));
        }
        options.env = env.getBytes();
        options.wadh = opts.getAttribute("wadh").getBytes();
        options.pidVer = (opts.getAttribute("pidVer").isEmpty() ? "2.0" : opts.getAttribute("pidVer")).getBytes();
        return 0;
    }

    /**
     * The value is trimmed, so " 5 " reads as 5. An absent attribute reads as empty and gives the
     * default. Text that is not an int throws NumberFormatException, which each caller maps to its
     * own code.
     */
    private static int number(Element opts, String name, int defaultValue) {
        String value = opts.getAttribute(name).trim();
        return value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }
}
