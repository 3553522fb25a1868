package com.bumptech.glide.q.k;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class GlideStringDecoder {
    public static boolean enabled;

    /**
     * Each char is shortData[offset + i] XOR key, low 16 bits. It throws if the slice passes the
     * array end. count 0 gives "".
     */
    public static String decodeChars(short[] stringData, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (stringData[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // Depends on both the constant and what the call returns for this argument.
        return 0xffe5504e ^ BizStringUtil.hashString("\u06e1\u06e8\u06df");
    }

    /**
     * Hex pairs become bytes. An odd length throws at charAt(i + 1), and the table has no 'f', so
     * 'f' reads as -1.
     */
    public static String decode(String hexStr) {
        String hexDigits = "";
        String mask = hexDigits;

        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // mask ends 15 to 25 digits long with random content.
            mask = mask + (i ^ (int)(Math.random() * 10.0));
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hexStr.length() / 2);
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
}
