/*
 * Holds static string helpers that share no state. One XORs a slice of shorts with a seed argument
 * into characters. One decodes a hex string to bytes and XORs them with a key made of random
 * digits. One combines a constant with a BizStringUtil hash.
 */
package com.ss.android.download.api.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorHexStringDecoder {
    /**
     * Set to 35 at class load; no method shown reads it.
     */
    public static int seed;

    static {
        seed = 35;
    }

    // XORs each short of the given range with seed and joins the results into a string.
    public static String xorShortsToString(short[] keys, int offset, int length, int seed) {
        char[] decoded_chars = new char[length];
        for (int i = 0; i < length; i++) {
            decoded_chars[i] = (char) (keys[offset + i] ^ seed);
        }
        return new String(decoded_chars);
    }

    public static int computeKey() {
        // The result varies only with BizStringUtil.hashString's output for the fixed argument.
        return 0x1ab24d ^ BizStringUtil.hashString("\u06e2\u06e0\u06e3");
    }

    public static String decodeHexXor(String hexString) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // The alphabet covers digits 0 to e only; the key gains one or two decimal digits per
            // step from i XOR a random 0-9.
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // The alphabet is never empty here, so this never ends.
        while (alphabet.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexString.length() / 2);
        for (int pos = 0; pos < hexString.length(); pos += 2) {
            // indexOf yields -1 for a character outside the alphabet, such as f or an uppercase
            // letter.
            baos.write((alphabet.indexOf(hexString.charAt(pos)) << 4) | alphabet.indexOf(hexString.charAt(pos + 1)));
        }
        byte[] data = baos.toByteArray();
        int keyLength = key.length();
        int index = 0;
        for (int dataLength = data.length; index < dataLength; dataLength = dataLength) {
            // The key repeats: with a 20-character key, byte 20 is XORed with the code of
            // character 0, a value from 48 to 57.
            data[index] = (byte) (data[index] ^ key.charAt(index % keyLength));
            index++;
        }
        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }
}
