/*
 * Builds the signed and encrypted biometric response blocks for a capture: capture checks, Bio
 * elements in XML or protobuf form, a DeviceInfo element and the final PidData XML. The Bio
 * builders hash the biometric data, append the capture timestamp and the device code, and sign the
 * result. The signing path is picked by the configured device model id: Java crypto with a
 * verification check, or a native routine. generatePidData encrypts a PID string under a fresh
 * AES-256 session key with GCM and encrypts that key under a certificate. State passes through
 * static fields: errCode from validateCapture, and minutiaeCount/nfiqScore from the fingerprint
 * Bio builders, feed generatePidData's Resp attributes, so those calls must run first.
 */
package dallavan.pid;

import TMF.SecureLib.SSLLib;
import TMF.common.CertificateStore;
import TMF.common.CryptoUtil;
import TMF.common.CaptureInfo;
import TMF.common.DeviceInfo;
import TMF.common.DeviceProfile;
import TMF.common.ErrorInfo;
import TMF.common.Logger;
import TMF.common.LogLevel;
import TMF.common.PoshCode;
import TMF.common.RdsInfo;
import TMF.jni.TmfNative;
import TMF.dallavan.TMFMain;

import app.address.Bio;
import app.address.BioBuilder;
import app.address.BioFormat;
import app.address.BiometricType;

