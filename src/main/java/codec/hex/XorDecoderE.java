/*
 * Provides XOR decoders: decodeHex parses hex pairs into bytes and XORs them with a digit string
 * rebuilt on each call, decodeShorts XORs shorts with a caller key into chars, and keyValue
 * derives an int from a constant and a library hash.
 */
package codec.hex;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorDecoderE {
    public static int seed = 72;

    public static String decodeHex(String str) {
        int pos = 0;
        String digits = "";
        String keyChars = "";
        // digits collects the characters 0 through e for indexOf lookup, and keyChars grows by 15
        // decimal entries of one or two characters each.
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            keyChars += (int)(Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream decodedStream = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            decodedStream.write((digits.indexOf(str.charAt(i))<< 4 | digits.indexOf(str.charAt(i + 1))));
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

    public static int keyValue() {
        return 0x1abee2 ^ BizStringUtil.hashString("\u06e5\u06e8\u06e5");
    }

    /**
     * offset and len must stay within arr, or the array access throws; len 0 returns an empty
     * string.
     */
    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(chars);
    }
}
