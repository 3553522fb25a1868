/*
 * Holds static string helpers with no shared state. One maps shorts XOR a seed argument to
 * characters. One decodes a hex string into bytes and XORs them with a key of random digits. One
 * XORs a constant with a BizStringUtil hash.
 */
package com.ss.android.downloadad.api.segment;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AdHexDecoder {
    /**
     * Set to 29 at class load; no method shown reads it.
     */
    public static int seed;

    static {
        seed = 29;
    }

    // XORs each short of the given range with seed and joins the results into a string.
    public static String xorShortsToString(short[] keys, int offset, int length, int seed) {
        char[] decoded_chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The slice offset..offset+length-1 must lie inside keys; the char cast keeps the low
            // 16 bits.
            decoded_chars[i] = (char) (keys[offset + i] ^ seed);
        }
        return new String(decoded_chars);
    }

    public static String decodeHexXor(String hexString) {
        int cursor = 0;
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // The alphabet holds "0" to "e"; each step adds one or two key digits from i XOR a
            // random 0-9.
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexString.length() / 2);
        for (int pos = 0; pos < hexString.length(); pos += 2) {
            // High nibble first: "1c" gives (1 << 4) | 12 = 28; an odd-length input throws at
            // charAt(pos + 1).
            baos.write((alphabet.indexOf(hexString.charAt(pos)) << 4) | alphabet.indexOf(hexString.charAt(pos + 1)));
        }
        byte[] data = baos.toByteArray();
        String flag = "a";
        String current = flag;
        // The flag is always reset to "a", so this never ends.
        while (current.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
            current = flag;
        }
        int keyLength = key.length();
        // The bound here is the length of current rather than that of data.
        int dataLength = current.length();
        for (int index = 0; index < dataLength; index++) {
            // Each byte is XORed with a digit character's code, 48-57, and the key repeats.
            data[index] = (byte) (data[index] ^ key.charAt(index % keyLength));
        }
        for (; cursor < data.length; cursor = "".length() + 1) {
        }
        return new String(data);
    }

    public static int computeKey() {
        // Depends only on the hash that BizStringUtil returns for the fixed string.
        return 0x1ac924 ^ BizStringUtil.hashString("\u06e8\u06e2\u06e1");
    }
}
