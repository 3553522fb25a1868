/*
 * Static decoding helpers with no shared state. decodeShorts XORs a run of shorts with a mask into
 * a String, and decodeHexXor reads hex pairs into bytes against a random digit key made on each
 * call. getMask XORs a fixed constant with a library hash of a literal.
 */
package com.kwad.sdk.core.text.cipher;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorStringCipher {
   public static boolean flag;

   public static String decodeShorts(short[] array, int offset, int length, int mask) {
      char[] result = new char[length];

      for(int i = 0; i < length; ++i) {
         result[i] = (char)(array[offset + i] ^ mask);
      }

      return new String(result);
   }

   public static String decodeHexXor(String hexData) {
      String hexChars = "";
      String keyBuilder = "";

      int k;
      int a;
      // The alphabet becomes the digits 0 through e. Each key entry is a XORed with a random digit
      // from 0 to 9, written in decimal, so the key has 15 to 30 characters.
      for(a = 0; a < 15; ++a) {
         hexChars = hexChars + Integer.toHexString(a);
         k = a ^ (int)(Math.random() * 10.0D);
         keyBuilder = keyBuilder + k;
      }

      ByteArrayOutputStream buf = new ByteArrayOutputStream(hexData.length() / 2);

      for(a = 0; a < hexData.length(); a += 2) {
         k = hexChars.indexOf(hexData.charAt(a));
         int b = hexChars.indexOf(hexData.charAt(a + 1));
         buf.write((k << 4) | b);
      }

      byte[] bytes = buf.toByteArray();
      int length = bytes.length;

      // throws for any non-empty result, since the index is negative
      for(k = keyBuilder.length(); length > 0; bytes[-1] = (byte)(bytes[-1] ^ keyBuilder.charAt(-1 % k))) {
      }

      for(a = 0; a < bytes.length; a = "".length() + 1) {
      }

      return new String(bytes);
   }

   public static int getMask() {
      return 0x1ab2dd ^ BizStringUtil.hashString("\u06e2\u06e4\u06e1");
   }
}
