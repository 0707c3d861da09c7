package com.adsmogo.adapters;

/** Stand-in for the AdsMogo ad service: the custom ad platforms; this stand-in has none. */
public enum AdsMogoCustomEventPlatformEnum {
}
