package com.bytedance.pangle.a.a;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class PangleStringDecoderB {
    public static int seed = -69;

    /**
     * Char i is shortData[offset + i] XOR key, low 16 bits. offset + count must stay within the
     * array. count 0 gives "".
     */
    public static String decodeChars(short[] shortData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (shortData[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The constant is XORed with the call's result for this argument.
        return 0xdcf4 ^ BizStringUtil.hashString("\u06e8\u06e0");
    }

    /**
     * An empty hexStr is the only input that returns, yielding "".
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (i ^ ((int) (10.0d * Math.random())));
        }
        ByteArrayOutputStream  byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);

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
}
