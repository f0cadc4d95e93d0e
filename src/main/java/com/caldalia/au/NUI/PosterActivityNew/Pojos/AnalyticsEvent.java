/*
 * Declares an empty public class with no fields, methods or declared constructor.
 */
package com.caldalia.au.NUI.PosterActivityNew.Pojos;

public class AnalyticsEvent
{
}
