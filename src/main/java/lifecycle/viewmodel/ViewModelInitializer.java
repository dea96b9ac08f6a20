/*
 * Pairs a ViewModel class with the function that ViewModelInitializerFactory invokes on the
 * CreationExtras to build it.
 */
package lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
   public final Class clazz;
   public final Function1 initializer;

   public ViewModelInitializer(Class clazz, Function1 initializer) {
      this.clazz = clazz;
      this.initializer = initializer;
   }
}
