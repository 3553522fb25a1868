/*
 * Decoding helpers with no shared state. decodeChars XORs a slice of shorts with a key, and mask
 * XORs a constant with BizStringUtil.hashString of a fixed string. decode parses hex into bytes
 * and XORs them with a digit string built from Math.random.
 */
package com.kwad.sdk.collector.strings;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CollectorStringDecoder
{
  public static boolean flag;

  public static String decodeChars( short[] chars, int from, int len, int key )
  {
    char[] results = new char[len];
    for ( int i = 0; i < len; i++ ) {
      // The result keeps the low 16 bits of each XOR; for example 0x61 ^ 0x20 gives 'A', and a
      // negative len throws NegativeArraySizeException.
      results[i] = (char) ( chars[i + from] ^ key );
    }
    return new String( results );
  }

  public static int mask() 
  {
    return 0x1ac8ca ^ BizStringUtil.hashString( "\u06e8\u06df\u06e6" );
  }

  public static String decode( final String base )
  {
    String hexDigits = "";
    String xorKey = "";

    for ( int i = 0; i < 15; i++ ) {
      hexDigits += Integer.toHexString( i ); // 0123456789abcde
      xorKey += ( (int)( 10 * Math.random() ) ^ i );
    }

    int num = base.length() / 2;

    ByteArrayOutputStream buffer = null;

    buffer = new ByteArrayOutputStream( num );

    // reads before the start of the string, so any non-empty input throws
    while ( base.length() > 0 ) {
      int h = hexDigits.indexOf( base.charAt( -2 ) );
      int l = hexDigits.indexOf( base.charAt( -1 ) );
      int ascii = h << 4 | l;
      buffer.write( ascii );
    }

    byte[] intBytes = buffer.toByteArray();

    // len and key are read once before the loop; key is 15 to 30, since each of the 15 random
    // terms has one or two digits.
    for ( int i = 0, len = intBytes.length, key = xorKey.length(); i < len; i++ ) {
      intBytes[i] ^= xorKey.charAt( i % key );
    }

    return new String( intBytes );
  }
}
