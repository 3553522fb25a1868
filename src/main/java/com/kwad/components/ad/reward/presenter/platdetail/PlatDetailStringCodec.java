/*
 * Provides three text helpers: decodeString builds a 15-digit hex table and a random digit key,
 * then reads hex pairs into bytes XORed with that key; decodeShorts XORs shorts with a caller key
 * into chars; computeKey XORs a constant with BizStringUtil.hashString.
 */
package com.kwad.components.ad.reward.presenter.platdetail;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers for hex/XOR-encoded strings and XOR-masked short arrays in the presenter.platdetail package.
 */
public class PlatDetailStringCodec {

    public static boolean flagD = true;

    public static String decodeString(String encoded) {
        String hexTable = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            xorKey += (int) (Math.random() * 10) ^ i;
        }
        // never terminates: hexTable always holds 15 characters here
        while (hexTable.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Two characters make one byte, so an odd-length input throws
            // StringIndexOutOfBoundsException on charAt(i + 1).
            int msb = hexTable.indexOf(encoded.charAt(i));
            int lsb = hexTable.indexOf(encoded.charAt(i + 1));
            bos.write((msb << 4) | lsb);
        }
        byte[] bytes = bos.toByteArray();
        int offset = 0;
        int length = bytes.length;
        int keyLen = xorKey.length();
        for (int i = offset; i < offset + length; i++) {
            bytes[i] ^= xorKey.charAt(i % keyLen);
        }
        // new String uses the platform default charset, so bytes above 127 decode according to
        // that charset.
        return new String(bytes);
    }

    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The result depends on the library hash of the three-character string.
        return 0x1ab369 ^ BizStringUtil.hashString("\u06e2\u06e7\u06df");
    }
}
