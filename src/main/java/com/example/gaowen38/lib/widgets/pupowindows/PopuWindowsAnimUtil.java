package com.example.gaowen38.lib.widgets.pupowindows;

import com.example.gaowen38.utils.AnimUtil;

/**
 * The same animator helper as AnimUtil; UpdateListener and EndListener are inherited from it.
 */
public class PopuWindowsAnimUtil extends AnimUtil {
}
