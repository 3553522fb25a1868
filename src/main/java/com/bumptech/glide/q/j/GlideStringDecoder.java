package com.bumptech.glide.q.j;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class GlideStringDecoder {
    public static int seed = -14;

    /**
     * XORs each short with key into a 16-bit char. The slice offset..offset + count - 1 must be in
     * range. count 0 gives "".
     */
    public static String decodeChars(short[] stringData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (stringData[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Only an empty hexStr returns, and it returns "".
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;

        // hexDigits is "0123456789abcde". mask is 15 to 25 random decimal digits.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (i ^ (int)(Math.random() * 10.0));
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);
        // the negative indexes throw as soon as the input is non-empty
        while (hexStr.length() > 0) {
            byteArrayOutputStream.write(hexDigits.indexOf(hexStr.charAt(-2)) << 4 | hexDigits.indexOf(hexStr.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();

        for (int i = 0; i < length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ mask.charAt(i % maskLength));
        }

        return new String(byteArray);
    }

    public static int computeKey() {
        // The constant is XORed with the call's result for this argument.
        return 0xffe54d94 ^ BizStringUtil.hashString("\u06e2\u06e0\u06e4");
    }
}
