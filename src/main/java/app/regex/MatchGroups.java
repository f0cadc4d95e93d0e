/*
 * Interface that exposes the groups of a match as a raw List.
 */
package app.regex;

import java.util.List;

public interface MatchGroups {
    List getGroups();
}
