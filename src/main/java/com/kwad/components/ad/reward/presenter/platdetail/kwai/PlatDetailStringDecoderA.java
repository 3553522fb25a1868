package com.kwad.components.ad.reward.presenter.platdetail.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class PlatDetailStringDecoderA {

    public static boolean enabled = true;

    // XORs each code unit in the given range with the key
    public static String decodeChars(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int n = 0; n < count; n++) {
            chars[n] = (char) (data[offset + n] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The result is this constant XORed with whatever the helper returns for the given
        // three-char string.
        return 0x1aa74c ^ BizStringUtil.hashString("\u06df\u06e1\u06e5");
    }

    /**
     * Turns pairs of hex digits into bytes, XORs them with keyDigits and returns the bytes as a
     * String.
     */
    public static String decode(String hex) {
        int pos = 0;
        String digits = "";
        String keyDigits = "";
        // digits holds the hex digits 0 to e; keyDigits gets random values
        for (int n = 0; n < 15; n++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(n)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ n).toString();
        }
        // The initial capacity is half the input length because two hex digits make one byte.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int n = 0; n < hex.length(); n += 2) {
            // High digit is shifted left by 4, so "1a" gives 1 << 4 | 10 = 26. An odd length
            // throws on charAt(n + 1). Digits outside 0 to e give -1 from indexOf, and write keeps
            // only the low 8 bits.
            stream.write(digits.indexOf(hex.charAt(n)) << 4 | digits.indexOf(hex.charAt(n + 1)));
        }
        byte[] bytes = stream.toByteArray();
        String marker = "a";
        // the marker is always set back to "a", so this loop does not end
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        // Each random value (0 to 9) XOR n for n < 15 can print as one or two digits, so keyLength
        // is between 15 and 30.
        int keyLength = keyDigits.length();
        for (int n = 0; n < length; n++) {
            bytes[n] ^= keyDigits.charAt(n % keyLength);
        }
        for (; pos < bytes.length; pos = "".length() + 1) {}
        // Bytes are turned back into text with the platform default charset.
        return new String(bytes);
    }
}
