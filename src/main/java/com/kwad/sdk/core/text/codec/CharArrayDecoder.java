/*
 * Helpers for turning stored data into strings and a mask. decodeShorts XORs a slice of a short
 * array with xorKey, and decodeHexXor prepares a hex alphabet and a random decimal key and then
 * reads hex input. getMask mixes a library hash of a fixed literal with 0x1ac514 by XOR.
 */
package com.kwad.sdk.core.text.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CharArrayDecoder {
   public static int seed = 37;

   /**
    * A negative dataLength throws NegativeArraySizeException, and a slice past the array end
    * throws ArrayIndexOutOfBoundsException.
    */
   public static String decodeShorts(short[] encodedData, int startIndex, int dataLength, int xorKey) {
      char[] result = new char[dataLength];

      for(int i = 0; i < dataLength; ++i) {
         result[i] = (char)(encodedData[startIndex + i] ^ xorKey);
      }

      return new String(result);
   }

   public static String decodeHexXor(String hexData) {
      String hexCharset = "";
      String xorKey = "";

      int magicNumber;
      for(magicNumber = 0; magicNumber < 15; ++magicNumber) {
         hexCharset = hexCharset + Integer.toHexString(magicNumber);
         int randomKey = magicNumber ^ (int)(Math.random() * 10.0D);
         xorKey = xorKey + randomKey;
      }

      ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hexData.length() / 2);

      // throws for any non-empty input, since the index is negative
      int high;
      int low;
      for(; hexData.length() > 0; byteStream.write((high << 4) | low)) {
         high = hexCharset.indexOf(hexData.charAt(-2));
         low = hexCharset.indexOf(hexData.charAt(-1));
      }

      byte[] decodedBytes = byteStream.toByteArray();
      int decodedLength = decodedBytes.length;

      // Byte n is XORed with the char code of key digit n modulo the key length. The digits '0' to
      // '9' have codes 48 to 57.
      for(int xorIndex = 0; xorIndex < decodedLength; ++xorIndex) {
         decodedBytes[xorIndex] = (byte)(decodedBytes[xorIndex] ^ xorKey.charAt(xorIndex % xorKey.length()));
      }

      return new String(decodedBytes);
   }

   public static int getMask() {
      int key = 0x1ac514;
      int mask = BizStringUtil.hashString("\u06e7\u06e0\u06e8");
      return mask ^ key;
   }
}
