package com.zalsario.guoguo.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Runtime string decoder.
 */
public class StringCodec {

    public static int offset = 0xFFFFFFE3;

    // Decodes short-array into String with mask
    public static String fromShorts(short[] arr, int start, int len, int mask) {
        // Each output char is the short at start + i XORed with mask and cut to 16 bits, e.g.
        // 0x0048 ^ 0x0009 gives 0x0041. A negative len throws, and start + len past the array end
        // throws.
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) ((int) arr[start + i] ^ mask);
        }
        return new String(out);
    }

    /**
     * XORs a fixed constant with the int returned for the given string argument, so the result
     * changes whenever that return value does.
     */
    public static int computeKey() {
        return 0x001AA738 ^ BizStringUtil.hashString("\u06df\u06df\u06e2");
    }

    // decode: hex string → bytes
    public static String decode(String hexData) {
        // build hex alphabet string and key seed string
        String alpha = "";
        String keys  = "";

        // The alphabet ends as "0123456789abcde", 15 chars with no 'f'. Each key entry is a random
        // digit 0 to 9 XORed with i, giving 0 to 15, so keys is 15 to 30 chars long and differs on
        // every call.
        for (int i = 0; i < 15; i++) {
            alpha = alpha + Integer.toHexString(i);
            keys  = keys  + ((int) (Math.random() * 10) ^ i);
        }

        // parse pairs: each two chars → one byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexData.length() / 2);

        for (int i = 0; i < hexData.length(); i += 2) {
            // indexOf returns -1 for 'f' or uppercase, and the negative nibble spills into the
            // written byte.
            int hi = alpha.indexOf(hexData.charAt(i)   + "");
            int lo = alpha.indexOf(hexData.charAt(i+1) + "");
            baos.write((byte)((hi << 4) | lo));
        }

        // decode with key table
        byte[] data = baos.toByteArray();
        int len = data.length;
        int kLen = keys.length();

        for (int i = 0; i < len; i++) {
            // The key repeats every kLen bytes and is XORed with the char's full value.
            data[i] ^= keys.charAt(i % kLen);
        }

        // spins once the decoded data is longer than one byte
        int i = 0;
        for (; i < data.length; i = "".length() + 1) {}

        // Bytes become chars through the platform default charset.
        return new String(data);
    }
}
