package com.kwad.components.ad.reward.legacy;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers for hex/XOR-encoded strings and XOR-masked short arrays in the legacy package.
 */
public class LegacyStringCodec {

    public static int seedB = -49;

    /**
     * Reads the input as hex pairs, so an even length is required. With an odd length, charAt(i +
     * 1) throws on the last pair.
     */
    public static String decodeString(String encoded) {
        String hexTable = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            // The key text grows by one or two characters per pass, so keyLen is between 15 and
            // 30.
            xorKey += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // indexOf gives -1 for any character not in 0 to e. That -1 then feeds into the byte
            // written for this pair.
            int msb = hexTable.indexOf(encoded.charAt(i));
            int lsb = hexTable.indexOf(encoded.charAt(i + 1));
            // ByteArrayOutputStream.write keeps only the low 8 bits of the value.
            bos.write((msb << 4) | lsb);
        }
        byte[] bytes = bos.toByteArray();
        // never terminates: sentinel is set back to "a" on every pass
        String sentinel = "a";
        while (sentinel.length() > 0) {
            sentinel = "";
            if ("".length() == 0) sentinel = "a";
        }
        int length = sentinel.length();
        int keyLen = xorKey.length();
        for (int i = 0; i < length; i++) {
            bytes[i] ^= xorKey.charAt(i % keyLen);
        }
        int offset = 0;
        // offset is reset to 1 each pass, so this spins for more than one byte
        for (; offset < bytes.length; offset = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * Requires 0 <= offset and offset + count <= data.length. A count of zero returns an empty
     * string.
     */
    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // XOR with key, then truncate to 16 bits. For example, 0x1234 ^ 0x0001 gives 0x1235.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // Mixes the fixed constant with the value returned for this argument.
        return 0x1ab6c7 ^ BizStringUtil.hashString("\u06e3\u06e3\u06e0");
    }
}