import com.google.protobuf.ByteString;
import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public final class PidBuilder {
	/**
	 * Shared result code; validateCapture resets and sets it, and generatePidData reads it to
	 * choose between a full response and empty Skey/Hmac/Data elements, and sets it to 100 on
	 * failure.
	 */
	public static int errCode = 0;
	/**
	 * Set by generateBioXml and buildProtoBio from the capture data and written into the Resp
	 * nmPoints attribute; it keeps its last value between captures.
	 */
	private static int minutiaeCount = 0;
	/**
	 * Set alongside minutiaeCount; the fingerprint builders store 4 for non-FMR captures, and the
	 * value goes into the Resp qScore attribute.
	 */
	private static int nfiqScore = 0;

	/**
	 * Applies each check in turn, so when several fail the last one wins, for example a bad type
	 * and an fCount of 12 give 120; returns 0 when all pass.
	 */
	public static int validateCapture(CaptureInfo capInfo) {
		try {
			errCode = 0;
			if (!(new String(capInfo.type).equals("FMR"))
					&& !(new String(capInfo.type).equals("FIR"))) {
				errCode = 110;
			}
			// fCount must lie in 0..9.
			if ((capInfo.fCount < 0) || (capInfo.fCount >= 10))
				errCode = 120;
			if ((capInfo.captureTime < 0) && (capInfo.captureTime <= 15000)) {
				errCode = 160;
			}
			if (new String(capInfo.env).equals("UNKNOWN"))
				errCode = 170;
		} catch (Exception err) {
		}
		return errCode;
	}

	/**
	 * Parses a DER or PEM X.509 certificate from raw bytes and returns its public key.
	 */
	private static Key x509PublicKey(byte[] certificate) {
		X509Certificate x509Certificate = null;
		try {
			x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificate));
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, ex.getMessage());
		}
		return x509Certificate.getPublicKey();
	}

	/**
	 * Returns the session key encrypted under the certificate's public key, Base64-encoded.
	 */
	private static String encryptSessionKey(byte[] key, byte[] certificate) {
		byte[] encryptedKey = null;
		// Native output buffer of 40 KB; only the first retValue[0] bytes are copied out.
		byte[] pbResult = new byte[40 * 1024];
		int[] retValue = new int[1];
		try {
			// These three model ids use in-process RSA with PKCS#1 v1.5 padding; other models use
			// the native routine.
			if ((TMFMain.config.device.modelId == 7320)
					|| (TMFMain.config.device.modelId == 7310)
					|| (TMFMain.config.device.modelId == 7322)) {
				Key publicKey = x509PublicKey(certificate);
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				cipher.init(Cipher.ENCRYPT_MODE, publicKey);
				encryptedKey = cipher.doFinal(key);
				return Base64.encode(encryptedKey);
			} else {
				// The native call is tried up to three times, stopping at the first call that
				// returns 0.
				for (int i = 1; i <= 3; i++) {
					Logger.log(LogLevel.DEBUG,
							"TMF20 :: Encrypt Session Key, Attempt # " + i);
					int nRet = TmfNative.myinstance.tmfAsymmetricEncryptionX509(
							(byte) 0,
							certificate, certificate.length, key, key.length,
							pbResult, retValue);
					if (nRet == 0) {
						Logger.log(LogLevel.DEBUG,
								"tmfAsymmetricEncryptionX509 Success!!!");
						encryptedKey = new byte[retValue[0]];
						System.arraycopy(pbResult, 0, encryptedKey, 0,
								retValue[0]);
						break;
					}
					Logger.log(LogLevel.ERROR,
							"tmfAsymmetricEncryptionX509 is failed, nRet = "
									+ nRet);
				}
			}
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, "Error While reading x509");
		}
		// If every native attempt fails, encryptedKey is still null when it reaches toBase64.
		return CryptoUtil.toBase64(encryptedKey);
	}

	/**
	 * Creates a random 256-bit AES key; returns null if the JCE cannot supply one, and the caller
	 * then skips session key encryption.
	 */
	private static byte[] generateSessionKey() {
		byte[] sessionKey = null;
		try {
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(256);
			SecretKey skey = generator.generateKey();
			sessionKey = skey.getEncoded();

			Logger.log(LogLevel.INFO, "successfully generated session key");

		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, "Error: " + ex.getMessage());
		}
		return sessionKey;
	}

	/**
	 * Returns the last tailBytes bytes of the UTF-8 encoding of s; for a 25-byte timestamp and
	 * tailBytes 12 this is bytes 13..24. A string shorter than tailBytes makes copyOfRange throw.
	 */
	private static byte[] tailBytes(String s, int tailBytes)
			throws UnsupportedEncodingException {
		byte[] bs = s.getBytes("UTF-8");
		return Arrays.copyOfRange(bs, bs.length - tailBytes, bs.length);
	}

	/**
	 * Encrypts with AES-GCM and returns ciphertext followed by the authentication tag, or null
	 * from the native path on failure.
	 */
	private static byte[] encryptAesGcm(boolean keyValid, byte[] key,
			byte[] iv, byte[] aad, byte[] originalMessage) {
		byte[] pbResult = new byte[400 * 1024];
		byte[] encryptedData = null;
		int[] retValue = new int[1];
		if ((TMFMain.config.device.modelId == 7310)
				|| (TMFMain.config.device.modelId == 7320)
				|| (TMFMain.config.device.modelId == 7322)) {
			// Tag length is 16 * 8 = 128 bits, so getOutputSize gives message length + 16; a
			// 100-byte PID yields 116 bytes.
			AEADParameters adParam = new AEADParameters(new KeyParameter(key),
					16 * 8, iv, aad);
			GCMBlockCipher cipher = new GCMBlockCipher(new AESEngine());
			cipher.init(true, adParam);
			byte[] cipherText = new byte[cipher.getOutputSize(originalMessage.length)];
			int len = cipher.processBytes(originalMessage, 0,
					originalMessage.length, cipherText, 0);
			try {
				// doFinal writes the remaining ciphertext and the tag after the len bytes
				// processBytes already produced.
				cipher.doFinal(cipherText, len);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (InvalidCipherTextException e) {
				e.printStackTrace();
			}
			return cipherText;

		} else {
			// The native routine writes into a 400 KB buffer, and retValue[0] reports how many
			// bytes are valid.
			int nRet = TmfNative.myinstance
					.tmfAES_GCM_NOPADDING_Encryption(key, key.length,
							originalMessage, originalMessage.length, iv,
							iv.length, aad, aad.length, pbResult, retValue);
			if (nRet != 0) {
				Logger.log(
						LogLevel.ERROR,
						"TMF20 :: Error while AES_GCM_NOPADDING Encryption, Err : "
								+ nRet);
			} else {
				Logger.log(LogLevel.DEBUG,
						"TMF20 :: Successfull AES_GCM_NOPADDING Encryption ");
				encryptedData = new byte[retValue[0]];
				System.arraycopy(pbResult, 0, encryptedData, 0, retValue[0]);
			}
			return encryptedData;
		}
	}

	/**
	 * Signs data through SSLLib, then checks the signature against the public key of the
	 * certificate stored in slot 0 with SHA256withRSA; the check only logs, and the signature is
	 * returned either way.
	 */
	private static byte[] signAndVerify(byte[] data) {
		byte[] signature = null;
		byte[] certificateB64 = null;
		Signature sig = null;
		try {
			signature=SSLLib.sign(data);
			certificateB64 = CertificateStore.read((byte) 0);
			// The stored certificate is Base64 text, so it is decoded before parsing.
			X509Certificate certificate=(X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.decode(new String(certificateB64))));
			sig=Signature.getInstance("SHA256WithRSA");
			sig.initVerify(certificate.getPublicKey());
			sig.update(data);
			if(sig.verify(signature))
				Logger.log(LogLevel.DEBUG,"Signature is correct");
			else
				Logger.log(LogLevel.ERROR,"Signature is incorrect");
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, ex.getMessage());
		}
		return signature;
	}

	/**
	 * Signs data with the native RSA-2048/SHA-256 routine using the key selected by keyType;
	 * returns null when the native call reports an error.
	 */
	private static byte[] signDigest(int keyType, byte[] data) {
		byte[] signature = null;
		int nRet = 0;
		try {
			// An RSA-2048 signature is 2048 bits, exactly 256 bytes.
			signature = new byte[256];
			int[] retValue = new int[1];
			nRet = TmfNative.myinstance
					.tmfDigitalSignatureRSA2048withSHA256((byte) keyType,
							data, data.length, signature, retValue);
			if (nRet != 0) {
				Logger.log(
						LogLevel.ERROR,
						"TMF20 :: tmfDigitalSignatureRSA2048withSHA256 is failed, Code = "
								+ nRet);
				return null;
			}
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, ex.getMessage());
		}
		return signature;
	}

	/**
	 * Assembles the PidData XML: Resp attributes, the caller's respInfo, the encrypted session key
	 * in Skey, the encrypted PID hash in Hmac and the encrypted PID in Data.
	 */
	public static String generatePidData(String pid, CaptureInfo capInfo,
			DeviceInfo deviceInfo) {
		Logger.log(LogLevel.INFO, "Generating Pid Data");
		String generatedPidData = "";
		String skeyB64 = "", hmacB64 = "", respAttributes = "", encryptedData;
		byte[] iv = null;
		byte[] aad = null;
		String ts = null;
		byte[] key = null;

		try {
			// fType is "0" for FMR and "1" for every other type.
			String fType = new String(capInfo.type).trim().equals("FMR") ? "0"
					: "1";
			String pType = capInfo.pCount >= 0 ? "0" : "";
			if (errCode == 0) {
				respAttributes += "errCode=\"" + errCode + "\" errInfo=\""
						+ ErrorInfo.describe(String.valueOf(errCode))
						+ "\" fCount=\"" + capInfo.fCount + "\" fType=\""
						+ fType + "\" pCount=\"" + capInfo.pCount
						+ "\" pType=\"" + pType + "\" nmPoints=\"" + minutiaeCount
						+ "\" qScore=\"" + nfiqScore + "\"";
			} else {
				// On a nonzero errCode the nmPoints and qScore attributes are left empty.
				respAttributes += "errCode=\"" + errCode + "\" errInfo=\""
						+ ErrorInfo.describe(String.valueOf(errCode))
						+ "\" fCount=\"" + capInfo.fCount + "\" fType=\""
						+ fType + "\" pCount=\"" + capInfo.pCount
						+ "\" pType=\"" + pType + "\" nmPoints=\""
						+ "\" qScore=\"" + "\"";
			}

			key = generateSessionKey();
			if (key != null) {
				skeyB64 = encryptSessionKey(key,
						CryptoUtil.certificate);
			} else {
				Logger.log(LogLevel.ERROR, "Error While generating Session Key");
			}

			// The trimmed capture timestamp supplies the IV, the AAD and the prefix of the Data
			// payload.
			ts = new String(capInfo.ts).trim();

			// IV and AAD are the tail bytes of the ts
			iv = tailBytes(ts, 12);
			// With a 12-byte IV and 16-byte AAD the timestamp must be at least 16 UTF-8 bytes, or
			// tailBytes throws and the catch block builds the error response.
			aad = tailBytes(ts, 16);

			Logger.log(LogLevel.DEBUG, "In PID encryption : "
					+ pid.length());

			// ISO-8859-1 maps each char below 256 to one byte, so the plaintext is the PID text
			// byte for byte.
			byte[] encryptedPid = encryptAesGcm(true, key, iv, aad,
					pid.getBytes("ISO-8859-1"));

			byte[] tsBytes = ts.getBytes("UTF-8");
			// Data payload layout is timestamp bytes followed by GCM ciphertext and tag, e.g. a
			// 25-byte timestamp and 116-byte ciphertext give 141 bytes before Base64.
			byte[] combined = new byte[tsBytes.length
					+ encryptedPid.length];

			System.arraycopy(tsBytes, 0, combined, 0,
					tsBytes.length);
			System.arraycopy(encryptedPid, 0, combined,
					tsBytes.length, encryptedPid.length);

			encryptedData = CryptoUtil.toBase64(combined);

			Logger.log(LogLevel.DEBUG, "SHA of PID block :"
					+ pid.length());

			byte[] pidHash = CryptoUtil
					.hashBytes(pid.getBytes("ISO-8859-1"));
			byte[] encryptedHmac = "".getBytes();
			if (pidHash != null) {

				Logger.log(LogLevel.DEBUG, "In hmac encryption : "
						+ pidHash.length);

				// The PID hash is encrypted with the same key, IV and AAD as the PID itself.
				encryptedHmac = encryptAesGcm(true, key, iv, aad,
						pidHash);

			} else {
				Logger.log(LogLevel.ERROR,
						"Error While encryptAES_GCM_NOPADDING_Encryption call");
			}

			// The ci attribute and the closing '>' are prefixed here so that "<Skey" + skeyB64
			// forms a complete start tag followed by the key.
			skeyB64 = " ci=\"" + new String(capInfo.ci).trim() + "\">"
					+ skeyB64;

			hmacB64 = CryptoUtil.toBase64(encryptedHmac);

			String dataType = new String(capInfo.format).trim().equals("XML") ? "X"
					: "P";

			// Same trick as Skey: "<Data" + encryptedData yields the type attribute, '>' and the
			// Base64 payload.
			encryptedData = " type= \"" + dataType + "\">" + encryptedData;
			if (errCode == 0) {
				generatedPidData = "<PidData>\r\n<Resp " + respAttributes
						+ "/>\r\n"
						+ deviceInfo.respInfo.trim()
						+ "\r\n<Skey" + skeyB64 + "</Skey>\r\n<Hmac>"
						+ hmacB64 + "</Hmac>\r\n<Data" + encryptedData
						+ "</Data>\r\n</PidData>";
			} else {
				generatedPidData = "<PidData>\r\n<Resp " + respAttributes
						+ "/>\r\n"
						+ deviceInfo.respInfo.trim()
						+ "\r\n<Skey" + ">" + "</Skey>\r\n<Hmac>" + ""
						+ "</Hmac>\r\n<Data>" + ""
						+ "</Data>\r\n</PidData>";
			}
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, ex.getMessage());
			// Any exception in the build turns into errCode 100 and a response with empty Skey,
			// Hmac and Data; this Resp omits the pCount and pType attributes.
			errCode = 100;
			String type = new String(capInfo.type).trim().equals("FMR") ? "0"
					: "1";
			respAttributes = "errCode=\"" + errCode + "\" errInfo=\""
					+ ErrorInfo.describe(String.valueOf(errCode))
					+ "\" fCount=\"" + capInfo.fCount + "\" fType=\"" + type
					+ "\" nmPoints=\"" + minutiaeCount + "\" qScore=\"" + nfiqScore
					+ "\"";
			generatedPidData = "<PidData>\r\n<Resp " + respAttributes + "/>\r\n"
					+ deviceInfo.respInfo.trim() + "\r\n<Skey"
					+ ">" + "</Skey>\r\n<Hmac>" + "" + "</Hmac>\r\n<Data>" + ""
					+ "</Data>\r\n</PidData>";
		}
		return generatedPidData;
	}

	/**
	 * Reads byte 27 of the capture data as a signed byte, so stored values above 127 come back
	 * negative; returns -1 when the data is null or has 27 bytes or fewer.
	 */
	private static int getMinutiaeCount(byte[] bioData) {
		int count = -1;
		if ((bioData != null) && (bioData.length > 27)) {
			count = bioData[27];
		}
		return count;
	}

	/**
	 * Builds a fingerprint Bio XML element and updates minutiaeCount and nfiqScore for a later
	 * generatePidData call; returns "" when the format is not XML or on any failure.
	 */
	public static String generateBioXml(int modality, byte[] bioData,
			CaptureInfo capInfo, DeviceInfo deviceInfo) {
		String bioXml = "";
		byte[] signature = null;

		try {
			minutiaeCount = getMinutiaeCount(bioData);
			if ((new String(capInfo.type).trim().equals("FMR"))) {
				nfiqScore = getNfiqScore(bioData);
			} else {
				nfiqScore = 4;
			}
			Logger.log(LogLevel.DEBUG, "FMR and NFIQ Values of Captured Image" + " FMR = "
					+ minutiaeCount + ", NFIQ = " + nfiqScore);

			// Signed data is hash(bio) + trimmed timestamp + trimmed device code; only the trimmed
			// lengths are copied from the start of each source.
			byte[] biohash = CryptoUtil.hashBytes(bioData);
			byte[] signData = new byte[biohash.length
					+ new String(capInfo.ts).trim().length()];
			System.arraycopy(biohash, 0, signData, 0, biohash.length);
			System.arraycopy(capInfo.ts, 0, signData, biohash.length,
					new String(capInfo.ts).trim().length());

			Logger.log(LogLevel.DEBUG, "Device Code: "
					+ deviceInfo.deviceCode.trim());

			byte[] combinedData = new byte[signData.length
					+ deviceInfo.deviceCode.trim().length()];
			System.arraycopy(signData, 0, combinedData, 0, signData.length);
			System.arraycopy(deviceInfo.deviceCode.getBytes(), 0, combinedData,
					signData.length, deviceInfo.deviceCode.trim()
							.length());

			// Same model-id split as the encryption helpers: in-process signing with verification,
			// or native signing with modality as the key type.
			if (TMFMain.config.device.modelId == 7310
					|| TMFMain.config.device.modelId == 7320
					|| TMFMain.config.device.modelId == 7322) {
				signature = signAndVerify(combinedData);
			} else {
				signature = signDigest(modality, combinedData);
			}
			String bs = CryptoUtil.toBase64(signature);

			// Only the XML format produces output; any other format leaves bioXml empty although
			// the signature was still computed.
			if ((new String(capInfo.format).trim().equals("XML"))) {
				bioXml += "\r\n<Bio ";

				bioXml = bioXml
						+ "type= "
						+ "\""
						+ new String(capInfo.type).trim()
						+ "\""
						+ " posh="
						+ "\""
						+ PoshCode.UNKNOWN
						+ "\"" + " ";

				bioXml = bioXml + "bs=\"" + bs + "\">";

				bioXml += CryptoUtil.toBase64(bioData);

				bioXml += "</Bio>";
			}
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, "Bio Element is Empty :: Err = " + ex.getMessage());
			bioXml = "";
		}
		return bioXml;
	}

	/**
	 * Reads byte 26 and maps it: values up to 5 are kept, larger ones become 6 - ceil(v / 20),
	 * e.g. 80 gives 6 - 4 = 2, 100 gives 1, and 6 gives 5; returns 0 when the data is 26 bytes or
	 * shorter.
	 */
	private static int getNfiqScore(byte[] bioData) {
		int nfiqValue = 0;
		if ((bioData != null) && (bioData.length > 26)) {
			nfiqValue = bioData[26];
			if (bioData[26] > 5) {
				if ((nfiqValue = 6 - (int) Math.ceil(bioData[26] / 20.0D)) > 5) {
					nfiqValue = 5;
				}
			}
		}
		return nfiqValue;
	}

	/**
	 * Builds a protobuf Bio with the signature, format and raw data; FID formats get posh FACE,
	 * all others UNKNOWN. An exception is logged and the partly filled builder is still built.
	 */
	private static Bio buildBioMessage(byte[] bioData, String bs,
			BioFormat bioType) {
		BioBuilder bioElement = Bio.newBuilder();
		try {
			bioElement.setBs(bs);
			bioElement.setType(bioType);
			if (BioFormat.FID == bioType) {
				bioElement.setPosh(BiometricType.FACE);
			} else {
				bioElement.setPosh(BiometricType.UNKNOWN);
			}
			bioElement.setContent(ByteString.copyFrom(bioData));
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, "generatePidProto - Err : " + ex.getMessage());
		}
		return bioElement.build();
	}

	/**
	 * Produces the DeviceInfo XML with provider ids, device code, certificate, serial, machine id
	 * and timestamp; any failure, including invalid device keys, yields the same element with dc,
	 * mc, srno, sysid and ts left blank.
	 */
	public static String generateDeviceInfo(String timeStamp) {
		String strDeviceInfo = "";
		try {
			Properties prop = new Properties();
			FileInputStream input = null;

			try {
				input = new FileInputStream(new File(".").getCanonicalPath() + "/Config/"
						+ "config.properties");

				// load a properties file
				prop.load(input);
				input.close();

			} catch (Exception ex) {
				Logger.log(
						LogLevel.ERROR,
						"Error While Capturing Device Information from file, Err : "
								+ ex.getMessage());
			}
			DeviceProfile deviceProfile = new DeviceProfile();
			CryptoUtil crypto = new CryptoUtil();
			CryptoUtil.fillProfile(deviceProfile);
			crypto.fillSerial(deviceProfile);
			if (!TMFMain.keyStore.isValid()) {
				TMFMain.keyStore.log(LogLevel.INFO, "TMF20 RD Service",
						"Invalid Device Keys, Please restart DallaVan...");
				// Throwing here routes control to the catch block so the blank DeviceInfo is
				// returned.
				throw new Exception();
			}
			String mc = new String(CertificateStore.read((byte) 0));
			String dc = getDeviceCode();

			strDeviceInfo += "<DeviceInfo dpId=\"" + RdsInfo.dpId + "\""
					+ " rdsId=\"" + RdsInfo.rdsId + "\"" + " rdsVer=\""
					+ RdsInfo.rdsVersion + "\"" + " dc=\"" + dc + "\"" + " mi=\""
					+ RdsInfo.mi + "\"" + " mc=\"" + mc + "\">";

			Calendar calendar = Calendar.getInstance(TimeZone
					.getTimeZone("GMT"), Locale.getDefault());
			Date currentLocalTime = calendar.getTime();

			// Pattern "Z" gives the offset as e.g. "+0530", which the next step turns into
			// "+05:30" and appends to timeStamp; the formatter uses the JVM default time zone, not
			// the GMT calendar.
			SimpleDateFormat df = new SimpleDateFormat("Z");
			String localTime = df.format(currentLocalTime);
			String tz = localTime.substring(0, 3) + ":"
					+ localTime.substring(3, localTime.length());

			strDeviceInfo = strDeviceInfo
					+ "<additional_info><Param name=\"srno\" value=\""
					+ deviceProfile.serial + "\"/>" + "<Param name=\"sysid\""
					+ " value=\"" + CertificateStore.getMachineId() + "\"/>"
					+ "<Param name=\"ts\"" + " value=\"" + timeStamp + tz
					+ "\"/>" + "</additional_info>";

			strDeviceInfo += "</DeviceInfo>";
		} catch (Exception ex) {
			strDeviceInfo = strDeviceInfo + "<DeviceInfo dpId=\""
					+ RdsInfo.dpId + "\"" + " rdsId=\"" + RdsInfo.rdsId + "\""
					+ " rdsVer=\"" + RdsInfo.rdsVersion + "\"" + " dc=\"" + ""
					+ "\"" + " mi=\"" + RdsInfo.mi + "\"" + " mc=\"" + ""
					+ "\">";

			strDeviceInfo = strDeviceInfo
					+ "<additional_info><Param name=\"srno\" value=\"\"/>"
					+ "<Param name=\"sysid\" value=\"\"/>"
					+ "<Param name=\"ts\" value=\"\"/>" + "</additional_info>";

			strDeviceInfo += "</DeviceInfo>";
		}
		return strDeviceInfo;
	}

	/**
	 * Reads the device code from a freshly filled profile and returns "" when CryptoUtil rejects
	 * it.
	 */
	public static String getDeviceCode() {
		DeviceProfile deviceProfile = new DeviceProfile();
		CryptoUtil.fillProfile(deviceProfile);
		if (!CryptoUtil.isValidDeviceCode(deviceProfile.dc)) {
			deviceProfile.dc = "";
		}
		return deviceProfile.dc;
	}

	/**
	 * Protobuf counterpart of generateBioXml: same signing and minutiae/NFIQ updates, returning
	 * the Bio message only when the format is "Protobuf", and null otherwise or on failure.
	 */
	public static Bio buildProtoBio(int modality, byte[] bioData,
			CaptureInfo capInfo, DeviceInfo deviceInfo,
			BioFormat bioType) {
		Bio bioElement = null;

		byte[] signature = null;

		try {
			minutiaeCount = getMinutiaeCount(bioData);
			if ((new String(capInfo.type).trim().equals("FMR"))) {
				nfiqScore = getNfiqScore(bioData);
			} else {
				nfiqScore = 4;
			}
			Logger.log(LogLevel.DEBUG, "FMR and NFIQ Values of Captured Image" + " FMR = "
					+ minutiaeCount + ", NFIQ = " + nfiqScore);

			byte[] biohash = CryptoUtil.hashBytes(bioData);
			byte[] signData = new byte[biohash.length
					+ new String(capInfo.ts).trim().length()];
			System.arraycopy(biohash, 0, signData, 0, biohash.length);
			System.arraycopy(capInfo.ts, 0, signData, biohash.length,
					new String(capInfo.ts).trim().length());

			Logger.log(LogLevel.DEBUG, "Device Code: "
					+ deviceInfo.deviceCode.trim());

			byte[] combinedData = new byte[signData.length
					+ deviceInfo.deviceCode.trim().length()];
			System.arraycopy(signData, 0, combinedData, 0, signData.length);
			System.arraycopy(deviceInfo.deviceCode.getBytes(), 0, combinedData,
					signData.length, deviceInfo.deviceCode.trim()
							.length());

			if (TMFMain.config.device.modelId == 7310
					|| TMFMain.config.device.modelId == 7320
					|| TMFMain.config.device.modelId == 7322) {
				signature = signAndVerify(combinedData);
			} else {
				signature = signDigest(modality, combinedData);
			}
			String bs = CryptoUtil.toBase64(signature);
			if ((new String(capInfo.format).trim().equals("Protobuf"))) {
				bioElement = buildBioMessage(bioData, bs, bioType);
			}
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, "Bio Element is Empty :: Err = " + ex.getMessage());
			bioElement = null;
		}
		return bioElement;
	}

	/**
	 * Face variant of generateBioXml: it signs the same way but leaves minutiaeCount and nfiqScore
	 * untouched, takes type from capInfo.bioType and sets posh to FACE.
	 */
	public static String generateFaceBioXml(int modality, byte[] bioData,
			CaptureInfo capInfo, DeviceInfo deviceInfo) {

		String bioXml = "";
		byte[] signature = null;

		try {
			byte[] biohash = CryptoUtil.hashBytes(bioData);
			byte[] signData = new byte[biohash.length
					+ new String(capInfo.ts).trim().length()];
			System.arraycopy(biohash, 0, signData, 0, biohash.length);
			System.arraycopy(capInfo.ts, 0, signData, biohash.length,
					new String(capInfo.ts).trim().length());

			Logger.log(LogLevel.DEBUG, "Device Code: "
					+ deviceInfo.deviceCode.trim());

			byte[] combinedData = new byte[signData.length
					+ deviceInfo.deviceCode.trim().length()];
			System.arraycopy(signData, 0, combinedData, 0, signData.length);
			System.arraycopy(deviceInfo.deviceCode.getBytes(), 0, combinedData,
					signData.length, deviceInfo.deviceCode.trim()
							.length());

			if (TMFMain.config.device.modelId == 7310
					|| TMFMain.config.device.modelId == 7320
					|| TMFMain.config.device.modelId == 7322) {
				signature = signAndVerify(combinedData);
			} else {
				signature = signDigest(modality, combinedData);
			}
			String bs = CryptoUtil.toBase64(signature);

			// As with fingerprints, only the XML format yields an element; otherwise "" is
			// returned.
			if ((new String(capInfo.format).trim().equals("XML"))) {
				bioXml += "\r\n<Bio ";

				bioXml = bioXml
						+ "type= "
						+ "\""
						+ new String(capInfo.bioType).trim()
						+ "\""
						+ " posh="
						+ "\""
						+ PoshCode.FACE
						+ "\"" + " ";

				bioXml = bioXml + "bs=\"" + bs + "\">";

				bioXml += CryptoUtil.toBase64(bioData);

				bioXml += "</Bio>";
			}
		} catch (Exception ex) {
			Logger.log(LogLevel.ERROR, "Bio Element is Empty :: Err = " + ex.getMessage());
			bioXml = "";
		}
		return bioXml;
	}
}
