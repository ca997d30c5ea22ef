/*
 * Registers the app's Glide module, from which Glide's annotation processor generates the GlideApp
 * and GlideOptions API.
 */
package com.example.gaowen38.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideMode extends AppGlideModule {
}
