/*
 * Runs the device's check-in with a management server: it reads the server address and web folder
 * from a properties file, checks whether the device is registered and registers it if not, asks
 * for certificate renewal when a stored certificate slot is empty, and checks for a newer RD
 * service build. checkAndUpdate is the entry point; prepareRegistration gates it on
 * TMFMain.serverReachable and refreshes TMFMain.serverEnabled, then checkDeviceStatus, the
 * certificate steps, checkRdsUpgrade and notifyServer run in that order. Each exchange sends the
 * same device identity pairs plus a marker pair and verifies the signature of the response headers
 * before reading values from fixed header positions. Most exchanges return true without contacting
 * the server when TMFMain.serverEnabled is false. State is shared through static TMFMain flags and
 * the dpKeyUpdateStatus field.
 */
package TMF.dallavan;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

import TMF.common.CertificateStore;
import TMF.common.DeviceInfo;
import TMF.common.LogLevel;
import TMF.common.Logger;
import TMF.common.RdsInfo;

public final class RdServerClient {

	/**
	 * Signs and sends requests, verifies through its static helpers, shows notifications, and
	 * supplies the config path read by the constructor.
	 */
	private ManagementServer server;

	/**
	 * Starts empty, so pingServer can tell that no address was read when the constructor fails
	 * before assigning it.
	 */
	private String mgmtServerIp = "";
	private DeviceInfo deviceInfo;
	/**
	 * Holds the last DPKEY_UPDATE_STATUS header from checkDeviceStatus or registerDevice;
	 * prepareRegistration reads it afterwards, and it keeps its value across calls.
	 */
	private String dpKeyUpdateStatus = "";

	private String webFolder;

	/**
	 * Loads both settings at construction; any failure is only logged, and if it happens before
	 * the address is assigned, pingServer later reports the server as unreachable without
	 * connecting.
	 */
	public RdServerClient(ManagementServer server, DeviceInfo deviceInfo) {
		this.server = server;
		this.deviceInfo = deviceInfo;

		// Read management server address and web folder from the config file
		try {
			FileInputStream inputFile = new FileInputStream(server.getConfigPath());
			Properties properties = new Properties();
			properties.load(inputFile);
			mgmtServerIp = properties.getProperty("MgmtSvrIpAddress");
			webFolder = properties.getProperty("WebFolder");
			inputFile.close();
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}
	}

	/**
	 * Returns true only when the registration checks pass and both the upgrade check and the final
	 * notification succeed; an exception is logged and the value held at that moment is returned.
	 */
	public final boolean checkAndUpdate() {
		boolean isStatus = prepareRegistration();
		try {
			if (isStatus) {
				// Request a certificate update when any stored certificate entry is empty
				boolean certsComplete = true;
				// Slots 11, 12, 13 and 0 are checked in this order, and the first empty one ends
				// the chain.
				if (CertificateStore.read((byte) 11).length == 0) {
					certsComplete = false;
				} else if (CertificateStore.read((byte) 12).length == 0) {
					certsComplete = false;
				} else if (CertificateStore.read((byte) 13).length == 0) {
					certsComplete = false;
				} else if (CertificateStore.read((byte) 0).length == 0) {
					certsComplete = false;
				}

				// requestCertUpdate gets TMFMain.serverEnabled as its force flag; since it returns
				// early when that flag is false, a request that actually goes out always carries
				// "Yes".
				if (!certsComplete) {
					// Request for UIDAI certificate renewal
					if (requestCertUpdate(TMFMain.serverEnabled)) {
						// Notify Server about UIDAI certificate updated
						notifyCertUpdated();
					}
				}
				// Reset here, so the return value depends only on the upgrade check and the
				// notification; certificate renewal results never change it.
				isStatus = false;
				// Check to upgrade the RDS
				if (checkRdsUpgrade()) {
					// Notify server of the software check
					isStatus = notifyServer();
				} else {
					// Reached when checkRdsUpgrade returns false, that is, on a null response or a
					// signature mismatch.
					server.showNotification(LogLevel.INFO,
							"TMF20 RD Service",
							(String) TMFMain.messages
									.get("RDSRVMSG_0010"));
					Logger.log(
							LogLevel.DEBUG,
							"Host Authentication failed during software update check!!");
					isStatus = false;
				}
			}
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}
		return isStatus;
	}


