/*
 * Serves one HTTP connection per thread for a local device service. run reads the header lines up
 * to the blank line, reads a body sized by Content-Length, then picks a branch by searching the
 * whole request text for a verb. Standard HTTP methods get a 405 reply, while CAPTURE, DEVICEINFO,
 * DALLAVAN and POSTAUTH get XML built here or by the device library and service classes, each sent
 * through buildResponse. A static device status shared by all handler threads is refreshed on each
 * request, held at USED during a capture and set back to READY afterwards; the socket is closed in
 * the finally block.
 */
package TMF.dallavan;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.net.ssl.SSLSocket;

import TMF.common.CaptureStatus;
import TMF.common.ErrorInfo;
import TMF.common.LogLevel;
import TMF.common.Logger;
import TMF.common.PidOptions;
import TMF.common.PidOptionsParser;
import TMF.common.RdsInfo;
import TMF.device.DeviceLibrary;
import TMF.service.ServiceHandler;
import dallavan.pid.PidBuilder;

public final class RequestHandler extends Thread {

    /**
     * Exactly one of the two sockets is set, chosen by the constructor; the secure flag tells run
     * and the finally block which one to read, write and close.
     */
    private	Socket		plainSocket = null;
    private	SSLSocket	secureSocket = null;
    private boolean		secure = false;
    /**
     * Static and volatile so every handler thread sees the same value; the DALLAVAN reply reports
     * it, and the refresh below leaves it alone while it is USED.
     */
    private static volatile	DeviceStatus	deviceStatus = DeviceStatus.NOTREADY;

    RequestHandler(Socket socket) {
        this.plainSocket = socket;
    }
    
    /**
     * Marks the handler secure whatever the second argument is, so the SSL socket is the one used.
     */
    RequestHandler(SSLSocket socket, boolean secure) {
        this.secureSocket = socket;
        this.secure = true;
    }

