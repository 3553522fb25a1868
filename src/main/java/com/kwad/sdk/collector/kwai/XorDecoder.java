/*
 * Stateless decoding helpers that read no fields. decodeChars XORs shorts with a key, and intKey
 * XORs a constant with BizStringUtil.hashString of a fixed string. decode XORs hex-parsed bytes
 * with a digit string that it builds from Math.random.
 */
package com.kwad.sdk.collector.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorDecoder {

public static int counter = 0;

public static String decodeChars( short[] chars, int from, int len, int key )
{
    char[] results = new char[len];
    for ( int i = 0; i < len; i++ ) {
       results[i] = ( char )( chars[i + from] ^ key );
    }
    return new String( results );
}

public static int intKey() 
{
       return 0xffe5456c ^ BizStringUtil.hashString( "\u06e4\u06e8\u06e1" );
}

public static String decode( final String base )
{
    String hexDigits = "";
    String xorKey = "";

    for ( int i = 0; i < 15; i++ ) {
        hexDigits += Integer.toHexString( i ); // 0123456789abcde
        // Each term is a random 0 to 9 XORed with i from 0 to 14, which gives one or two digits,
        // so xorKey ends up 15 to 30 characters long, all '0' to '9'.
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

    int n = intBytes.length;

      for ( int i = 0, key = xorKey.length(); i < n; i++ ) {

        // Each byte is XORed with a digit's code, 48 to 57, cycling through xorKey; 0x4a ^ '3'
        // (0x33) gives 0x79.
        intBytes[i] ^= xorKey.charAt( i % key );
    }

    return new String( intBytes );
}

}
