/*
 * Declares six plain enum constants, with no fields, constructors or methods.
 */
package com.caldalia.au.nui2.supportScreen.enums;

public enum SupportIssueCategoryEnum {
    Issue1, Issue2, ISsue3, Issue4, Issue5, Issue6
}
