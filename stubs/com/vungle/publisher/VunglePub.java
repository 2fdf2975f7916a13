// Stand-in for the outside SDK class com.vungle.publisher.VunglePub (ad services are not rebuilt; it only lets the project's code load and run).
package com.vungle.publisher;

public class VunglePub {
}
