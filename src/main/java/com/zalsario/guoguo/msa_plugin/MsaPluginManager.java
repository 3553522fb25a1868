package com.zalsario.guoguo.msa_plugin;

/**
 * Created with MainActivity's fields; nothing else of it is called yet.
 */
public class MsaPluginManager {
}
