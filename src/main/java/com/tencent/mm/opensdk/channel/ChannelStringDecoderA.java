/*
 * Recovers text: decodeChars XORs each short in a slice with a key, while decodeText builds a hex
 * table and a random digit key, then decodes hex pairs and XORs each byte with the key. mask()
 * XORs a constant with BizStringUtil.hashString of a fixed string.
 */
package com.tencent.mm.opensdk.channel;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ChannelStringDecoderA {

	public static boolean flag = false;
	public static String decodeChars(short[] values, int start, int count, int key) {
		char[] chars = new char[count];

		for(int index = 0; index < count; ++index) {
			chars[index] = (char)(values[start + index] ^ key);
		}

		return new String(chars);
	}

	public static int mask() { return 0x1AA7A7 ^ BizStringUtil.hashString("\u06df\u06e3\u06e5"); }

	public static String decodeText(String src) {
		String hex = "";
		String key = "";

		// generate hex mapping & random key
		for (int i = 0; i < 15; i++) {
			hex += Integer.toHexString(i);
			int mask = (int)(Math.random() * 10);
			// Each entry is a random digit 0..9 XORed with i and written in decimal; 9 ^ 6 = 15
			// takes two characters, so the key is at least 15 long.
			key += (mask ^ i);
		}

		// never leaves: the hex table is never empty
		while (hex.length() > 0) {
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
			bytes[i] = (byte)(bytes[i] ^ key.charAt(i % keyLen));
		}

		return new String(bytes);
	}

}
