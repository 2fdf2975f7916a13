package com.dralatec.traceback.adapters;

public final class MatchOptions {
}
