/*
 * Carries one public boolean flag, which is false from the no-argument constructor and set by the
 * other constructor.
 */
package com.caldalia.au.NUI.PosterActivityNew.Pojos;

public class RestartPlayerEvent
{
    public boolean playMovieUrl;
    public RestartPlayerEvent()
    {

    }

    public RestartPlayerEvent(boolean playMovie)
    {
        this.playMovieUrl=playMovie;
    }
}
