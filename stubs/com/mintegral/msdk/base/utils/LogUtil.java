// Stand-in for the outside SDK class com.mintegral.msdk.base.utils.LogUtil (ad services are not rebuilt; it only lets the project's code load and run).
package com.mintegral.msdk.base.utils;

public class LogUtil {
	public static void log(String tag, String message) {
	}
}
