package com.zalsario.guoguo;

/**
 * Where the app's plugin parts are joined to the Flutter host.
 */
public class PluginRegistry {
}
