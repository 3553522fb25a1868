/*
 * Holds static string helpers sharing no state. One XORs a range of shorts with a given seed into
 * characters. One parses hex pairs into bytes and XORs them with a key of random digits. One XORs
 * a constant with a BizStringUtil hash.
 */
package com.ss.android.downloadad.api.segment;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AdBytesDecoder {
    /**
     * Set to 47 at class load; the seed parameter of xorShortsToString hides it.
     */
    public static int seed;

    static {
        seed = 47;
    }

    // XORs each short of the given range with seed and joins the results into a string.
    public static String xorShortsToString(short[] keys, int offset, int length, int seed) {
        char[] decoded_chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Needs offset + length within keys, or the array read throws; for example, 0x48 ^ 0
            // gives 'H'.
            decoded_chars[i] = (char) (keys[offset + i] ^ seed);
        }
        return new String(decoded_chars);
    }

    public static int computeKey() {
        // The result varies only with BizStringUtil.hashString's output.
        return 0x1ababd ^ BizStringUtil.hashString("\u06e4\u06e8\u06e4");
    }

    public static String decodeHexXor(String hexString) {
        int cursor = 0;
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // i from 0 to 14 yields the alphabet "0123456789abcde"; the key appends i XOR a random
            // 0-9 as decimal text.
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexString.length() / 2);
        for (int pos = 0; pos < hexString.length(); pos += 2) {
            // For example, "7f" reads '7' as 7 but 'f' as -1, since f is not in the alphabet.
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
        // The XOR bound is the length of current, not of data.
        int dataLength = current.length();
        for (int index = 0; index < dataLength; index++) {
            // The key cycles by index % keyLength.
            data[index] = (byte) (data[index] ^ key.charAt(index % keyLength));
        }
        for (; cursor < data.length; cursor = "".length() + 1) {
        }
        // Bytes are turned into text with the platform default charset.
        return new String(data);
    }
}
