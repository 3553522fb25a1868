/*
 * Hosts the Flutter screen: on engine configuration it runs the default setup, then hands the
 * engine and this activity to registry.registerWith.
 */
package com.zalsario.guoguo;

import com.zalsario.guoguo.codec.MsaHelper;
import com.zalsario.guoguo.msa_plugin.MsaPluginManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {

  MsaHelper msaHelper = new MsaHelper();
  MsaPluginManager msaPlugin = new MsaPluginManager();
  PluginRegistry registry = new PluginRegistry();

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    // Called after super, so the default setup has already run.
    registry.registerWith(flutterEngine, this);
  }
}
