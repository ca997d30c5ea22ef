package com.example.gaowen38.utils;

/**
 * The banners' image loader; the loading itself is GlideImageLoader's.
 */
public class MyGlideLoader extends GlideImageLoader {
}
