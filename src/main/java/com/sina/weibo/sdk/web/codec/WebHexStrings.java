/*
 * Decodes encoded text by two routes and offers a seed number. decodeChars XORs a span of shorts
 * with a key to produce characters. decodeHexXor builds a hex alphabet and a per-call random key
 * array, converts each pair of input characters into a byte through alphabet positions and then
 * XORs the bytes with the key array. The methods keep no shared state.
 */
package com.sina.weibo.sdk.web.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebHexStrings {
    public static int shift = 8;

    /**
     * Yields one character per short, args[offset + i] ^ key. An empty result comes from length 0,
     * and a negative length throws.
     */
    public static String decodeChars(short[] args, int offset, int length, int key) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (args[offset + i] ^ key);
            i++;
        }
        return new String(chars);
    }

    /**
     * The constant is XORed with BizStringUtil's hash of a fixed string.
     */
    public static int hashSeed() {
        return 0x1aba41 ^ BizStringUtil.hashString("\u06e4\u06e3\u06e1");
    }

    public static String decodeHexXor(String input) {
        String keyArray = "";
        String hexArray = "";

        // Builds the alphabet "0" to "e" and a key array of i XOR a random 0 to 9 per step. The
        // key array therefore varies between calls.
        for (int i = 0; i < 0xF; i++) {
            hexArray = new StringBuffer().append(hexArray).append(Integer.toHexString(i)).toString();
            keyArray = new StringBuffer().append(keyArray).append(i ^ ((int) (Math.random() * 10.0D))).toString();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);

        // Steps by two: "2" then "0" produces (2 << 4) | 0, which is 32. Odd-length input throws
        // on charAt(i + 1).
        for (int i = 0; i < input.length(); i = i + 2) {
            int value = (hexArray.indexOf(input.charAt(i)) << 4) | hexArray.indexOf(input.charAt(i + 1));
            stream.write(value);
        }

        byte[] bytes = stream.toByteArray();

        int j = 0;
        int length = bytes.length;
        int keyLength = keyArray.length();

        // index -1 throws for any non-empty result
        while (length > 0) {
            bytes[-1] ^= keyArray.charAt(-1 % keyLength);
        }
        for (; j < bytes.length; j = "".length() + 1) {
        }

        // The default charset decodes the bytes.
        return new String(bytes);
    }
}
