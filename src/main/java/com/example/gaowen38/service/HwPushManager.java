package com.example.gaowen38.service;

/**
 * 华为推送不在本构建中；MainActivity只声明了这个类型的字段
 */
public class HwPushManager {
}
