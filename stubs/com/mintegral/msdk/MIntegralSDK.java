// Stand-in for the outside SDK class com.mintegral.msdk.MIntegralSDK (ad services are not rebuilt; it only lets the project's code load and run).
package com.mintegral.msdk;

public class MIntegralSDK {
}
