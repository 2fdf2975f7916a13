// Stand-in for the outside SDK class com.hyprmx.android.sdk.api.data.Offer (ad services are not rebuilt; it only lets the project's code load and run).
package com.hyprmx.android.sdk.api.data;

public class Offer {
}
