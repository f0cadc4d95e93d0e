/*
 * Declares a class whose only member is an empty public no-argument constructor.
 */
package com.caldalia.au.NUI.PosterActivityNew.Pojos;

public class ReleasePlayerEvent {
    public ReleasePlayerEvent()
    {
    }
}