	/**
	 * Sends the NOTIFYSERVER marker and returns true only when a non-null header array comes back
	 * with a valid signature; null headers give false with no notification.
	 */
	private boolean notifyServer() {

		boolean isStatus = false;
		try {
			if (!TMFMain.serverEnabled) {
				return true;
			}
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(15);
			nvps.add(new BasicNameValuePair("NOTIFYSERVER", "Yes"));
			nvps.add(new BasicNameValuePair("DEVICECODE", deviceInfo.deviceCode));
			nvps.add(new BasicNameValuePair("SERIALNO", deviceInfo.serialNumber));
			nvps.add(new BasicNameValuePair("PROCESSORID",
					TMFMain.processorId));
			nvps.add(new BasicNameValuePair("CURRENTMODE", "L" + TMFMain.modeLevel));
			nvps.add(new BasicNameValuePair("OSTYPE", RdsInfo.osType));
			nvps.add(new BasicNameValuePair("MACHINEID", CertificateStore.getMachineId()));
			nvps.add(new BasicNameValuePair("MACID", CertificateStore.getMacId()));
			nvps.add(new BasicNameValuePair("RDS_VER", RdsInfo.rdsVersion));
			nvps.add(new BasicNameValuePair("DEVICEMODEL", RdsInfo.deviceModel));
			nvps.add(new BasicNameValuePair("RDSID", RdsInfo.rdsId));

			server.signRequest(nvps);
			Header[] resHeaders = server.sendRequest(nvps);
			if (resHeaders != null) {
				boolean valid = ManagementServer.verifySignature(resHeaders);
				if (!valid) {
					Logger.log(LogLevel.DEBUG,
							"TMF20 :: Invalid Device, Signature Mismatch");
					server.showNotification(LogLevel.INFO,
							"TMF20 Management Client", (String) TMFMain.messages
									.get("RDSRVMSG_0009"));
					isStatus = false;
				} else {
					isStatus = true;
				}
			}
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}
		return isStatus;
	}

	/**
	 * Unlike the other exchanges, hands sending and response checking entirely to
	 * server.requestCertificateUpdate and returns its result.
	 */
	private boolean requestCertUpdate(boolean forceUpdate) {
		boolean isStatus = false;
		try {
			if (!TMFMain.serverEnabled) {
				return true;
			}
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(15);
			nvps.add(new BasicNameValuePair("UIDAICERT_UPDATE", "Yes"));
			nvps.add(new BasicNameValuePair("UIDAICERT_FORCE_UPDATE",
					forceUpdate ? "Yes" : "No"));
			nvps.add(new BasicNameValuePair("DEVICECODE", deviceInfo.deviceCode));
			nvps.add(new BasicNameValuePair("SERIALNO", deviceInfo.serialNumber));
			nvps.add(new BasicNameValuePair("PROCESSORID",
					TMFMain.processorId));
			nvps.add(new BasicNameValuePair("CURRENTMODE", "L" + TMFMain.modeLevel));
			nvps.add(new BasicNameValuePair("OSTYPE", RdsInfo.osType));
			nvps.add(new BasicNameValuePair("MACHINEID", CertificateStore.getMachineId()));
			nvps.add(new BasicNameValuePair("MACID", CertificateStore.getMacId()));
			nvps.add(new BasicNameValuePair("RDS_VER", RdsInfo.rdsVersion));
			nvps.add(new BasicNameValuePair("DEVICEMODEL", RdsInfo.deviceModel));
			nvps.add(new BasicNameValuePair("RDSID", RdsInfo.rdsId));

			isStatus = server.requestCertificateUpdate(nvps);
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}
		return isStatus;
	}

