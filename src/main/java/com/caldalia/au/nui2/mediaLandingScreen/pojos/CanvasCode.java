package com.caldalia.au.nui2.mediaLandingScreen.pojos;

/**
 * The section (canvas) a title belongs to. Callers compare its {@code name()} with the plain
 * "canvasCode" strings of the JSON responses and intent extras ("CANVAS_CODE").
 */
public enum CanvasCode {
    DEFAULT,
    ALL,
    ULLU,
    IMLI,
    ATRANGII
}
