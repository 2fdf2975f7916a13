// Stand-in for the outside SDK class com.mediabrix.android.service.MediaBrixService (ad services are not rebuilt; it only lets the project's code load and run).
package com.mediabrix.android.service;

public class MediaBrixService {
}
