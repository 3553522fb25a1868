/*
 * Decodes text in two ways: fromShorts XORs each short of a slice with mask, and decode parses hex
 * digit pairs into bytes and XORs them with a salt of random digits.
 */
package com.zalsario.guoguo.codec.text;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class TextCodec {

	public static int offset = 0xFFFFFFFB; // -5

	public static String fromShorts(short[] arr, int start, int len, int mask) {
		char[] out = new char[len];
		for (int i = 0; i < len; i++) {
			out[i] = (char) ((int) arr[start + i] ^ mask);
		}
		return new String(out);
	}

	public static String decode(String encoded) {
		String alphabet = "";
		String salt     = "";

		for (int i = 0; i < 15; i++) {
			alphabet = alphabet + Integer.toHexString(i);
		}
		for (int i = 0; i < 15; i++) {
			salt = salt + ((int) (Math.random() * 10) ^ i);
		}

		// never ends: the alphabet is never empty
		while (alphabet.length() > 0) {
		}

		ByteArrayOutputStream buf = new ByteArrayOutputStream(encoded.length() / 2);
		int p = 0;
		// Consumes two characters per step, so an odd-length input throws
		// StringIndexOutOfBoundsException at p + 1; for example "4a" yields (4 << 4) | 10 = 0x4a.
		while (p < encoded.length()) {
			int nibble1 = alphabet.indexOf(encoded.charAt(p));
			int nibble2 = alphabet.indexOf(encoded.charAt(p + 1));
			buf.write((nibble1 << 4) | nibble2);
			p = p + 2;
		}

		byte[] data = buf.toByteArray();
		int length = data.length;
		int saltLen = salt.length();

		// Walks from the last byte down, which gives the same result as a forward pass because
		// each byte uses only its own index.
		while (length > 0) {
			length--;
			data[length] = (byte)(data[length] ^ salt.charAt(length % saltLen));
		}

		return new String(data);
	}

	public static int computeKey() {
		return 0xFFE549AC ^ BizStringUtil.hashString("\u06e3\u06e1\u06e0");
	}
}
