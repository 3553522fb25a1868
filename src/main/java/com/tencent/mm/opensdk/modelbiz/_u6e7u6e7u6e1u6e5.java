package com.tencent.mm.opensdk.modelbiz;

/**
 * The key helper that the string decoders' key methods share: a plain int computed from the
 * characters of its argument.
 */
public class _u6e7u6e7u6e1u6e5 {

    public static int _۠۟ۨۥ_3(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return h;
    }
}
