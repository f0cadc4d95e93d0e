/*
 * Abstract provider that passes its required flag upward and leaves key and list resolution to
 * subclasses.
 */
package app.navigation;

import java.util.List;

public abstract class NavProvider extends BaseNavProvider {
    
    public NavProvider(boolean isRequired){
        super(isRequired);
    }

    public abstract Object getKey();
    public abstract List resolveList(Object object);
}
