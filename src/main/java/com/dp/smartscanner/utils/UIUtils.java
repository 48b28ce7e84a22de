package com.dp.smartscanner.utils;

public class UIUtils {
}
