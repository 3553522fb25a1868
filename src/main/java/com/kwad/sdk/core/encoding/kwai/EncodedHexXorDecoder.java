/*
 * Decodes text from encoded input: decodeShorts XORs a slice of shorts with a key into chars,
 * decodeString reads hex digit pairs into bytes before its XOR step, and computeKey gives a
 * constant XORed with a BizStringUtil hash. The methods share no state, so callers may use them in
 * any order.
 */
package com.kwad.sdk.core.encoding.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class EncodedHexXorDecoder {
    public static int offset = -4;

    public static String decodeShorts(short[] params, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // With key 0, each char equals its short value cut to 16 bits, so the slice is copied
            // unchanged.
            chars[i] = (char) (params[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String str) {
        String hex_chars = "";
        String xor_key = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            // The loop stops at 14, so the table has no 'f' and the key has exactly 15 entries.
            xor_key += i ^ (int) (Math.random() * 10);
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int value = (hex_chars.indexOf(str.charAt(i)) << 4) | hex_chars.indexOf(str.charAt(i + 1));
            // The capacity passed to ByteArrayOutputStream is only a size hint; the stream grows
            // as bytes are written.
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
        // new String(bytes) uses the platform default charset, so bytes that are not valid in that
        // charset become replacement characters.
        return new String(bytes);
    }

    public static int computeKey() {
        // The result is recomputed on every call from the constant and the value hashString
        // returns for this tag.
        return 0x001ABD9B ^ BizStringUtil.hashString("\u06e5\u06df\u06e3");
    }
}
