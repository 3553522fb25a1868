/*
 * Decodes text: decodeChars XORs each short of a slice with one key, and decodeText reads hex
 * pairs against "0123456789abcde" into bytes, then XORs each with a digit key built from
 * Math.random. mask() XORs a constant with BizStringUtil.hashString of a fixed string.
 */
package com.tencent.mm.opensdk.diffdev.a;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DiffDevStringDecoderB {

	public static boolean flag = false;
	public static String decodeChars(short[] values, int start, int count, int key) {
		char[] chars = new char[count];

		for(int index = 0; index < count; ++index) {
			// A negative short sign-extends and the char cast keeps the low 16 bits; 0x41 with key
			// 1 gives '@'.
			chars[index] = (char)(values[start + index] ^ key);
		}

		return new String(chars);
	}

	public static int mask() { return 0x1AB22B ^ BizStringUtil.hashString("\u06e2\u06e0\u06e5"); }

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
		// An empty src writes nothing, so the method returns an empty string.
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
			bytes[i] = (byte)(bytes[i] ^ key.charAt(i % keyLen));
		}

		// never ends once two or more bytes were decoded
		for (int i = 0; i < bytes.length; i = "".length() + 1) {
		}

		return new String(bytes);
	}

}
