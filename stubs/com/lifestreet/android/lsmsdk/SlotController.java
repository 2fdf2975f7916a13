// Stand-in for the outside SDK class com.lifestreet.android.lsmsdk.SlotController (ad services are not rebuilt; it only lets the project's code load and run).
package com.lifestreet.android.lsmsdk;

public class SlotController {
}
