/*
 * Static helpers: decodeShorts XORs a slice of a short array with a key into a String,
 * decodeHexXor builds a hex alphabet and a random digit key before reading hex text, and getMask
 * XORs a library hash of a fixed literal with a constant. They share no state and need no call
 * order.
 */
package com.kwad.sdk.core.imageloader.core.assist.deque;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DequeByteCipher {
   public static boolean flag = true;

   /**
    * Reads length shorts starting at start. Each one is XORed with key and cut to 16 bits, so 0x41
    * ^ 0x20 gives 'a'.
    */
   public static String decodeShorts(short[] input, int start, int length, int key) {
      char[] cData = new char[length];

      for(int readPos = 0; readPos < length; ++readPos) {
         cData[readPos] = (char)(input[start + readPos] ^ key);
      }

      return new String(cData);
   }

   public static int getMask() {
      int m = 0xffe5371d;
      int mask = BizStringUtil.hashString("\u06e8\u06df\u06e1");
      return mask ^ m;
   }

   public static String decodeHexXor(String hex) {
      String hexSet = "";
      String intList = "";

      for(int i = 0; i < 15; ++i) {
         hexSet = hexSet + Integer.toHexString(i);
         int k = i ^ (int)(Math.random() * 10.0D);
         intList = intList + k;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);

      // throws for any non-empty input, since the index is negative
      int x;
      int y;
      for(; hex.length() > 0; baos.write((x << 4) | y)) {
         x = hexSet.indexOf(hex.charAt(-2));
         y = hexSet.indexOf(hex.charAt(-1));
      }

      byte[] data = baos.toByteArray();
      int dataLength = data.length;
      int keyLength = intList.length();

      for(int e = 0; e < dataLength; ++e) {
         data[e] = (byte)(data[e] ^ intList.charAt(e % keyLength));
      }

      return new String(data);
   }
}
