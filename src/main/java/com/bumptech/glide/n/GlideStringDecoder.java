package com.bumptech.glide.n;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class GlideStringDecoder {
    public static int seed = 12;

    /**
     * Each output char is the low 16 bits of stringData[offset + i] XOR key, so only the low 16
     * bits of key matter. It reads stringData[offset] through stringData[offset + count - 1] and
     * throws if that range runs past the array. count 0 returns "".
     */
    public static String decodeChars(short[] stringData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (stringData[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The result is the fixed constant XORed with whatever the call returns for this argument,
        // so changing either side changes the value.
        return 0x1abe9e ^ BizStringUtil.hashString("\u06e5\u06e8\u06e1");
    }

    /**
     * Reads hexStr as pairs of lowercase hex digits. An odd length throws
     * StringIndexOutOfBoundsException on the final charAt(i + 1). An empty string gives "".
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;
        // hexDigits ends as "0123456789abcde", 15 symbols with no 'f'. indexOf gives -1 for 'f',
        // uppercase or other chars, and write keeps only the low 8 bits of the combined value.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // Each step appends i XOR a random 0..9 in decimal, and i up to 14 can give two
            // digits. So mask length varies between 15 and 25 from call to call, and its content
            // is random.
            mask = mask + (i ^ ((int) (10.0d * Math.random())));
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
        // Decodes with the platform default charset.
        return new String(byteArray);
    }
}
