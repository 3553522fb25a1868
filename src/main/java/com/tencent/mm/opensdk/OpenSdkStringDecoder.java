/*
 * Recovers text: decodeChars XORs each short of a slice with one key, and decodeText turns hex
 * pairs into bytes via the table "0123456789abcde" and XORs them with a random digit key. mask()
 * XORs a constant with BizStringUtil.hashString of a fixed string.
 */
package com.tencent.mm.opensdk;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class OpenSdkStringDecoder {

	public static int seed = 0x4D;
	public static int mask() { return 0xFFFF23AF ^ BizStringUtil.hashString("\u06e2\u06e6"); }

	public static String decodeChars(short[] values, int start, int count, int key) {
		char[] chars = new char[count];

		for(int index = 0; index < count; ++index) {
			chars[index] = (char)(values[start + index] ^ key);
		}

		return new String(chars);
	}

	public static String decodeText(String src) {
		String hex = "";
		String key = "";

		// generate hex mapping & random key
		for (int i = 0; i < 15; i++) {
			hex += Integer.toHexString(i);
			int mask = (int)(Math.random() * 10);
			key += (mask ^ i);
		}

		// hex string to byte array
		ByteArrayOutputStream buf = new ByteArrayOutputStream(src.length() / 2);
		for (int i = 0; i < src.length(); i += 2) {
			int h = hex.indexOf(src.charAt(i));
			int l = hex.indexOf(src.charAt(i + 1));
			int decoded = (h << 4) | l;
			buf.write(decoded);
		}

		// byte array xor with key
		byte[] bytes = buf.toByteArray();
		int keyLen = key.length();
		for (int i = 0; i < bytes.length; i++) {
			// Key characters are ASCII digits 48..57, so byte 0x41 against '3' (0x33) becomes
			// 0x72; i % keyLen wraps the key over longer input.
			bytes[i] = (byte)(bytes[i] ^ key.charAt(i % keyLen));
		}

		// never ends once two or more bytes were decoded
		for (int i = 0; i < bytes.length; i = "".length() + 1) {
		}

		return new String(bytes);
	}

}
