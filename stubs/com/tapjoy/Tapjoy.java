// Stand-in for the outside SDK class com.tapjoy.Tapjoy (ad services are not rebuilt; it only lets the project's code load and run).
package com.tapjoy;

public class Tapjoy {
}
