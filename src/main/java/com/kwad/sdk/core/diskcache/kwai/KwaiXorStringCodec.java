/*
 * Restores text from encoded input: decodeShorts XORs part of a short array with a caller key, and
 * decodeString parses hex pairs into bytes and then XORs them with a digit key built afresh from
 * Math.random. computeKey returns a constant XORed with a BizStringUtil hash, fit for passing as
 * the key.
 */
package com.kwad.sdk.core.diskcache.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiXorStringCodec {
    public static int offset = -50;

    public static String decodeShorts(short[] params, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Reading past the end of params throws ArrayIndexOutOfBoundsException, so offset +
            // count must not exceed params.length.
            chars[i] = (char) (params[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String str) {
        String hex_chars = "";
        String xor_key = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            // The key is text, not numbers: i = 12 with a random 3 gives 15, which appends the two
            // characters '1' and '5'.
            xor_key += i ^ (int) (Math.random() * 10);
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // An empty input skips this loop and leaves the stream empty.
            int value = (hex_chars.indexOf(str.charAt(i)) << 4) | hex_chars.indexOf(str.charAt(i + 1));
            baos.write(value);
        }
        byte[] bytes = baos.toByteArray();

        // decrypt; p1 always stays "a", so this loop never ends
        String p1 = "a";
        for (; p1 != null && (String.valueOf(p1)).length() > 0; ) {
            p1  = "" != null ? "a" : (String)null;
        }
        int length = p1.length();
        int lenKey = xor_key.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ xor_key.charAt(i % lenKey));
        }
        // spins forever when more than one byte was decoded
        for (int pos = 0; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int computeKey() {
        // The constant and the tag passed to hashString together fix the result.
        return 0xFFE554CC ^ BizStringUtil.hashString("\u06e0\u06e2\u06e6");
    }
}
