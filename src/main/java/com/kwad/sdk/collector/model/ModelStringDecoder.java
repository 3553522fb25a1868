/*
 * Static text-decoding helpers that read no fields. decodeChars XORs a range of shorts with one
 * key, and intKey XORs a constant with a library hash. decode parses hex pairs into bytes, then
 * XORs each byte with a cycling random digit string.
 */
package com.kwad.sdk.collector.model;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ModelStringDecoder {

public static boolean flag; 

public static String decodeChars( short[] chars, int from, int len, int key )
{
    char[] results = new char[len];
    for ( int i = 0; i < len; i++ ) 
    {
        results[i] = ( char )( chars[i + from] ^ key );
    }
    return new String( results );
}

public static int intKey() 
{
    return 0x1aba9f ^ BizStringUtil.hashString( "\u06e4\u06e8\u06e1" );
 }


public static String decode( final String base ) 
{
    String hexDigits = "";
    String xorKey = "";

    for ( int i = 0; i < 15; i++ ) {

        hexDigits += Integer.toHexString( i ); // 0123456789abcde
        // Math.random is read on every call, so xorKey, and with it the decoded bytes, can differ
        // between two calls that get the same base.
        xorKey += ( (int)( 10 * Math.random() ) ^ i );
    }

    int num = base.length() / 2;

    ByteArrayOutputStream buffer = null;

    buffer = new ByteArrayOutputStream( num );

    for ( int i = 0 ; i < base.length(); i += 2 ) {

            int h = hexDigits.indexOf( base.charAt( i ) );
            int l = hexDigits.indexOf( base.charAt( i + 1 ) );
            int ascii = h << 4 | l;
            buffer.write( ascii );
    }

    byte[] intBytes = buffer.toByteArray();
    int n = intBytes.length;
    // xorKey has 15 terms of at least one digit each, so key is at least 15 and i % key never
    // divides by zero.
    int key = xorKey.length();

    for ( int i = 0; i < n; i++ ) {
            intBytes[i] ^= xorKey.charAt( i % key );
    }

    // k is reset to 1 each pass, so this never ends for more than one byte
    for ( int k = 0; k < intBytes.length; k = "".length() + 1 ) {
    }

    // new String decodes the bytes with the platform default charset.
    return new String( intBytes );
}

}
