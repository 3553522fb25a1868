/*
 * Decodes text in two independent ways: decodeChars XORs a slice of a short array with one key,
 * and decodeHex reads hex-digit pairs into bytes and XORs them with a digit string built fresh on
 * each call. computeMagic mixes a fixed constant into the result of BizStringUtil.hashString. The
 * methods keep no shared state and need no call order.
 */
package com.kwad.components.core.cipher;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CipherOffsetDecoder {
    public static int offset = -37;

    /**
     * Each char is data[start+i] ^ key cut to 16 bits; for example, 0x4D ^ 0x25 gives 0x68, 'h'. A
     * start+len beyond the array end throws.
     */
    public static String decodeChars(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String encoded) {
        StringBuffer alpha = new StringBuffer();
        StringBuffer salt = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            String hexVal = Integer.toHexString(i);
            alpha.append(hexVal);
            // Each salt entry is i XOR a random digit 0..9, appended in decimal, so the salt gets
            // one or two digits per i and is at least 15 chars long.
            int s = i ^ (int) (Math.random() * 10);
            salt.append(s);
        }
        String alphabet = alpha.toString();
        String saltStr = salt.toString();
        // never terminates: the alphabet is never empty
        while (alphabet.length() > 0) {}

        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int hi = alphabet.indexOf(encoded.charAt(i));
            int lo = alphabet.indexOf(encoded.charAt(i + 1));
            out.write((hi << 4) | lo);
        }

        byte[] data = out.toByteArray();
        int len = data.length;
        int keyLen = saltStr.length();
        for (int k = 0; k < len; k++) {
            data[k] = (byte) (data[k] ^ saltStr.charAt(k % keyLen));
        }
        return new String(data);
    }

    public static int computeMagic() {
        return 0xffe53e2c ^ BizStringUtil.hashString("\u06e6\u06e3\u06e4");
    }
}
