/*
 * Decodes encoded data into strings by XOR: decodeHex turns hex pairs into bytes and XORs them
 * with a digit string built on each call, and decodeShorts XORs a slice of shorts with a caller
 * key; keyValue mixes a constant with a library hash.
 */
package codec.bytes;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorDecoderF {

    public static boolean enabled = true;

    public static String decodeHex(String str) {
        String digits = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            keyChars += (int)(Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream decodedStream = new ByteArrayOutputStream(str.length()/2);
        // the negative indices fail on the first pass for any non-empty input
        while(str.length() > 0) {
            decodedStream.write((digits.indexOf(str.charAt(-2))<< 4 | digits.indexOf(str.charAt(-1))));
        }
        byte[] bytes = decodedStream.toByteArray();
        int len = bytes.length;
        int keyLength = keyChars.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLength);
        }
        return new String(bytes);
    }

    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        char[] chars = new char[len];
        for(int i = 0; i < len; i++) {
            // The char cast keeps only the low 16 bits of the sign-extended XOR, so short 0x61
            // with key 0x20 gives 'A'.
            chars[i] = (char)(arr[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int keyValue() {
        return 0xffe54956 ^ BizStringUtil.hashString("\u06e3\u06e5\u06e0");
    }
}
