package testsupport;

import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric's ContextImpl, except that unbinding a null connection throws at the call, as
 * Android's does ("connection is null"), instead of failing later on the main looper.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class AndroidLikeContextImpl extends ShadowContextImpl {

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        if (connection == null) {
            throw new IllegalArgumentException("connection is null");
        }
        super.unbindService(connection);
    }
}
