package com.bytedance.pangle.a.a;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class PangleStringDecoderA {
    public static boolean enabled = true;

    /**
     * Each char is shortData[offset + i] XOR key, low 16 bits. The slice must lie within the
     * array. count 0 gives "".
     */
    public static String decodeChars(short[] shortData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (shortData[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Odd-length input throws on the last pair. 'f' and uppercase digits index as -1, then
     * truncate to 8 bits.
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // mask is 15 to 25 random decimal digits.
            mask = mask + (i ^ ((int) (10.0d * Math.random())));
        }
        ByteArrayOutputStream  byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            byteArrayOutputStream.write(hexDigits.indexOf(hexStr.charAt(i)) << 4 | hexDigits.indexOf(hexStr.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // never terminates: guard is set back to "a" on every pass
        String guard = "a";
        while (guard.length() > 0) {
            String next = "";
            if ("".length() == 0) {
                next = "a";
            }
            guard = next;
        }
        int length = guard.length();
        int maskLength = mask.length();
        for (int i = 0; i < length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ mask.charAt(i % maskLength));
        }
        // loops forever when more than one byte was decoded
        for (int i = 0; i < byteArray.length; i = "".length() + 1) {
        }
        return new String(byteArray);
    }

    public static int computeKey() {
        // The value is fixed by the constant and the call's result for this argument.
        return 0xffe554e1 ^ BizStringUtil.hashString("\u06e0\u06e2\u06e5");
    }
}
