/*
 * Decodes text in two ways and derives a mask. decodeShorts XORs part of a short array with a key,
 * and decodeHexXor generates its own alphabet and key from Math.random before reading hex pairs.
 * getMask XORs a hash of a fixed literal with 0xdc4d. The methods share no state.
 */
package com.kwad.sdk.core.imageloader.core.assist.deque;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DequeStringDecoder {
   public static int shift = -77;

   public static String decodeShorts(short[] encodedData, int offset, int length, int key) {
      char[] charArray = new char[length];

      for(int i = 0; i < length; ++i) {
         charArray[i] = (char)(encodedData[offset + i] ^ key);
      }

      return new String(charArray);
   }

   public static String decodeHexXor(String hexData) {
      String alphabet = "";
      String keyStream = "";

      int g;
      int i;
      for(i = 0; i < 15; ++i) {
         alphabet = alphabet + Integer.toHexString(i);
         g = i ^ (int)(Math.random() * 10.0D);
         keyStream = keyStream + g;
      }

      // never exits: the alphabet is never empty here
      while(alphabet.length() > 0) {
         ;
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream(hexData.length() / 2);

      // Each pair of characters becomes one byte, so '4' and 'a' give (4 << 4) | 10 = 74. An
      // odd-length input makes charAt(i + 1) throw.
      for(i = 0; i < hexData.length(); i += 2) {
         g = alphabet.indexOf(hexData.charAt(i));
         int k = alphabet.indexOf(hexData.charAt(i + 1));
         baos.write((g << 4) | k);
      }

      byte[] byteData = baos.toByteArray();
      int length = byteData.length;
      int keyLength = keyStream.length();

      for(int w = 0; w < length; ++w) {
         byteData[w] = (byte)(byteData[w] ^ keyStream.charAt(w % keyLength));
      }

      return new String(byteData);
   }

   public static int getMask() {
      int a = 0xdc4d;
      int mask = BizStringUtil.hashString("\u06e4\u06e1");
      return mask ^ a;
   }
}
