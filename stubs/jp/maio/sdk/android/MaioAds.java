// Stand-in for the outside SDK class jp.maio.sdk.android.MaioAds (ad services are not rebuilt; it only lets the project's code load and run).
package jp.maio.sdk.android;

public class MaioAds {
}
