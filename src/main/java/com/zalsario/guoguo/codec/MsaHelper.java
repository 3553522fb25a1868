package com.zalsario.guoguo.codec;

/**
 * Created with MainActivity's fields; nothing else of it is called yet.
 */
public class MsaHelper {
}
