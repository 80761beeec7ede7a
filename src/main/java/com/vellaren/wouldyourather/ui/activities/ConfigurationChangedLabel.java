/*
 * Wraps a fixed label string in a Kotlin no-argument function object, so callers that expect a
 * Function0 can get the text lazily.
 */
package com.vellaren.wouldyourather.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Stateless singleton that supplies the "On Configuration Changed" label. */
public final class ConfigurationChangedLabel extends Lambda<Object> implements Function0<Object> {
    public static final ConfigurationChangedLabel INSTANCE = new ConfigurationChangedLabel();

    public ConfigurationChangedLabel() {
        // Passes arity 0 to Kotlin's Lambda base, matching the no-argument Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        return "On Configuration Changed";
    }
}
