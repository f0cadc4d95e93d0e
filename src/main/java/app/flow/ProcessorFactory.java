/*
 * One shared factory is created when the class loads, and its create returns a new
 * DefaultSinkTransformer on each call.
 */
package app.flow;

public final class ProcessorFactory {
   public static final ProcessorFactory INSTANCE;

   public final SinkTransformer create() {
      return new DefaultSinkTransformer();
   }

   private ProcessorFactory() {
   }

   static {
      INSTANCE = new ProcessorFactory();
   }
}
