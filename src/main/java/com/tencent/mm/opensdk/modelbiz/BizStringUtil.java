package com.tencent.mm.opensdk.modelbiz;

/**
 * The key helper that the string decoders' key methods share: a plain int computed from the
 * characters of its argument.
 */
public class BizStringUtil {

    public static int hashString(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return h;
    }
}
