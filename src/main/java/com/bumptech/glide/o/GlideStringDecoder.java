package com.bumptech.glide.o;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class GlideStringDecoder {
    public static boolean enabled = true;

    /**
     * Each output char is the low 16 bits of stringData[offset + i] XOR key. It throws if offset +
     * count exceeds the array length. count 0 returns "".
     */
    public static String decodeChars(short[] stringData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (stringData[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // Returns the constant XORed with the call's result for this argument, so both sides fix
        // the value.
        return 0x1ac25b ^ BizStringUtil.hashString("\u06e6\u06e8\u06e7");
    }

    /**
     * Expects an even-length hex string. An odd length throws on charAt(i + 1). Empty input yields
     * "".
     */
    public static String decode(String hexStr) {

        String hexDigits = "";
        String mask = hexDigits;

        // hexDigits becomes "0123456789abcde". 'f' and uppercase map to -1, and write keeps only
        // the low 8 bits.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // i XOR (0..9) may have two digits, so mask is 15 to 25 random decimal characters
            // long.
            mask = mask + (i ^ (int)(Math.random() * 10.0));
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            byteArrayOutputStream.write(hexDigits.indexOf(hexStr.charAt(i)) << 4 | hexDigits.indexOf(hexStr.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();


        // the -1 index throws as soon as any byte was decoded
        while (length > 0) {
            byteArray[-1] = (byte) (byteArray[-1] ^ mask.charAt(-1 % maskLength));
        }
        // loops forever when more than one byte was decoded
        for (int i = 0; i < byteArray.length; i = "".length() + 1) {
        }
        // Bytes become chars through the platform default charset.
        return new String(byteArray);
    }
}
