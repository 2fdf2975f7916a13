// Stand-in for the outside SDK class com.adcolony.sdk.AdColony (ad services are not rebuilt; it only lets the project's code load and run).
package com.adcolony.sdk;

public class AdColony {
}
