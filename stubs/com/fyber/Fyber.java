// Stand-in for the outside SDK class com.fyber.Fyber (ad services are not rebuilt; it only lets the project's code load and run).
package com.fyber;

public class Fyber {
}
