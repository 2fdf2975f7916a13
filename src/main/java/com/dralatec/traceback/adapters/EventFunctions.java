/*
 * Turns script arguments into an agent link: argument 0 is the input, argument 1 an AdConfigHolder
 * and argument 2 a list of connector options. fire builds the link the same way and returns its
 * value.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

public final class EventFunctions extends AdBaseRequest {
    public static <T> Link<T> buildEvent(
            final AdRequestContext context,
            final MatchOptions opts,
            List<Object> arguments) {
        final Object input = getArg(arguments, 0, Object.class);
        final AdConfigHolder configHolder = getArg(arguments, 1, AdConfigHolder.class);

        final List<Object> connectorOptions = getList(arguments, 2);

        if (configHolder != null) {
            // The anonymous AdRequest asks the holder for its state on every accept call, so
            // matching uses the state at that moment, not when the config was built.
            AdConfig config = configHolder.build(new AdRequest() {
                @Override
                public final boolean accept(Link link) {
                    return configHolder.getState().matches(link, context, opts, connectorOptions);
                }
            });
            return opts.getAgent().createLink(input, config);
        }

        // A null holder yields no link, and fire then returns null too.
        return null;
    }

    public static Object fire(
            AdRequestContext context,
            MatchOptions opts,
            List<Object> arguments) {
        Link<?> result = buildEvent(context, opts, arguments);
        if (result != null) {
            return result.getValue();
        }
        return null;
    }
}