	/**
	 * Same signed request and signature check as notifyServer, with CERTUPDATED as the marker;
	 * checkAndUpdate ignores the result.
	 */
	private boolean notifyCertUpdated() {
		boolean isStatus = false;
		try {
			if (!TMFMain.serverEnabled) {
				return true;
			}
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(15);
			nvps.add(new BasicNameValuePair("CERTUPDATED", "Yes"));
			nvps.add(new BasicNameValuePair("DEVICECODE", deviceInfo.deviceCode));
			nvps.add(new BasicNameValuePair("SERIALNO", deviceInfo.serialNumber));
			nvps.add(new BasicNameValuePair("PROCESSORID",
					TMFMain.processorId));
			nvps.add(new BasicNameValuePair("CURRENTMODE", "L" + TMFMain.modeLevel));
			nvps.add(new BasicNameValuePair("OSTYPE", RdsInfo.osType));
			nvps.add(new BasicNameValuePair("MACHINEID", CertificateStore.getMachineId()));
			nvps.add(new BasicNameValuePair("MACID", CertificateStore.getMacId()));
			nvps.add(new BasicNameValuePair("RDS_VER", RdsInfo.rdsVersion));
			nvps.add(new BasicNameValuePair("DEVICEMODEL", RdsInfo.deviceModel));
			nvps.add(new BasicNameValuePair("RDSID", RdsInfo.rdsId));

			server.signRequest(nvps);
			Header[] resHeaders = server.sendRequest(nvps);
			if (resHeaders != null) {
				boolean valid = ManagementServer.verifySignature(resHeaders);
				if (!valid) {
					Logger.log(LogLevel.DEBUG,
							"TMF20 :: Invalid Device, Signature Mismatch");
					server.showNotification(LogLevel.INFO,
							"TMF20 Management Client", (String) TMFMain.messages
									.get("RDSRVMSG_0009"));
					isStatus = false;
				} else {
					isStatus = true;
				}
			}

		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}
		return isStatus;
	}

