package lifecycle.viewmodel;

import function.OneArgFunction;

/**
 * Pairs a model class with the function the factory invokes, with the extras, to create it.
 */
public final class ViewModelInitializer {
   public final Class clazz;
   public final OneArgFunction initializer;

   public ViewModelInitializer(Class clazz, OneArgFunction initializer) {
      this.clazz = clazz;
      this.initializer = initializer;
   }
}
