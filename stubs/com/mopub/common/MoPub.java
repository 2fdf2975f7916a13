// Stand-in for the outside SDK class com.mopub.common.MoPub (ad services are not rebuilt; it only lets the project's code load and run).
package com.mopub.common;

public class MoPub {
}
