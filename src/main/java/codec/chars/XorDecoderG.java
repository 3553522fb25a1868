/*
 * Decodes hex strings and short arrays into text by XOR, and keyValue gives an int from a constant
 * and a library hash; the methods share no state and can be called in any order.
 */
package codec.chars;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * @Desc codec
 */
public class XorDecoderG {

    public static boolean enabled = true;

    public static String decodeHex(String str) {
        int pos = 0;
        String digits = "";
        String keyChars = "";
        // Each keyChars entry is a random digit 0 to 9 XORed with i and written in decimal, so it
        // is one or two characters long (i=12 with 3 gives "15").
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream decodedStream = new ByteArrayOutputStream(str.length() / 2);
        // Each pair of characters becomes one byte, high nibble first: "4a" gives 4<<4|10 = 74,
        // and an odd length makes charAt(i + 1) throw.
        for (int i = 0; i < str.length(); i += 2) {
            decodedStream.write((digits.indexOf(str.charAt(i)) << 4 | digits.indexOf(str.charAt(i + 1))));
        }
        byte[] bytes = decodedStream.toByteArray();
        // sentinel is always set back to "a", so this loop does not end
        String sentinel = "a";
        while (sentinel.length() > 0) {
            sentinel = "";
            if ("".length() == 0) {
                sentinel = "a";
            }
        }
        // len is taken from sentinel's length, not from the bytes array.
        int len = sentinel.length();
        int keyLength = keyChars.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLength);
        }
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }

    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int keyValue() {
        return 0xffe54987 ^ BizStringUtil.hashString("\u06e3\u06e0\u06e1");
    }
}
