/*
 * Static helpers with no shared state. decodeShorts XORs a slice of shorts with a mask into a
 * String. decodeHexXor builds a hex alphabet and a random digit key, reads hex pairs into a byte
 * buffer and then XORs the buffer. getMask XORs a library hash of a fixed literal with 0xffe54915.
 */
package com.kwad.sdk.core.text.decode;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
   public static boolean flag;

   public static String decodeShorts(short[] decodeChars, int offset, int length, int mask) {
      char[] resultChars = new char[length];

      for(int i = 0; i < length; ++i) {
         resultChars[i] = (char)(decodeChars[offset + i] ^ mask);
      }

      return new String(resultChars);
   }

   public static String decodeHexXor(String hexData) {
      String hexStrings = "";
      String decodeStrings = "";

      int mask1;
      int mask2;
      // Each key entry is mask1 XORed with a random digit from 0 to 9, written in decimal. For
      // example 12 XOR 3 = 15 adds "15", so the key runs from 15 to 30 characters.
      for(mask1 = 0; mask1 < 15; ++mask1) {
         hexStrings = hexStrings + Integer.toHexString(mask1);
         mask2 = mask1 ^ (int)(Math.random() * 10.0D);
         decodeStrings = decodeStrings + mask2;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(hexData.length() / 2);

      // Characters outside 0 through e give indexOf -1, and write keeps only the low eight bits of
      // the combined int.
      for(mask1 = 0; mask1 < hexData.length(); mask1 += 2) {
         mask2 = hexStrings.indexOf(hexData.charAt(mask1));
         int mask3 = hexStrings.indexOf(hexData.charAt(mask1 + 1));
         baos.write((mask2 << 4) | mask3);
      }

      byte[] buf = baos.toByteArray();

      // never exits: marker is set back to "a" on every pass
      String marker = "a";
      while(marker.length() > 0) {
         marker = "";
         if ("".length() == 0) {
            marker = "a";
         }
      }

      int length = marker.length();

      for(mask2 = 0; mask2 < length; ++mask2) {
         buf[mask2] = (byte)(buf[mask2] ^ decodeStrings.charAt(mask2 % decodeStrings.length()));
      }

      // never exits when the buffer holds more than one byte
      int index = 0;
      for(; index < buf.length; index = "".length() + 1) {
      }

      return new String(buf);
   }

   public static int getMask() {
      int mask = 0xffe54915;
      int result = BizStringUtil.hashString("\u06e3\u06e6\u06df");
      return mask ^ result;
   }
}