    @Override
    public final void run() {
        BufferedReader 		in;
        BufferedOutputStream	out = null;
        StringBuilder 		request;
        String 			inputLine;
        String 			response = "";
        String 			requestOrigin = "";
        int 			contentLength = 0;
        PidOptions		options;
        RdsInfo			rdsInfo;
        boolean			capturing = false;

        try {
            if(secure) {
                out = new BufferedOutputStream(secureSocket.getOutputStream());
                in = new BufferedReader(new InputStreamReader(secureSocket.getInputStream(), "UTF-8"));

            } else {
                out = new BufferedOutputStream(plainSocket.getOutputStream());
                in = new BufferedReader(new InputStreamReader(plainSocket.getInputStream(), "UTF-8"));
            }

            request = new StringBuilder();
            // readLine strips line terminators and each header is appended with no separator, so
            // the whole header block becomes one line of the request text.
            while ((inputLine = in.readLine()) != null) {
                // All request related parsing in this block ..
                if ((inputLine.indexOf("content-length:") >= 0) || (inputLine.indexOf("Content-Length:") >= 0)) {
                    // Both spellings of "content-length:" are 15 characters long, so substring(15)
                    // keeps only the number, e.g. "Content-Length: 42" gives 42; a non-numeric
                    // value throws and is answered by the generic catch.
                    contentLength = Integer.parseInt(inputLine.substring(15, inputLine.length()).trim());
                } else if (inputLine.toLowerCase().indexOf("host:") >= 0) {
                    if (secure) {
                        requestOrigin = "https://";
                    } else {
                        requestOrigin = "http://";
                    }
                    requestOrigin += inputLine.substring(6, inputLine.length()).trim();
                }
                // End of parsing block ..

                request.append(inputLine);
                // The blank line ends the HTTP headers; anything after it is the body read below.
                if (inputLine.equals("")) {
                    break;
                }
            }

            // A buffer of contentLength chars is always large enough, because every char encodes
            // to at least one UTF-8 byte.
            final char requestBody[] = new char[contentLength];
            request.append("\r\n");
            System.out.println("Reading " + contentLength + "bytes");
            // Content-Length counts the body's UTF-8 bytes, which may come in several parts
            int bodyLength = 0;
            // read counts chars but the header counts bytes, so the loop stops once the chars read
            // so far encode to contentLength bytes: a body "é" with Content-Length 2 fills one
            // char, which encodes to 2 bytes, and the loop ends.
            while (new String(requestBody, 0, bodyLength).getBytes("UTF-8").length < contentLength) {
                int read = in.read(requestBody, bodyLength, contentLength - bodyLength);
                // End of stream before the full body arrives keeps whatever was read.
                if (read < 0) {
                    break;
                }
                bodyLength += read;
            }
            request.append(new String(requestBody, 0, bodyLength));

            Logger.log(LogLevel.DEBUG, "Request data :: " + request.toString());
            // A return of 0 means the device is connected and makes the status READY; any other
            // code makes it NOTREADY.
            int deviceState = DeviceLibrary.myinstance.tmfIsDeviceConnected();
            // The check and the update run under the class lock, so a thread cannot overwrite a
            // USED status that another thread set at the same moment.
            synchronized (RequestHandler.class) {
                if (deviceStatus != DeviceStatus.USED) {
                    if (deviceState == 0) {
                        deviceStatus = DeviceStatus.READY;
                    } else {
                        deviceStatus = DeviceStatus.NOTREADY;
                    }
                }
            }

            System.out.println("Device Status : " + deviceStatus);
            System.out.println("Error Code : " + deviceState);

            options = new PidOptions();
            rdsInfo = new RdsInfo();

            // The test searches the whole request, headers and body included, so the order of this
            // else-if chain decides which branch wins. OPTIONS counts as a refused method only
            // when CORS is disabled; with CORS on it reaches the last branch as a preflight.
            if (request.toString().contains("HEAD ")
                    || request.toString().contains("GET ")
                    || (request.toString().contains("OPTIONS ") && !TMFMain.corsEnabled)
                    || request.toString().contains("POST ")
                    || request.toString().contains("PUT ")
                    || request.toString().contains("DELETE ")
                    || request.toString().contains("TRACE ")
                    || request.toString().contains("CONNECT ")
                    || request.toString().contains("PATCH ")) {
                out.write(buildResponse(response, requestOrigin, false).getBytes());
                out.flush();

            } else if (request.toString().contains("CAPTURE") && !request.toString().contains("OPTIONS ")) {
                synchronized (RequestHandler.class) {
                    // Marks the device busy so concurrent requests neither report it as READY nor
                    // refresh it to READY while this capture runs.
                    deviceStatus = DeviceStatus.USED;
                }
                // Tells the finally block that the status must be set back to READY if an
                // exception ends the capture early.
                capturing = true;
                if (request.toString().contains("</PidOptions>")) {
                    String pidOptions = "";
                    // Only the body keeps its line breaks. The loop joins every line from the
                    // first one that contains "<PidOptions" to the end, and the outer loop then
                    // stops because lineItr has reached the array length.
                    String[] requestLines = request.toString().split("\\n");
                    for (int lineItr = 0; lineItr < requestLines.length; lineItr++) {
                        if (requestLines[lineItr].contains("<PidOptions")) {
                            while (lineItr < requestLines.length) {
                                pidOptions += requestLines[lineItr];
                                lineItr++;
                            }
                        }
                    }

                    int returnCode = PidOptionsParser.parse(pidOptions, options, rdsInfo);
                    String fingerType = new String(options.type).trim();
                    // The closing quote is left off here and supplied by the next fragment, so
                    // with fCount 1 and fType "0" the response reads fCount="1" fType="0".
                    String sFCountParam = "fCount=\"" + String.valueOf(options.fCount);
                    String sFType = "0";
                    String sPCountParam = "pCount=\"" + String.valueOf(options.pCount);
                    String sPType = "";
                    String sNMPoints = "";
                    String sQscore = "";
                    String captureResponse = "";
                    // fType stays "0" for an empty type or "FMR" and becomes "1" for any other
                    // type.
                    if (!fingerType.isEmpty() && !fingerType.equals("FMR")) {
                        sFType = "1";
                    }

                    // A negative pCount leaves pType empty.
                    if (options.pCount >= 0) {
                        sPType = "0";
                    }

                    if (returnCode == 0) {
                        int ret = 0;
                        // The native call writes into a 300 KiB buffer (1024 * 300 = 307200 bytes)
                        // and reports the length through a one-element array.
                        byte[] pidData = new byte[1024 * 300];
                        int[] pidDataLen = new int[1];
                        byte rdsOptionParam = 0;
                        byte[] optionBytes = options.toBytes();
                        byte[] rdsInfoBytes = rdsInfo.toBytes();
                        if (PidBuilder.validateCapture(options) == 0) {
                            // Levels 0 and 10 take the service capture path; every other level
                            // goes through the native library, which captures, signs and encrypts
                            // in one call.
                            if (0 != TMFMain.deviceLevel && 10 != TMFMain.deviceLevel) {
                                Logger.log(LogLevel.DEBUG, "Capture Call :: L1 Device");
                                ret = DeviceLibrary.myinstance.captureExtractSignEncrypt(rdsOptionParam, optionBytes, rdsInfoBytes, pidData, pidDataLen);
                                if (ret != 0) {
                                    String optionsText = new String(optionBytes).trim();
                                    String rdsInfoText = new String(rdsInfoBytes).trim();
                                    Logger.log(LogLevel.DEBUG, "PidOptions ::  " + optionsText);
                                    Logger.log(LogLevel.DEBUG, "PidOptions Length ::  " + optionsText.length());
                                    Logger.log(LogLevel.DEBUG, "rdsInfo :: " + rdsInfoText);
                                    Logger.log(LogLevel.DEBUG, "rdsInfo length :: " + rdsInfoText.length());
                                    Logger.log(LogLevel.ERROR, "TMF20 Err [" + ret + "]");
                                    // Any nonzero native result is reported as error 999 with
                                    // empty key, HMAC and data elements; the native code is only
                                    // written to the log.
                                    captureResponse = "errCode=\"999"
                                            + "\" errInfo=\"" + ErrorInfo.describe("999")
                                            + "\" " + sFCountParam
                                            + "\" fType=\"" + sFType
                                            + "\" " + sPCountParam
                                            + "\" pType=\"" + sPType
                                            + "\" nmPoints=\"" + sNMPoints
                                            + "\" qScore=\"" + sQscore
                                            + "\"";
                                    response = "<PidData>\r\n"
                                            + "<Resp " + captureResponse + "/>\r\n"
                                            + rdsInfo.deviceInfo.trim() + "\r\n"
                                            + "<Skey>" + "</Skey>\r\n"
                                            + "<Hmac>" + "</Hmac>\r\n"
                                            + "<Data>" + "</Data>\r\n"
                                            + "</PidData>";
                                } else {
                                    // trim removes the zero bytes left in the unused end of the
                                    // buffer, since NUL is below U+0020.
                                    response = new String(pidData).trim();
                                    Logger.log(LogLevel.DEBUG, "PidData Length ::  " + response.length());
                                    Logger.log(LogLevel.DEBUG, "PidData ::  " + response);
                                }
                            } else {
                                Logger.log(LogLevel.DEBUG, "Capture Call :: L0 Device");
                                response = TMFMain.service.capture(0, options, rdsInfo);
                            }

                        } else {
                            // A failed validation defaults to 999, becomes 700 when the last
                            // capture timed out, and becomes 730 for any other status that is not
                            // SUCCESS.
                            int errCode = 999;
                            if (CaptureStatus.TIMED_OUT == TMFMain.captureStatus) {
                                errCode = 700;
                            } else if (CaptureStatus.SUCCESS != TMFMain.captureStatus) {
                                errCode = 730;
                            }
                            captureResponse = "errCode=\"" + errCode
                                    + "\" errInfo=\"" + ErrorInfo.describe(String.valueOf(errCode))
                                    + "\" " + sFCountParam
                                    + "\" fType=\"" + sFType
                                    + "\" " + sPCountParam
                                    + "\" pType=\"" + sPType
                                    + "\" nmPoints=\"" + sNMPoints
                                    + "\" qScore=\"" + sQscore
                                    + "\"";
                            response = "<PidData>\r\n"
                                    + "<Resp " + captureResponse + "/>\r\n"
                                    + rdsInfo.deviceInfo.trim() + "\r\n"
                                    + "<Skey>" + "</Skey>\r\n"
                                    + "<Hmac>" + "</Hmac>\r\n"
                                    + "<Data>" + "</Data>\r\n"
                                    + "</PidData>";
                        }

                    } else {
                        Logger.log(LogLevel.ERROR, "Error while processing PidOptions");
                        // Shows the parser's error description to the user before the same code is
                        // returned in the Resp element.
                        TMFMain.notifier.showMessage(LogLevel.INFO, "TMF20 RD Service", ErrorInfo.describe(String.valueOf(returnCode)));
                        captureResponse = "errCode=\"" + returnCode
                                + "\" errInfo=\"" + ErrorInfo.describe(String.valueOf(returnCode))
                                + "\" " + sFCountParam
                                + "\" fType=\"" + sFType
                                + "\" " + sPCountParam
                                + "\" pType=\"" + sPType
                                + "\" nmPoints=\"" + sNMPoints
                                + "\" qScore=\"" + sQscore
                                + "\"";
                        response = "<PidData>\r\n"
                                + "<Resp " + captureResponse + "/>\r\n"
                                + rdsInfo.deviceInfo.trim() + "\r\n"
                                + "<Skey>" + "</Skey>\r\n"
                                + "<Hmac>" + "</Hmac>\r\n"
                                + "<Data>" + "</Data>\r\n"
                                + "</PidData>";
                    }
                } else {
                    // A capture request without a closing PidOptions tag gets error 100 with every
                    // other attribute empty.
                    String captureResponse = "errCode=\"100"
                            + "\" errInfo=\"" + ErrorInfo.describe("100")
                            + "\" fCount=\"" + "\" fType=\"" + "\" pCount=\"" + "\" pType=\"" + "\" nmPoints=\"" + "\" qScore=\"" + "\"";
                    response = "<PidData>\r\n"
                            + "<Resp " + captureResponse + "/>\r\n"
                            + rdsInfo.deviceInfo.trim() + "\r\n"
                            + "<Skey>" + "</Skey>\r\n"
                            + "<Hmac>" + "</Hmac>\r\n"
                            + "<Data>" + "</Data>\r\n"
                            + "</PidData>";
                }
                // Frees the device after a capture that returns normally; the finally block covers
                // one that throws.
                deviceStatus = DeviceStatus.READY;
                capturing = false;

                out.write(buildResponse(response, requestOrigin, true).getBytes());
                out.flush();
            } else if (request.toString().contains("DEVICEINFO") && !request.toString().contains("OPTIONS ")) {
                Calendar cal = GregorianCalendar.getInstance();
                // Calendar.MONTH counts from zero, so 1 is added to print January as 01.
                int month = cal.get(Calendar.MONTH) + 1;
                // Builds a local time in the form year-month-dayThour:minute:second, with every
                // field after the year padded to two digits.
                String timestamp = String.format("%d-%02d-%02dT%02d:%02d:%02d",
                        cal.get(Calendar.YEAR),
                        month,
                        cal.get(Calendar.DATE),
                        cal.get(Calendar.HOUR_OF_DAY),
                        cal.get(Calendar.MINUTE),
                        cal.get(Calendar.SECOND));
                // The service builds the whole device info XML from this timestamp.
                String deviceInfoResponse = TMFMain.service.getDeviceInfo(timestamp);

                out.write(buildResponse(deviceInfoResponse, requestOrigin, true).getBytes());
                out.flush();
            } else if (request.toString().contains("DALLAVAN") && !request.toString().contains("OPTIONS ")) {
                response = "";
                // The enum name (READY, USED or NOTREADY) becomes the status attribute.
                response += "<DallaVan status=\"" + deviceStatus + "\" ";
                response += "info=\"" + "Acme TMF20 RD Service" + "\">";
                // This block should-not include '\r\n' before and after <DallaVan /> node.
                response = response
                        + " <Interface id=\"" + "CAPTURE" + "\" path=\"" + "/rd/capture\" />";
                response = response
                        + " <Interface id=\"" + "DEVICEINFO" + "\" path=\"" + "/rd/info\" />";
                response = response
                        + " <Interface id=\"" + "POSTAUTH" + "\" path=\"" + "/rd/postauth\" />";
                // This block should-not include '\r\n' before and after <DallaVan /> node.
                response += " </DallaVan>";

                out.write(buildResponse(response, requestOrigin, true).getBytes());
                out.flush();
            } else if (request.toString().contains("POSTAUTH") && !request.toString().contains("OPTIONS ")) {
                String postAuthResponse = "";
                // Parameters are taken like the PidOptions, joining every line from the first one
                // with "<PostAuthParams" to the end; without the closing tag a template with empty
                // attributes is returned.
                if (request.toString().contains("</PostAuthParams>")) {
                    String postAuthParams = "";
                    String[] requestLines = request.toString().split("\\n");
                    for (int lineItr = 0; lineItr < requestLines.length; lineItr++) {
                        if (requestLines[lineItr].contains("<PostAuthParams")) {
                            while (lineItr < requestLines.length) {
                                postAuthParams += requestLines[lineItr];
                                lineItr++;
                            }
                        }
                    }
                    postAuthResponse = ServiceHandler.postAuth(postAuthParams);
                } else {
                    postAuthResponse = "<PostAuth txn=\"\" err=\"\">\r\n"
                            + "<CustOpts>"
                            + "<Param name=\"\" "
                            + "value=\"\"/>"
                            + "</CustOpts></PostAuth>";
                }
                out.write(buildResponse(postAuthResponse, requestOrigin, true).getBytes());
                out.flush();
            } else if (request.toString().contains("OPTIONS")) {
                // Reached only by OPTIONS requests when CORS is enabled, and answers 200 with an
                // empty body so the CORS headers reach the client.
                out.write(buildResponse(response, requestOrigin, true).getBytes());
                out.flush();
            }

        } catch (IOException ex) {
            try {
                // Exceptions are reported as a 405 reply whose text is the exception message.
                out.write(buildResponse(ex.getMessage(), requestOrigin, false).getBytes());
                out.flush();
            } catch (IOException ex1) {
                ex1.printStackTrace();
            }
            ex.printStackTrace();
        } catch (Exception ex) {
            try {
                out.write(buildResponse(ex.getMessage(), requestOrigin, false).getBytes());
                out.flush();
            } catch (IOException ex1) {
                ex1.printStackTrace();
            }
            ex.printStackTrace();
        } finally {
            // a capture that ended in an error leaves the device free again
            if (capturing) {
                deviceStatus = DeviceStatus.READY;
            }
            try {
                if (secure) {
                    secureSocket.close();
                } else {
                    plainSocket.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * allowed picks between a 200 reply carrying the body and a 405 reply. Content-Length is
     * counted with the platform default charset, the same one callers use when they call getBytes
     * on the result, so the count matches the bytes sent.
     */
    private static String buildResponse(String response, String requestOrigin, boolean allowed) {
        String header = "";
        if (allowed) {
            header = "HTTP/1.1 200 OK" + "\r\n";
            header += "CACHE-CONTROL:" + "no-cache" + "\r\n";
            header += "Location: " + requestOrigin + "/" + "\r\n";
            header += "Content-Length: " + response.getBytes().length + "\r\n";
            header += "Content-Type: text/xml" + "\r\n";
            // With CORS on, any origin may call the custom verbs; otherwise only the origin
            // rebuilt from the Host header is allowed.
            if (TMFMain.corsEnabled) {
                header += "Access-Control-Allow-Headers: content-type" + "\r\n";
                header += "Access-Control-Allow-Origin: * " + "\r\n";
                header += "Access-Control-Allow-Methods: DALLAVAN, DEVICEINFO, CAPTURE, POSTAUTH, OPTIONS" + "\r\n";
            } else {
                header += "access-control-allow-origin: " + requestOrigin + "\r\n";
            }
            // Connection: Close matches run, which closes the socket after each reply.
            header += "Connection: Close" + "\r\n\r\n";
            header += response + "\r\n\r\n";
        } else {
            // The refusal reply declares a zero length and an empty allowed origin.
            header = "HTTP/1.1 405 Method Not Allowed" + "\r\n";
            header += "CACHE-CONTROL:" + "no-cache" + "\r\n";
            header += "Location: " + requestOrigin + "/" + "\r\n";
            header += "Content-Length: " + "0" + "\r\n";
            header += "Content-Type: text/xml" + "\r\n";
            header += "access-control-allow-origin: " + "\r\n";
            header += "Connection: Close" + "\r\n\r\n";
            header += response + "\r\n\r\n";
        }
        Logger.log(LogLevel.DEBUG, header);
        return header;
    }
}
