// Stand-in for the outside SDK class com.millennialmedia.MMSDK (ad services are not rebuilt; it only lets the project's code load and run).
package com.millennialmedia;

public class MMSDK {
}
