/*
 * Recovers text two ways: decodeChars XORs each short of a slice with one key, and decode reads
 * hex pairs into bytes against the table "0123456789abcde", then masks them with digits drawn from
 * Math.random. computeKey XORs a fixed constant with BizStringUtil.hashString of a fixed string.
 * The methods share no state.
 */
package com.qq.e;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class QqStringDecoder {
    public static int seed = -54;

    public static String decodeChars(short[] chars, int index, int length, int decodeKey) {
        char[] stringArray = new char[length];
        for (int i = 0; i < length; i++) {
            // The short sign-extends before the XOR, and the char cast keeps the low 16 bits;
            // start plus length past the array end throws.
            stringArray[i] = (char) (chars[index + i] ^ decodeKey);
        }
        return new String(stringArray);
    }

    public static String decode(String hex) {
        String hexDigits = "";
        String mask = "";
        for (int n = 0; n < 15; n++) {
            hexDigits += Integer.toHexString(n);
            mask += (int) (Math.random() * 10) ^ n;
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair makes one byte, high digit first: "1a" gives 1 << 4 | 10 = 26; an odd-length
        // input throws at charAt(pos + 1).
        for (int pos = 0; pos < hex.length(); pos = pos + 2) {
            bs.write(
                    (hexDigits.indexOf(hex.charAt(pos)) << 4)
                            | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] stringArray = bs.toByteArray();
        // key is set back to "a" on every pass, so this loop never ends
        String key = "a";
        while (key.length() > 0) {
            key = "";
            if (key.length() == 0) {
                key = "a";
            }
        }
        int keyLength = key.length();
        int maskLength = mask.length();
        int i = 0;
        while (i < keyLength) {
            stringArray[i] ^= mask.charAt(i % maskLength);
            i++;
        }
        // i is set back to 1 on every pass
        i = 0;
        while (i < stringArray.length) {
            i = "".length();
            i++;
        }
        return new String(stringArray);
    }

    public static int computeKey() {
        return 0x1abdb9 ^ BizStringUtil.
                hashString("\u06e5\u06e0\u06df");
    }

}
