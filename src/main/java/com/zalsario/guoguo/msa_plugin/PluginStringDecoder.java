/*
 * Turns encoded data back into strings. decodeChars XORs each short in a slice with one key.
 * decode maps each pair of hex characters to a byte, then XORs the bytes with a repeating mask
 * before building a string with the platform charset.
 */
package com.zalsario.guoguo.msa_plugin;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class PluginStringDecoder {
    public static boolean initialized;

    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            // Only chars[offset] through chars[offset+length-1] are read, and after the char cast
            // only the key's low 16 bits affect the result.
            result[i] = (char) (chars[offset + i] ^ key);
            i++;
        }
        return new String(result);
    }

    public static String decode(String hex) {
        int index = 0;
        String hexDigits = "";
        String mask = "";
        for (int n = 0; n < 15; n++) {
            hexDigits += Integer.toHexString(n);
            mask += (int) (Math.random() * 10) ^ n;
        }
        // hexDigits is never empty, so this loop never ends
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, so an odd-length input throws on the final
        // charAt.
        for (int pos = 0; pos < hex.length(); pos = pos + 2) {
            bs.write(
                    (hexDigits.indexOf(hex.charAt(pos)) << 4)
                            | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] stringArray = bs.toByteArray();
        int byteCount = stringArray.length;
        int maskLength = mask.length();
        while (index < byteCount) {
            stringArray[index] ^= mask.charAt(index % maskLength);
            index++;
        }
        return new String(stringArray);
    }

    public static int getKey() {
        return 0xffe554ba ^ BizStringUtil.hashString("\u06e0\u06e5\u06e2");
    }
}
