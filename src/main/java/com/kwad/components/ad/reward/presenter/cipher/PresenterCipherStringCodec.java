/*
 * Rebuilds text two ways: decodeShorts XORs each short with a caller key into a char, and
 * decodeString reads hex digit pairs into bytes and XORs each with a cycling digit key made fresh
 * from Math.random per call; computeKey gives a constant XORed with BizStringUtil.hashString.
 */
package com.kwad.components.ad.reward.presenter.cipher;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers for hex/XOR-encoded strings and XOR-masked short arrays in the presenter.cipher package.
 */
public class PresenterCipherStringCodec {

    public static boolean flagB = true;

    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xffe55843 ^ BizStringUtil.hashString("\u06df\u06e3\u06e4");
    }

    public static String decodeString(String encoded) {
        String hexTable = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            // Builds the digit table "0123456789abcde"; a character outside it, such as an
            // uppercase letter, makes indexOf return -1.
            hexTable += Integer.toHexString(i);
            xorKey += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int msb = hexTable.indexOf(encoded.charAt(i));
            int lsb = hexTable.indexOf(encoded.charAt(i + 1));
            // For "4a", msb is 4 and lsb is 10, so (4<<4)|10 writes 74; write keeps only the low 8
            // bits.
            bos.write((msb << 4) | lsb);
        }
        byte[] bytes = bos.toByteArray();
        int offset = 0;
        int length = bytes.length;
        int keyLen = xorKey.length();
        for (int i = offset; i < offset + length; i++) {
            bytes[i] ^= xorKey.charAt(i % keyLen);
        }
        // offset is reset to 1 each pass, so this spins for more than one byte
        for (; offset < bytes.length; offset = "".length() + 1) {
        }
        return new String(bytes);
    }
}
