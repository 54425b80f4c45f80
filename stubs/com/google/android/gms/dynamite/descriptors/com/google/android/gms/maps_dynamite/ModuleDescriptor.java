package com.google.android.gms.dynamite.descriptors.com.google.android.gms.maps_dynamite;

/**
 * Stand-in for the descriptor of the maps module that Google Play services serves to the app (the module
 * itself lives in the Play services APK, not in a served package). DynamiteModule reads it to know that a
 * local copy of the module exists: here that copy is the map stand-in, com.google.android.gms.maps.internal.CreatorImpl.
 */
public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.maps_dynamite";
    public static final int MODULE_VERSION = 1;
}