	/**
	 * Returns false without any request when TMFMain.serverReachable is false. Otherwise it
	 * refreshes TMFMain.serverEnabled first, so every later step of checkAndUpdate sees the
	 * current value, and runs the status check only after server.checkDevice accepts the device.
	 */
	private boolean prepareRegistration() {
		boolean isStatus = false;
		try {
			if (!TMFMain.serverReachable) {
				return isStatus;
			}
			TMFMain.serverEnabled = ManagementServer.isServerEnabled();
			if (server.checkDevice(deviceInfo)) {
				isStatus = checkDeviceStatus();
				if (isStatus) {
					TMFMain.registrationVerified = true;

					// Only the exact value "Yes" sets the key-update flag; any other value leaves
					// the flag as it was instead of clearing it.
					if (!dpKeyUpdateStatus.isEmpty()
							&& dpKeyUpdateStatus.equals("Yes")) {
						ManagementServer.setKeyUpdateRequired(true);
					}
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}

		return isStatus;
	}


	/**
	 * Sends NOTIFYSERVER_KEYROTATION without signing and ignores the response, so true means only
	 * that sendRequest returned without throwing.
	 */
	public final boolean notifyKeyRotation() {
		try {
			if (!TMFMain.serverEnabled) {
				return true;
			}
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(15);
			nvps.add(new BasicNameValuePair("NOTIFYSERVER_KEYROTATION", "Yes"));
			nvps.add(new BasicNameValuePair("DEVICECODE", deviceInfo.deviceCode));
			nvps.add(new BasicNameValuePair("SERIALNO", deviceInfo.serialNumber));
			nvps.add(new BasicNameValuePair("PROCESSORID",
					TMFMain.processorId));
			nvps.add(new BasicNameValuePair("CURRENTMODE", "L" + TMFMain.modeLevel));
			nvps.add(new BasicNameValuePair("OSTYPE", RdsInfo.osType));
			nvps.add(new BasicNameValuePair("MACHINEID", CertificateStore.getMachineId()));
			nvps.add(new BasicNameValuePair("MACID", CertificateStore.getMacId()));
			nvps.add(new BasicNameValuePair("RDS_VER", RdsInfo.rdsVersion));
			nvps.add(new BasicNameValuePair("DEVICEMODEL", RdsInfo.deviceModel));
			nvps.add(new BasicNameValuePair("RDSID", RdsInfo.rdsId));

			server.sendRequest(nvps);
			return true;
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}

		return false;
	}

	/**
	 * Sends a regCheck request and branches on the DEVICESTATUS text. A device-mode error or an
	 * incompatible host calls CertificateStore.clean and returns false. An unregistered device
	 * calls clean and then returns the result of registerDevice. Any other text counts as
	 * registered, including the empty default left by a null response.
	 */
	private boolean checkDeviceStatus() {
		boolean isStatus = false;
		String deviceStatus = "";
		try {
			if (!TMFMain.serverEnabled) {
				return true;
			}
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(15);
			nvps.add(new BasicNameValuePair("regCheck", "true"));
			nvps.add(new BasicNameValuePair("DEVICECODE", deviceInfo.deviceCode));
			nvps.add(new BasicNameValuePair("SERIALNO", deviceInfo.serialNumber));
			nvps.add(new BasicNameValuePair("PROCESSORID",
					TMFMain.processorId));
			nvps.add(new BasicNameValuePair("CURRENTMODE", "L" + TMFMain.modeLevel));
			nvps.add(new BasicNameValuePair("OSTYPE", RdsInfo.osType));
			nvps.add(new BasicNameValuePair("MACHINEID", CertificateStore.getMachineId()));
			nvps.add(new BasicNameValuePair("MACID", CertificateStore.getMacId()));
			nvps.add(new BasicNameValuePair("RDS_VER", RdsInfo.rdsVersion));
			nvps.add(new BasicNameValuePair("DEVICEMODEL", RdsInfo.deviceModel));
			nvps.add(new BasicNameValuePair("RDSID", RdsInfo.rdsId));
			server.signRequest(nvps);
			Header[] resHeaders = server.sendRequest(nvps);
			if (resHeaders != null) {
				boolean valid = ManagementServer.verifySignature(resHeaders);
				if (!valid) {
					Logger.log(LogLevel.DEBUG,
							"TMF20 :: Invalid Device, Signature Mismatch");
					server.showNotification(LogLevel.INFO,
							"TMF20 Management Client", (String) TMFMain.messages
									.get("RDSRVMSG_0009"));
					// Besides the notification, this modal dialog blocks the calling thread until
					// the user dismisses it.
					JOptionPane.showMessageDialog(null,
							TMFMain.messages.get("RDSRVMSG_0009"),
							"Management Client", JOptionPane.INFORMATION_MESSAGE);
					return false;
				}
				// Headers are read by position: index 1 must be named DEVICESTATUS and index 2
				// DPKEY_UPDATE_STATUS. A name mismatch keeps the defaults, and fewer than three
				// headers throws, which the catch turns into false.
				if (resHeaders[1].getName().equals("DEVICESTATUS")) {
					deviceStatus = resHeaders[1].getValue();
				}
				if (resHeaders[2].getName().equals("DPKEY_UPDATE_STATUS")) {
					dpKeyUpdateStatus = resHeaders[2].getValue();
				}
			}
			// This case and the incompatible-host case match a substring, while the unregistered
			// case needs the exact text, so extra words around "Device is not Registered" send the
			// device to the registered branch.
			if (deviceStatus.contains("Error in Device Mode")) {

				String msgErrorDeviceMode = (String) TMFMain.messages
						.get("RDSRVMSG_0011");
				Logger.log(LogLevel.WARNING, msgErrorDeviceMode);
				server.showNotification(LogLevel.INFO, "TMF20 Management Client", msgErrorDeviceMode);
				if (CertificateStore.clean() != 0) {
					Logger.log(LogLevel.ERROR, "Device Mode check failure, Certificates cleaned...");
				}

			} else if (deviceStatus.equals("Device is not Registered")) {
				String message = (String) TMFMain.messages.get("RDSRVMSG_0003");
				Logger.log(LogLevel.DEBUG, message);
				server.showNotification(LogLevel.INFO, "TMF20 Management Client",
						message);
				if (CertificateStore.clean() != 0) {
					Logger.log(LogLevel.ERROR, "Registration check failure, Certificates cleaned...");
				}
				// The registration outcome becomes this method's result and so decides whether
				// prepareRegistration sets registrationVerified.
				return registerDevice();
			} else if (deviceStatus.contains("Device is not Compatible on current host")) {
				String message = (String) TMFMain.messages.get("RDSRVMSG_0019");
				Logger.log(LogLevel.DEBUG, message);
				server.showNotification(LogLevel.INFO, "TMF20 Management Client",
						message);
				CertificateStore.clean();
			} else {
				String message = (String) TMFMain.messages.get("RDSRVMSG_0001");
				Logger.log(LogLevel.DEBUG, message);
				isStatus = true;
				TMFMain.deviceRegistered = true;
				server.showNotification(LogLevel.DEBUG, "TMF20 Management Client",
						message);
			}
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}
		return isStatus;
	}

	/**
	 * Returns true at once if TMFMain.serverReachable is already set. Otherwise it builds the URL
	 * from mgmtServerIp and webFolder and chooses between HttpClient over TLS and a plain
	 * URLConnection.
	 */
	public final boolean pingServer() {
		boolean isStatus = false;
		URL url = null;
		String apiUrl = "";
		Properties properties = new Properties();

		if (TMFMain.serverReachable) {
			return true;
		}
		if (!mgmtServerIp.equals("")) {
			try {
				apiUrl = mgmtServerIp + webFolder;
				String testApiUrl = apiUrl.toLowerCase();
				URLConnection connection = null;
				// Proxy settings come from Config/config.properties, resolved against the current
				// working directory rather than through server.getConfigPath().
				String propertyFile = new File(".").getCanonicalPath()
						+ "/Config/config.properties";

				try (FileInputStream propertyInput = new FileInputStream(propertyFile)) {
					properties.load(propertyInput);
				}

				// The test is a substring match on the lowercased URL, so "https" anywhere in the
				// address selects this branch.
				if (testApiUrl.contains("https")) {
					SSLContext sslcontext = SSLContext.getInstance("SSL");
					// The SSL context uses ServerTrustManager to decide whether the management
					// server's certificate chain is accepted.
					sslcontext.init(null, new TrustManager[]{new ServerTrustManager(this)}, new SecureRandom());
					CloseableHttpClient httpclient = HttpClients.custom()
							.setSSLSocketFactory(new SSLSocketFactory(sslcontext))
							.build();

					boolean proxyEnabled = ManagementServer.isProxyEnabled(properties);
					if (apiUrl.toLowerCase().contains("https")) {
						if (!proxyEnabled) {
							String uriWithBasicAuth = "https://" + "USERNAME:PASSWORD@" + apiUrl.replaceFirst("https://", "");
							HttpPost request = new HttpPost(uriWithBasicAuth);
							CloseableHttpResponse response = httpclient.execute(request);

							// Only status 200 counts as success; any other code, redirects
							// included, is reported as a failed ping.
							if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
								server.showNotification(LogLevel.INFO, "TMF20 Management Client", "Ping to Management Server is Successful");
								isStatus = true;
							} else {
								server.showNotification(LogLevel.INFO, "TMF20 Management Client", "Cannot Ping to Management Server");
								isStatus = false;
							}
							response.close();
						} else {
							String proxyIp = ManagementServer.getProxyIp(properties);
							int proxyPort = ManagementServer.getProxyPort(properties);
							String proxyUrl = ManagementServer.getProxyUrl(properties);

							// The target host is mgmtServerIp with its scheme removed, fixed to
							// port 443; the request path comes from the proxy URL setting rather
							// than webFolder.
							String serverUrl = mgmtServerIp.replaceFirst("https://", "");

							// Drops the last character, e.g. "/app/" becomes "/app"; an empty
							// proxy URL throws here, and the generic catch reports a failed ping.
							String webApp = proxyUrl.substring(0, proxyUrl.length() - 1);

							Logger.log(LogLevel.DEBUG, "Server URL = " + serverUrl + " proxy IP : " + proxyIp + " proxy port : " + proxyPort);

							HttpHost target = new HttpHost(serverUrl, 443, "https");
							// The proxy is reached over plain HTTP and is attached per request
							// through RequestConfig, not on the client.
							HttpHost proxy = new HttpHost(proxyIp, proxyPort, "http");
							RequestConfig config = RequestConfig.custom()
									.setProxy(proxy)
									.build();

							HttpGet request = new HttpGet(webApp);
							request.setConfig(config);

							Logger.log(LogLevel.DEBUG, "Executing request " + request.getRequestLine() + " to " + target + " via " + proxy);

							CloseableHttpResponse response = httpclient.execute(target, request);

							if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
								server.showNotification(LogLevel.INFO, "TMF20 Management Client",
										"Ping to Management Server is Successful with Proxy");
								isStatus = true;
							} else {
								server.showNotification(LogLevel.INFO, "TMF20 Management Client", "Cannot Ping to Management Server with Proxy");
								isStatus = false;
							}
							response.close();
						}
					}
					httpclient.close();
				} else {
					// On the plain path, success means getInputStream returned without throwing;
					// the body is never read and no status code is checked directly.
					url = new URL(apiUrl);
					connection = url.openConnection();
					BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

					if (connection != null) {
						server.showNotification(LogLevel.INFO, "TMF20 Management Client", "Ping to Management Server is Successful");
						isStatus = true;
					}
					reader.close();
				}
			} catch (ConnectException e) {
				// A refused connection is reported like the other failures; the inner catch keeps
				// a failing notification from escaping the method.
				try {
					server.showNotification(LogLevel.INFO, "TMF20 Management Client", "Cannot Ping to Management Server");
					Logger.log(LogLevel.ERROR, "Cannot Ping to Management Server");
					Logger.log(LogLevel.ERROR, "TMF20 :: " + e.getMessage());
					isStatus = false;
				} catch (Exception e1) {}

			} catch (Exception e) {
				// Covers every other failure, such as TLS handshake errors, a malformed URL or a
				// missing properties file.
				server.showNotification(LogLevel.INFO, "TMF20 Management Client", "Cannot Ping to Management Server");
				Logger.log(LogLevel.ERROR, "Cannot Ping to Management Server");
				Logger.log(LogLevel.ERROR, "TMF20 :: " + e.getMessage());
				isStatus = false;
			}
		} else {
			// An empty address means none was read from the config, so no connection is attempted.
			try {
				server.showNotification(LogLevel.INFO, "TMF20 Management Client", "Cannot Ping to Management Server");
				Logger.log(LogLevel.ERROR, "Cannot Ping to Management Server");
				isStatus = false;
			} catch (Exception e) {
				Logger.log(LogLevel.ERROR, "TMF20 :: " + e.getMessage());
			}
		}


		return isStatus;
	}

