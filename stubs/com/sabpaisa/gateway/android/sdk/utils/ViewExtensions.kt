/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's click extension for its rows
 * and buttons.
 */
package com.sabpaisa.gateway.android.sdk.utils

import android.view.View

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
