/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.example.gaowen38.utils;

public class VideoRecordView {
}
