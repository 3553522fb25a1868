/*
 * Holds two text decoders and a key helper. fromShorts XORs each short in a slice with a mask to
 * get a char, and decode turns hex digit pairs into bytes and XORs them with a randomly built
 * digit key.
 */
package com.zalsario.guoguo.codec.hex;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexStringCodec {

	public static boolean active;

	public static String fromShorts(short[] arr, int start, int len, int mask) {
		char[] out = new char[len];
		for (int i = 0; i < len; i++) {
			out[i] = (char) ((int) arr[start + i] ^ mask);
		}
		return new String(out);
	}

	public static String decode(String encoded) {
		String cipherHex = "";
		String cipherKey = "";

		for (int i = 0; i < 15; i++) {
			cipherHex = cipherHex + Integer.toHexString(i);
		}
		for (int i = 0; i < 15; i++) {
			// Each entry is a random digit 0–9 XORed with i and appended in decimal, so results
			// from 10 to 15 add two characters and the key runs from 15 to 28 characters.
			cipherKey = cipherKey + ((int) (Math.random() * 10) ^ i);
		}

		// never ends: the alphabet is never empty
		while (cipherHex.length() > 0) {
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
		int p = 0;
		while (p < encoded.length()) {
			int a0 = cipherHex.indexOf(encoded.charAt(p));
			int a1 = cipherHex.indexOf(encoded.charAt(p + 1));
			out.write((a0 << 4) | a1);
			p = p + 2;
		}

		byte[] arr = out.toByteArray();
		int n = arr.length;
		int k = cipherKey.length();
		for (int i = 0; i < n; i++) {
			arr[i] = (byte)(arr[i] ^ cipherKey.charAt(i % k));
		}

		return new String(arr);
	}

	public static int computeKey() {
		return 0x0001AB34A ^ BizStringUtil.hashString("\u06e2\u06e5\u06e5");
	}
}
