/*
 * Decoding helpers with no shared state. decodeShorts XORs a run of shorts with xorKey into a
 * String. decodeHexXor creates a hex alphabet and a random decimal key, reads hex pairs into bytes
 * and XORs them with the key. getMask XORs a library hash of a fixed literal with 0xffe5581b.
 */
package com.kwad.sdk.core.text.legacy;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class LegacyByteDecoder {
   public static boolean flag = true;

   /**
    * The output length equals length. For example, short 0x0068 with xorKey 0x0001 yields 'i'.
    */
   public static String decodeShorts(short[] inputShorts, int startIndex, int length, int xorKey) {
      char[] cResult = new char[length];

      for(int i = 0; i < length; ++i) {
         cResult[i] = (char)(inputShorts[startIndex + i] ^ xorKey);
      }

      return new String(cResult);
   }

   public static String decodeHexXor(String inputHex) {
      String stringHex = "";
      String extraData = "";

      int hexDataLength;
      int extraData_alteredLength;
      for(hexDataLength = 0; hexDataLength < 15; ++hexDataLength) {
         stringHex = stringHex + Integer.toHexString(hexDataLength);
         extraData_alteredLength = hexDataLength ^ (int)(Math.random() * 10.0D);
         extraData = extraData + extraData_alteredLength;
      }

      // never exits: stringHex is never empty here
      while(stringHex.length() > 0) {
         ;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(inputHex.length() / 2);

      // Two characters make one byte, so '1' and 'e' give (1 << 4) | 14 = 30. The buffer's
      // starting capacity of inputHex.length() / 2 matches that count.
      for(hexDataLength = 0; hexDataLength < inputHex.length(); hexDataLength += 2) {
         extraData_alteredLength = stringHex.indexOf(inputHex.charAt(hexDataLength));
         int secondHexDigit = stringHex.indexOf(inputHex.charAt(hexDataLength + 1));
         int byteVal = (extraData_alteredLength << 4) | secondHexDigit;
         baos.write(byteVal);
      }

      byte[] bytes = baos.toByteArray();
      int bytesLength = bytes.length;
      int extraDataLen = extraData.length();

      for(int i = 0; i < bytesLength; ++i) {
         bytes[i] = (byte)(bytes[i] ^ extraData.charAt(i % extraDataLen));
      }

      return new String(bytes);
   }

   public static int getMask() {
      int base = 0xffe5581b;
      int offset = BizStringUtil.hashString("\u06df\u06e7\u06e3");
      return offset ^ base;
   }
}
