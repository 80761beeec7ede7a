package com.vellaren.wouldyourather.ui.activities;

import functions.Producer;
import lambdas.BaseLambda;

/* Stateless singleton that supplies the "On Configuration Changed" label. */
public final class ConfigurationChangedLabel extends BaseLambda implements Producer {
    /**
     * Sole instance; the class has no fields, so every caller can share it.
     */
    public static final ConfigurationChangedLabel INSTANCE = new ConfigurationChangedLabel();

    @Override
    public final Object getLabel() {
        return "On Configuration Changed";
    }
}
