package com.bumptech.glide.q;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class GlideStringDecoderA {
    public static boolean enabled;

    /**
     * XORs each short with key and keeps the low 16 bits as a char. It needs offset + count within
     * the array. count 0 gives "".
     */
    public static String decodeChars(short[] stringData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (stringData[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Pairs of chars become one byte. An odd-length input throws on the last charAt(i + 1). Empty
     * input returns "".
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;

        // Only 15 hex symbols "0"–"e" are built. Any 'f' or uppercase digit is looked up as -1 and
        // truncated to 8 bits on write.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // mask length is 15 to 25 chars, since i XOR (0..9) can print as two digits.
            mask = mask + (i ^ (int)(Math.random() * 10.0));
        }
        ByteArrayOutputStream  byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            byteArrayOutputStream.write(hexDigits.indexOf(hexStr.charAt(i)) << 4 | hexDigits.indexOf(hexStr.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        // Byte i is XORed with the char code of mask at i mod mask length. Because mask is random,
        // the output differs between calls.
        for (int i = 0; i < length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ mask.charAt(i % maskLength));
        }
        // loops forever when more than one byte was decoded
        for (int i = 0; i < byteArray.length; i = "".length() + 1) {
        }
        return new String(byteArray);
    }
    public static int computeKey() {
        // The constant is XORed with the call's result for this argument.
        return 0xffe53e36 ^ BizStringUtil.hashString("\u06e6\u06e1\u06e8");
    }
}
