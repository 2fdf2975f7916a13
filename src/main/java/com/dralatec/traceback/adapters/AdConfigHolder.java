package com.dralatec.traceback.adapters;

import java.util.List;

public class AdConfigHolder {

    private AdConfig.Builder builder;

    private AdState state;

    private int flags;
    private List<String> adFieldNames;

    public final AdConfig build(AdRequest request){
        return builder.build(request, adFieldNames, flags);
    }

    public final AdState getState() {
        return state;
    }

    public static final class MethodDispatcher extends AdBaseRequest implements AdRequestListener {
        private static char[] encodedChars = {};
        private static long xorKey = 162055235866558030L;
        private AdConfigHolder connector;
        private AdState.StateBuilder stateBuilder;

        public MethodDispatcher(List<String> adFieldNames, int flags)

        {
            this.connector = new AdConfigHolder();
            this.connector.builder = new AdConfig.Builder();
            this.connector.adFieldNames = adFieldNames;
            this.connector.flags = flags;
            stateBuilder = new AdState.StateBuilder();

        }

        // Resolves the method name to an index, then applies the matching setting.
        @Override
        public final Object invoke(String methodName, List<Object> args, AdRequestParams params, AdRequestContext context)
                {
            int index = -1;
            switch (

                    methodName.hashCode())
            {
                case -1930334554: {
                    if (methodName.equals(decode('\0', 153, 15).intern())) {
                        index = 7;
                    }
                    break;
                }
                case -941967812: {
                    if (methodName.equals(decode('\0', 66, 18).intern())) {
                        index = 3;
                    }
                    break;
                }
                case -770599694: {
                    if (methodName.equals(decode('\0', 0, 19).intern())) {
                        index = 0;
                    }
                    break;
                }
                case -213689933: {
                    if (methodName.equals(decode('\0', 112, 23).intern())) {
                        index = 5;
                    }
                    break;
                }
                case 841006591: {
                    if (methodName.equals(decode('\uadbf', 168, 25).intern())) {
                        index = 8;
                    }
                    break;
                }
                case 923334616: {
                    if (methodName.equals(decode('\0', 269, 17).intern())) {
                        index = 14;
                    }
                    break;
                }
                case 1766229249: {
                    if (methodName.equals(decode('\u25b3', 19, 26).intern())) {
                        index = 1;
                    }
                    break;
                }
                case 902024524: {
                    if (methodName.equals(decode('\0', 259, 10).intern())) {
                        index = 13;
                    }
                    break;
                }
                case -994397843: {
                    if (methodName.equals(decode('\0', 135, 18).intern())) {
                        index = 6;
                    }
                    break;
                }
                case 1080975014: {
                    if (methodName.equals(decode('\0', 193, 22).intern())) {
                        index = 9;
                    }
                    break;
                }
                case 1689765750: {
                    if (methodName.equals(decode('\u6918', 84, 28).intern())) {
                        index = 4;
                    }
                    break;
                }
                case -235079533: {
                    if (methodName.equals(decode('\u2db1', 215, 18).intern())) {
                        index = 10;
                    }
                    break;
                }
                case 1202614773: {
                    if (methodName.equals(decode('\u7e7f', 45, 21).intern())) {
                        index = 2;
                    }
                    break;
                }
                case 1083215325: {
                    if (methodName.equals(decode('\uc508', 233, 16).intern())) {
                        index = 11;
                    }
                    break;
                }
                case -1826216039: {
                    if (methodName.equals(decode('\ub7c3', 249, 10).intern())) {
                        index = 12;
                    }
                    break;
                }
                case 94094958: {
                    if (methodName.equals(decode('\u39a5', 286, 5).intern())) {
                        index = 15;
                    }
                    break;
                }
                default: {
                    break;
                }

            }
            switch (

                    index)
            {
                default: {
                    return null;
                }
                case 0: {
                    connector.builder.setThresholdA(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 1: {
                    connector.builder.setThresholdB(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 2: {
                    connector.builder.setThresholdB(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 3: {
                    connector.builder.setCountValue(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 4: {
                    connector.builder.setThresholdC(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 5: {
                    connector.builder.setThresholdC(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 6: {
                    connector.builder.setMaxDepth(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 7: {
                    connector.builder.setExpandContainers(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 8: {
                    connector.builder.setThresholdE(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 9: {
                    connector.builder.setCollectPaths(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 10: {
                    connector.builder.setRecordLinks(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 11: {
                    stateBuilder.addWidget(getArg(args, 0, Class.class));
                    return this;
                }
                case 12: {
                    stateBuilder.hideWidget(getArg(args, 0, Class.class));
                    return this;
                }
                case 13: {
                    stateBuilder.removeWidget(getArg(args, 0, Class.class));
                    return this;
                }
                case 14: {
                    String string = getArg(args, 0, String.class);
                    stateBuilder.setName(string);
                    connector.builder.setExtra(string);
                    return this;
                }
                case 15: {
                    connector.state = stateBuilder.build();
                    break;
                }
            }
            return connector;
        }

        // Decodes a string from the packed character table.
        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
            }
            return new String(chars);
        }
    }
}