	/**
	 * Sends the RegisterApi action with DEVICESTATUS "Whitelist" and counts any non-empty
	 * DEVICE_REGISTRATION_STATUS without "Error" as success, which also sets
	 * TMFMain.deviceRegistered. It does not test TMFMain.serverEnabled, but its only caller has
	 * already returned when that flag is false.
	 */
	private boolean registerDevice() {
		boolean isStatus = false;
		String registrationStatus = "";
		try {

			Logger.log(LogLevel.DEBUG, "Device Code: " + deviceInfo.deviceCode);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(15);
			nvps.add(new BasicNameValuePair("action", "RegisterApi"));
			nvps.add(new BasicNameValuePair("DEVICECODE", deviceInfo.deviceCode));
			nvps.add(new BasicNameValuePair("SERIALNO", deviceInfo.serialNumber));
			nvps.add(new BasicNameValuePair("PROCESSORID",
					TMFMain.processorId));
			nvps.add(new BasicNameValuePair("CURRENTMODE", "L" + TMFMain.modeLevel));
			nvps.add(new BasicNameValuePair("OSTYPE", RdsInfo.osType));
			nvps.add(new BasicNameValuePair("MACHINEID", CertificateStore.getMachineId()));
			nvps.add(new BasicNameValuePair("MACID", CertificateStore.getMacId()));
			nvps.add(new BasicNameValuePair("DEVICESTATUS", "Whitelist"));
			nvps.add(new BasicNameValuePair("RDS_VER", RdsInfo.rdsVersion));
			nvps.add(new BasicNameValuePair("DEVICEMODEL", RdsInfo.deviceModel));
			nvps.add(new BasicNameValuePair("RDSID", RdsInfo.rdsId));

			server.signRequest(nvps);
			Header[] resHeaders = server.sendRequest(nvps);
			if (resHeaders != null) {
				boolean valid = ManagementServer.verifySignature(resHeaders);
				if (!valid) {
					Logger.log(LogLevel.DEBUG,
							"TMF20 :: Invalid Device, Signature Mismatch");
					server.showNotification(LogLevel.DEBUG,
							"TMF20 Management Client", (String) TMFMain.messages
									.get("RDSRVMSG_0009"));
					return false;
				}
				// Same positional header reading as checkDeviceStatus, but here a null response
				// leaves registrationStatus empty, and empty counts as failure.
				if (resHeaders[1].getName().equals("DEVICE_REGISTRATION_STATUS")) {
					registrationStatus = resHeaders[1].getValue();
				}
				if (resHeaders[2].getName().equals("DPKEY_UPDATE_STATUS")) {
					dpKeyUpdateStatus = resHeaders[2].getValue();
				}
			}
			if (!registrationStatus.isEmpty() && !registrationStatus.contains("Error")) {
				Logger.log(LogLevel.INFO,
						"Device Registered Successfully. dc: " + registrationStatus);
				isStatus = true;
				TMFMain.deviceRegistered = true;
				server.showNotification(LogLevel.DEBUG, "TMF20 Management Client",
						(String) TMFMain.messages.get("RDSRVMSG_0004"));
			} else {
				Logger.log(LogLevel.INFO, "Device Registration Failed, " + registrationStatus);
				isStatus = false;
				server.showNotification(LogLevel.DEBUG, "TMF20 Management Client",
						(String) TMFMain.messages.get("RDSRVMSG_0005"));
				Logger.log(LogLevel.ERROR, (String) TMFMain.messages.get("RDSRVMSG_0005"));
			}
		} catch (Exception e) {
			// The nested catch stops a failing notification or message lookup from leaving the
			// method, and the result stays false.
			try {
				isStatus = false;
				server.showNotification(LogLevel.INFO, "TMF20 Management Client", (String) TMFMain.messages.get("RDSRVMSG_0005"));
				Logger.log(LogLevel.ERROR, (String) TMFMain.messages.get("RDSRVMSG_0005"));
			} catch (Exception e1) {}

		}
		return isStatus;
	}

