/*
 * Declares a public class with no fields or methods.
 */
package com.example.gaowen38.utils;

public class GlideLoader {
}
