package com.caldalia.au.nui2.downloadScreen.pojos;

/**
 * A download picked for deletion in the downloads lists' multi-select mode. The adapters only
 * keep these in their selection list and map (keyed by the download's id); no member is read yet.
 */
public class MultiDeletePojo {

    public MultiDeletePojo() {
    }
}
