package com.engine.parser.core;

/**
 * Told when the host's desktop effect starts and ends.
 */
public abstract class EffectListener {

    public abstract void onEffectStart();

    public abstract void onEffectEnd();
}
