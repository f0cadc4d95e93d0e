/*
 * Declares an abstract class with no fields or methods.
 */
package com.caldalia.au.nui2.LoginAndRegistration.RegistrationScreen;

public abstract class RegistrationScreenBase {}
