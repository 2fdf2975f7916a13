// Stand-in for the outside SDK class com.upsight.mediation.FuseSDK (ad services are not rebuilt; it only lets the project's code load and run).
package com.upsight.mediation;

public class FuseSDK {
}
