// Stand-in for the outside SDK class com.chartboost.sdk.Chartboost (ad services are not rebuilt; it only lets the project's code load and run).
package com.chartboost.sdk;

public class Chartboost {
}
