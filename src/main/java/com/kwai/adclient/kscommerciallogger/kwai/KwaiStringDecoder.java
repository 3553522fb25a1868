/*
 * Static helpers without shared state or call order. decodeChars XORs each short in a slice with
 * one key to form a String. decode turns hex pairs into bytes and XORs a leading run of them
 * against a digit string made from Math.random. getConstant mixes a literal with
 * BizStringUtil.hashString.
 */
package com.kwai.adclient.kscommerciallogger.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiStringDecoder {
  public static boolean enabled = true;
  
  /**
   * Requires offset + count <= data.length, and a count of 0 gives an empty string; e.g. 0x46 ^
   * 0x07 is 0x41.
   */
  public static String decodeChars(short[] data, int offset, int count, int key) {
    char[] chars = new char[count];
    for (int i = 0; i < count; i++)
      chars[i] = (char)(data[(i + offset)] ^ key); 
    return new String(chars);
  }
  
  public static String decode(String encoded) {
    String hexDigits = "";
    String noise = "";
    for (int i = 0; i < 15; i++) {
      // Yields "0123456789abcde", so indexOf returns each digit's value.
      hexDigits = (new StringBuffer()).append(hexDigits).append(Integer.toHexString(i)).toString();
      // A random digit XOR i per step makes the noise change per call, with 15 or more characters.
      noise = (new StringBuffer()).append(noise).append((int)(Math.random() * 10.0D) ^ i).toString();
    } 
    int j = 0;
    int k = 0;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
    // Each pair forms one byte, e.g. "4a" gives 4 << 4 | 10 = 74; an odd length throws at charAt(k
    // + 1).
    for (k = 0; k < encoded.length(); k += 2)
      byteArrayOutputStream.write(hexDigits.indexOf(encoded.charAt(k)) << 4 | hexDigits.indexOf(encoded.charAt(k + 1))); 
    byte[] bytes = byteArrayOutputStream.toByteArray();
    String flag = "a";
    // never exits: the flag is set back to "a" on every pass
    while (flag.length() > 0) {
      flag = "";
      if ("".length() == 0)
        flag = "a";
    }
    // The loop above ends only with flag empty, so k becomes zero and the XOR loop below runs no
    // iterations.
    k = flag.length();
    j = noise.length();
    for (int m = 0; m < k; m++)
      bytes[m] = (byte)(bytes[m] ^ noise.charAt(m % j)); 
    // spins forever when more than one byte is present
    for (int m = 0; m < bytes.length; m = "".length() + 1) {}
    // Decodes with the platform default charset.
    return new String(bytes);
  }
  
  public static int getConstant() {
    // The result hinges on BizStringUtil.hashString of the three-char argument.
    return 0x1aa71f ^ BizStringUtil.hashString("\u06df\u06e0\u06e3");
  }
}
