// Stand-in for the outside SDK class com.aerserv.sdk.utils.UrlBuilder (ad services are not rebuilt; it only lets the project's code load and run).
package com.aerserv.sdk.utils;

public class UrlBuilder {
}
