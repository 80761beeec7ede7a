package com.vellaren.wouldyourather.ui.activities;

import functions.Invokable;
import runtime.LambdaBase;

/* Stateless singleton that supplies the "On Configuration Changed" label. */
public final class ConfigurationChangedLabel extends LambdaBase implements Invokable {
    /**
     * Sole instance; the class has no fields, so every caller can share it.
     */
    public static final ConfigurationChangedLabel INSTANCE = new ConfigurationChangedLabel();

    @Override
    public final Object invoke() {
        return "On Configuration Changed";
    }
}
