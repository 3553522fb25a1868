/*
 * Static helpers that keep no shared state. decodeShorts XORs each short in a slice with one mask
 * to build a String, and decodeHexXor prepares a hex alphabet and a random digit key before
 * reading hex text. getMask returns a library hash of a fixed literal XORed with 0xffe54586.
 */
package com.kwad.sdk.core.text.encode;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoder {
   public static boolean flag = true;

   public static String decodeShorts(short[] decodeChars, int offset, int length, int mask) {
      char[] result = new char[length];

      for(int i = 0; i < length; ++i) {
         result[i] = (char)(decodeChars[offset + i] ^ mask);
      }

      return new String(result);
   }

   public static String decodeHexXor(String hexData) {
      String hexChars = "";
      String hexKey = "";

      int mask1;
      int mask2;
      for(mask1 = 0; mask1 < 15; ++mask1) {
         hexChars = hexChars + Integer.toHexString(mask1);
         mask2 = mask1 ^ (int)(Math.random() * 10.0D);
         hexKey = hexKey + mask2;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(hexData.length() / 2);

      // throws for any non-empty input, since the index is negative
      for(; hexData.length() > 0; baos.write((mask1 << 4) | mask2)) {
         mask1 = hexChars.indexOf(hexData.charAt(-2));
         mask2 = hexChars.indexOf(hexData.charAt(-1));
      }

      byte[] buf = baos.toByteArray();
      int bufferLength = buf.length;
      int keyLength = hexKey.length();

      // Key digits are reused in a cycle, so byte i uses digit i % keyLength, whose char code is
      // between 48 and 57.
      for(int i = 0; i < bufferLength; ++i) {
         buf[i] = (byte)(buf[i] ^ hexKey.charAt(i % keyLength));
      }

      return new String(buf);
   }

   public static int getMask() {
      return 0xffe54586 ^ BizStringUtil.hashString("\u06e4\u06e3\u06e1");
   }
}
