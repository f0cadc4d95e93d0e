/*
 * Holds one static method whose body does nothing when called.
 */
package routing;

public abstract class RouteCompatNoOp {
    
    public static void noOp() {
        
    }
}
