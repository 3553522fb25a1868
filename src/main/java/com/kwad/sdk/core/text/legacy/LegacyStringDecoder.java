/*
 * Helpers that share no state. decodeShorts XORs a slice of shorts with decodeKey into a String.
 * decodeHexXor reads hex pairs into bytes and XORs them with a key built from Math.random on each
 * call. getMask XORs a library hash of a fixed literal with 0x1ab643.
 */
package com.kwad.sdk.core.text.legacy;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class LegacyStringDecoder {
   public static int delta = -45;

   public static String decodeShorts(short[] encodedData, int startIndex, int length, int decodeKey) {
      char[] dest = new char[length];

      for(int i = 0; i < length; ++i) {
         dest[i] = (char)(encodedData[startIndex + i] ^ decodeKey);
      }

      return new String(dest);
   }

   public static String decodeHexXor(String encodedHexString) {
      String hexChars = "";
      String decodingStr = "";

      int i;
      // hexChars gets the 15 digits 0 through e, so 'f' is not found. The key gets one or two
      // decimal digits per step.
      for(i = 0; i < 15; ++i) {
         hexChars = hexChars + Integer.toHexString(i);
         int decodedChar = i ^ (int)(Math.random() * 10.0D);
         decodingStr = decodingStr + decodedChar;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(encodedHexString.length() / 2);

      for(i = 0; i < encodedHexString.length(); i += 2) {
         int firstNibble = hexChars.indexOf(encodedHexString.charAt(i));
         int secondNibble = hexChars.indexOf(encodedHexString.charAt(i + 1));
         int byteValue = (firstNibble << 4) | secondNibble;
         baos.write(byteValue);
      }

      byte[] bytes = baos.toByteArray();
      int bytesLength = bytes.length;
      int keyLength = decodingStr.length();

      // Byte i is XORed with the char code of key digit i % keyLength. For example, byte 0x30 with
      // '5' (53) gives 0x05.
      for(i = 0; i < bytesLength; ++i) {
         bytes[i] = (byte)(bytes[i] ^ decodingStr.charAt(i % keyLength));
      }

      // never exits when more than one byte was decoded
      for(i = 0; i < bytes.length; i = "".length() + 1) {
      }

      return new String(bytes);
   }

   public static int getMask() {
      int base = 0x1ab643;
      int offset = BizStringUtil.hashString("\u06e3\u06e1\u06e4");
      return offset ^ base;
   }
}
