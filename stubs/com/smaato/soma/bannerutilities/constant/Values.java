// Stand-in for the outside SDK class com.smaato.soma.bannerutilities.constant.Values (ad services are not rebuilt; it only lets the project's code load and run).
package com.smaato.soma.bannerutilities.constant;

public class Values {
}
