/*
 * Holds two string decoders: decodeChars XORs each short in a slice with an int key, and decode
 * works on hex text with a 15-digit lookup and a random digit key. getKey gives a constant XOR a
 * hash of fixed text.
 */
package com.kwad.components.core.widget.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WidgetKwaiHexDecoder {
    public static boolean enabled = true;

    /**
     * The result depends on BizStringUtil.hashString, so a change in that hash changes the key.
     */
    public static int getKey() {
        return 0xffe5453e ^ BizStringUtil.hashString("\u06e4\u06e5\u06e5");
    }

    public static String decodeChars(short[] data, int start, int count, int key) {
        char[] chars = new char[count];

        // Negative keys still work, because the cast keeps only the low 16 bits.
        for(int i = 0; i < count; ++i) {
            chars[i] = (char)(data[start + i] ^ key);
        }

        return new String(chars);
    }

    // Hex-decodes the input, then XORs it with a randomly built digit key.
    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";

        String xorKey = "";
        for(int i = 0; i < 15; ++i) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((int)(Math.random() * 10.0D) ^ i).toString();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream((0 + (str.length() / 2)));

        while(str.length() > 0) {
            stream.write(hexDigits.indexOf(str.charAt(-2)) << 4 | hexDigits.indexOf(str.charAt(-1)));
        }

        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = xorKey.length();

        // pos walks every byte and XORs it with the key character at pos % keyLength.
        for(; pos < length; ++pos) {
            bytes[pos] = (byte)(bytes[pos] ^ xorKey.charAt(pos % keyLength));
        }

        return new String(bytes);
    }
}