	/**
	 * Returns true both when the server reports the service up to date and when a newer version is
	 * offered and its dialog has been closed. Returns false on a null response, a bad signature,
	 * or an exception after the request.
	 */
	private boolean checkRdsUpgrade() {
		boolean isStatus = false;
		String downloadUrl = "";
		String rdsStatus = "";
		String newVersion = null;
		try {
			if (!TMFMain.serverEnabled) {
				return true;
			}
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(15);
			nvps.add(new BasicNameValuePair("RDS_UPGRADE", "true"));
			nvps.add(new BasicNameValuePair("DEVICECODE", deviceInfo.deviceCode));
			nvps.add(new BasicNameValuePair("SERIALNO", deviceInfo.serialNumber));
			nvps.add(new BasicNameValuePair("PROCESSORID",
					TMFMain.processorId));
			nvps.add(new BasicNameValuePair("CURRENTMODE", "L" + TMFMain.modeLevel));
			nvps.add(new BasicNameValuePair("OSTYPE", RdsInfo.osType));
			nvps.add(new BasicNameValuePair("MACHINEID", CertificateStore.getMachineId()));
			nvps.add(new BasicNameValuePair("MACID", CertificateStore.getMacId()));
			nvps.add(new BasicNameValuePair("RDS_VER", RdsInfo.rdsVersion));
			nvps.add(new BasicNameValuePair("DEVICEMODEL", RdsInfo.deviceModel));
			nvps.add(new BasicNameValuePair("RDSID", RdsInfo.rdsId));

			server.signRequest(nvps);
			Header[] resHeaders = server.sendRequest(nvps);
			if (resHeaders == null) {
				return isStatus;
			} else {
				if (ManagementServer.verifySignature(resHeaders)) {
					// If index 1 is not named RDSSTATUS, rdsStatus stays empty and fails the "Upto
					// Date" test, so the response is treated as offering an upgrade.
					if (resHeaders[1].getName().equals("RDSSTATUS")) {
						rdsStatus = resHeaders[1].getValue();
					}
					// RDS is already up to date
					if (rdsStatus.contains("Upto Date")) {
						Logger.log(LogLevel.DEBUG,
								(String) TMFMain.messages.get("RDSRVMSG_0002"));
						server.showNotification(LogLevel.DEBUG, "TMF20 Management Client",
								(String) TMFMain.messages.get("RDSRVMSG_0002"));
						isStatus = true;
					} else {
						// Indices 2 and 3 carry the version and the URL; when a name differs,
						// newVersion stays null and downloadUrl empty, so the message ends in
						// "null" and the link is blank.
						if (resHeaders[2].getName().equals("RDSVERSION")) {
							newVersion = resHeaders[2].getValue();
						}
						if (resHeaders[3].getName().equals("RDSDOWNLOADURL")) {
							downloadUrl = resHeaders[3].getValue();
						}
						Logger.log(LogLevel.DEBUG, "New RDS Version Available!!! "
								+ "v" + newVersion);

						String message = ((String) TMFMain.messages
								.get("RDSRVMSG_0006"))
								+ newVersion;
						// Show the download link in a dialog styled like a regular label
						JLabel label = new JLabel();
						// Copies the default label font into inline CSS so the HTML pane matches
						// ordinary dialog text, e.g. a plain 12-point font yields
						// "font-weight:normal;" and "font-size:12pt;".
						Font font = label.getFont();
						StringBuffer style = new StringBuffer();
						style.append("font-family:" + font.getFamily()
								+ ";");
						style.append("font-weight:"
								+ (font.isBold() ? "bold" : "normal")
								+ ";");
						style.append("font-size:" + font.getSize()
								+ "pt;");
						// The pane shows the message followed by the download URL as a hyperlink,
						// whose clicks go to DownloadLinkListener.
						JEditorPane linkPane = new JEditorPane("text/html",
								"<html><body style=\"" + style + "\">" + message
										+ " <a href=\"" + downloadUrl + "\">" + downloadUrl
										+ "</a></body></html>");
						linkPane.addHyperlinkListener(new DownloadLinkListener(server));
						// A JEditorPane fires hyperlink events only when it is not editable, so
						// this line is what makes the link clickable.
						linkPane.setEditable(false);
						linkPane.setBackground(label.getBackground());
						// Blocks until the user closes the dialog, so the notification below and
						// the rest of checkAndUpdate wait for it.
						JOptionPane.showMessageDialog(null, linkPane);
						server.showNotification(
								LogLevel.DEBUG,
								"TMF20 Management Client",
								(String) TMFMain.messages.get("RDSRVMSG_0012")
										+ downloadUrl);
						isStatus = true;
					}
				} else {
					Logger.log(LogLevel.DEBUG, "TMF20 :: Invalid Device, Signature Mismatch");
					server.showNotification(LogLevel.DEBUG, "TMF20 Management Client",
							(String) TMFMain.messages.get("RDSRVMSG_0009"));
					return false;
				}
			}
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, e.getMessage());
		}
		return isStatus;
	}

	/**
	 * Reads slot 15 as comma-separated text, parses the third field as "yyyy-MM-dd HH:mm:ss" in
	 * the default time zone, and returns true only if at least 30 days remain. Fewer than three
	 * fields or an unparsable date gives false.
	 */
	public static boolean hasSafeExpiry() {
		boolean safeExpiry = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {

			// The bytes are decoded with the platform default charset before splitting.
			String decryptedCertInfo = new String(CertificateStore.read((byte) 15));
			String[] certInfo = decryptedCertInfo.split(",");

			if (certInfo.length >= 3) {

				String validUpTo = certInfo[2];
				long currentTime = new Date().getTime();
				long certValidMilliSeconds = sdf.parse(validUpTo).getTime();
				// Thirty days is 30*24*60*60*1000 = 2,592,000,000 ms, above int's 2,147,483,647,
				// so the L suffix keeps the product in long; an expiry 31 days away passes and one
				// 29 days away fails.
				long milliSecondsRemaining = certValidMilliSeconds - currentTime;
				// Safe only when at least 30 days of validity remain
				if ((milliSecondsRemaining >= 0)
						&& (milliSecondsRemaining >= (30 * 24 * 60 * 60 * 1000L))) {
					safeExpiry = true;
				} else {
					safeExpiry = false;
				}
			}
		} catch (Exception e) {
			Logger.log(LogLevel.WARNING, "Exception while parsing RD Expiry");
		}
		return safeExpiry;
	}
}
