/*
 * Stand-in for florent37 RuntimePermission (not served here): the outcome of one permission
 * request, the permissions granted, denied, and denied for good.
 */
package com.github.florent37.runtimepermission;

import java.util.List;

public class PermissionResult {
    private final List<String> accepted;
    private final List<String> denied;
    private final List<String> foreverDenied;

    PermissionResult(List<String> accepted, List<String> denied, List<String> foreverDenied) {
        this.accepted = accepted;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }

    List<String> getAccepted() {
        return accepted;
    }

    List<String> getDenied() {
        return denied;
    }

    List<String> getForeverDenied() {
        return foreverDenied;
    }
}
