/*
 * Holds two compile-time constants: a debug logging switch and a package-name string.
 */
package com.example.gaowen38.utils;

public class Contants {
    /** 打开log */
    public static final boolean DEBUG = true;
    /**
     * PackageName
     */
    public static final String PACKAGE_NAME = "com.jiangdg.keepappalive";
}
