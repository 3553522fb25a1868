package com.bumptech.glide.q;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class GlideStringDecoderB {
    public static int seed = -44;

    /**
     * Char i is stringData[offset + i] XOR key, cut to 16 bits. offset + count must not exceed the
     * array length. count 0 returns "".
     */
    public static String decodeChars(short[] stringData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (stringData[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The returned value depends on both the constant and what the call returns for this
        // argument.
        return 0x1aaed7 ^ BizStringUtil.hashString("\u06e1\u06e2\u06e4");
    }

    /**
     * Needs an even number of hex chars. An odd count throws at charAt(i + 1). Empty input returns
     * "".
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;

        // The digit table lacks 'f', so 'f' and uppercase decode as -1, truncated to 8 bits.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // mask grows by one or two decimal digits per step, 15 to 25 in total, with random
            // content.
            mask = mask + (i ^ (int)(Math.random() * 10.0));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);

        for (int i = 0; i < hexStr.length(); i += 2) {
            byteArrayOutputStream.write(hexDigits.indexOf(hexStr.charAt(i)) << 4 | hexDigits.indexOf(hexStr.charAt(i + 1)));
        }

        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();

        // The XOR uses mask char codes cycled by i mod mask length.
        for (int i = 0; i < length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ mask.charAt(i % maskLength));
        }

        // loops forever when more than one byte was decoded
        for (int i = 0; i < byteArray.length; i = "".length() + 1) {
        }
        return new String(byteArray);
    }
}
