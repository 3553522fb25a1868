/*
 * Holds three independent static helpers: one XORs a range of shorts with a key into a string, one
 * derives an int key from a constant and a library hash, and one parses hex text into bytes before
 * XOR with a digit string.
 */
package codec.xor;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * @Desc codec
 */
public class XorDecoderD {

    public static boolean enabled = true;


    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Only the low 16 bits survive the char cast, so a negative short still maps to one
            // char.
            chars[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int keyValue() {
        return 0xffe53696 ^ BizStringUtil.hashString("\u06e8\u06e4\u06e4");
    }

    public static String decodeHex(String str) {
        int pos = 0;
        String digits = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream decodedStream = new ByteArrayOutputStream(str.length() / 2);
        // i points at the low-nibble character, so each step reads str[i-1] and str[i]; "4a" gives
        // 4<<4|10 = 74, and an odd length makes charAt(i) throw on the last step.
        for (int i = 1; i < (str.length() + 1); i += 2) {
            decodedStream.write((digits.indexOf(str.charAt(i - 1)) << 4 | digits.indexOf(str.charAt(i))));
        }
        byte[] bytes = decodedStream.toByteArray();
        // marker is always set back to "a", so this loop does not end
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int len = marker.length();
        int keyLength = keyChars.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLength);
        }
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }
}
