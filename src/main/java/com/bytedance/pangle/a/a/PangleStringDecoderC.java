package com.bytedance.pangle.a.a;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class PangleStringDecoderC {
    public static int seed = 56;

    /**
     * XORs each short with key into a 16-bit char. The range offset..offset + count - 1 must
     * exist. count 0 gives "".
     */
    public static String decodeChars(short[] shortData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (shortData[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Decodes lowercase hex pairs. An odd length throws at charAt(i + 1), and 'f' maps to -1
     * because the table ends at 'e'.
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // mask length varies from 15 to 25 with random digits.
            mask = mask + (i ^ ((int) (10.0d * Math.random())));
        }
        ByteArrayOutputStream  byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);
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
        return new String(byteArray);
    }

    public static int computeKey() {
        // The constant is XORed with the call's result for this argument.
        return 0x1ac92c ^ BizStringUtil.hashString("\u06e8\u06e4\u06e3");
    }
}
