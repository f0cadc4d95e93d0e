/*
 * Stand-in for yarolegovich DiscreteScrollView (not served here): changes an item view by how far
 * it is from the centre, -1 (one item to the left) to 1 (one item to the right).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
