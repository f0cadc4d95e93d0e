/*
 * Stand-in for the PhonePe Intent SDK (see PhonePe): the environment a merchant runs against.
 */
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    SANDBOX,
    RELEASE
}
