/*
 * Interface that pairs an int action id with a Bundle of arguments.
 */
package app.navigation;

import android.os.Bundle;

public interface NavArgs {
    int getActionId();
    Bundle getArguments();
}
